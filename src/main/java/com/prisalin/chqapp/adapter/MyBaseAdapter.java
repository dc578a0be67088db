/*
 * Base adapter for lists and grids whose row layout comes from a subclass through setLayoutRes(),
 * which getLayoutRes() forwards to.
 */
package com.prisalin.chqapp.adapter;

import android.content.Context;
import android.view.View;

/**
 * ListView/GridView 适配器基类：行布局由子类的 setLayoutRes() 给出，其余（数据、ViewHolder 缓存）同 BaseListViewAdapter。
 */
public abstract class MyBaseAdapter<T> extends BaseListViewAdapter<T> {

    public MyBaseAdapter(Context context) {
        super(context);
    }

    public MyBaseAdapter(Context context, View rootView) {
        super(context, rootView);
    }

    /**
     * 行布局
     */
    protected abstract int setLayoutRes();

    /**
     * Overrides the parent's getLayoutRes() by delegating to it, so a subclass gives the layout
     * only through setLayoutRes().
     */
    @Override
    protected int getLayoutRes() {
        return setLayoutRes();
    }
}
