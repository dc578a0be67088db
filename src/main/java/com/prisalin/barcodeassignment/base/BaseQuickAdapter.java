/*
 * A RecyclerView adapter base that keeps its own item list and leaves layout choice and binding to
 * subclasses. onCreateViewHolder inflates whatever setLayoutRes returns for the view type into a
 * BaseViewHolder. onBindViewHolder passes that holder, the item and its position to convert.
 * setData and addData copy the incoming items into the owned list and then redraw every row.
 */
package com.prisalin.barcodeassignment.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, B extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    protected List<T> mData = new ArrayList<>();

    public BaseQuickAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 设置新的数据
     */
    public void setData(List<T> data) {
        // Clears before copying, so passing null empties the adapter; the caller's list itself is
        // never kept.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        this.notifyDataSetChanged();
    }

    /**
     * 追加数据
     */
    public void addData(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        this.notifyDataSetChanged();
    }

    /**
     * 获取当前数据
     */
    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // An index at or past the end returns null instead of throwing: with three items,
        // getItem(3) is null, while a negative index still goes to List.get.
        if (position >= mData.size()) {
            return null;
        }
        return mData.get(position);
    }

    public int getCount() {
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(setLayoutRes(viewType), parent, false);
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * 设置布局
     */
    protected abstract int setLayoutRes(int viewType);

    /**
     * 逻辑处理
     */
    protected abstract void convert(BaseViewHolder holder, T data, int position);

}
