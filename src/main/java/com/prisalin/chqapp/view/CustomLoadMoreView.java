/*
 * Gives the adapter library's LoadMoreView a custom footer layout and the ids of its loading,
 * load-failed and no-more-data views. The base class shows one of these at a time as the adapter's
 * load state changes.
 */
package com.prisalin.chqapp.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.prisalin.chqapp.R;

/**
 * 面单列表的加载更多底部视图（ba_view_load_more）：加载中、加载失败、没有更多三种状态。
 */
public final class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.ba_view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
