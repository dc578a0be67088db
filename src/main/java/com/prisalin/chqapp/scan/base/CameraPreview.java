/*
 * A SurfaceView that drives the camera preview: creating the surface starts it, a surface change
 * restarts it, and destroying the surface stops it. showCameraPreview sets preview size,
 * continuous focus and an optional focus area. It then sets orientation and the display, starts
 * the preview, and arms a one-shot callback for a single frame. mPreviewing keeps a repeated start
 * from reconfiguring a preview that is already running. Failures are logged, not thrown.
 */
package com.prisalin.chqapp.scan.base;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Collections;
import java.util.List;

/**
 * 相机预览
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "CameraPreview";

    private final CameraWrapper mCameraWrapper;
    private final Camera.PreviewCallback mPreviewCallback;
    /**
     * True from a successful start until stopCameraPreview. A start that throws leaves it false.
     */
    private boolean mPreviewing;
    /**
     * Read only when the preview starts, so a new value takes effect on the next
     * showCameraPreview.
     */
    private Rect mFocusArea;

    public CameraPreview(Context context, CameraWrapper cameraWrapper, Camera.PreviewCallback previewCallback) {
        super(context);
        mCameraWrapper = cameraWrapper;
        mPreviewCallback = previewCallback;
        getHolder().addCallback(this);
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * 对焦区域（相机坐标），null 为相机默认
     */
    public void setFocusArea(Rect focusArea) {
        mFocusArea = focusArea;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        showCameraPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }
        // Stopping and then starting applies the new surface size, orientation and focus area.
        stopCameraPreview();
        showCameraPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopCameraPreview();
    }

    /**
     * 开始预览并请求一帧数据
     */
    public void showCameraPreview() {
        // A running preview is left alone, so calling resumeCameraPreview on it requests no extra
        // frame.
        if (mCameraWrapper == null || mPreviewing) {
            return;
        }
        try {
            Camera camera = mCameraWrapper.mCamera;
            Camera.Parameters parameters = camera.getParameters();
            // null when the camera reports no sizes; the current preview size is then kept.
            Camera.Size best = getOptimalPreviewSize(parameters);
            if (best != null) {
                parameters.setPreviewSize(best.width, best.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            // 1000 is the largest weight a Camera.Area accepts.
            if (mFocusArea != null && parameters.getMaxNumFocusAreas() > 0) {
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(mFocusArea, 1000)));
            }
            camera.setParameters(parameters);
            // Only the on-screen display is rotated; the frame bytes stay unrotated, which is why
            // ZBarScannerView rotates them itself.
            camera.setDisplayOrientation(isPortrait() ? 90 : 0);
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
            // A one-shot callback delivers one frame and must be armed again for the next.
            camera.setOneShotPreviewCallback(mPreviewCallback);
            // Set only after every step above has succeeded.
            mPreviewing = true;
        } catch (Exception e) {
            Log.e(TAG, "start preview failed", e);
        }
    }

    public void stopCameraPreview() {
        if (mCameraWrapper == null) {
            return;
        }
        try {
            // The flag is cleared first, so even a failed stop lets the next show run.
            mPreviewing = false;
            // The callback is cleared before stopping, so no frame is delivered after the stop.
            mCameraWrapper.mCamera.setOneShotPreviewCallback(null);
            mCameraWrapper.mCamera.stopPreview();
        } catch (Exception e) {
            Log.e(TAG, "stop preview failed", e);
        }
    }

    public boolean isPortrait() {
        // Every orientation other than landscape, including undefined, counts as portrait.
        return getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 与视图宽高比最接近、尺寸最大的预览尺寸
     */
    private Camera.Size getOptimalPreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        int w = getWidth();
        int h = getHeight();
        // Camera sizes are landscape, so the view's sides are swapped in portrait before
        // comparing.
        if (isPortrait()) {
            int t = w;
            w = h;
            h = t;
        }
        // Before layout the size is 0, so a 4:3 target is used.
        double target = (w > 0 && h > 0) ? (double) w / h : 4.0 / 3.0;
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double diff = Math.abs((double) size.width / size.height - target);
            // Differences within 0.01 count as ties, and the larger area wins. Example: with
            // target 1.778, 1920x1080 beats 1280x720 on area and beats 1600x1200, whose difference
            // is 0.444.
            if (best == null || diff < bestDiff - 0.01
                    || (Math.abs(diff - bestDiff) <= 0.01 && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }
}
