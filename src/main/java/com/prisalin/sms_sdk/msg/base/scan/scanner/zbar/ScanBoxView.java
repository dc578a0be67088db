/*
 * Draws a dim mask around a centred scan frame, a white border, and a moving orange scan line. The
 * frame is recomputed from the current view size on every draw and every area query, so setter
 * changes and resizes take effect on the next frame. The setters use postInvalidate, which may be
 * called from any thread. getScanBoxAreaRect maps the same frame into preview-frame pixels so
 * decoding can be limited to it.
 */
package com.prisalin.sms_sdk.msg.base.scan.scanner.zbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.prisalin.sms_sdk.msg.util.UIUtils;

/**
 * 扫描框：水平居中、距顶部 topOffset、高 barcodeRectHeight 的识别区域，框外半透明遮罩，
 * 框内扫描线在 animTime 内从上到下走一遍
 */
public class ScanBoxView extends View {

    private static final long FRAME_DELAY = 30L;
    /**
     * The frame is 80% of the view width and centred; for a view 1000 wide that gives rectWidth
     * 800 and left 100.
     */
    private static final float WIDTH_RATIO = 0.8f;

    private final Paint mMaskPaint = new Paint();
    private final Paint mBorderPaint = new Paint();
    private final Paint mLinePaint = new Paint();
    private int mTopOffset;
    private int mBarcodeRectHeight;
    private int mAnimTime = 1000;
    private boolean mShowScanLine = true;
    /**
     * One Rect is reused on every draw, which is why getScanBoxAreaRect copies it before scaling.
     */
    private final Rect mFramingRect = new Rect();

    public ScanBoxView(Context context) {
        super(context);
        mMaskPaint.setColor(Color.parseColor("#33000000"));
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(UIUtils.dip2px(context, 1));
        mLinePaint.setColor(Color.parseColor("#FFAC00"));
    }

    /**
     * 布局里没有扫描框的自定义属性，取条码模式的默认值
     */
    public void init(AttributeSet attrs) {
        mTopOffset = UIUtils.dip2px(getContext(), 10);
        mBarcodeRectHeight = UIUtils.dip2px(getContext(), 180);
        mAnimTime = 1000;
    }

    public void setAnimTime(int animTime) {
        mAnimTime = animTime;
        postInvalidate();
    }

    public void setTopOffset(int topOffset) {
        mTopOffset = topOffset;
        postInvalidate();
    }

    public void setBarcodeRectHeight(int barcodeRectHeight) {
        mBarcodeRectHeight = barcodeRectHeight;
        postInvalidate();
    }

    public void setShowScanLine(boolean showScanLine) {
        mShowScanLine = showScanLine;
        postInvalidate();
    }

    /**
     * 扫描框在本控件中的位置
     */
    private Rect calFramingRect() {
        int width = getWidth();
        int rectWidth = (int) (width * WIDTH_RATIO);
        int left = (width - rectWidth) / 2;
        // Once the view has a height, the bottom is clipped to it, so the frame never extends past
        // the view.
        int bottom = getHeight() > 0 ? Math.min(getHeight(), mTopOffset + mBarcodeRectHeight) : mTopOffset + mBarcodeRectHeight;
        mFramingRect.set(left, mTopOffset, left + rectWidth, bottom);
        return mFramingRect;
    }

    /**
     * 扫描框在旋转为竖屏后的预览帧中的区域：帧高为 previewHeight（即相机横向预览的宽），
     * 按帧高与控件高之比缩放；控件还没有大小时返回null
     */
    public Rect getScanBoxAreaRect(int previewHeight) {
        if (getWidth() <= 0 || getHeight() <= 0 || previewHeight <= 0) {
            return null;
        }
        Rect box = new Rect(calFramingRect());
        // Every edge is scaled by one ratio; for example, previewHeight 1080 and a view height of
        // 1800 give 0.6, so top 30 becomes 18.
        float ratio = 1.0f * previewHeight / getHeight();
        box.left = (int) (box.left * ratio);
        box.right = (int) (box.right * ratio);
        box.top = (int) (box.top * ratio);
        box.bottom = (int) (box.bottom * ratio);
        return box;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect f = calFramingRect();
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, f.top, mMaskPaint);
        canvas.drawRect(0, f.top, f.left, f.bottom, mMaskPaint);
        canvas.drawRect(f.right, f.top, width, f.bottom, mMaskPaint);
        canvas.drawRect(0, f.bottom, width, height, mMaskPaint);
        canvas.drawRect(f, mBorderPaint);
        if (mShowScanLine && mAnimTime > 0 && f.height() > 0) {
            // The line position follows the clock: with animTime 1000, a frame height of 300 and
            // uptime ending in 500 ms, y is top + 150, and the line wraps back to the top every
            // second.
            int y = f.top + (int) (SystemClock.uptimeMillis() % mAnimTime * f.height() / mAnimTime);
            canvas.drawRect(f.left, y, f.right, y + UIUtils.dip2px(getContext(), 2), mLinePaint);
            // Only the frame area is redrawn, about every 30 ms, and only while this branch runs,
            // so turning the line off or setting animTime to 0 stops the loop.
            postInvalidateDelayed(FRAME_DELAY, f.left, f.top, f.right, f.bottom);
        }
    }
}
