// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh) SmartRefreshLayout.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Hosts one content view. Pulling it down at its top (refresh) or up at its bottom (load more)
 * past a threshold calls the listener and shows a spinner until finishRefresh/finishLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;

    private final ProgressBar headerSpinner;
    private final ProgressBar footerSpinner;
    private final int touchSlop;
    private final int spinnerSize;
    private OnRefreshLoadMoreListener listener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private int state = IDLE;
    private float downY;
    private float offset;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        spinnerSize = Math.round(36 * getResources().getDisplayMetrics().density);
        // A plain ProgressBar laid over the content stands in for the header and footer; this stub
        // has no setRefreshHeader or setRefreshFooter to swap them, as the library has.
        headerSpinner = spinner(context, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        footerSpinner = spinner(context, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private ProgressBar spinner(Context context, int gravity) {
        ProgressBar bar = new ProgressBar(context);
        bar.setVisibility(View.GONE);
        LayoutParams lp = new LayoutParams(spinnerSize, spinnerSize, gravity);
        int margin = spinnerSize / 4;
        lp.topMargin = margin;
        lp.bottomMargin = margin;
        addView(bar, lp);
        return bar;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerSpinner && child != footerSpinner) {
                return child;
            }
        }
        return null;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
            headerSpinner.setVisibility(View.GONE);
            animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == LOADING) {
            state = IDLE;
            footerSpinner.setVisibility(View.GONE);
            animateTo(0);
        }
        return this;
    }

    /** Starts a refresh as if the user had pulled: shows the spinner and calls onRefresh. */
    @Override
    public boolean autoRefresh() {
        // Only the state is checked, not enableRefresh, so this starts a refresh even after
        // setEnableRefresh(false); the library's autoRefresh returns false when refresh is
        // disabled.
        if (state != IDLE) {
            return false;
        }
        startRefresh();
        return true;
    }

    private void startRefresh() {
        state = REFRESHING;
        headerSpinner.setVisibility(View.VISIBLE);
        headerSpinner.bringToFront();
        animateTo(spinnerSize * 1.5f);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = LOADING;
        footerSpinner.setVisibility(View.VISIBLE);
        footerSpinner.bringToFront();
        animateTo(-spinnerSize * 1.5f);
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    private void setOffset(float value) {
        offset = value;
        View content = content();
        if (content != null) {
            content.setTranslationY(value);
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || state == REFRESHING || state == LOADING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                state = IDLE;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                    state = PULL_DOWN;
                    downY = ev.getY();
                    return true;
                }
                // Load more starts only from a pull past the threshold; with its auto load more
                // on, the library also starts it once the content is scrolled to its bottom.
                if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)) {
                    state = PULL_UP;
                    downY = ev.getY();
                    return true;
                }
                break;
            }
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != PULL_DOWN && state != PULL_UP) {
            return super.onTouchEvent(ev);
        }
        float threshold = spinnerSize * 1.5f;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                float dy = (ev.getY() - downY) / 2f;
                float max = threshold * 2f;
                setOffset(state == PULL_DOWN ? Math.max(0f, Math.min(dy, max)) : Math.min(0f, Math.max(dy, -max)));
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean pulledDown = state == PULL_DOWN;
                state = IDLE;
                if (Math.abs(offset) >= threshold && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (pulledDown) {
                        startRefresh();
                    } else {
                        startLoadMore();
                    }
                } else {
                    animateTo(0);
                }
                return true;
            }
            default:
                return true;
        }
    }
}
