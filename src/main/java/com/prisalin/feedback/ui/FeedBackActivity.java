/*
 * Shows a feedback web page in a full-screen activity. onCreate styles the status bar, builds the
 * web view inside web_container and attaches an H5SdkInstance. It then registers bridge modules,
 * exposes a navigatorInfo JSON of SDK credentials and caller values, and loads the URL from the
 * intent. addWebView must run before addBridge, since the bridge is added to the web view it
 * creates. Lifecycle, permission and activity-result calls are passed on to the H5SdkInstance,
 * wrapped in ActivityInfo trace calls. Back goes through web history before closing.
 */
package com.prisalin.feedback.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.prisalin.feedback.FeedBackSDK;
import com.prisalin.feedback.R;
import com.prisalin.feedback.bridge.ChooseFileModule;
import com.prisalin.hybrid.module.H5NavigatorModule;
import com.prisalin.hybrid.module.NavigatorInfoInterface;
import com.prisalin.log.LogUtils;
import com.prisalin.ydx5webview.jsbridge.H5SdkInstance;
import com.prisalin.ydx5webview.jsbridge.YdH5ModuleManager;
import com.prisalin.ydx5webview.jsbridge.YdH5SdkManager;
import com.prisalin.ydx5webview.jsbridge.YdWebView;

import java.util.HashMap;

public class FeedBackActivity extends AppCompatActivity {

    private String url;
    private YdWebView mYdWebView;
    private H5SdkInstance h5SdkInstance;
    /**
     * These keys are read from the caller's map and written under the same names into the
     * navigatorInfo JSON, so callers must use exactly these keys.
     */
    private static final String PARAM_WORKER_ID = "workerId";
    private static final String PARAM_USER_ID = "userId";
    private static final String PARAM_PHONE_NUMBER = "phoneNumber";
    private static final String PARAM_NAME = "name";
    private static final String PARAM_APP_ID = "appId";
    private static final String PARAM_APP_KEY = "appKey";
    private static final String PARAM_APP_NAME = "appName";


    /**
     * White status bar colour, paired in onCreate with the light-status-bar flag so the system
     * icons stay readable on API 23 and above.
     */
    private String color = "#FFFFFF";

    private HashMap<String,String> dataMap;

    private void addBridge() {
        YdH5ModuleManager.getInstance().registerModule(ChooseFileModule.class, "feedback_fileChooser");
        YdH5ModuleManager.getInstance().registerModule(H5NavigatorModule.class, "navigator");

        HashMap<String, String> params = new HashMap<>();

        // Unchecked cast of the map that FeedBackSDK put under DATA. A missing map becomes empty
        // so the get calls below cannot throw.
        dataMap = (HashMap<String, String>) getIntent().getSerializableExtra(FeedBackSDK.DATA);
        if (dataMap == null) {
            dataMap = new HashMap<>();
        }

        // The credentials come from the SDK singleton and are empty strings if init never
        // succeeded. The four caller fields are null when their key is absent from the map.
        params.put(PARAM_APP_ID,FeedBackSDK.getInstance().getAppId());
        params.put(PARAM_APP_KEY,FeedBackSDK.getInstance().getAppKey());
        params.put(PARAM_APP_NAME,FeedBackSDK.getInstance().getAppName());
        params.put(PARAM_USER_ID,dataMap.get(PARAM_USER_ID));
        params.put(PARAM_PHONE_NUMBER,dataMap.get(PARAM_PHONE_NUMBER));
        params.put(PARAM_WORKER_ID,dataMap.get(PARAM_WORKER_ID));
        params.put(PARAM_NAME,dataMap.get(PARAM_NAME));
        mYdWebView.addJavascriptInterface(new NavigatorInfoInterface(FastJsonInstrumentation.toJSONString(params)), "navigatorInfo");
    }


