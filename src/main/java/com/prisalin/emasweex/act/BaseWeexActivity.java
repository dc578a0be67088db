/*
 * Base activity for Weex pages: subclasses call one of three create methods to build a
 * WeexPageFragment into frame_root_layout, from a Zcache-resolved URL, a bundled template or a
 * remote URL, storing it in the shared fragment field with dynamic URLs enabled. getRenderUrl
 * derives the render address from a _wx_tpl parameter, and onActivityResult forwards results to
 * the fragment's Weex instance. Most lifecycle callbacks wrap their super calls in ActivityInfo
 * trace calls.
 */
package com.prisalin.emasweex.act;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.emas.weex.bundle.WeexPageFragment;
import com.taobao.weex.WXSDKInstance;
import com.prisalin.emasweex.R;
import com.prisalin.emasweex.WeexFragment;
import com.prisalin.log.LogUtils;
import com.prisalin.zcache.Zcache;
import com.prisalin.zcache.file.YdWeexException;

import java.util.HashMap;
import java.util.Set;

/**
 * 描述：BaseWeexActivity
 */

public class BaseWeexActivity extends FragmentActivity  {
    protected static final int STORAGE_PERMISSION_REQUEST_CODE = 3;
    private static final String TAG = "BaseActivity";
    protected String mBundleUrl;
    protected Context mContext;
    public static final String URL_BAR = "_wx_bar";
    /**
     * Last fragment built by any create method; each call replaces it, and onActivityResult
     * forwards to whichever one it holds.
     */
    protected WeexPageFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Keeps the application context rather than the activity, so it stays valid past this
        // activity's lifetime.
        mContext = getApplicationContext();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    /**
     * 创建fragment并返回得到fragment
     */
    protected WeexPageFragment createFragment(final String url) {
        Zcache.getInstance().getWeexMixUrl(url, new Zcache.GetWeexUrlListener() {
            @Override
            public void getWeexUr(boolean isOffLine, String wxUrl) {
                // A true flag loads wxUrl as a remote address with its render URL; false uses
                // wxUrl as the template and url as the second string.
                if (isOffLine) {
                    LogUtils.getInstance().i("线上资源： " + wxUrl);
                    fragment = (WeexPageFragment) WeexPageFragment.newInstanceWithUrl(BaseWeexActivity.this, WeexFragment.class, wxUrl, getRenderUrl(wxUrl), R.id.frame_root_layout);
                } else {
                    LogUtils.getInstance().i("加载本地资源");
                    fragment = (WeexPageFragment) WeexPageFragment.newInstanceWithTemplate(BaseWeexActivity.this, WeexFragment.class,wxUrl, url, null,null, R.id.frame_root_layout);

                }
            }

            @Override
            public void onFailure(YdWeexException exception) {
                LogUtils.getInstance().i(exception.toString());
                creatFragmentError();
            }
        });
        // Returns whatever the field holds once getWeexMixUrl returns, so a fragment from the
        // callback is seen here only if the listener has run by then; otherwise a prior fragment
        // or null comes back.
        if (fragment != null) {
            fragment.setDynamicUrlEnable(true);
        }
        return fragment;
    }


    /**
     * 加载预置本地资源
     */
    protected WeexPageFragment createFragmentLocal(final String bundleName, final HashMap<String, Object> options) {
        LogUtils.getInstance().i("加载预置本地资源");
        // bundleName is passed as the template with a fixed page name string; no URL is resolved,
        // so getRenderUrl is not applied.
        fragment = (WeexPageFragment) WeexPageFragment.newInstanceWithTemplate(BaseWeexActivity.this, WeexFragment.class, bundleName, "pageName", options,null, R.id.frame_root_layout);
        if (fragment != null) {
            fragment.setDynamicUrlEnable(true);
        }
        return fragment;
    }

    /**
     * 线上加载
     */
    protected WeexPageFragment createFragmentOnline(final String bundleUrl, final HashMap<String, Object> options) {
        // bundleUrl is loaded as given, with getRenderUrl(bundleUrl) as the render address, so a
        // _wx_tpl parameter can redirect rendering while the load URL stays the same.
        fragment = (WeexPageFragment) WeexPageFragment.newInstanceWithUrl(BaseWeexActivity.this, WeexFragment.class, bundleUrl, getRenderUrl(bundleUrl),options,"prisalin", R.id.frame_root_layout);
        if (fragment != null) {
            fragment.setDynamicUrlEnable(true);
        }
        return fragment;
    }


    /**
     * 创建失败时的回调
     */
    private void creatFragmentError() {

    }

    /**
     * 存在_wx_tpl参数时，以其为地址并带上其余参数作为渲染地址
     */
    protected String getRenderUrl(String originalUrl) {
        // Null or empty input comes back unchanged, and so does any URL without a non-empty
        // _wx_tpl.
        if (TextUtils.isEmpty(originalUrl)) {
            return originalUrl;
        }
        String renderUrl = originalUrl;
        Uri uri = Uri.parse(originalUrl);
        String wxTpl = uri.getQueryParameter("_wx_tpl");
        if (!TextUtils.isEmpty(wxTpl)) {
            Uri wxTplUri = Uri.parse(wxTpl);
            Uri.Builder builder = wxTplUri.buildUpon();
            // Every other parameter is copied onto the template URL, e.g.
            // page.js?_wx_tpl=tpl.js&a=1&b=2 becomes tpl.js?a=1&b=2. Names come from a set and
            // getQueryParameter returns the first value, so a repeated key keeps only its first
            // value.
            Set<String> parameterNames = uri.getQueryParameterNames();
            if (parameterNames != null && parameterNames.size() > 0) {
                for (String key : parameterNames) {
                    if (!"_wx_tpl".equals(key)) {
                        builder.appendQueryParameter(key, uri.getQueryParameter(key));
                    }
                }
            }
            renderUrl = builder.toString();
        }
        return renderUrl;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every activity result on to the fragment's Weex instance; nothing is forwarded
        // when no fragment or instance exists.
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) {
            WXSDKInstance instance = fragment.getWXSDKInstance();
            if (instance != null) {
                instance.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        // Trace calls bracket super here and in onRestart, onResume and onStart; finish and onStop
        // report only after super.
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(this.getClass().getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(this.getClass().getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(this.getClass().getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(this.getClass().getName());
        super.onStart();
        ActivityInfo.endStartTrace(this.getClass().getName());

    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
