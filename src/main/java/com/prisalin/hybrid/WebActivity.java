/*
 * Runs an H5 container screen. onCreate picks the title UI from the configured factory or the
 * built-in one, sets its content view, creates the web view through H5Page and places it in the
 * UI's web container, then loads the intent's URL if one was passed. Afterwards lifecycle
 * callbacks and activity results are forwarded to that same H5Page, and back presses walk the web
 * view's history before closing the screen. onDestroy releases the page and clears both
 * references, so any later forwarding call does nothing.
 */
package com.prisalin.hybrid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.prisalin.hybrid.extend.H5Page;
import com.prisalin.hybrid.utils.SerializableMap;
import com.prisalin.hybrid.view.CustomizeUiFactory;
import com.prisalin.hybrid.view.ICustomizeUi;
import com.prisalin.ydx5webview.jsbridge.YdWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * h5 容器页面：标题栏 + 带 bridge 的 YdWebView。
 * <p>
 * 启动参数：h5Url（地址，isAction 为 true 时为路由 action）、isAction、options（SerializableMap，
 * 同步为 cookie 并以 navigatorInfo 注入页面）、title。没有 h5Url 时由子类自行调用
 * {@link #loadH5ByDirectPush}。
 */
public class WebActivity extends AppCompatActivity {

    public static final String KEY_H5_URL = "h5Url";
    public static final String KEY_IS_ACTION = "isAction";
    public static final String KEY_OPTIONS = "options";
    public static final String KEY_TITLE = "title";

    private H5Page mH5Page;
    private YdWebView mYdWebView;
    private ICustomizeUi mCustomizeUi;

    /**
     * 打开 h5 页面
     *
     * @param url      地址；isAction 为 true 时为路由 action
     * @param isAction 是否按 action 加载
     * @param map      同步为 cookie 的参数，可为 null
     */
    public static void launchH5Activity(Context context, String url, boolean isAction, Map<String, Object> map) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(KEY_H5_URL, url);
        intent.putExtra(KEY_IS_ACTION, isAction);
        if (map != null) {
            SerializableMap serializableMap = new SerializableMap();
            // The caller's map is shallow-copied into a new HashMap, so adding or removing keys
            // afterwards does not change what is sent.
            serializableMap.setMap(new HashMap<>(map));
            intent.putExtra(KEY_OPTIONS, serializableMap);
        }
        // Starting an activity from a non-activity context such as the Application requires
        // FLAG_ACTIVITY_NEW_TASK; without it startActivity fails.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // launchH5Activity never sets KEY_TITLE, so a title only arrives when a caller builds the
        // intent itself.
        String title = intent.getStringExtra(KEY_TITLE);
        if (!TextUtils.isEmpty(title)) {
            super.setTitle(title);
        }
        CustomizeUiFactory factory = HybridInit.getInstance().getCustomizeUiFactory();
        // When no factory is configured, the built-in HybridInit.InnerCustomerFactory supplies the
        // UI.
        mCustomizeUi = factory != null ? factory.create(this) : new HybridInit.InnerCustomerFactory().create(this);
        setContentView(mCustomizeUi.createContentView(HybridInit.getInstance().getGlobalUiConfig()));

        mH5Page = new H5Page();
        // The cast requires createWebView to return a YdWebView; any other type throws
        // ClassCastException here.
        mYdWebView = (YdWebView) mH5Page.createWebView(this, null);
        mCustomizeUi.getWebContainer().addView(mYdWebView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        String h5Url = intent.getStringExtra(KEY_H5_URL);
        // When h5Url is missing or empty, nothing is loaded and the web view stays blank until
        // loadH5ByDirectPush is called.
        if (!TextUtils.isEmpty(h5Url)) {
            boolean isAction = intent.getBooleanExtra(KEY_IS_ACTION, false);
            Map<String, Object> options = null;
            Object extra = intent.getSerializableExtra(KEY_OPTIONS);
            // A missing extra or one of another type leaves options null, and an empty HashMap is
            // passed instead, so H5Page never receives a null map from here.
            if (extra instanceof SerializableMap) {
                options = ((SerializableMap) extra).getMap();
            }
            loadH5ByDirectPush(h5Url, isAction, options == null ? new HashMap<String, Object>() : options);
        }
    }

    /**
     * @return 当前页面的 webview
     */
    public YdWebView getYdx5Web() {
        return mYdWebView;
    }

    /**
     * 加载 h5
     *
     * @param url      地址；isAction 为 true 时为路由 action
     * @param isAction 是否按 action 加载
     * @param map      同步为 cookie 并以 navigatorInfo 注入页面的参数
     */
    public void loadH5ByDirectPush(String url, boolean isAction, Map<String, Object> map) {
        // After onDestroy has cleared mH5Page, this call is ignored.
        if (mH5Page != null) {
            mH5Page.loadH5ByDirectPush(url, isAction, map, null);
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // onTitleChanged can run before onCreate has created mCustomizeUi, for example through the
        // setTitle call there, so the null check is needed.
        if (mCustomizeUi != null) {
            mCustomizeUi.setTitle(title);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This null check and the ones in the other lifecycle callbacks stop forwarding once
        // onDestroy has cleared mH5Page.
        if (mH5Page != null) {
            mH5Page.onActivityStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mH5Page != null) {
            mH5Page.onActivityResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mH5Page != null) {
            mH5Page.onActivityPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mH5Page != null) {
            mH5Page.onActivityStop();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mH5Page != null) {
            mH5Page.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the web view's own history and closes the activity only when
        // there is no earlier page.
        if (mYdWebView != null && mYdWebView.canGoBack()) {
            mYdWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The H5Page is destroyed and both references are dropped before super.onDestroy, so no
        // forwarding call can reach a destroyed page.
        if (mH5Page != null) {
            mH5Page.onActivityDestroy();
            mH5Page = null;
        }
        mYdWebView = null;
        super.onDestroy();
    }
}
