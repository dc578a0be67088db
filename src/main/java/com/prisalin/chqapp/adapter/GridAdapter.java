/*
 * Fills a grid of text cells from a list of strings. Each position's string goes into the
 * tv_tab_name view of the layout returned by setLayoutRes.
 */
package com.prisalin.chqapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisalin.chqapp.R;

public class GridAdapter extends MyBaseAdapter<String> {

    public GridAdapter(Context context, View listView) {
        super(context, listView);
    }

    public GridAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getView(int position, View view, ViewGroup parent, ViewHolder holder) {
        TextView tv_tab_name = (TextView) holder.findView(view, R.id.tv_tab_name);
        // mList is inherited from MyBaseAdapter, and position indexes it directly.
        tv_tab_name.setText(mList.get(position));
        return view;
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.work_dialog_grid_item;
    }
}
