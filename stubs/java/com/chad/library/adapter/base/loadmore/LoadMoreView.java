// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad) loadmore.LoadMoreView.
package com.chad.library.adapter.base.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The "load more" row at the end of a BaseQuickAdapter. A subclass names its layout and the ids
 * of the loading, failed and end parts; the one matching the current status is shown.
 */
public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int status = STATUS_DEFAULT;

    public void setLoadMoreStatus(int status) {
        this.status = status;
    }

    public int getLoadMoreStatus() {
        return status;
    }

    /** Builds the row view; by default inflates getLayoutId(). */
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    public void convert(BaseViewHolder holder) {
        boolean loading = status == STATUS_DEFAULT || status == STATUS_LOADING;
        show(holder, getLoadingViewId(), loading);
        show(holder, getLoadFailViewId(), status == STATUS_FAIL);
        show(holder, getLoadEndViewId(), status == STATUS_END);
    }

    private static void show(BaseViewHolder holder, int id, boolean visible) {
        if (id == 0) {
            return;
        }
        View view = holder.getView(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
