/*
 * Computes a centred framing rectangle from the view size and two ratios. It draws a mask around
 * the rectangle, marks at its four corners, and a laser bar that steps down 8 px on each draw. The
 * rectangle is recomputed when the size changes and whenever either ratio is set. While the view
 * has no size the rectangle is null and onDraw draws nothing. Each draw asks for a redraw of the
 * frame area 80 ms later, so the laser keeps moving while the view is shown.
 */
package com.prisalin.chqapp.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.prisalin.chqapp.scan.base.IViewFinder;

/**
 * 取景框：居中，宽度比例和高宽比可设，框外半透明遮罩，四角边框和一条扫描线
 */
public class ViewFinderView extends View implements IViewFinder {

    /**
     * Length of each corner arm and the stroke width, in pixels.
     */
    private static final int CORNER_LENGTH = 60;
    private static final int CORNER_WIDTH = 8;
    /**
     * Delay between laser steps in ms. At 8 px a step, a 400 px frame takes 50 steps, about 4 s
     * per pass.
     */
    private static final long ANIMATION_DELAY = 80L;

    private Rect mFramingRect;
    private final Paint mMaskPaint = new Paint();
    private final Paint mBorderPaint = new Paint();
    private final Paint mLaserPaint = new Paint();
    /**
     * Laser offset below the frame top. It wraps to 0 once it reaches the frame height.
     */
    private int mLaserPosition;
    /** 取景框宽度占视图短边的比例 */
    private float mWidthRatio = 0.625f;
    /** 取景框高宽比，1为正方形 */
    private float mHeightWidthRatio = 1.0f;

    public ViewFinderView(Context context) {
        super(context);
        mMaskPaint.setColor(Color.parseColor("#60000000"));
        mBorderPaint.setColor(Color.parseColor("#FFAC00"));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(CORNER_WIDTH);
        mLaserPaint.setColor(Color.parseColor("#FFAC00"));
        mLaserPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Setting a ratio before layout leaves the rectangle null; onSizeChanged recomputes it once
     * the view has a size.
     */
    public void setWidthRatio(float widthRatio) {
        mWidthRatio = widthRatio;
        updateFramingRect();
    }

    public void setHeightWidthRatio(float heightWidthRatio) {
        mHeightWidthRatio = heightWidthRatio;
        updateFramingRect();
    }

    @Override
    public Rect getFramingRect() {
        return mFramingRect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateFramingRect();
    }

    public synchronized void updateFramingRect() {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            mFramingRect = null;
            return;
        }
        // Example: a 1080x1920 view with ratio 0.625 gives frameWidth 675. With heightWidthRatio
        // 1, left = (1080-675)/2 = 202 and top = (1920-675)/2 = 622, so the rectangle is (202,
        // 622, 877, 1297).
        int frameWidth = (int) (Math.min(width, height) * mWidthRatio);
        // The height is capped at the view height, so a large ratio cannot push the frame past the
        // top and bottom edges.
        int frameHeight = Math.min(height, (int) (frameWidth * mHeightWidthRatio));
        int left = (width - frameWidth) / 2;
        int top = (height - frameHeight) / 2;
        mFramingRect = new Rect(left, top, left + frameWidth, top + frameHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mFramingRect == null) {
            return;
        }
        Rect f = mFramingRect;
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // Four mask bands: above, left, right and below the frame. The +1 offsets keep column
        // f.right and row f.bottom unmasked together with the inside.
        canvas.drawRect(0, 0, width, f.top, mMaskPaint);
        canvas.drawRect(0, f.top, f.left, f.bottom + 1, mMaskPaint);
        canvas.drawRect(f.right + 1, f.top, width, f.bottom + 1, mMaskPaint);
        canvas.drawRect(0, f.bottom + 1, width, height, mMaskPaint);

        // Each corner is two lines of CORNER_LENGTH along its edges. The stroke is centred on the
        // line, so half of CORNER_WIDTH falls outside the frame.
        canvas.drawLine(f.left, f.top, f.left + CORNER_LENGTH, f.top, mBorderPaint);
        canvas.drawLine(f.left, f.top, f.left, f.top + CORNER_LENGTH, mBorderPaint);
        canvas.drawLine(f.right, f.top, f.right - CORNER_LENGTH, f.top, mBorderPaint);
        canvas.drawLine(f.right, f.top, f.right, f.top + CORNER_LENGTH, mBorderPaint);
        canvas.drawLine(f.left, f.bottom, f.left + CORNER_LENGTH, f.bottom, mBorderPaint);
        canvas.drawLine(f.left, f.bottom, f.left, f.bottom - CORNER_LENGTH, mBorderPaint);
        canvas.drawLine(f.right, f.bottom, f.right - CORNER_LENGTH, f.bottom, mBorderPaint);
        canvas.drawLine(f.right, f.bottom, f.right, f.bottom - CORNER_LENGTH, mBorderPaint);

        // 扫描线从上到下循环移动
        mLaserPosition += 8;
        // Resetting once the offset reaches the frame height keeps the bar between top and bottom.
        if (mLaserPosition >= f.height()) {
            mLaserPosition = 0;
        }
        int y = f.top + mLaserPosition;
        // The bar is inset 4 px from each side and is 3 px thick.
        canvas.drawRect(f.left + 4, y, f.right - 4, y + 3, mLaserPaint);
        // Only the frame area is invalidated, because the mask and corners do not change between
        // steps.
        postInvalidateDelayed(ANIMATION_DELAY, f.left, f.top, f.right, f.bottom);
    }
}
