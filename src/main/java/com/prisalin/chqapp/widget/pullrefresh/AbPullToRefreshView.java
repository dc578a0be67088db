/*
 * Detects vertical drag gestures on the first child and turns them into refresh or load callbacks;
 * no view is moved here. onInterceptTouchEvent records the down position and steals the gesture
 * once the finger passes the touch slop toward an edge the content cannot scroll past.
 * onTouchEvent then tracks the latest Y. On up or cancel it compares the total travel with a 60dp
 * threshold and fires the matching listener. The headerRefreshing and footerLoading flags block
 * both directions until the caller clears them.
 */
package com.prisalin.chqapp.widget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 下拉刷新 / 上拉加载容器：内容（ScrollView 或 AbsListView）在顶部时下拉超过阈值触发
 * OnHeaderRefreshListener，在底部时上拉超过阈值触发 OnFooterLoadListener。
 * 一次刷新/加载完成前不会重复触发，完成后由调用方调用 onHeaderRefreshFinish / onFooterLoadFinish。
 */
public class AbPullToRefreshView extends LinearLayout {

    private boolean pullRefreshEnable = true;
    private boolean loadMoreEnable = true;
    private boolean headerRefreshing;
    private boolean footerLoading;
    private float lastY;
    private float downY;
    /**
     * The system's minimum movement that counts as a drag. Smaller moves are left to the child.
     */
    private final int touchSlop;
    /**
     * Equals 60dp in pixels. For example, density 3.0 gives 180 px of travel needed to trigger.
     */
    private final int threshold;

    private OnHeaderRefreshListener onHeaderRefreshListener;
    private OnFooterLoadListener onFooterLoadListener;

    public AbPullToRefreshView(Context context) {
        this(context, null);
    }

    public AbPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        onHeaderRefreshListener = listener;
    }

    public void setOnFooterLoadListener(OnFooterLoadListener listener) {
        onFooterLoadListener = listener;
    }

    public void onHeaderRefreshFinish() {
        headerRefreshing = false;
    }

    public void onFooterLoadFinish() {
        footerLoading = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // lastY is reset as well. Without that, a tap with no MOVE would reuse the
                // previous gesture's end point on UP.
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // The direction comes from the sign of dy: a positive dy is a downward pull, so
                // the content must be at its top. A negative dy needs the content at its bottom.
                if (Math.abs(dy) > touchSlop && (dy > 0 ? canPullDown() : canPullUp())) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The total travel is measured from the down point. For example, downY 100 and
                // lastY 300 give dy 200, which is above 180, so a header refresh fires. CANCEL is
                // handled the same way as UP.
                float dy = lastY - downY;
                if (dy > threshold && canPullDown()) {
                    headerRefreshing = true;
                    // The flag is set before the callback, so even if the listener finishes
                    // synchronously, the finish call leaves the state cleared.
                    onHeaderRefreshListener.onHeaderRefresh(this);
                } else if (-dy > threshold && canPullUp()) {
                    footerLoading = true;
                    onFooterLoadListener.onFooterLoad(this);
                }
                return true;
            default:
                // Every event is consumed so that the remaining events of the stolen gesture keep
                // arriving here.
                return true;
        }
    }

    private boolean canPullDown() {
        // The listener null check keeps the later callback call from running without a listener.
        return pullRefreshEnable && !headerRefreshing && !footerLoading
                && onHeaderRefreshListener != null && isContentAtTop();
    }

    private boolean canPullUp() {
        return loadMoreEnable && !headerRefreshing && !footerLoading
                && onFooterLoadListener != null && isContentAtBottom();
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean isContentAtTop() {
        View child = content();
        // Having no child counts as being at the top. canScrollVertically(-1) is false once
        // nothing is left to scroll upward.
        return child == null || !child.canScrollVertically(-1);
    }

    private boolean isContentAtBottom() {
        View child = content();
        if (child == null) {
            return true;
        }
        if (child instanceof AbsListView || child instanceof ScrollView) {
            return !child.canScrollVertically(1);
        }
        return !child.canScrollVertically(1);
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(AbPullToRefreshView view);
    }

    public interface OnFooterLoadListener {
        void onFooterLoad(AbPullToRefreshView view);
    }
}
