/*
 * Finds and opens a camera through the legacy android.hardware.Camera API, turning any open
 * failure into null so callers need only a null check.
 */
package com.prisalin.chqapp.scan.base;

import android.hardware.Camera;
import android.util.Log;

/**
 * 相机工具
 */
public class CameraUtils {

    private static final String TAG = "CameraUtils";

    /**
     * 后置相机编号，没有后置相机时取0
     */
    public static int getDefaultCameraId() {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        // CameraInfo is reused across queries, and the first back-facing index found wins.
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        // With no back camera, or none at all, 0 is returned, and opening it then may fail and
        // give null.
        return 0;
    }

    /**
     * 打开相机，失败（被占用、无权限）时返回null
     *
     * @param cameraId 小于0时打开默认相机
     */
    public static Camera getCameraInstance(int cameraId) {
        try {
            // A negative id is resolved here, before Camera.open sees it.
            return Camera.open(cameraId < 0 ? getDefaultCameraId() : cameraId);
        } catch (Exception e) {
            Log.e(TAG, "open camera failed", e);
            return null;
        }
    }
}
