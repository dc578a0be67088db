/*
 * Shows the launch screen, requests runtime permissions, and after a short delay opens home or
 * login depending on whether a user is stored. In production builds an install check runs first.
 * The permission request starts only from its onInstalled callback, and cancelling the check
 * closes the splash. Both the granted and the denied callbacks post START_COMMON to CustomHandler
 * after 500 ms, and they pass denied permissions through the static permissionList. The handler
 * routes the user, reports a logged-in user to analytics, opens system settings for permanently
 * denied permissions, and finishes the splash.
 */
package com.prisalin.chqapp.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.prisalin.checkinstall.CheckInstallAPI;
import com.prisalin.checkinstall.InstallCallback;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.utils.DensityUtilsAll;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.UIUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    /**
     * This is the what code for the delayed start message. handleMessage ignores any other value.
     */
    private static final int START_COMMON = 1;
    private static final long DELAY_TIME = 500;
    /**
     * These permissions are requested at launch. A denied READ_PHONE_STATE is tolerated and is
     * never sent to the settings prompt.
     */
    private static final String[] mPermission = new String[]{
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * The handler holds the activity only weakly, so a pending delayed message does not keep a
     * destroyed splash alive. onDestroy sets this field to null.
     */
    private CustomHandler mHandler = new CustomHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each ActivityInfo start and end pair brackets the lifecycle body for tracing. The other
        // lifecycle overrides below follow the same pattern.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        Log.e("tag", System.currentTimeMillis() + "   2");
        DensityUtilsAll.setCustomDensity(this);

        setContentView(R.layout.biz_launcher_activity_splash);
        if (ConfigReader.envFlag == ConfigReader.environment.PRO) {
            CheckInstallAPI.checkInstallYdSpace(SplashActivity.this, new InstallCallback() {
                @Override
                public void onInstalled() {
                    initPermission();
                }

                @Override
                public boolean onCancel() {
                    SplashActivity.this.finish();
                    return true;
                }
            });
        } else {
            initPermission();
        }
        setTitle("闪屏页");
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    /**
     * This field is static so the static CustomHandler can read it. null means nothing needs
     * reporting, and a list holds the denied permissions other than READ_PHONE_STATE.
     */
    private static List<String> permissionList;

    /**
     * 动态获取权限
     */
    private void initPermission() {
        AndPermission.with(this).permission(mPermission)
                .onGranted(new com.yanzhenjie.permission.Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Clears any list left from an earlier launch in the same process, because
                        // a static field outlives the activity.
                        SplashActivity.permissionList = null;
                        // mHandler becomes null in onDestroy, so a permission result that arrives
                        // after destroy posts nothing.
                        if (mHandler != null) {
                            mHandler.sendEmptyMessageDelayed(START_COMMON, DELAY_TIME);
                        }
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // This local list shadows the static field. For example, denying
                        // CALL_PHONE and READ_PHONE_STATE stores only CALL_PHONE. If only
                        // READ_PHONE_STATE is denied, the stored list is empty and no settings
                        // prompt follows.
                        List<String> permissionList = new ArrayList<>();
                        for (String permission : permissions) {
                            if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
                                continue;
                            } else {
                                permissionList.add(permission);
                            }
                        }
                        SplashActivity.permissionList = permissionList;
                        if (mHandler != null) {
                            mHandler.sendEmptyMessageDelayed(START_COMMON, DELAY_TIME);
                        }
                    }
                })
                .start();
    }

    @Override
    protected void onDestroy() {
        //防止内存泄露
        if (mHandler != null) {
            // A null token removes every pending message and callback, so the delayed navigation
            // cannot fire after destroy.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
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

    /**
     * As a static nested class it holds no implicit reference to the activity, which it reaches
     * only through weakReference.
     */
    private static class CustomHandler extends Handler {
        WeakReference<Activity> weakReference;

        private CustomHandler(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            AsynchronousInstrumentation.handlerMessageBegin(this, msg);
            super.handleMessage(msg);
            if (msg.what == START_COMMON) {
                // The activity may already be collected, so this can be null. The code below
                // checks for null only before finish.
                SplashActivity activity = (SplashActivity) weakReference.get();
                // The stored login state decides the route. A logged-in user's employee code
                // becomes the analytics login id, and cpCode and networkName are set on that
                // user's profile.
                if (SPController.getInstance().isLogin()) {
                    ARouter.getInstance().build("/chqapp/Home").navigation();
                    //神策平台 用户唯一标记
                    SensorsDataAPI.sharedInstance().login(SPController.getInstance().getCurrentUser().getEmpCode());
                    try {
                        JSONObject profile = new JSONObject();
                        profile.put("cpCode", SPController.getInstance().getCurrentUser().getCpCode());
                        profile.put("networkName", SPController.getInstance().getCurrentUser().getNetworkName());
                        SensorsDataAPI.sharedInstance().profileSet(profile);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                } else {
                    ARouter.getInstance().build("/chqapp/LoginActivity").navigation();
                }
                // The settings prompt appears only when the list is non-empty and at least one
                // permission in it is marked always denied. The toast names those permissions.
                if (permissionList != null && permissionList.size() != 0) {
                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissionList)) {
                        // 打开权限设置页
                        UIUtils.showToastSafeLong("请授予以下的权限：\n" + Permission.transformText(activity, permissionList));
                        AndPermission.permissionSetting(activity).execute();
                    }
                }
                // Finishing removes the splash from the back stack. It also runs the overridden
                // finish, which reports the finish to ActivityInfo.
                if (activity != null) {
                    activity.finish();
                }
            }
            AsynchronousInstrumentation.handlerMessageEnd();
        }
    }
}
