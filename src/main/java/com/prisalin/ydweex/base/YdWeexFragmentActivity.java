/*
 * Hosts a Weex page in this activity as a WeexPageFragment, choosing the bundle source from intent
 * extras at creation. A bundle URL either goes through Zcache, which reports whether to load it
 * online or from local resources, or goes straight to the online path. Both paths build the
 * fragment into the frame whose id setContentView stored, then attach a render listener. That
 * listener forwards each callback to an optional caller listener, updates the title bar on success
 * and has Zcache run initCopy on render errors.
 */
package com.prisalin.ydweex.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.emas.weex.bundle.WeexPageFragment;
import com.taobao.weex.WXSDKInstance;
import com.prisalin.emasweex.WeexFragment;
import com.prisalin.log.LogUtils;
import com.prisalin.ydweex.R;
import com.prisalin.zcache.Zcache;
import com.prisalin.zcache.file.YdWeexException;

import java.util.HashMap;

public class YdWeexFragmentActivity extends BaseWeexActivity {

    private static final String TAG = "YDWeexFragmentActivity";

    /**
     * Set by each creation path; lifecycle methods null-check it because neither intent branch in
     * init may match.
     */
    protected WeexPageFragment fragment;

    /**
     * Container id passed to both fragment factory calls; it is 0 until setContentView(int, int)
     * runs, which onCreate does before init.
     */
    private int frameLayoutId;

