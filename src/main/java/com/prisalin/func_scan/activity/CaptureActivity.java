/*
 * Barcode scanning screen that embeds a ZBarScannerView in the container and starts the camera
 * only when tv_scan is tapped with CAMERA already granted; it never requests the permission
 * itself. Each decoded result arrives in handleResult, which logs it, stops the camera and shows
 * tv_scan again for another scan. The cameraOn flag records whether scanning should be running, so
 * onPause stops and onResume restarts the camera, rechecking the permission. Most lifecycle
 * callbacks are bracketed with ActivityInfo trace calls.
 */
package com.prisalin.func_scan.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.prisalin.func_scan.R;
import com.prisalin.chqapp.scan.Result;
import com.prisalin.chqapp.scan.ViewFinderView;
import com.prisalin.chqapp.scan.ZBarScannerView;

public class CaptureActivity extends Activity implements ZBarScannerView.ResultHandler{


    /**
     * 请求CAMERA权限码
     */
    private static final int REQUEST_CAMERA_PERMISSION = 0;
    private ZBarScannerView zBarScannerView;
    private TextView tv_scan;
    /**
     * True from a granted tap until the next result or a failed permission check in onResume.
     */
    private boolean cameraOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        // The title feature is requested before setContentView, as Android requires window
        // features to be set before content is added.
        super.onCreate(savedInstanceState);
        // 去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 设置布局
        setContentView(getLayoutId());
        // initView must follow setContentView, since it looks up views from that layout.
        initView();
        initData();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    public int getLayoutId() {
        return R.layout.activity_capture;
    }
    
    /**
     * Passes this as the result handler so decoded codes reach handleResult; the camera is not
     * started here.
     */
    public void initView() {
        // 获得跳转页面之后要显示的内容容器
        ViewGroup contentFrame = (ViewGroup) findViewById(R.id.container);
        // 布置扫描的窗口
        ViewFinderView viewFinderView = new ViewFinderView(this);

        // 创建扫二维码布局
        zBarScannerView = new ZBarScannerView(this, viewFinderView, this);

        // 把它加到容器中
        contentFrame.addView(zBarScannerView);

        tv_scan = (TextView) findViewById(R.id.tv_scan);
        // 点击重新扫描
        tv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MethodInfo enter and end bracket the click work, and the SensorsData helper
                // records the click afterwards.
                MethodInfo.onClickEventEnter(view,CaptureActivity.class);
                // The button is hidden only once CAMERA is granted, so without it the button
                // stays visible after the toast.
                // 判断是否有相机权限
                if (ActivityCompat.checkSelfPermission(CaptureActivity.this,
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    tv_scan.setVisibility(View.INVISIBLE);
                    zBarScannerView.startCamera();
                    cameraOn = true;
                } else {
                    Toast.makeText(CaptureActivity.this, "没有相机权限", Toast.LENGTH_SHORT).show();
                }
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public void initData() {
        
    }
    
    /**
     * Clearing cameraOn keeps onResume from restarting the camera, and showing tv_scan lets the
     * user start another scan; the result is only logged.
     */
    @Override
    public void handleResult(Result rawResult) {
        Log.e("scan", "Contents = " + rawResult.getContents() +
                ", Format = " + rawResult.getBarcodeFormat().getName());

        // 停止相机
        zBarScannerView.stopCamera();
        cameraOn = false;

        tv_scan.setVisibility(View.VISIBLE);

    }

    /**
     * Nulling the view makes the null checks in onPause and onResume skip it after destruction.
     */
    @Override
    protected void onDestroy() {
        // 销毁时停止相机
        super.onDestroy();
        if (zBarScannerView != null) {
            zBarScannerView.stopCamera(); // 摧毁照相窗口
            zBarScannerView = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands the new intent to the push tracking helper.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        // Stops only a camera that was started, leaving cameraOn set so onResume can restart it.
        if (zBarScannerView != null && cameraOn) {
            zBarScannerView.stopCamera();
        }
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
        if (cameraOn && zBarScannerView != null) {
            // Permission may be revoked while paused, so it is rechecked; if missing, scanning is
            // marked off and tv_scan shown again.
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                zBarScannerView.startCamera();
            } else {
                cameraOn = false;
                tv_scan.setVisibility(View.VISIBLE);
            }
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
        // Unlike the other callbacks, stopActivity is called after super and without the class
        // name.
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
