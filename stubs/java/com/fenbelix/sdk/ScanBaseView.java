// Stand-in for the phone-number OCR SDK's camera preview view (com.fenbelix.sdk.ScanBaseView): hands on to the
// app's own camera preview (com.prisalin.chqapp.scan.base.BarcodeScannerView) and passes each preview frame to
// the callback that was set; every setPreviewCallback asks the camera for one more frame.
package com.fenbelix.sdk;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;

import com.prisalin.chqapp.scan.base.BarcodeScannerView;

public class ScanBaseView extends BarcodeScannerView {

    private Camera.PreviewCallback mPreviewCallback;

    public ScanBaseView(Context context, AttributeSet attrs) {
        super(context, null);
        // 父类构造不读布局属性，id 在此取回，页面按 id 查找本控件
        if (attrs != null) {
            setId(attrs.getIdAttributeResourceValue(NO_ID));
        }
    }

    /**
     * 设置帧回调，并向已打开的相机再要一帧
     */
    public void setPreviewCallback(Camera.PreviewCallback callback) {
        mPreviewCallback = callback;
        if (mCameraWrapper != null) {
            try {
                mCameraWrapper.mCamera.setOneShotPreviewCallback(this);
            } catch (RuntimeException e) {
                // 相机已释放
            }
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (mPreviewCallback != null) {
            mPreviewCallback.onPreviewFrame(data, camera);
        }
    }

    public void onResume() {
        startCamera();
    }

    public void onPause() {
        stopCamera();
    }

    public void onDestroy() {
        stopCamera();
    }
}
