/*
 * Generic RecyclerView adapter that keeps its own item list and leaves layout choice and binding
 * to subclasses through setLayoutRes and convert. setData replaces the list and addData appends to
 * it, and both end with a full notifyDataSetChanged. onCreateViewHolder inflates the subclass
 * layout with the constructor context, and onBindViewHolder passes the item at the bound position
 * to convert.
 */
package com.prisalin.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T,B extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Owned by the adapter: setData and addData copy the given items into it, so later changes to
     * the caller's list are not seen until setData is called again.
     */
    protected List<T> mData = new ArrayList<>();
    protected Context mContext;

    public BaseQuickAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 绑定数据
     * @param data 数据源
     */
    public void setData(List<T> data){
        this.mData.clear();
        if (data!=null){
            this.mData.addAll(data);
        }
        notifyDataSetChanged();
    }
    /**
     * 添加数据
     * @param data 增加的数据源
     */
    public void addData(List<T> data){
        if (data!=null){
            this.mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<T> getData(){
        return mData;
    }

    public T getItem(int position){
        // Positions past the end give null instead of throwing, while negative positions are not
        // checked and reach List.get.
        if (position >= mData.size()){
            return null;
        }
        return mData.get(position);
    }

    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(setLayoutRes(viewType),parent,false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder,mData.get(position),position);
    }

    @Override
    public int getItemCount() {
        return mData==null ? 0 : mData.size();
    }

    /**
     * @param viewType 视图类型
     * @return 返回布局id
     */
    protected abstract int setLayoutRes(int viewType);

    protected abstract void convert(BaseViewHolder holder, T item, int position);


}
