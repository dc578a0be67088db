/*
 * Drives barcode scanning for a BaseScannerActivity. It finds a preview SurfaceView and a
 * scan-frame layout by id, opens the camera through CameraManager when the surface appears, and
 * decodes each preview frame with ZBar on ThreadManager's single worker. Results travel through
 * ResultHandler to the listener on the thread that built the scanner. The expected order is
 * setScanViewConfig(), then onStart(), then startCamera() to begin the preview; onPause() releases
 * the camera, and surfaceDestroyed() marks the scanner for initialization again. The scan frame's
 * on-screen position is mapped once into rotated-frame coordinates and cached as the crop rect.
 */
package com.prisalin.sms_sdk.msg.base.scan.scanner.zbar;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.bonree.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.dtr.zbar.build.ZBarDecoder;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.base.scan.BaseScannerActivity;
import com.prisalin.sms_sdk.msg.base.scan.ThreadManager;
import com.prisalin.sms_sdk.msg.base.scan.scanner.ScanResultListener;
import com.prisalin.sms_sdk.msg.base.scan.scanner.camera.CameraManager;
import com.prisalin.sms_sdk.msg.util.LogUtils;
import com.prisalin.sms_sdk.msg.util.StringUtils;

public class ZBarScanner implements Camera.PreviewCallback, Camera.AutoFocusCallback, SurfaceHolder.Callback {
    private static final String TAG = ZBarScanner.class.getSimpleName();
    /**
     * Success counter reset by startCamera(); only the first decoded result after each preview
     * start is sent. It is static, so all instances share it.
     */
    private static int mCount = 0;
    private BaseScannerActivity mActivity;
    private Camera mCamera;
    private ScanResultListener mListener;
    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private RelativeLayout mScanView;
    private ZBarDecoder mZBarDecoder;
    private boolean isPreviewing;
    private boolean hasSurface;
    /**
     * Delay in milliseconds between one focus completion and the next request.
     */
    private long mFocusInterval = 3000L;
    private int mSurfaceViewId;
    private int mScanViewId;
    private boolean isFirst = true;
    private Handler autoFocusHandler;
    private CameraManager mCameraManager;
    private static final int MESSAGE_DECODING = 1;
    private static final int MESSAGE_DECODE_SUCCESS = 2;
    private static final int MESSAGE_DECODE_FAILED = 3;
    private ResultHandler mResultHandler;
    private int scanX;
    private int scanY;
    private int rectWidth;
    private int rectHeight;
    private boolean needSetVisible;
    /**
     * While set, onStart() reruns initScanner(); surfaceDestroyed() sets it again.
     */
    private boolean needInit = true;
    private boolean isSurfaceDestroyed;
    private long mStartTime;
    private long mEndTime;
    private long mScanTime;
    private Rect mRect;
    private ZBarScanType mScanType;
    /**
     * Requests a focus only while the camera is previewing; an exception stops the preview via
     * closeCamera().
     */
    private Runnable doAutoFocus = new Runnable() {
        public void run() {
            try {
                if (mCamera != null && isPreviewing()) {
                    mCamera.autoFocus(ZBarScanner.this);
                }
            } catch (Exception e) {
                e.printStackTrace();
                closeCamera();
            }
        }
    };

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the scanner must
     * be built on a thread that has one; results are delivered on that thread.
     */
    public ZBarScanner(BaseScannerActivity activity, ScanResultListener listener) {
        this.mActivity = activity;
        this.mListener = listener;
        mResultHandler = new ResultHandler();
        mZBarDecoder = new ZBarDecoder();
    }

    /**
     * 预览SurfaceView和扫描框的id，initScanner()按此查找
     */
    public void setScanViewConfig(int surfaceViewId, int scanViewId) {
        this.mSurfaceViewId = surfaceViewId;
        this.mScanViewId = scanViewId;
    }

    public void onStart() {
        if (this.needInit) {
            this.initScanner();
        }
    }

    /**
     * Needs the ids from setScanViewConfig(); if the SurfaceView is not found, no surface callback
     * is registered and the camera never opens.
     */
    private void initScanner() {
        LogUtils.i(TAG, "init scanner");
        this.mSurfaceView = (SurfaceView) this.mActivity.findViewById(this.mSurfaceViewId);
        this.mScanView = (RelativeLayout) this.mActivity.findViewById(this.mScanViewId);
        if (this.mSurfaceView != null) {
            this.mSurfaceHolder = this.mSurfaceView.getHolder();
            this.mSurfaceHolder.setType(3);
            this.mSurfaceHolder.addCallback(this);
            // Shows the surface again after onPause() or surfaceDestroyed() hid it.
            if (this.needSetVisible) {
                this.mSurfaceView.setVisibility(View.VISIBLE);
                this.needSetVisible = false;
            }
        }
    }

