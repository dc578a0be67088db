/*
 * Wraps ViewPager touch handling so that an IllegalArgumentException raised while dispatching a
 * touch event is caught instead of propagating.
 */
package com.prisalin.chqapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 图片预览用的 ViewPager：子视图缩放时多点触控可能抛出 IllegalArgumentException（pointerIndex out of range），
 * 这里吞掉该异常，避免预览时崩溃。
 */
public class PreviewViewPager extends ViewPager {

    public PreviewViewPager(Context context) {
        super(context);
    }

    public PreviewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When the exception is caught, returning false tells the framework this event was not
        // consumed. Any other exception type still propagates.
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A swallowed exception here means the pager does not take over the gesture, so the
        // children keep receiving it.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
