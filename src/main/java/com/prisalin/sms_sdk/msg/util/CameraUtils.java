/*
 * Keeps one shared Camera in a static field for the scan views. openCamera opens it and applies
 * the preview size, fps range and focus mode. startPreviewDisplay or startPreview then begins
 * frames, autoFocus focuses on demand, and releaseCamera tears it down. Every method except
 * releaseCamera does nothing while the camera is null. The size chosen depends on DEFAULT_WIDTH
 * and DEFAULT_HEIGHT when openCamera first runs.
 */
package com.prisalin.sms_sdk.msg.util;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.util.List;

/**
 * 扫描控件共用的一个相机：打开、预览、对焦、释放
 */
public class CameraUtils {

    private static final String TAG = "CameraUtils";

    /**
     * 期望的预览宽高（横向），扫描控件测量后按自身大小改写
     */
    public static int DEFAULT_WIDTH = 1920;
    /**
     * These are public and mutable, so they must be set before openCamera. A camera that is
     * already open keeps its old size.
     */
    public static int DEFAULT_HEIGHT = 1080;

    /**
     * The single camera shared across calls. It is null before opening, after a failed open, and
     * after releaseCamera.
     */
    private static Camera sCamera;

    private CameraUtils() {
    }

    public static Camera getCamera() {
        return sCamera;
    }

    /**
     * 打开相机并设置预览尺寸、帧率和预览回调，已打开时只换回调；打开失败时相机仍为null
     *
     * @param cameraId 相机编号
     * @param fps      期望帧率
     */
    public static void openCamera(int cameraId, int fps, Camera.PreviewCallback callback) {
        // Parameters are applied only when the camera is opened. A second call reuses the open
        // camera and only swaps the callback.
        if (sCamera == null) {
            sCamera = com.prisalin.chqapp.scan.base.CameraUtils.getCameraInstance(cameraId);
            if (sCamera == null) {
                LogUtils.e(TAG, "open camera failed");
                // Returning here avoids calling setPreviewCallback on a null camera.
                return;
            }
            try {
                Camera.Parameters parameters = sCamera.getParameters();
                // Example: with the defaults 1920x1080, a supported 1280x720 matches the ratio
                // exactly and is chosen over 640x480.
                Camera.Size size = findPreviewSize(parameters.getSupportedPreviewSizes(), DEFAULT_WIDTH, DEFAULT_HEIGHT);
                if (size != null) {
                    parameters.setPreviewSize(size.width, size.height);
                }
                // The camera reports fps ranges scaled by 1000, so 30 fps becomes 30000 to compare
                // against a range such as [15000, 30000].
                int[] range = findFpsRange(parameters.getSupportedPreviewFpsRange(), fps * 1000);
                if (range != null) {
                    parameters.setPreviewFpsRange(range[0], range[1]);
                }
                List<String> focusModes = parameters.getSupportedFocusModes();
                // Auto focus is set only when the device lists it. Otherwise the device default
                // focus mode stays.
                if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }
                sCamera.setParameters(parameters);
            } catch (Exception e) {
                // A parameter failure is only logged. The camera stays open, and the callback
                // below is still attached.
                LogUtils.e(TAG, "set camera parameters failed: " + e);
            }
        }
        sCamera.setPreviewCallback(callback);
    }

    /**
     * 把预览输出到 holder 并竖屏开始预览
     */
    public static void startPreviewDisplay(SurfaceHolder holder) {
        if (sCamera == null) {
            return;
        }
        try {
            sCamera.setPreviewDisplay(holder);
            // The preview is rotated 90 degrees for portrait screens, while the chosen preview
            // size stays landscape.
            sCamera.setDisplayOrientation(90);
            sCamera.startPreview();
        } catch (Exception e) {
            LogUtils.e(TAG, "start preview display failed: " + e);
        }
    }

    public static void startPreview() {
        if (sCamera != null) {
            try {
                sCamera.startPreview();
            } catch (Exception e) {
                LogUtils.e(TAG, "start preview failed: " + e);
            }
        }
    }

    public static void autoFocus(Camera.AutoFocusCallback callback) {
        if (sCamera != null) {
            try {
                sCamera.autoFocus(callback);
            } catch (Exception e) {
                LogUtils.e(TAG, "auto focus failed: " + e);
            }
        }
    }

    /**
     * 停止预览并释放相机
     */
    public static synchronized void releaseCamera() {
        if (sCamera != null) {
            try {
                // The callback is cleared before stopping, so no frame reaches it while the camera
                // is being released.
                sCamera.setPreviewCallback(null);
                sCamera.stopPreview();
                sCamera.release();
            } catch (Exception e) {
                LogUtils.e(TAG, "release camera failed: " + e);
            }
            // The field is cleared even when release throws, so the next openCamera opens the
            // camera again.
            sCamera = null;
        }
    }

    /**
     * 宽高比与期望最接近的预览尺寸
     */
    private static Camera.Size findPreviewSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null || sizes.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        // Taking max over min makes the target ratio at least 1, so portrait and landscape targets
        // compare the same way: both 1920x1080 and 1080x1920 give about 1.778.
        double ratio = (double) Math.max(width, height) / Math.min(width, height);
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double diff = Math.abs((double) size.width / size.height - ratio);
            // The strict less-than keeps the first size on ties, so list order decides between
            // sizes with equal ratios.
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    /**
     * 包含期望帧率的范围，没有时返回null
     */
    private static int[] findFpsRange(List<int[]> ranges, int fps) {
        if (ranges == null) {
            return null;
        }
        for (int[] range : ranges) {
            // The first range that contains the target wins, even if a narrower one appears later
            // in the list.
            if (range[0] <= fps && fps <= range[1]) {
                return range;
            }
        }
        return null;
    }
}
