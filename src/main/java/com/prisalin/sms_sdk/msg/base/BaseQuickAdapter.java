/*
 * Generic RecyclerView adapter base that owns the backing list mData and leaves row binding to
 * subclasses. onCreateViewHolder inflates the layout that setLayoutRes gives for the view type and
 * wraps it in a BaseViewHolder. onBindViewHolder then hands convert the holder, the item at that
 * position and the position. setData and addData change the list and then redraw everything with
 * notifyDataSetChanged.
 */
package com.prisalin.sms_sdk.msg.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected List<T> mData = new ArrayList<>();
    protected Context mContext;

    public BaseQuickAdapter(Context mContext) {
        this.mContext = mContext;

    }
    //设置数据（替换原有元素）
    public void setData(List<T> data) {
        // A null argument just empties the list. The given list's elements are copied in, so later
        // changes to that list do not reach the adapter.
        mData.clear();
        if(data != null){
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    //添加多个元素
    public void addData(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }
    //获取集合里的元素
    public List<T> getData() {
        // Returns the live list, so changes made through it appear only after a notify call.
        return mData;
    }
    //获取单个item元素
    public T getItem(int position) {
        // A position at or past the end returns null instead of throwing.
        if (position >= mData.size()) {
            return null;
        }
        return mData.get(position);
    }
    /**
     * 获取 adapter 数据长度
     * @return 长度
     */
    public int getCount() {
        if(mData == null){
            return 0;
        }
        return mData.size();
    }

    /**
     * 设置 item layout 资源
     * @return layout
     */
    protected abstract int setLayoutRes(int viewType);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        int layoutID = setLayoutRes(viewType);//布局文件
        // For any non-null inflater the test is false, so the instrumented inflate is the call
        // that runs. Passing the parent with attach false gives the row the parent's layout params
        // while leaving the adding of the view to RecyclerView.
        final View view = !(inflater instanceof LayoutInflater) ? inflater.inflate(layoutID, parent, false)
                : XMLParseInstrumentation.inflate(inflater, layoutID, parent, false);//把布局生成view
        return new BaseViewHolder(view);//view丢到BaseViewholder里面
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {//数据和item绑定
        convert(holder, mData.get(position),position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * 数据和item绑定
     * @param holder holder
     * @param item item
     * @param position position
     */
    protected abstract void convert(BaseViewHolder holder, T item, int position);
}
