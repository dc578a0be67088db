/*
 * Activity that hosts one Weex page. It shows a non-cancelable progress dialog, then renders
 * either a bundle path resolved by Zcache or an online url taken from intent extras. Each render
 * destroys the previous WXSDKInstance, creates a new one with this activity as its render
 * listener, and rebinds the title bar. Render callbacks cancel the dialog, report to the action
 * bar and to an optional adapter, and on error show a retry/exit dialog. Lifecycle events and
 * activity results are forwarded to whichever instance is current.
 */
package com.prisalin.ydweex.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.emas.weex.bundle.WeexPageFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;
import com.prisalin.log.LogUtils;
import com.prisalin.zcache.Zcache;
import com.prisalin.zcache.file.YdWeexException;

import java.util.HashMap;

/**
 * <p>
 * desc:WEEX父类Activity
 * </p>
 *
 */
public class YdWeexActivity extends BaseWeexActivity implements IWXRenderListener {
    /**
     * Replaced on every render; null after destroySdkInstance.
     */
    protected WXSDKInstance mWxSdkInstance;
    /**
     * Retry prefers this path, which goes through Zcache, over mBundleUrlOnline.
     */
    private String mBundleUrl;//weex bundle所在地址
    private String mBundleUrlOnline;//weex bundle所在地址
    /**
     * Options reused when the retry button reloads the page.
     */
    private HashMap<String, Object> customOpt;
    /**
     * Optional adapter notified of success, refresh and exception, but not of onViewCreated.
     */
    private WeexPageFragment.WXRenderListenerAdapter wxRenderListener;
    /**
     * Created once in init and reused by later loads; ProgressDialog is a subclass of AlertDialog.
     */
    private AlertDialog progressdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * 初始化父类
     */
    private void init() {
        // This first instance is destroyed and replaced by createWeexLocal or createWeexOnline
        // before anything renders.
        mWxSdkInstance = new WXSDKInstance(this);
        mWxSdkInstance.registerRenderListener(this);
        progressdialog = new ProgressDialog(this);
        progressdialog.setCancelable(false);
        progressdialog.setTitle("提示");
        progressdialog.setMessage("加载中...");
        progressdialog.show();
        // Both branches require "YD_ROUTER_PUSH", and "ydBundleUrl" wins when both urls are
        // present. If neither branch matches, nothing renders and the dialog stays up until a
        // subclass calls createWeex or the activity is destroyed.
        if (getIntent() != null && getIntent().hasExtra("ydBundleUrl") && getIntent().hasExtra("YD_ROUTER_PUSH")) {
            this.mBundleUrl = getIntent().getStringExtra("ydBundleUrl");
            customOpt = getCustomOpt();
            createWeex(mBundleUrl, customOpt);
        } else if (getIntent() != null && getIntent().hasExtra("mBundleUrlOnline") && getIntent().hasExtra("YD_ROUTER_PUSH")) {
            this.mBundleUrlOnline = getIntent().getStringExtra("mBundleUrlOnline");
            customOpt = getCustomOpt();
            createWeexOnline(null, mBundleUrlOnline, customOpt);
        }
    }

    protected void createWeex(String bundleUrl) {
        this.mBundleUrl = bundleUrl;
        // Clears the stored options, so a later retry does not reuse options from an earlier load.
        customOpt = null;
        createWeex(bundleUrl, null);
    }

    /**
     * 根据路径加载weex，由Zcache决定加载线上或本地资源
     *
     * @param bundleUrl 传递的路径
     */
    protected void createWeex(String bundleUrl, HashMap<String, Object> customOpt) {
        // The parameter customOpt shadows the field, and the callbacks below use the parameter.
        // This method updates neither mBundleUrl nor the field, so a retry uses whatever init or
        // the one-argument overload stored.
        progressdialog.show();
        // Zcache picks the source: an online result is fetched with renderByUrl, while otherwise
        // the returned value is handed to render as its template.
        Zcache.getInstance().getWeexMixUrl(bundleUrl, new Zcache.GetWeexUrlListener() {
            @Override
            public void getWeexUr(boolean isOnLine, String url) {
                if (isOnLine) {
                    LogUtils.getInstance().i("加载线上weex资源： " + url);
                    createWeexOnline(null, url, customOpt);
                } else {
                    LogUtils.getInstance().i("加载本地weex资源");
                    createWeexLocal(null, url, customOpt);
                }
            }

            @Override
            public void onFailure(YdWeexException e) {
                LogUtils.getInstance().i("createWeex: " + e.toString());
                if (progressdialog != null) {
                    progressdialog.cancel();
                }
                showErrorDialog(e.getMessage());
                Zcache.getInstance().initCopy(true, null);
            }

        });
    }


