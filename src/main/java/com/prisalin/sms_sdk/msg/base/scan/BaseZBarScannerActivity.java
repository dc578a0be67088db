/*
 * Base for pages that scan with ZBarScanner, which init creates with this activity as both its
 * host and its result listener. The subclass wires its views through setScanViewConfig,
 * setClickScanView, setClickScanTextView and setFlashCheckBox. A tap on the scan area toggles
 * preview through switchOnCamera and switchOffCamera, which also keep mIsCameraOn and the hint in
 * step. scanResult lets one result through at a time by raising mProcessing before calling
 * processScanResult, and the subclass must lower it again. Lifecycle callbacks are forwarded to
 * the scanner.
 */
package com.prisalin.sms_sdk.msg.base.scan;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.sms_sdk.msg.base.scan.scanner.ScanResultListener;
import com.prisalin.sms_sdk.msg.base.scan.scanner.camera.CameraManager;
import com.prisalin.sms_sdk.msg.base.scan.scanner.zbar.ZBarScanner;
import com.prisalin.sms_sdk.msg.util.StringUtils;

/**
 * 摄像头（ZBar）扫描页基类：点击扫描区域开关摄像头预览，识别成功后交给 processScanResult，
 * 处理中（setProcessing(true)）到来的结果丢弃。
 * 子类在 onCreate 之后用 setScanViewConfig 指定预览 SurfaceView 和扫描框。
 */
public abstract class BaseZBarScannerActivity extends BaseScannerActivity implements ScanResultListener {

    protected ZBarScanner mZBarScanner;
    /**
     * Kept so onResume can find the preview view again; 0 means it was never configured, and the
     * view is then skipped.
     */
    private int mSurfaceViewId;
    private View mClickScanView;
    private TextView mClickScanTextView;
    private CheckBox mFlashCheckBox;
    /**
     * Decides what a tap on the scan area does and whether the hint is visible.
     */
    private boolean mIsCameraOn;
    /**
     * True while a result is being handled; scanResult drops every result until it is cleared.
     */
    private boolean mProcessing;

    @Override
    protected void init() {
        super.init();
        // The scanner exists only after init, so setScanViewConfig must run after it; the camera
        // switches return early while mZBarScanner is null.
        mZBarScanner = new ZBarScanner(this, this);
    }

    /**
     * 背景色用于标题栏和状态栏
     */
    public void setThemeColor(int color) {
        setTopBarColor(color);
        setStatusBarColor(color, false);
    }

    /**
     * @param surfaceViewId 预览 SurfaceView 的id
     * @param scanViewId    扫描框（RelativeLayout）的id，识别区域按它在预览中的位置裁剪
     */
    protected void setScanViewConfig(int surfaceViewId, int scanViewId) {
        mSurfaceViewId = surfaceViewId;
        mZBarScanner.setScanViewConfig(surfaceViewId, scanViewId);
    }

    /**
     * 点击该区域打开或关闭摄像头扫描
     */
    protected void setClickScanView(View view) {
        mClickScanView = view;
        // A null view only clears the stored reference; no listener is attached.
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, BaseZBarScannerActivity.class);
                if (mIsCameraOn) {
                    switchOffCamera();
                } else {
                    switchOnCamera();
                }
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 摄像头关闭时显示的“点击扫描”提示
     */
    protected void setClickScanTextView(View view) {
        // Anything that is not a TextView is dropped, and the hint is then never shown.
        mClickScanTextView = view instanceof TextView ? (TextView) view : null;
        updateClickScanText();
    }

    /**
     * 勾选开闪光灯，取消关闭
     */
    protected void setFlashCheckBox(View view) {
        mFlashCheckBox = view instanceof CheckBox ? (CheckBox) view : null;
        if (mFlashCheckBox == null) {
            return;
        }
        mFlashCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CameraManager cameraManager = mZBarScanner == null ? null : mZBarScanner.getCameraManager();
                // With no open camera, a check is undone at once so the box never shows the flash
                // as on, and unchecking needs no action.
                if (cameraManager == null || !cameraManager.isOpen()) {
                    if (isChecked) {
                        buttonView.setChecked(false);
                    }
                } else {
                    // Runs on both check and uncheck while the camera is open; switchOffCamera
                    // unchecks the box before calling closeCamera, so this listener runs first.
                    cameraManager.flashHandlers();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    /**
     * 开始预览识别
     */
    protected void switchOnCamera() {
        if (mZBarScanner == null) {
            return;
        }
        // 相机一般在预览 surface 建好时已打开；还没打开时在此打开
        mZBarScanner.initCamera();
        mZBarScanner.startCamera();
        mIsCameraOn = true;
        updateClickScanText();
    }

    /**
     * 停止预览（相机保持打开），闪光灯随之关闭
     */
    protected void switchOffCamera() {
        // Unchecking fires the checkbox listener above, which passes the change to the camera
        // manager.
        if (mFlashCheckBox != null && mFlashCheckBox.isChecked()) {
            mFlashCheckBox.setChecked(false);
        }
        if (mZBarScanner != null) {
            mZBarScanner.closeCamera();
        }
        mIsCameraOn = false;
        updateClickScanText();
    }

    private void updateClickScanText() {
        if (mClickScanTextView != null) {
            mClickScanTextView.setText("点击扫描");
            // The hint is visible only while preview is off.
            mClickScanTextView.setVisibility(mIsCameraOn ? View.GONE : View.VISIBLE);
        }
    }

    protected void setProcessing(boolean processing) {
        mProcessing = processing;
    }

    @Override
    public void scanResult(boolean isSuccess, String value) {
        // Failures, values that StringUtils.isEmpty rejects, and results arriving while
        // mProcessing is set are all dropped without notice.
        if (!isSuccess || mProcessing || StringUtils.isEmpty(value)) {
            return;
        }
        // The flag is raised before the call so that results arriving during processing are
        // dropped; the value is trimmed, so " 123 " reaches the subclass as "123".
        setProcessing(true);
        processScanResult(value.trim());
    }

    /**
     * 处理识别出的内容，处理完用 setProcessing(false) 放开下一次结果
     */
    public abstract void processScanResult(String rawResult);

    @Override
    protected void onResume() {
        super.onResume();
        // 暂停时预览被隐藏，回来后重新显示，surface 重建时相机随之打开
        View surfaceView = mSurfaceViewId == 0 ? null : findViewById(mSurfaceViewId);
        if (surfaceView != null) {
            surfaceView.setVisibility(View.VISIBLE);
        }
        if (mZBarScanner != null) {
            mZBarScanner.onStart();
        }
    }

    @Override
    protected void onPause() {
        if (mZBarScanner != null) {
            // The scanner handles the camera on pause; only the flag and the hint are reset here,
            // so the next tap starts preview again.
            mZBarScanner.onPause();
        }
        mIsCameraOn = false;
        updateClickScanText();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mZBarScanner != null) {
            // The scanner is released before super.onDestroy runs.
            mZBarScanner.onDestroy();
        }
        super.onDestroy();
    }
}
