/*
 * Mirrors this view's horizontal scroll onto one other view set through setScrollView. Each scroll
 * change is copied to that view right after the framework reports it.
 */
package com.prisalin.chqapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 横向滚动时带动另一个视图同步滚动（表头与表体联动）
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {

    /**
     * This view follows our scroll. It is null until setScrollView is called, and then nothing is
     * mirrored.
     */
    private View mView;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollView(View view) {
        mView = view;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The equality check stops the loop when two of these views are linked to each other. B's
        // callback sees A already at the same offset and does nothing. The vertical offset t is
        // copied as well.
        if (mView != null && mView.getScrollX() != l) {
            mView.scrollTo(l, t);
        }
    }
}
