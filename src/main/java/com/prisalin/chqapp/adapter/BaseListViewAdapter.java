/*
 * Provides a generic ListView adapter base that holds a list of items, mutates it through add and
 * remove helpers, and calls notifyDataSetChanged only when a change is reported. getView inflates
 * the subclass layout once per recycled row and keeps a ViewHolder in the view's tag. It then
 * hands row binding to the abstract four-argument getView. The holder caches child views by id, so
 * each lookup by findViewById runs once per row view.
 */
package com.prisalin.chqapp.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListViewAdapter<T> extends BaseAdapter {

    /**
     * Simple name of the runtime subclass, taken when the instance is created.
     */
    public String TAG = getClass().getSimpleName();
    protected Context mContext;
    /**
     * Starts as an empty list so the add and remove helpers work before setData is called.
     */
    protected List<T> mList = new ArrayList<>();
    protected View mRootView;
    protected ViewClickListener mViewClickListener;

    public BaseListViewAdapter(Context context) {
        mContext = context;
    }

    public BaseListViewAdapter(Context context, View rootView) {
        mContext = context;
        mRootView = rootView;
    }

    /**
     * A null list is ignored and the old data kept. Otherwise the caller's list object itself
     * becomes the backing list, so the caller's later changes to it show up at the next refresh.
     */
    public void setData(List<T> list) {
        if (null == list) {
            return;
        }
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return null == mList ? 0 : mList.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getItem(int position) {
        // An out-of-range position throws from List.get; it does not return null.
        return null == mList ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when items are inserted or removed.
        return null == mList ? 0 : position;
    }

    /**
     * 忽略为空的观察者
     *
     * @param observer
     */
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // Null observers are skipped rather than passed to the superclass.
        if (null != observer) {
            super.unregisterDataSetObserver(observer);
        }
    }

    /**
     * 移除多项内容.
     */
    public void remove(List<T> Ts) {
        if (Ts == null) {
            return;
        }
        // List.removeAll removes every element equal to one in the argument, and the refresh runs
        // only if at least one was removed.
        if (mList.removeAll(Ts)) {
            notifyDataSetChanged();
        }
    }

    public void remove(T T) {
        if (null == mList) {
            return;
        }
        if (mList.remove(T)) {
            notifyDataSetChanged();
        }
    }

    /**
     * 移除所有.
     */
    public void clear() {
        // Passing the backing list to itself makes removeAll empty it. If it was already empty,
        // removeAll returns false and no refresh is sent.
        remove(mList);
    }

    /**
     * 添加一项T
     */
    public void add(T T) {
        if (null == mList) {
            return;
        }
        if (mList.add(T)) {
            notifyDataSetChanged();
        }
    }

    /**
     * 在指定位置添加一项T
     */
    public void add(int position, T T) {
        if (null == mList) {
            return;
        }

        // This always refreshes, and an index outside 0..size throws IndexOutOfBoundsException.
        mList.add(position, T);
        notifyDataSetChanged();
    }

    /**
     * 添加多项内容.
     */
    public void add(List<T> Ts) {
        if (Ts == null) {
            return;
        }

        if (mList.addAll(Ts)) {
            notifyDataSetChanged();
        }
    }

    public void add(int position, List<T> Ts) {
        if (Ts == null) {
            return;
        }

        // The position must be within 0..size. An empty list adds nothing, so no refresh is sent.
        if (mList.addAll(position, Ts)) {
            notifyDataSetChanged();
        }
    }

    public List<T> getData() {
        return mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // A new row view gets a fresh holder in its tag, and a recycled view reuses the holder
        // from its tag, so subclasses get one holder per row view.
        if (null == convertView) {
            viewHolder = new ViewHolder();
            convertView = XMLParseInstrumentation.inflate(LayoutInflater.from(mContext),
                    getLayoutRes(), parent, false);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        return getView(position, convertView, parent, viewHolder);
    }

    protected abstract View getView(int position, View convertView,
                                    ViewGroup parent, ViewHolder holder);

    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.mViewClickListener = viewClickListener;
    }

    public interface ViewClickListener {
        void onClick(View v, int position);
    }

    protected abstract int getLayoutRes();

    protected static class ViewHolder {
        public SparseArray<View> view;

        ViewHolder() {
            view = new SparseArray<>();
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T findView(View rootView, int id) {
            View foundView = view.get(id);
            if (null == foundView) {
                foundView = rootView.findViewById(id);
                view.put(id, foundView);
            }
            return (T) foundView;
        }
    }
}