    /**
     * Hides the surface and releases the camera; needSetVisible makes the next initScanner() show
     * the surface again.
     */
    public void onPause() {
        if (this.mSurfaceView != null) {
            this.mSurfaceView.setVisibility(View.INVISIBLE);
            this.needSetVisible = true;
        }
        this.releaseCamera();
    }

    public void onStop() {
    }

    /**
     * Drops references, after which frame decodes return early and no result messages are sent.
     */
    public void onDestroy() {
        mActivity = null;
        mZBarDecoder = null;
        mResultHandler = null;
        mListener = null;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // Each focus completion queues doAutoFocus after mFocusInterval, forming a loop that ends
        // when releaseCamera() clears the handler or the preview stops.
        if (autoFocusHandler != null) {
            autoFocusHandler.postDelayed(doAutoFocus, mFocusInterval);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        LogUtils.i(TAG, "surface created");
        try {
            // hasSurface limits initCamera() to once per surface lifetime; the display and
            // orientation are attached on every call.
            if (!hasSurface) {
                hasSurface = true;
                initCamera();
            }
            if (mCamera != null) {
                mCamera.setPreviewDisplay(surfaceHolder);
                mCamera.setDisplayOrientation(90);
            }
        } catch (Exception e) {
            LogUtils.i(TAG, "surface created error");
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        LogUtils.i(TAG, "surface changed");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Only resets flags so that the next surfaceCreated and onStart() initialize everything
        // again; the camera itself is released by onPause().
        LogUtils.i(TAG, "surface destroyed");
        if (mSurfaceView != null) {
            mSurfaceView.setVisibility(View.INVISIBLE); // hide surface view
        }
        isSurfaceDestroyed = true;
        hasSurface = false;
        needInit = true;
        needSetVisible = true;
        isPreviewing = false;
    }


    public CameraManager getCameraManager() {
        return mCameraManager;
    }

    /**
     * Acts only when no camera is held. It creates the focus Handler on the calling thread and
     * opens the driver; a failure is logged, and mCamera may stay null, which turns later camera
     * calls into no-ops.
     */
    public void initCamera() {
        try {
            if (mCamera == null) {
                LogUtils.i(TAG, "init camera");
                autoFocusHandler = new Handler();
                mCameraManager = new CameraManager(mActivity);
                mCameraManager.openDriver();
                mCamera = mCameraManager.getCamera();
                mCamera.setPreviewDisplay(this.mSurfaceHolder);
                mCamera.setDisplayOrientation(90);
            }
        } catch (Exception e) {
            LogUtils.i(TAG, "init camera error");
        }
    }

    /**
     * Stops the preview and frame callbacks but keeps the camera open, so startCamera() can resume
     * it.
     */
    public void closeCamera() {
        if (mCamera != null && isPreviewing()) {
            LogUtils.i(TAG, "close camera");
            try {
                mCamera.cancelAutoFocus();
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
                isPreviewing = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * isPreviewing and the start time are set only if the callback, preview and first focus
     * request all succeed.
     */
    public void startCamera() {
        if (mCamera != null && !isPreviewing()) {
            LogUtils.i(TAG, "start camera");
            mCount = 0;
            try {
                mCamera.setPreviewCallback(this);
                mCamera.startPreview();
                mCamera.autoFocus(this);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            isPreviewing = true;
            mStartTime = System.currentTimeMillis();
        }

    }

    public void releaseCamera() {
        // Shuts down the worker pool even when no camera is held; it also clears the view
        // references, so initScanView() does nothing afterwards.
        ThreadManager.getSinglePool().shutdown();
        if (mCamera != null) {
            LogUtils.i(TAG, "release camera");
            mSurfaceView = null;
            mScanView = null;
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
            autoFocusHandler = null;
        }
    }

    private boolean isPreviewing() {
        return isPreviewing;
    }

    public ZBarScanType getScanType() {
        return mScanType;
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if(camera == null || camera.getParameters() == null){
            return;
        }
        // The preview size is read on the callback thread and passed in, so the worker does not
        // query the camera.
        final Camera.Size size = camera.getParameters().getPreviewSize();
        ThreadManager.getSinglePool().execute(new Runnable() {
            @Override
            public void run() {
                decode(data, size.width, size.height);
            }
        });
    }

    /**
     * Maps the scan frame into rotated-frame pixels. For example, camera resolution x=1280, y=720
     * gives cameraWidth 720 and cameraHeight 1280; with a 1080x1920 surface at y 0 and a 600x600
     * frame at (240, 660), scanX = 240*720/1080 = 160, scanY = 660*1280/1920 = 440, and both rect
     * sides are 400. A zero-sized surface throws, and decode()'s catch handles it.
     */
    public void initScanView() {
        if (mScanView != null) {
            int cameraWidth = mCameraManager.getCameraResolution().y;
            int cameraHeight = mCameraManager.getCameraResolution().x;
            LogUtils.i(TAG, "camera：width " + cameraWidth + "    height " + cameraHeight);
            int surfaceWidth = mSurfaceView.getWidth();
            int surfaceHeight = mSurfaceView.getHeight();
            int[] surfaceLocation = new int[2];
            mSurfaceView.getLocationInWindow(surfaceLocation);
            int surfaceX = surfaceLocation[0];
            int surfaceY = surfaceLocation[1];
            LogUtils.i(TAG, "surface：width " + surfaceWidth + "    height " + surfaceHeight + "  x " + surfaceX + "  y " + surfaceY);
            int scanWidth = mScanView.getWidth();
            int scanHeight = mScanView.getHeight();
            int[] scanLocation = new int[2];
            mScanView.getLocationInWindow(scanLocation);
            int scanX = scanLocation[0];
            int scanY = scanLocation[1];
            LogUtils.i(TAG, "scan：width " + scanWidth + "    height " + scanHeight + "  x " + scanX + "  y " + scanY);
            int titleHeight = mActivity.getResources().getDimensionPixelSize(R.dimen.height_action_bar);
            LogUtils.i(TAG, "titleHeight " + titleHeight);
            // The x offset uses the frame's window x as is, while the y offset is taken relative
            // to the surface's top; integer division truncates each value.
            this.scanX = scanX * cameraWidth / surfaceWidth;
            this.scanY = (scanY - surfaceY) * cameraHeight / surfaceHeight;
            rectWidth = scanWidth * cameraWidth / surfaceWidth;
            rectHeight = scanHeight * cameraHeight / surfaceHeight;
            LogUtils.i(TAG, "rect：width " + rectWidth + "    height " + rectHeight + "  scanX " + this.scanX + "  scanY " + this.scanY);
        }
    }

    private void decode(byte[] frameData, int width, int height) {
        if (frameData == null) {
            return;
        }
        try {
            // Rotate the data 90 degrees.
            // 把图片旋转90度
            byte[] rotatedData = new byte[frameData.length];
            // Same 90-degree clockwise rotation as in ZBarScanView: (x, y) moves to (height - y -
            // 1) + x * height, so the output is height pixels wide.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (x + y * width < frameData.length) {
                        if ((height - y - 1) + x * height < frameData.length) {
                            rotatedData[(height - y - 1) + x * height] = frameData[x + y * width];
                        }
                    }
                }
            }

            // The crop rect is computed at the first decoded frame and cached for all later
            // frames.
            if (mRect == null) {
                this.initScanView();
                mRect = new Rect(scanX, scanY, rectWidth + scanX, rectHeight + scanY);
            }
            if (mZBarDecoder == null) {
                return;
            }
            final String result = mZBarDecoder.decodeCrop(rotatedData, height, width, mRect.left, mRect.top, mRect.width(), mRect.height());
            if (!StringUtils.isEmpty(result)) {
                mEndTime = System.currentTimeMillis();
                mScanTime = mEndTime - mStartTime;
                LogUtils.i(TAG, "scan time : " + mScanTime);
                // Only the first result after startCamera() is posted; later successes are only
                // timed and logged.
                if (mCount < 1) {
                    mCount++;
                    if (mResultHandler != null) {
                        Message message = mResultHandler.obtainMessage(MESSAGE_DECODE_SUCCESS, result);
                        message.sendToTarget();
                    }
                }
            } else {
                // Each empty decode posts a failure message, so the listener hears about every
                // frame that found nothing.
                if (mResultHandler != null) {
                    Message message = mResultHandler.obtainMessage(MESSAGE_DECODE_FAILED, result);
                    message.sendToTarget();
                }
            }
        } catch (Exception e) {
            closeCamera();
            ThreadManager.getSinglePool().shutdown();
        }
    }

    private class ResultHandler extends Handler {
        /**
         * Runs on the constructing thread's Looper and passes the decoded text to the listener,
         * with true for success and false for a failed frame.
         */
        @Override
        public void handleMessage(Message msg) {
            AsynchronousInstrumentation.handlerMessageBegin(this, msg);
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_DECODE_SUCCESS:
                    if (mListener != null) {
                        mListener.scanResult(true, (String) msg.obj);
                    }
                    break;
                case MESSAGE_DECODE_FAILED:
                    if (mListener != null) {
                        mListener.scanResult(false, (String) msg.obj);
                    }
                    break;
            }
            AsynchronousInstrumentation.handlerMessageEnd();
        }
    }
}