    /**
     * 加载本地的weex包
     *
     * @param pageName  页面名称
     * @param template  地址
     * @param options   参数
     */
    protected void createWeexLocal(String pageName, String template, HashMap<String, Object> options) {
        // The old instance is destroyed first, so only one instance stays registered with this
        // listener; the new one must register again.
        destroySdkInstance();
        mWxSdkInstance = new WXSDKInstance(this);
        mWxSdkInstance.registerRenderListener(this);
        mWxSdkInstance.render(pageName, template, options, null, WXRenderStrategy.APPEND_ASYNC);
        // Runs after rendering starts, so the title bar is bound to the new instance rather than
        // the destroyed one.
        setActivityNavBar();
    }


    protected void createWeexOnline(String pageName, String mBundleUrlOnline, HashMap<String, Object> options) {
        destroySdkInstance();
        mWxSdkInstance = new WXSDKInstance(this);
        mWxSdkInstance.registerRenderListener(this);

        // Stored so the retry button in showErrorDialog can reload this url.
        this.mBundleUrlOnline = mBundleUrlOnline;

        // Unlike createWeexLocal, this asks the engine to load the bundle from the url itself.
        mWxSdkInstance.renderByUrl(pageName, mBundleUrlOnline, options, null, WXRenderStrategy.APPEND_ASYNC);
        setActivityNavBar();
    }


    /**
     * 设置 Activity NavBar，子类可重写
     */
    protected void setActivityNavBar() {
        // Called after every render starts; an override that skips super leaves the title bar
        // bound to no instance.
        setTitleBar(mWxSdkInstance);
    }


    protected void setWeexRenderListe(WeexPageFragment.WXRenderListenerAdapter wxRenderListener) {
        this.wxRenderListener = wxRenderListener;
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        // The rendered root view replaces the whole activity content.
        setContentView(view);
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        // The action bar is told first, then the adapter, and only then is the dialog cancelled.
        isRenderSuccess(true);
        if (wxRenderListener != null) {
            wxRenderListener.onRenderSuccess(instance, width, height);
        }

        if (progressdialog != null) {
            progressdialog.cancel();
        }

    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
        if (wxRenderListener != null) {
            wxRenderListener.onRefreshSuccess(instance, width, height);
        }
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        isRenderSuccess(false);
        if (progressdialog != null) {
            progressdialog.cancel();
        }

        /**
         * 如果发生错误，通知设置的渲染监听
         */
        if (wxRenderListener != null) {
            wxRenderListener.onException(instance, errCode, msg);
        }
        // Shown after every render exception with a fixed message; errCode and msg reach only the
        // adapter.
        showErrorDialog("WEEX 加载异常");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWxSdkInstance != null) {
            // The title bar is rebound on every resume so it follows whichever instance is
            // current.
            setTitleBar(mWxSdkInstance);
            mWxSdkInstance.onActivityResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWxSdkInstance != null) {
            mWxSdkInstance.onActivityPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mWxSdkInstance != null) {
            mWxSdkInstance.onActivityStop();
        }
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first and drops the action bar setter entry, then the instance is
        // notified and destroyed.
        super.onDestroy();

        if (mWxSdkInstance != null) {
            mWxSdkInstance.onActivityDestroy();
        }

        if (progressdialog != null) {
            // Dismisses a dialog that may still be showing if rendering never finished.
            progressdialog.cancel();
        }
        destroySdkInstance();
    }

    /**
     * Can be called repeatedly, because nulling the field makes later calls and lifecycle checks
     * skip the instance.
     */
    public void destroySdkInstance() {
        if (mWxSdkInstance != null) {
            mWxSdkInstance.destroy();
            mWxSdkInstance = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (mWxSdkInstance != null) {
            // Forwards results so Weex modules that started other activities receive their
            // replies.
            mWxSdkInstance.onActivityResult(requestCode, resultCode, data);
        }
    }


    private void showErrorDialog(String message) {
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示").setCancelable(false).setMessage(message).setNegativeButton("重试", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Retry reloads mBundleUrl through Zcache if it is set, else mBundleUrlOnline; if
                // both are empty, the button only records tracking and the dialog closes.
                if (!TextUtils.isEmpty(mBundleUrl)) {
                    createWeex(mBundleUrl, customOpt);
                } else if (!TextUtils.isEmpty(mBundleUrlOnline)) {
                    createWeexOnline(null, mBundleUrlOnline, customOpt);
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).setPositiveButton("退出", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Exit closes this activity, and the tracking call is made afterwards.
                finish();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).create();
        dialog.show();
    }


    /**
     * May return null after destroySdkInstance has run.
     */
    public WXSDKInstance getWxSdkInstance() {
        return mWxSdkInstance;
    }

}
