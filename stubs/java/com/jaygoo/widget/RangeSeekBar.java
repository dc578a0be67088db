// Stand-in for RangeSeekBar (com.jaygoo.widget): the app only inflates it from XML.
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A track with two thumbs that the user drags to pick a range (0..100). */
public class RangeSeekBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private float left = 0f;
    private float right = 100f;
    private int dragging = -1;

    /**
     * The library's own XML attributes, such as its range and mode, are not read here. The range
     * stays 0..100, values change only by touch, and no range listener can be set or told of
     * changes.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 10 * density;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        int accent = a.getColor(0, 0xFF3F51B5);
        a.recycle();
        trackPaint.setColor(0xFFD7D7D7);
        trackPaint.setStrokeWidth(3 * density);
        rangePaint.setColor(accent);
        rangePaint.setStrokeWidth(3 * density);
        thumbPaint.setColor(accent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = Math.round(radius * 3) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    private float x(float value) {
        float start = getPaddingLeft() + radius;
        float end = getWidth() - getPaddingRight() - radius;
        return start + (end - start) * value / 100f;
    }

    private float value(float x) {
        float start = getPaddingLeft() + radius;
        float end = getWidth() - getPaddingRight() - radius;
        if (end <= start) {
            return 0f;
        }
        return Math.max(0f, Math.min(100f, (x - start) * 100f / (end - start)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        canvas.drawLine(x(0), cy, x(100), cy, trackPaint);
        canvas.drawLine(x(left), cy, x(right), cy, rangePaint);
        canvas.drawCircle(x(left), cy, radius, thumbPaint);
        canvas.drawCircle(x(right), cy, radius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float v = value(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = Math.abs(v - left) <= Math.abs(v - right) ? 0 : 1;
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) {
                    left = Math.min(v, right);
                } else if (dragging == 1) {
                    right = Math.max(v, left);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = -1;
                return true;
            default:
                return true;
        }
    }
}
