/*
 * A ListView with a loading footer that asks its OnLoadMoreListener for more rows one second after
 * scrolling stops with the last row showing. mIsLoadingOrComplete blocks further requests until
 * setLoadCompleted(false) clears it. setLoadCompleted(true) stops loading and changes the footer
 * text. setLoadMoreEnable hides or shows the footer by shifting its top padding.
 */
package com.prisalin.chqapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.prisalin.chqapp.R;

public class MyListView extends ListView implements AbsListView.OnScrollListener{

    public View mLoadMoreView;
    private int footerViewHeight;
    private boolean mIsLoadingOrComplete;
    private boolean mIsAllVisible;

    private OnLoadMoreListener mOnLoadMoreListener;
    private TextView tv_load;
    private boolean loadMoreEnable = true;

    public MyListView(Context context) {
        super(context);
        init(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mLoadMoreView = LayoutInflater.from(context).inflate(R.layout.ba_loading_view, null);
        tv_load = (TextView) mLoadMoreView.findViewById(R.id.tv_load);
        // Measured before any layout, so footerViewHeight holds the footer's natural height for
        // use by setLoadMoreEnable.
        mLoadMoreView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        footerViewHeight = mLoadMoreView.getMeasuredHeight();
        addFooterView(mLoadMoreView);
        setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Because the footer was added, the adapter count includes it, so the last position is the
        // footer row. With 10 rows plus the footer, the request fires only when position 10 is
        // visible and scrolling has stopped.
        if(absListView.getLastVisiblePosition() == (getAdapter().getCount() - 1)
                && scrollState == SCROLL_STATE_IDLE
                && !mIsLoadingOrComplete && !mIsAllVisible && mOnLoadMoreListener != null) {
            // Set before the delay, so further idle scrolls cannot queue a second request while
            // one is pending or loading.
            mIsLoadingOrComplete = true;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Read when the delayed task runs, so setLoadCompleted(true) within that
                    // second drops the request.
                    if (loadMoreEnable)
                        mOnLoadMoreListener.loadMore();
                }
            }, 1000);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True when every row fits on screen; no request is made then.
        mIsAllVisible = (totalItemCount == visibleItemCount);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    public interface OnLoadMoreListener {
        void loadMore();
    }

    public void setLoadCompleted(boolean isCompleted) {
        if (isCompleted && getFooterViewsCount() != 0) {
            loadMoreEnable = false;
            tv_load.setText("全部数据已加载完毕");
        } else {
            loadMoreEnable = true;
            mIsLoadingOrComplete = false;
            tv_load.setText("正在加载...");
        }
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        // A negative top padding equal to the footer's height pulls the footer out of view without
        // removing it.
        mLoadMoreView.setPadding(0, enable ? 0 : -footerViewHeight, 0, 0);
    }

}
