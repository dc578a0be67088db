/*
 * Full-screen scanning screen: it builds a ZBarScannerView inside the layout's container, starts
 * the camera only once the CAMERA permission is held, and on the first decoded code returns its
 * text to the caller and closes. Permission is checked on three paths: a direct check in initData,
 * the runtime request answered in onRequestPermissionsResult, and a return from the app's system
 * settings page handled in onActivityResult. A refusal opens a dialog offering that settings page.
 * onPause stops the camera and records in cameraPaused whether onResume should restart it, and
 * onDestroy releases the view; the lifecycle methods are wrapped in ActivityInfo trace calls.
 */
package com.prisalin.ydweex.ui.qrsacan;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.prisalin.chqapp.scan.Result;
import com.prisalin.chqapp.scan.ViewFinderView;
import com.prisalin.chqapp.scan.ZBarScannerView;
import com.prisalin.log.LogUtils;
import com.prisalin.ydweex.R;

/**
 * 扫二维码
 */
public class CaptureActivity extends FragmentActivity implements ZBarScannerView.ResultHandler {
    /**
     * Request code for the runtime CAMERA permission request; onRequestPermissionsResult matches
     * on it.
     */
    public static final int REQUEST_CAMERA_CODE = 100;
    /**
     * Used as an index into the permission result arrays, not as a request code; the single CAMERA
     * request lands in slot 0.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 0;
    public static final int SETTING_CODE = 10;
    /**
     * Result code passed to setResult when a code is decoded; the caller reads the text under
     * EXTRA_SCAN_RESULT.
     */
    public static final int RESULT_SCAN = 11;
    public static final String EXTRA_SCAN_RESULT = "scan_result";
    //相机界面容器
    private FrameLayout container;
    private ZBarScannerView zBarScannerView;
    /**
     * Set in onPause only when the camera was stopped while permission was held, so onResume
     * restarts it just in that case and never before permission is granted.
     */
    private boolean cameraPaused;
    private FrameLayout flBack;
    private FrameLayout flContainer;
    private ImageView ivBack;
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        // 隐藏应用的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The no-title request must come before setContentView, because Android rejects window
        // feature requests once content has been added.
        setContentView(getLayoutId());
        // Order matters: initView creates zBarScannerView, which initData may start straight away,
        // and initEvent needs the flBack that initView found.
        initView();
        initData();
        initEvent();
        ActivityInfo.endTraceActivity(getClass().getName());
    }


    private void initEvent() {
        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CaptureActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public int getLayoutId() {
        return R.layout.activity_capture;
    }


    public void initView() {
        flContainer = findViewById(R.id.fl_container);
        flBack = findViewById(R.id.fl_back);
        ivBack= findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        ViewGroup containerView = (ViewGroup) findViewById(R.id.container);
         ViewFinderView viewFinderView = new ViewFinderView(CaptureActivity.this);
        viewFinderView.setWidthRatio(0.6f);
        viewFinderView.setHeightWidthRatio(1.0f);

        // The view receives this activity as its ResultHandler, so decoded codes arrive in
        // handleResult; the camera is not started here.
        zBarScannerView = new ZBarScannerView(CaptureActivity.this, viewFinderView, this);
        zBarScannerView.setShouldAdjustFocusArea(true);
        containerView.addView(zBarScannerView);
    }


    public void initData() {
        //检查权限
        getCameraPermission();
    }

    /**
     * Called by the scanner with a decoded code; the camera is stopped before finishing so no
     * further results arrive, and the caller gets the text through RESULT_SCAN and
     * EXTRA_SCAN_RESULT.
     */
    @Override //Zbar
    public void handleResult(Result rawResult) {
        //扫描二维码，获取到结果
        LogUtils.getInstance().e("Contents = ", rawResult.getContents() +
                ", Format = " + rawResult.getBarcodeFormat().getName());

        //暂停zbar扫描
        zBarScannerView.stopCamera();
        Intent intent = new Intent();
        intent.putExtra(EXTRA_SCAN_RESULT, rawResult.getContents());
        setResult(RESULT_SCAN, intent);
        finish();

    }

    private void getCameraPermission() {
        // If permission is already granted the camera starts at once; otherwise the answer comes
        // back later in onRequestPermissionsResult under REQUEST_CAMERA_CODE.
        boolean cameraPermissionGranted = ContextCompat.checkSelfPermission(CaptureActivity.this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
        if (cameraPermissionGranted) {
            //获取照相机 权限成功，可以开启扫描界面
            zBarScannerView.startCamera();
        } else {
            //申请权限
            ActivityCompat.requestPermissions(CaptureActivity.this, new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_CODE) {
            // Any outcome other than CAMERA granted in slot 0, including empty arrays from an
            // interrupted request, falls through to the explanation dialog.
            if (permissions.length > 0 && grantResults.length > 0 &&
                    permissions[REQUEST_CAMERA_PERMISSION].equals(Manifest.permission.CAMERA) &&
                    grantResults[REQUEST_CAMERA_PERMISSION] == PackageManager.PERMISSION_GRANTED) {
                zBarScannerView.startCamera();
            } else {
                startAlertDiaLog();
            }
        }
    }

    /**
     * Offers the app's settings page when permission was refused; the cancel button only shows a
     * toast and leaves the camera off.
     */
    private void startAlertDiaLog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("说明");
        builder.setMessage("需要相机权限 去拍照");
        builder.setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //去手动开启权限 设置页
                startSetting();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });


        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(CaptureActivity.this, "当您点击我们会再次询问", Toast.LENGTH_SHORT).show();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });

        builder.create();
        builder.show();
    }

    /**
     * Opens this package's system details page; the request code SETTING_CODE routes the return to
     * onActivityResult, which checks the permission again.
     */
    public void startSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, SETTING_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored and the permission is read again, because the user may or may
        // not have enabled it there; the null check covers a view already released in onDestroy.
        if (requestCode == SETTING_CODE) {
            //再次检查权限
            if (ContextCompat.checkSelfPermission(CaptureActivity.this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED && zBarScannerView != null) {
                zBarScannerView.startCamera();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field makes the null checks in onPause, onResume and onActivityResult skip
        // the released view.
        if (zBarScannerView != null) {
            zBarScannerView.stopCamera();
            zBarScannerView = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Reports the finish to ActivityInfo on every path that closes the screen, including the
        // back button and a scan result.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
        // Stopping here frees the camera while the screen is hidden. The permission check means a
        // camera that never started for lack of permission is not started by onResume either.
        if (zBarScannerView != null) {
            zBarScannerView.stopCamera();
            cameraPaused = ContextCompat.checkSelfPermission(CaptureActivity.this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED;
        }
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
        // cameraPaused is cleared before restarting, so a resume without a pause in between does
        // not start the camera twice.
        if (cameraPaused && zBarScannerView != null) {
            cameraPaused = false;
            zBarScannerView.startCamera();
        }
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
