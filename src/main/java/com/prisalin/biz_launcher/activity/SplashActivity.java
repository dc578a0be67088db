/*
 * Splash screen that asks for phone-state, storage and camera permissions, then waits for the
 * result, granted or not. It then posts a delayed message to a static handler, which opens the ad
 * screen and finishes the splash. The handler reaches the activity through a weak reference, and
 * onDestroy drops pending messages and the handler itself, so nothing is posted after teardown.
 */
package com.prisalin.biz_launcher.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.prisalin.biz_launcher.R;

import java.lang.ref.WeakReference;

public class SplashActivity extends com.prisalin.common.BaseActivity {

    private static final String[] mPermission = new String[]{"android.permission.READ_PHONE_STATE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA"};
    private static final int START_COMMON = 1;
    private static final long DELAY_TIME = 500;
    private CustomHandler mHandler = new CustomHandler(this);

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.biz_launcher_activity_splash);
        initPermission();
    }

    /**
     * 权限
     */
    private void initPermission() {
        new RxPermissions(this)
                .request(mPermission)
                .subscribe(granted -> {
                    // The granted flag is ignored, so startup goes on even if a permission is
                    // refused; the null check covers a result that arrives after onDestroy.
                    if (mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(START_COMMON, DELAY_TIME);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }

    private static class CustomHandler extends Handler {
        WeakReference<Activity> weakReference;

        private CustomHandler(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs DELAY_TIME (500 ms) after the permission result.
            if (msg.what == START_COMMON) {
                SplashActivity activity = (SplashActivity) weakReference.get();
                ARouter.getInstance().build("/biz_launcher/AdActivity").navigation();
                activity.finish();
            }
        }
    }

}
