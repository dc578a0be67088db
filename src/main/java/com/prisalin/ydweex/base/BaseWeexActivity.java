/*
 * AppCompat base activity that wraps each lifecycle callback in ActivityInfo trace calls. It
 * creates a WeexActionBar in onCreate and sends back presses to it. Subclasses bind a
 * WXSDKInstance through setTitleBar and report the render outcome through isRenderSuccess. On
 * destroy it drops its action bar setter from YdWxSdkManager, keyed by its own hashCode.
 * getCustomOpt turns the "navigatorInfo" intent extra into render options.
 */
package com.prisalin.ydweex.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.taobao.weex.WXSDKInstance;
import com.prisalin.ydweex.YdWxSdkManager;
import com.prisalin.ydweex.ui.WeexActionBar;

import java.util.HashMap;

public class BaseWeexActivity extends AppCompatActivity {

    private WeexActionBar customActionBar;
    private static final String TAG = "BaseWeexActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the measured span covers the framework's
        // onCreate and initTitleBar.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initTitleBar();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }


    /**
     * setTitleBar dereferences customActionBar without a null check, so it relies on this method
     * having set it first, including in overrides.
     */
    protected void initTitleBar() {
        customActionBar = new WeexActionBar(this);

    }

    protected void isRenderSuccess(boolean isRenderSuccess) {
        if (customActionBar != null) {
            customActionBar.isRenderSuccess(isRenderSuccess);
        }
    }


    protected void setTitleBar(WXSDKInstance instance) {
        if (instance != null) {
            customActionBar.setFragment(instance);
        }
    }

    public HashMap<String, Object> getCustomOpt() {
        // Always returns a map, never null. It holds only "navigatorInfo", and is empty when the
        // extra is absent or empty.
        HashMap<String, Object> customOpt = new HashMap<>(2);
        Intent mIntent = getIntent();
        String navigatorInfo = null;
        if (mIntent != null) {
            if (mIntent.hasExtra("navigatorInfo")) {
                navigatorInfo = mIntent.getStringExtra("navigatorInfo");
            }

        }
        if (!TextUtils.isEmpty(navigatorInfo)) {
            customOpt.put("navigatorInfo", navigatorInfo);
        }
        return customOpt;
    }

    @Override
    protected void onDestroy() {
        // Removes the entry registered under this activity's hashCode, so the manager's map no
        // longer holds the setter after this activity is gone.
        YdWxSdkManager.getInstance().removePageCache(this.hashCode());
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // 返回由标题栏处理
        if (customActionBar != null) {
            // super.onBackPressed is not called, so the activity closes only if goBack closes it.
            customActionBar.goBack();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The finish trace is recorded after super.finish has run.
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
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
