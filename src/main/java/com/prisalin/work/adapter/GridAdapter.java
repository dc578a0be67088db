/*
 * Grid cell adapter over strings that inflates work_dialog_grid_item through MyBaseAdapter and
 * writes the string at each position into the tv_tab_name text view; WorkFragment feeds it the
 * category names for its tab-picker popup.
 */
package com.prisalin.work.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisalin.work.R;

public class GridAdapter extends MyBaseAdapter<String> {

    public GridAdapter(Context context, View view) {
        super(context, view);
    }

    public GridAdapter(Context context) {
        super(context);
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.work_dialog_grid_item;
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent, ViewHolder holder) {
        TextView tvTabName = (TextView) holder.findView(convertView,R.id.tv_tab_name);
        tvTabName.setText(mList.get(position));
        return convertView;
    }
}
