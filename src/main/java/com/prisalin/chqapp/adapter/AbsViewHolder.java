/*
 * Caches the child views of one row by id so that repeated lookups skip findViewById, and stores
 * itself as the row's tag.
 */
package com.prisalin.chqapp.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * ListView 通用 ViewHolder：按 id 缓存子控件
 */
public class AbsViewHolder {

    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public AbsViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        // On a miss, findViewById runs and its result is stored, even null, and a stored null
        // counts as a miss again.
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }
}
