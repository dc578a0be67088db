/*
 * Backs a grid of selectable text cells built from GridBean names, with one selected index and a
 * length that can collapse. close() limits the visible count to the first eight items, and open()
 * shows the whole list. getCount reports that count, so only those positions are requested.
 * checkKey moves the selection and redraws, and getView styles the cell at the selected index
 * apart from the rest.
 */
package com.prisalin.potentialmap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.potentialmap.R;
import com.prisalin.potentialmap.bean.GridBean;

import java.util.ArrayList;
import java.util.List;

public class GrideAdapter extends BaseAdapter {
    /**
     * Starts at 0, so the first item shows as selected until checkKey changes it.
     */
    private int isCheckPosition = 0;
    private Context mContext;
    private List<GridBean> list;
    //加载项目数量
    private int count = 0;


    public GrideAdapter(List<GridBean> list, Context context) {
        this.list = list;
        mContext = context;
        // The grid starts collapsed: a list of 12 shows 8 cells, and a list of 5 shows all 5.
        close();
    }

    public List<GridBean> getList() {
        return list != null ? list : new ArrayList<>();
    }

    public void checkKey(int key) {
        // The index is not checked against the list size, and getCheckItem then returns null for
        // it.
        if (list != null) {
            isCheckPosition = key;
            notifyDataSetChanged();
        }
    }

    public GridBean getCheckItem() {
        // With 5 items and a selected index of 6, this gives null instead of throwing.
        return list != null && isCheckPosition < list.size() ? list.get(isCheckPosition) : null;
    }

    public int getCheckPosition() {
        return isCheckPosition;
    }

    @Override
    public int getCount() {
        return count;
    }

    public void close() {
        // A null list leaves count at its last value, which is 0 right after construction.
        if (list == null) return;
        if (list.size() < 8) count = list.size();
        else count = 8;
        notifyDataSetChanged();
    }

    public void open() {
        count = list == null ? 0 : list.size();
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = XMLParseInstrumentation.inflate(mContext, R.layout.gride_screen_item, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.tv_info = convertView.findViewById(R.id.tv_info);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The default style is set before the selected style because a recycled view may still
        // carry the selected style from an earlier position.
        holder.tv_info.setText(list.get(position).name);
        //默认状态
        holder.tv_info.setBackgroundResource(R.drawable.screen_gride_bg);
        holder.tv_info.setTextColor(mContext.getResources().getColor(R.color.text_screen_grey));
        //选中状态
        if (position == isCheckPosition) {
            holder.tv_info.setBackgroundResource(R.drawable.screen_gride_select);
            holder.tv_info.setTextColor(mContext.getResources().getColor(R.color.text_yellow));
        }

        return convertView;
    }

    private class ViewHolder {
        TextView tv_info;
    }
}
