/*
 * A ViewPager that ignores touch, so pages change only from code and without animation.
 */
package com.prisalin.chqapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能左右滑动的ViewPager，只能通过setCurrentItem切换页面
 */
public class NoSlidingViewPager extends ViewPager {

    public NoSlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts touches, so they still reach the current page's children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Swipes on the pager itself are dropped, so a drag never starts.
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Every one-argument call jumps straight to the page without smooth scrolling.
        super.setCurrentItem(item, false);
    }
}
