// Stand-in for BGAQRCode's scanner view (cn.bingoogolapple.qrcode.core.QRCodeView): opens the device camera (Robolectric's), decodes preview frames or a given picture while spotting, and tells its Delegate.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Unlike BGAQRCode, this stub never calls onCameraAmbientBrightnessChanged, so the Delegate only
 * ever hears of a decoded result or a camera-open error, never of a dark scene.
 */
public abstract class QRCodeView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ScanBoxView scanBoxView;
    private Delegate delegate;
    private Camera camera;
    private volatile boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setGravity(Gravity.CENTER);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 从一帧灰度数据（或图片）识别，失败为 null */
    protected abstract String processData(byte[] data, int width, int height);

    protected abstract String processBitmap(Bitmap bitmap);

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /** 打开摄像头预览（不识别） */
    public void startCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                throw new RuntimeException("no camera");
            }
            camera.setPreviewCallback((data, cam) -> {
                if (!spotting || data == null) {
                    return;
                }
                Camera.Size size = cam.getParameters().getPreviewSize();
                // Each frame is decoded right here on the camera's preview callback, whereas
                // BGAQRCode hands frames to a background task for decoding.
                String result = processData(data, size.width, size.height);
                if (!TextUtils.isEmpty(result)) {
                    deliver(result);
                }
            });
            camera.startPreview();
        } catch (RuntimeException e) {
            camera = null;
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    public void stopCamera() {
        stopSpot();
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** 开始识别 */
    public void startSpot() {
        spotting = true;
        if (camera == null) {
            startCamera();
        }
    }

    public void stopSpot() {
        spotting = false;
    }

    public void startSpotAndShowRect() {
        scanBoxView.setVisibility(VISIBLE);
        startSpot();
    }

    /** 识别一张图片（如相册图片）；识别中才交给 Delegate */
    public void decodeQRCode(final Bitmap bitmap) {
        new Thread(() -> {
            String result = processBitmap(bitmap);
            if (spotting) {
                deliver(result);
            }
        }, "qrcode-decode").start();
    }

    private void deliver(final String result) {
        // 识别一次后停止，调用方用 startSpot 继续
        spotting = false;
        mainHandler.post(() -> {
            if (delegate != null) {
                delegate.onScanQRCodeSuccess(result);
            }
        });
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
