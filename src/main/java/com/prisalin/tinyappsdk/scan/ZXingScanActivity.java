/*
 * Runs a full-screen QR scanning screen that first secures camera permission, then scans and hands
 * any decoded text to ScanHelper. checkPermission either starts the camera at once, explains and
 * then asks, or asks directly. A denial leads to a dialog offering the settings page, and on
 * return from settings the grant is checked again; a refusal ends in a toast and finish. zXingView
 * stays null until initCamera runs, so lifecycle hooks drive the camera only after permission is
 * granted. After a decode the phone vibrates and the screen waits for ScanHelper, which either
 * finishes it or reports an error that offers to resume scanning.
 */
package com.prisalin.tinyappsdk.scan;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.tinyappsdk.R;
import com.prisalin.tinyappsdk.core.IScanResultListener;
import com.prisalin.tinyappsdk.core.TinyAppSDK;

public class ZXingScanActivity extends AppCompatActivity implements QRCodeView.Delegate {

    private ZXingView zXingView;

    /**
     * REQUEST_CODE tags the runtime camera permission request; GET_CAMERA tags the return from the
     * app's system settings page.
     */
    private static final int REQUEST_CODE = 1002;
    private static final int GET_CAMERA = 1003;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        // Lets the layout draw behind a transparent status bar; on API 23+ LAYOUT_FULLSCREEN
        // extends content under it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.activity_tiny_zxing_scan);
        // Runs after setContentView because initCamera looks up the scan view from this layout.
        checkPermission();
        findViewById(R.id.cl_closed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ZXingScanActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            initCamera();
        } else {
            // shouldShowRequestPermissionRationale is an Activity method from API 23, hence the
            // version guard; older versions just request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //如果被拒绝过则再次申请时会返回true
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    new AlertDialog.Builder(this)
                            .setMessage("扫码需要打开相机权限才能使用，请授予权限")
                            .setPositiveButton("确定", (dialog, which) -> {
                                requestPermission();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            })
                            .setNegativeButton("取消", (dialog, which) -> {
                                showCancelPermission();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            })
                            .show();
                    // Return so the request is made only after the user confirms the dialog.
                    return;
                }
                requestPermission();
            } else {
                requestPermission();
            }
        }
    }

    /**
     * 请求权限
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE);
    }


    private void showCancelPermission() {
        Toast.makeText(this, "由于您拒绝了相机权限，无法使用扫码功能", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 请求被中断时结果数组为空，按未授权处理
        if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_DENIED) {
            toSetting();
        } else {
            initCamera();
        }
    }

    private void toSetting() {
        new AlertDialog.Builder(this)
                .setMessage("扫码需要打开相机权限才能使用，去设置页打开？")
                .setPositiveButton("确定", (dialog, which) -> {
                    // Opens this app's details page in system settings; the return arrives in
                    // onActivityResult with GET_CAMERA.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, GET_CAMERA);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    showCancelPermission();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored; the permission itself is checked again to see whether the user
        // turned it on.
        if (requestCode == GET_CAMERA) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                initCamera();
            } else {
                showCancelPermission();
            }
        }
    }


    /**
     * When called from onCreate the state is only CREATED, so the camera is not started here and
     * onStart starts it moments later; when called after a permission grant the activity is
     * already started, so it starts here.
     */
    private void initCamera() {
        zXingView = findViewById(R.id.scan_zxing_view);
        zXingView.setDelegate(this);
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            zXingView.startCamera();
            zXingView.startSpotAndShowRect();
        }
    }

    @Override
    protected void onStart() {
        ActivityInfo.onStartTrace(getClass().getName());
        super.onStart();
        // Null until initCamera, so nothing starts before permission is granted.
        if (zXingView != null) {
            zXingView.startCamera();        // 打开摄像头开始预览，但是并未开始识别
            zXingView.startSpotAndShowRect();        // 显示扫描框并开始识别
        }
        ActivityInfo.endStartTrace(getClass().getName());
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        if (zXingView != null) {
            zXingView.startSpot();        // 开始识别
        }
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onStop() {
        ActivityInfo.stopActivity();
        if (zXingView != null) {
            // Preview is closed while hidden and reopened by onStart.
            zXingView.stopCamera();// 关闭摄像头预览
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (zXingView != null) {
            zXingView.onDestroy();        // 销毁二维码扫描控件
        }
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // A decode can arrive while the activity is closing; it is ignored then.
        if (isFinishing()) {
            return;
        }
        // Empty text counts as a failure: a toast is shown and startSpot is called again so
        // recognition continues.
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(this, "二维码识别失败", Toast.LENGTH_SHORT).show();
            zXingView.startSpot();
            return;
        }
        TinyAppSDK.INSTANCE.getLogger().d("二维码识别成功-> result:" + result);
        vibrate();
        // The screen stays open until ScanHelper reports back: onSuccess finishes it, and onError
        // shows the retry dialog.
        ScanHelper.INSTANCE.handleScanRes(this, result, new IScanResultListener() {
            @Override
            public void onError(String msg) {
                scanResultError(msg);
            }

            @Override
            public void onSuccess() {
                finish();
            }
        });
    }


    private void scanResultError(String msg) {
        // Falls back to a default message when ScanHelper gives none.
        if (TextUtils.isEmpty(msg)) {
            msg = "不识别的二维码内容";
        }
        new AlertDialog.Builder(this)
                .setMessage(msg + "，继续扫码吗？")
                .setPositiveButton("确定", (dialog, which) -> {
                    continueScan();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    finish();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .show();
    }

    private void continueScan() {
        // Dialog clicks can arrive after the activity is finishing or destroyed; recognition
        // resumes only while it is alive and the view exists.
        if (!isFinishing() && !isDestroyed()) {
            if (zXingView != null) {
                zXingView.startSpot();
            }
        }
    }

    //震动一下
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Vibrates for 100 ms.
            vibrator.vibrate(100);
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // Appends the dark-scene hint once and strips it when light returns, so the hint is never
        // repeated; a tip "Scan" becomes "Scan" plus the hint, then "Scan" again.
        String tipText = zXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                zXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // substring up to the hint's first index drops the hint and any text after it.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                zXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }


    @Override
    public void onScanQRCodeOpenCameraError() {
        // The error is only logged; the screen stays open.
        Log.e("Scan", "打开相机出错");
    }


    @Override
    public void finish() {
        super.finish();
        // Recorded after super.finish so every path that closes the screen is traced.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(getClass().getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(getClass().getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(getClass().getName());
    }
}
