/*
 * A base ListView adapter that inflates one layout for every row and keeps the rows in its own
 * list. Subclasses fill or replace the list with addData or clearData. They bind each row in
 * convert, which getView calls with a holder, the item and its position.
 */
package com.prisalin.chqapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 通用适配器：一个布局，子类在 convert 中绑定数据
 */
public abstract class AbsCommonAdapter<T> extends BaseAdapter {

    protected final Context mContext;
    private final int layoutId;
    /**
     * addData copies the items into this list, so later changes to the caller's list do not show
     * here.
     */
    protected final List<T> mDatas = new ArrayList<>();

    public AbsCommonAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.layoutId = layoutId;
    }

    /**
     * @param append true 追加到末尾，false 替换原有数据
     */
    public void addData(List<T> list, boolean append) {
        // Example: append false with a null list leaves the adapter empty; append true with null
        // changes nothing but still notifies.
        if (!append) {
            mDatas.clear();
        }
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     *
     * @param notify 是否刷新列表
     */
    public void clearData(boolean notify) {
        mDatas.clear();
        // With notify false the list view is not told, so the caller has to notify before the view
        // next reads the adapter.
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
            holder = new AbsViewHolder(convertView);
        } else {
            // A recycled row's tag is read back as its AbsViewHolder, so rows must carry their
            // holder as their tag.
            holder = (AbsViewHolder) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return convertView;
    }

    public abstract void convert(AbsViewHolder viewHolder, T item, int position);
}
