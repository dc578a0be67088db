/*
 * Owns the camera lifecycle and the view stack for scanning. startCamera hands the opening of the
 * camera to a CameraHandlerThread, and setupCameraPreview takes the resulting CameraWrapper.
 * setupCameraPreview places a CameraPreview, with this view as its preview callback, and puts the
 * view finder on top. mCameraHandlerThread also acts as the "started" flag: stopCamera clears it,
 * and a camera that arrives afterwards is released at once. Subclasses implement onPreviewFrame
 * and use isPortrait, rotateData and getFramingRectInPreview to map the on-screen frame onto frame
 * pixels.
 */
package com.prisalin.chqapp.scan.base;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 扫码视图基类：在后台线程打开相机，预览上叠加取景框
 */
public abstract class BarcodeScannerView extends FrameLayout implements Camera.PreviewCallback {

    /**
     * Set by setupCameraPreview. stopCamera releases the camera and clears this field.
     */
    protected CameraWrapper mCameraWrapper;
    private CameraPreview mPreview;
    private final IViewFinder mViewFinderView;
    /**
     * null means the camera is stopped or was never started.
     */
    private CameraHandlerThread mCameraHandlerThread;
    /**
     * The crop computed by the last getFramingRectInPreview call; each call overwrites it.
     */
    private Rect mFramingRectInPreview;
    private boolean mShouldAdjustFocusArea;

    public BarcodeScannerView(Context context, IViewFinder viewFinderView) {
        super(context);
        mViewFinderView = viewFinderView;
    }

    /**
     * 是否把对焦区域设为取景框
     */
    public void setShouldAdjustFocusArea(boolean shouldAdjustFocusArea) {
        mShouldAdjustFocusArea = shouldAdjustFocusArea;
    }

    public boolean shouldAdjustFocusArea() {
        return mShouldAdjustFocusArea;
    }

    public void startCamera() {
        startCamera(-1);
    }

    /**
     * 在后台线程打开相机，打开后回到主线程调用 setupCameraPreview
     */
    public void startCamera(int cameraId) {
        // One thread is reused across calls until stopCamera quits it.
        if (mCameraHandlerThread == null) {
            mCameraHandlerThread = new CameraHandlerThread(this);
        }
        mCameraHandlerThread.startCamera(cameraId);
    }

    /**
     * 主线程：放入预览和取景框并开始预览，相机打开失败时什么也不做
     */
    public void setupCameraPreview(CameraWrapper cameraWrapper) {
        if (mCameraHandlerThread == null) {
            // 已经 stopCamera，刚打开的相机直接释放
            if (cameraWrapper != null) {
                // Nothing else holds this camera, so it is released here.
                cameraWrapper.mCamera.release();
            }
            return;
        }
        mCameraWrapper = cameraWrapper;
        if (mCameraWrapper == null) {
            return;
        }
        // Removing old views first keeps a repeated setup from stacking previews and view finders.
        removeAllViews();
        mPreview = new CameraPreview(getContext(), mCameraWrapper, this);
        // The focus area is null while the view finder has no size yet; onLayout fills it in
        // later.
        mPreview.setFocusArea(mShouldAdjustFocusArea ? focusAreaOf(mViewFinderView) : null);
        addView(mPreview);
        // A view finder that is not a View is not added; only its rectangle is used.
        if (mViewFinderView instanceof View) {
            addView((View) mViewFinderView);
        }
        mPreview.showCameraPreview();
    }

    /**
     * 取景框排好后才有大小：此时更新对焦区域，预览的 surfaceChanged 重开预览时用上
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mPreview != null) {
            mPreview.setFocusArea(mShouldAdjustFocusArea ? focusAreaOf(mViewFinderView) : null);
        }
    }

    /**
     * 停止预览，释放相机，结束相机线程
     */
    public void stopCamera() {
        // The preview is stopped before the camera is released.
        if (mCameraWrapper != null) {
            if (mPreview != null) {
                mPreview.stopCameraPreview();
            }
            mCameraWrapper.mCamera.release();
            mCameraWrapper = null;
        }
        if (mCameraHandlerThread != null) {
            // Quitting and clearing the thread makes a setupCameraPreview that arrives late
            // release its camera.
            mCameraHandlerThread.quit();
            mCameraHandlerThread = null;
        }
    }

    /**
     * 只停止预览，相机保持打开
     */
    public void stopCameraPreview() {
        if (mPreview != null) {
            mPreview.stopCameraPreview();
        }
    }

    /**
     * 重新开始预览并请求一帧
     */
    public void resumeCameraPreview() {
        if (mPreview != null) {
            mPreview.showCameraPreview();
        }
    }

    protected boolean isPortrait() {
        // Portrait is assumed before any preview exists.
        return mPreview == null || mPreview.isPortrait();
    }

    /**
     * 取景框在预览帧中的位置（帧已按屏幕方向旋转），取景框还没有大小时返回null
     */
    public synchronized Rect getFramingRectInPreview(int previewWidth, int previewHeight) {
        Rect framingRect = mViewFinderView == null ? null : mViewFinderView.getFramingRect();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (framingRect == null || viewWidth <= 0 || viewHeight <= 0) {
            return null;
        }
        // The view finder's rectangle is copied so scaling leaves the original unchanged. Example:
        // a 720-wide view with a 1080-wide rotated frame maps left 135 to 135*1080/720 = 202,
        // multiplying before dividing.
        Rect rect = new Rect(framingRect);
        rect.left = rect.left * previewWidth / viewWidth;
        rect.right = rect.right * previewWidth / viewWidth;
        rect.top = rect.top * previewHeight / viewHeight;
        rect.bottom = rect.bottom * previewHeight / viewHeight;
        mFramingRectInPreview = rect;
        return mFramingRectInPreview;
    }

    /**
     * 取景框换算成相机对焦坐标（-1000..1000），取景框还没有大小时返回null
     */
    private Rect focusAreaOf(IViewFinder viewFinder) {
        Rect frame = viewFinder == null ? null : viewFinder.getFramingRect();
        int w = getWidth();
        int h = getHeight();
        if (frame == null || w <= 0 || h <= 0) {
            return null;
        }
        // Example: in a view 1080 wide, a frame left of 202 gives 202*2000/1080 - 1000 = 374 -
        // 1000 = -626, and a right of 877 gives 624. The scaling uses this view's size.
        return new Rect(frame.left * 2000 / w - 1000, frame.top * 2000 / h - 1000,
                frame.right * 2000 / w - 1000, frame.bottom * 2000 / h - 1000);
    }

    /**
     * 竖屏时把横向的 NV21 亮度数据顺时针旋转90度
     */
    public static byte[] rotateData(byte[] data, int width, int height) {
        // Only the Y plane is written, so the output is width*height bytes with no chroma. Pixel
        // (x, y) moves to row x, column height-1-y. For example, with width 4 and height 2, pixel
        // (0,0) goes to index 1.
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        return rotated;
    }
}
