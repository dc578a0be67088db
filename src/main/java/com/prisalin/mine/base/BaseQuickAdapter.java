/*
 * Generic RecyclerView adapter base that owns a list of items and leaves layout choice and binding
 * to subclasses. onCreateViewHolder inflates the layout id that setLayoutRes returns for the view
 * type, and onBindViewHolder hands the item at that position to convert. setData replaces the
 * contents and addData appends; both copy the given elements into the adapter's own list and
 * redraw every row.
 */
package com.prisalin.mine.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context mContext;
    protected List<T> mData;

    public BaseQuickAdapter(Context mContext) {
        this.mData = new ArrayList<>();
        this.mContext = mContext;
    }

    /**
     * A null list just empties the adapter.
     */
    public void setData(List<T> list) {
        this.mData.clear();
        if (list != null) {
            this.mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        if (list != null) {
            this.mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list; changes made through it are not followed by a notify call.
     */
    public List<T> getData() {
        return mData;
    }

    /**
     * A position past the end gives null, while a negative one reaches get and throws.
     */
    public T getItem(int position) {
        return position >= mData.size() ? null : mData.get(position);
    }

    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View inflate = null;
        int res = setLayoutRes(viewType);
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        inflate = inflater.inflate(res, parent, false);
        return new BaseViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    protected abstract void convert(BaseViewHolder holder, T bean, int position);

    protected abstract int setLayoutRes(int viewType);
}
