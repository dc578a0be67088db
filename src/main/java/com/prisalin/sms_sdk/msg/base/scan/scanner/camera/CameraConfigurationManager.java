/*
 * Works out which camera preview size to use from the screen metrics, then writes that size, plus
 * auto focus and flash off, back to the camera. initFromCameraParameters must run before
 * setDesiredCameraParameters, because it fills cameraResolution; if it has not run, the preview
 * size is left as the camera has it. Sizes are compared in landscape terms, with the longer side
 * first.
 */
package com.prisalin.sms_sdk.msg.base.scan.scanner.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import com.prisalin.sms_sdk.msg.util.LogUtils;

import java.util.List;

/**
 * 读取屏幕和相机参数，选出预览尺寸并设置对焦、闪光灯模式
 */
final class CameraConfigurationManager {

    private static final String TAG = "CameraConfiguration";

    private final Context context;
    private Point screenResolution;
    private Point cameraResolution;

    CameraConfigurationManager(Context context) {
        this.context = context;
    }

    /**
     * 按屏幕（竖屏，宽高对调后与相机横向一致）选出最接近的预览尺寸
     */
    void initFromCameraParameters(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Longer side first, so the ratio is never below 1; a 1080x1920 portrait screen becomes
        // (1920, 1080), ratio about 1.778.
        screenResolution = new Point(Math.max(dm.widthPixels, dm.heightPixels), Math.min(dm.widthPixels, dm.heightPixels));
        LogUtils.i(TAG, "Screen resolution: " + screenResolution);
        cameraResolution = findBestPreviewSize(parameters, screenResolution);
        LogUtils.i(TAG, "Camera resolution: " + cameraResolution);
    }

    /**
     * @param safeMode 为true时只设置预览尺寸
     */
    void setDesiredCameraParameters(Camera camera, boolean safeMode) {
        Camera.Parameters parameters = camera.getParameters();
        if (parameters == null) {
            LogUtils.w(TAG, "Device error: no camera parameters are available. Proceeding without configuration.");
            return;
        }
        // In safe mode only the preview size is sent, and focus and flash are left as the camera
        // has them.
        if (!safeMode) {
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            List<String> flashModes = parameters.getSupportedFlashModes();
            if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }
        }
        if (cameraResolution != null) {
            parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        }
        // Camera.setParameters throws a RuntimeException when the camera rejects a value; it is
        // not caught here, so it reaches the caller.
        camera.setParameters(parameters);
    }

    Point getCameraResolution() {
        return cameraResolution;
    }

    /**
     * 与屏幕宽高比最接近的预览尺寸，比例相同时取面积较大的；相机不给尺寸列表时用当前预览尺寸
     */
    private static Point findBestPreviewSize(Camera.Parameters parameters, Point screen) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        Camera.Size current = parameters.getPreviewSize();
        if (sizes == null || sizes.isEmpty()) {
            // With no list, the camera's current preview size is used, or the screen size if that
            // is missing too.
            return current == null ? new Point(screen.x, screen.y) : new Point(current.width, current.height);
        }
        double screenRatio = (double) screen.x / screen.y;
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // Sizes listed in portrait are flipped so they are compared in the same landscape form
            // as the screen.
            int w = Math.max(size.width, size.height);
            int h = Math.min(size.width, size.height);
            // A zero side would divide by zero, so such sizes are skipped.
            if (h == 0) {
                continue;
            }
            double diff = Math.abs((double) w / h - screenRatio);
            // Ratios within 0.001 of each other count as a tie, and the larger area wins. Example
            // with screen ratio 1.778: 1280x720 and 1920x1080 both have diff 0, so 1920x1080 wins;
            // 640x480 has diff 0.444 and loses.
            if (best == null || diff < bestDiff - 0.001
                    || (Math.abs(diff - bestDiff) <= 0.001 && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        // The size is returned as the camera listed it, not in its flipped form.
        return best == null ? new Point(current.width, current.height) : new Point(best.width, best.height);
    }
}
