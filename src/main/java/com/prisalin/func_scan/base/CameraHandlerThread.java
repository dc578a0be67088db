package com.prisalin.func_scan.base;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * 自定义线程
 */

public class CameraHandlerThread extends HandlerThread {

    private static final String TAG = "CameraHandlerThread";
    private BarcodeScannerView mScannerView;



    public CameraHandlerThread(BarcodeScannerView scannerView) {
        super("CameraHandlerThread");
        this.mScannerView = scannerView;
        // The thread is started here because getLooper() in startCamera needs a running thread to
        // return a looper.
        start(); //开启了线程
    }
    public void startCamera(final int cameraId) {
        Handler localHandler = new Handler(getLooper());
        localHandler.post(new Runnable() {
            @Override
            public void run() {
                // The camera is opened on this background thread so the main thread is not
                // blocked. The wrapped camera is then posted to the main thread for the preview
                // setup.
                final Camera camera = CameraUtils.getCameraInstance(cameraId);
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mScannerView.setupCameraPreview(CameraWrapper.getWrapper(camera, cameraId));
                    }
                });
            }
        });
    }

}
