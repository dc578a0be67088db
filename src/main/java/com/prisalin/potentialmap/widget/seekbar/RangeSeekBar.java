/*
 * Draws a track with two circular thumbs and lets the user drag them to choose a sub-range of
 * minProgress..maxProgress. Each thumb's value lives in a SeekBar. toX and toProgress give onDraw
 * and onTouchEvent one shared progress-to-pixel mapping. A drag picks a thumb into touching on
 * DOWN, updates it through move on every later event, and ends on UP or CANCEL. Both setProgress
 * and move keep the left value at or below the right one and report it through the listener.
 */
package com.prisalin.potentialmap.widget.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 双滑块区间选择：进度范围 min..max，由布局的 android:min / android:max 给出（默认 0..100）
 */
public class RangeSeekBar extends View {
    //obtainStyledAttributes 要求按属性 id 升序：max(0x01010136) 在 min(0x01010578) 之前
    private static final int[] ATTRS = {android.R.attr.max, android.R.attr.min};

    private float minProgress = 0;
    private float maxProgress = 100;
    private final SeekBar leftSeekBar;
    private final SeekBar rightSeekBar;
    private OnRangeChangedListener onRangeChangedListener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    //当前拖动的滑块
    private SeekBar touching;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            // Index 0 is max and index 1 is min because that is the order of ATTRS; missing
            // attributes fall back to 100 and 0.
            maxProgress = a.getInt(0, 100);
            minProgress = a.getInt(1, 0);
            a.recycle();
        }
        // Forces max above min so the divisions in toX and toProgress never divide by zero; e.g.
        // min 50 with max 20 becomes 50..51.
        if (maxProgress <= minProgress) {
            maxProgress = minProgress + 1;
        }
        leftSeekBar = new SeekBar(minProgress);
        rightSeekBar = new SeekBar(maxProgress);
        float density = getResources().getDisplayMetrics().density;
        radius = 10 * density;
        trackPaint.setColor(Color.parseColor("#D7D7D7"));
        trackPaint.setStrokeWidth(3 * density);
        rangePaint.setColor(Color.parseColor("#FFB400"));
        rangePaint.setStrokeWidth(3 * density);
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    public float getMinProgress() {
        return minProgress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.onRangeChangedListener = listener;
    }

    /**
     * 设置两个滑块的进度，超出范围的值取边界，左值不大于右值
     */
    public void setProgress(float left, float right) {
        // Values are clamped first and then swapped, so setProgress(120, 30) on 0..100 stores left
        // 30 and right 100. The listener is told with isFromUser false even when nothing changed.
        left = clamp(left);
        right = clamp(right);
        if (left > right) {
            float t = left;
            left = right;
            right = t;
        }
        leftSeekBar.setProgress(left);
        rightSeekBar.setProgress(right);
        invalidate();
        if (onRangeChangedListener != null) {
            onRangeChangedListener.onRangeChanged(this, left, right, false);
        }
    }

    private float clamp(float v) {
        return Math.max(minProgress, Math.min(maxProgress, v));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for three thumb radii plus vertical padding, e.g. 60px at radius 20; resolveSize
        // lets an exact or smaller parent limit win.
        int wanted = Math.round(radius * 3) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    /**
     * Thumb centres are inset by radius from each padded edge; e.g. width 400, no padding and
     * radius 20 map 0..100 onto 20..380, so 50 lands at 200.
     */
    private float toX(float progress) {
        float start = getPaddingLeft() + radius;
        float end = getWidth() - getPaddingRight() - radius;
        return start + (end - start) * (progress - minProgress) / (maxProgress - minProgress);
    }

    private float toProgress(float x) {
        float start = getPaddingLeft() + radius;
        float end = getWidth() - getPaddingRight() - radius;
        // A view no wider than two radii, such as width 0 before layout, has no track, so every
        // touch reads as minProgress.
        if (end <= start) {
            return minProgress;
        }
        return clamp(minProgress + (x - start) * (maxProgress - minProgress) / (end - start));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        canvas.drawLine(toX(minProgress), cy, toX(maxProgress), cy, trackPaint);
        canvas.drawLine(toX(leftSeekBar.getProgress()), cy, toX(rightSeekBar.getProgress()), cy, rangePaint);
        canvas.drawCircle(toX(leftSeekBar.getProgress()), cy, radius, rangePaint);
        canvas.drawCircle(toX(rightSeekBar.getProgress()), cy, radius, rangePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled leaves the gesture unconsumed, so its later events are
        // not delivered here.
        if (!isEnabled()) {
            return false;
        }
        float p = toProgress(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken. On a tie, left wins if the touch is below the right
                // thumb or at max. So with both thumbs at max the left one is taken and can move
                // down, and with both at min the right one is taken and can move up.
                touching = Math.abs(p - leftSeekBar.getProgress()) < Math.abs(p - rightSeekBar.getProgress())
                        || (Math.abs(p - leftSeekBar.getProgress()) == Math.abs(p - rightSeekBar.getProgress())
                        && (p < rightSeekBar.getProgress() || p == maxProgress)) ? leftSeekBar : rightSeekBar;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (onRangeChangedListener != null) {
                    onRangeChangedListener.onStartTrackingTouch(this, touching == leftSeekBar);
                }
                move(p);
                return true;
            case MotionEvent.ACTION_MOVE:
                move(p);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touching != null) {
                    move(p);
                    if (onRangeChangedListener != null) {
                        onRangeChangedListener.onStopTrackingTouch(this, touching == leftSeekBar);
                    }
                }
                // Clearing touching makes move ignore any MOVE that arrives without a new DOWN.
                touching = null;
                return true;
            default:
                return true;
        }
    }

    private void move(float p) {
        if (touching == null) {
            return;
        }
        if (touching == leftSeekBar) {
            // Left is capped at the right value and right is floored at the left one, so the
            // thumbs can meet but never cross; e.g. with right at 40, dragging left to 70 leaves
            // it at 40.
            leftSeekBar.setProgress(Math.min(p, rightSeekBar.getProgress()));
        } else {
            rightSeekBar.setProgress(Math.max(p, leftSeekBar.getProgress()));
        }
        invalidate();
        if (onRangeChangedListener != null) {
            onRangeChangedListener.onRangeChanged(this, leftSeekBar.getProgress(), rightSeekBar.getProgress(), true);
        }
    }
}
