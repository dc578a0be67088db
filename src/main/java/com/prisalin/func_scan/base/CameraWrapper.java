package com.prisalin.func_scan.base;

import android.hardware.Camera;

/**
 * 相机及其编号
 */
public class CameraWrapper {
    public final Camera mCamera;
    public final int mCameraId;

    private CameraWrapper(Camera camera, int cameraId) {
        mCamera = camera;
        mCameraId = cameraId;
    }

    /**
     * 相机打开失败（为null）时返回null
     */
    public static CameraWrapper getWrapper(Camera camera, int cameraId) {
        if (camera == null) {
            return null;
        }
        return new CameraWrapper(camera, cameraId);
    }
}
