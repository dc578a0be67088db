/*
 * Row holder that caches child views by id, so a recycled row looks each one up only once.
 */
package com.prisalin.sms_sdk.msg.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * BaseQuickAdapter 的行 holder：按 id 缓存行内的子 view，行被复用时不再重复查找。
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 取行内 id 对应的 view，找不到时为 null
     */
    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // Misses are not cached: an id that is absent is searched for again on each call and
            // keeps returning null.
            if (view != null) {
                mViews.put(viewId, view);
            }
        }
        return view;
    }

    public TextView getTextView(int viewId) {
        // The cast is unchecked; an id that belongs to a view that is not a TextView throws
        // ClassCastException.
        return (TextView) getView(viewId);
    }
}
