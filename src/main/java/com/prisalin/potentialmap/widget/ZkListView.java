/*
 * ListView that keeps touch gestures from its parent, except when the user drags down while the
 * list is already at its top.
 */
package com.prisalin.potentialmap.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ZkListView extends ListView {
    private int mLastY;

    public ZkListView(Context context) {
        super(context);
    }

    public ZkListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Every gesture starts by stopping the ancestors from intercepting, so the list
                // scrolls even inside a parent that intercepts moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = y - mLastY;
                if (dy > 0) {//慢慢向下滑
                    // Dragging down at the list's top hands the gesture back to the parent.
                    if (!canScrollVertically(-1)) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }

        // Stored after each event, so dy compares against the previous event's y, not against the
        // down point.
        mLastY = y;
        return super.dispatchTouchEvent(event);
    }
}