    /**
     * Optional caller listener; the wrapper built in setRenderListe reads this field at each
     * callback, so setting it after the fragment exists still affects later callbacks.
     */
    private WeexPageFragment.WXRenderListenerAdapter wxRenderListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weex_activity, R.id.frame_root_layout);
        init();
    }

    public WeexPageFragment getWeexFragment() {
        return fragment;
    }

    private void init() {
        // Both branches require YD_ROUTER_PUSH; ydBundleUrl wins if both URL extras are present,
        // and with neither no fragment is created and fragment stays null.
        if (getIntent() != null && getIntent().hasExtra("ydBundleUrl") && getIntent().hasExtra("YD_ROUTER_PUSH")) {
            createFragment(getIntent().getStringExtra("ydBundleUrl"), getCustomOpt());
        } else if (getIntent() != null && getIntent().hasExtra("mBundleUrlOnline") && getIntent().hasExtra("YD_ROUTER_PUSH")) {
            createFragmentOnline(getIntent().getStringExtra("mBundleUrlOnline"), getCustomOpt());
        }
    }

    protected void setContentView(int layoutId, int frameLayoutId) {
        LogUtils.getInstance().i("layoutId: "+layoutId+"frameLayoutId: "+frameLayoutId);
        setContentView(layoutId);
        this.frameLayoutId = frameLayoutId;
    }

    @Override
    public void onResume() {
        // Refreshes the title bar from the current Weex instance before the superclass resume
        // runs.
        if (fragment != null) {
            setTitleBar(fragment.getWXSDKInstance());
        }
        super.onResume();
    }

    /**
     * 创建fragment，判断使用线上资源还是本地资源
     */
    protected WeexPageFragment createFragment(String url, HashMap<String, Object> customOpt) {

        // Zcache decides the source: isOnline true passes a URL for remote loading, false passes a
        // resource for createFragmentLocal. The method returns whatever fragment holds when
        // getWeexMixUrl returns, since the listener assigns the field itself.
        Zcache.getInstance().getWeexMixUrl(url, new Zcache.GetWeexUrlListener() {
            @Override
            public void getWeexUr(boolean isOnline, String resourceUrl) {
                if (isOnline){
                    LogUtils.getInstance().i("线上资源： "+resourceUrl);
                    fragment = createFragmentOnline(resourceUrl, customOpt);
                }else{
                    LogUtils.getInstance().i("加载本地资源");
                    fragment = createFragmentLocal(resourceUrl, customOpt);
                }

            }

            @Override
            public void onFailure(YdWeexException exception) {
                LogUtils.getInstance().i(exception.toString());

                //资源异常，初始化
                YdWeexFragmentActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Zcache.getInstance().initCopy(true, null);
                    }
                });
            }
        });
        return fragment;
    }

    /**
     * 创建fragment(离线)
     */
    protected WeexPageFragment createFragmentLocal(String url, HashMap<String, Object> customOpt) {
        LogUtils.getInstance().i("加载预置本地资源");
        // Loads the resource as a template under the fixed page name "pageName", into the
        // container stored in frameLayoutId.
        fragment = (WeexPageFragment) WeexPageFragment.newInstanceWithTemplate(this, WeexFragment.class,
                url, "pageName", customOpt, null,frameLayoutId);
        executeFragment(fragment);
        return fragment;
    }

    /**
     * 创建fragment(在线)
     */
    protected WeexPageFragment createFragmentOnline(String url, HashMap<String, Object> customOpt) {
        // The URL serves as both the bundle URL and the page name.
        fragment = (WeexPageFragment) WeexPageFragment.newInstanceWithUrl(this, WeexFragment.class,
                url, url, customOpt, null,frameLayoutId);//线上 url
        executeFragment(fragment);
        return fragment;
    }

    private void executeFragment(WeexPageFragment fragment) {
        // The listener is attached first, then dynamic URLs are enabled; a null fragment is
        // skipped by both steps.
        setRenderListe(fragment);
        if (fragment != null) {
            fragment.setDynamicUrlEnable(true);
        }
    }

    protected void setWeexRenderListe(WeexPageFragment.WXRenderListenerAdapter wxRenderListener) {
        this.wxRenderListener = wxRenderListener;
    }

    protected void setRenderListe(WeexPageFragment fragment) {
        if (fragment == null) {
            return;
        }
        // Each override calls the caller's listener first, when one is set, then the adapter's
        // default; onCreateView returns the adapter's view, not the caller's.
        fragment.setRenderListener(new WeexPageFragment.WXRenderListenerAdapter() {

            @Override
            public View onCreateView(WXSDKInstance instance, View view) {
                if (wxRenderListener != null) {
                    wxRenderListener.onCreateView(instance, view);
                }
                return super.onCreateView(instance, view);
            }

            @Override
            public void onViewCreated(WXSDKInstance instance, View view) {
                if (wxRenderListener != null) {
                    wxRenderListener.onViewCreated(instance, view);
                }
                super.onViewCreated(instance, view);
            }

            @Override
            public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
                if (wxRenderListener != null) {
                    wxRenderListener.onRefreshSuccess(instance, width, height);
                }
                super.onRefreshSuccess(instance, width, height);
            }

            //渲染成功，更新标题栏
            @Override
            public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
                // Records success before notifying the caller, then sets the title bar from the
                // activity's current fragment rather than the instance argument.
                isRenderSuccess(true);
                if (wxRenderListener != null) {
                    wxRenderListener.onRenderSuccess(instance, width, height);
                }
                setTitleBar(YdWeexFragmentActivity.this.fragment.getWXSDKInstance());
                super.onRenderSuccess(instance, width, height);
            }

            @Override
            public void onException(WXSDKInstance instance, boolean isSync,String errCode, String msg) {
                // Marks the render as failed and has Zcache run initCopy(true, null) before the
                // adapter's own handling.
                isRenderSuccess(false);
                if (wxRenderListener != null) {
                    wxRenderListener.onException(instance, isSync,errCode,msg);
                }

                //weex资源异常，需要初始化
                Zcache.getInstance().initCopy(true,null);
                super.onException(instance, isSync,errCode, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwards results to the Weex instance only when both the fragment and its instance
        // exist.
        if (fragment != null) {
            WXSDKInstance mWeexSDKInstance = fragment.getWXSDKInstance();
            if (mWeexSDKInstance != null) {
                mWeexSDKInstance.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        release();

    }

    private void release() {
        if (fragment != null) {
            fragment.destroyWeex();
        }
    }

    /**
     * 返回YDWeex实例对象
     */
    public WXSDKInstance getWxSdkInstance(){
        // Returns null until a fragment has been created.
        if (fragment != null){
            return fragment.getWXSDKInstance();
        }
        return null;
    }
}