    private void addWebView() {
        // The progress bar is given before the view is added to the container. The H5SdkInstance
        // is attached before onActivityCreate is called on it.
        mYdWebView = new YdWebView(this);
        mYdWebView.setProgressBarView(new WebProgressBar(),this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout container = findViewById(R.id.web_container);
        container.addView(mYdWebView, params);
        h5SdkInstance = new H5SdkInstance(this);
        mYdWebView.setH5SdkInstance(h5SdkInstance);
        h5SdkInstance.onActivityCreate();
    }

    private void getArgs() {
        Intent intent = getIntent();
        url = intent.getStringExtra(FeedBackSDK.URL_KEY);
    }

    private void loadPage() {
        // A missing or empty URL closes the activity at once, because there is no page to show.
        if (TextUtils.isEmpty(url)) {
            LogUtils.getInstance().e(FeedBackSDK.TAG, "WebActivity url 为空 页面关闭");
            finish();
            return;
        }
        long loadStartTime = System.currentTimeMillis();
        mYdWebView.loadUrl(url);
        JSHookAop.loadUrl(mYdWebView, url);
    }

    /**
     * 销毁webview，避免内存泄露
     */
    private void onReleaseWebview() {
        if (mYdWebView != null) {
            mYdWebView.clearHistory();
            // Loading an empty page and stopping the load ends any running page before the cache
            // is cleared. The view is removed from its parent before destroy, which assumes it is
            // still inside the container.
            mYdWebView.loadUrl("");
            JSHookAop.loadUrl(mYdWebView, "");
            mYdWebView.stopLoading();
            mYdWebView.clearCache(true);
            ((ViewGroup) mYdWebView.getParent()).removeView(mYdWebView);
            mYdWebView.destroy();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The trace call runs after super.finish, both when the back key closes the page and when
        // loadPage does.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (h5SdkInstance != null) {
            // Results are passed on so bridge modules, such as the file chooser, can receive
            // picker results.
            h5SdkInstance.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        // On API 23 and above the light-status-bar flag is added to the existing flags, which
        // turns the status bar icons dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            int newSystemVisibility = systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(newSystemVisibility);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0
            getWindow().setStatusBarColor(Color.parseColor(color));
        }
        // The window feature and the resize mode are set before super.onCreate and setContentView,
        // because a window feature has to be requested before any content is added. The resize
        // mode shrinks the page when the keyboard opens.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_bback);
        addWebView();
        addBridge();
        getArgs();
        loadPage();
        ActivityInfo.endTraceActivity(getClass().getName());
    }


    @Override
    public void onDestroy() {
        // The web view is destroyed first. Then the page cache is dropped, keyed by this
        // activity's hashCode, and the H5SdkInstance is given the application context in place of
        // this activity.
        onReleaseWebview();
        YdH5SdkManager.getInstance().removePageCache(hashCode());
        if (h5SdkInstance != null) {
            h5SdkInstance.onActivityDestroy();
            h5SdkInstance.setContext(getApplicationContext());
        }
        super.onDestroy();

    }

    //监听webview是否可以后退，不可后退的状态下，back键关闭页面。
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here: it goes back one page while web history exists, and
        // otherwise finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mYdWebView != null && mYdWebView.canGoBack()) {
                mYdWebView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        // Each lifecycle call is passed on only after super has run, and only if addWebView
        // created the instance.
        if (h5SdkInstance != null) {
            h5SdkInstance.onActivityPause();
        }
        ActivityInfo.endPauseActivity(getClass().getName());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (h5SdkInstance != null) {
            h5SdkInstance.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(getClass().getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(getClass().getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        if (h5SdkInstance != null) {
            h5SdkInstance.onActivityResume();
        }
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(getClass().getName());
        super.onStart();
        if (h5SdkInstance != null) {
            h5SdkInstance.onActivityStart();
        }
        ActivityInfo.endStartTrace(getClass().getName());
    }

    @Override
    public void onStop() {
        ActivityInfo.stopActivity();
        super.onStop();
        if (h5SdkInstance != null) {
            h5SdkInstance.onActivityStop();
        }
    }
}
