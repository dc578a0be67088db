/*
 * Shows a list of tabs, each with an icon loaded by Glide and a title taken from a SysListBean,
 * and keeps one selected position that starts at 0. A tap moves the selection and refreshes the
 * previously and newly selected rows so their selected state redraws. It then reports the new
 * position to the optional OnTabSelectedListener. updateData swaps in a new list and redraws every
 * row.
 */
package com.prisalin.chqapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.bean.SysList;

import java.util.List;

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {

    private Context context;
    private List<SysList.SysListBean> items;
    /**
     * Index of the highlighted tab; the value 0 means the first tab is selected before any tap.
     */
    private int selectedPosition = 0;
    private OnTabSelectedListener onTabSelectedListener;

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    public TabAdapter(Context context, List<SysList.SysListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The instanceof test holds for any non-null inflater, so the row is inflated through
        // XMLParseInstrumentation.
        View view = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_tab, parent, false)
                : XMLParseInstrumentation.inflate(inflater, R.layout.item_tab, parent, false);

        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        SysList.SysListBean item = items.get(position);
        Glide.with(context).load(item.getIcon()).into(holder.ivIcon);
        holder.tvTitle.setText(item.getName());
        // Selection is set on every bind, so a recycled row drops any selected state left from its
        // previous position.
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            MethodInfo.onClickEventEnter(v, TabAdapter.class);
            // position is the value captured at bind time. Both the old and new rows are notified,
            // and tapping the already selected tab notifies the same row twice. Example: with the
            // selection at 0, tapping row 2 rebinds rows 0 and 2, and the listener receives 2.
            int lastSelectedPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(lastSelectedPosition);
            notifyItemChanged(selectedPosition);
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabSelected(selectedPosition);
            }
            MethodInfo.onClickEventEnd();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void updateData(List<SysList.SysListBean> newList) {
        // Replaces the list reference and redraws all rows; selectedPosition keeps its current
        // value.
        this.items = newList;
        notifyDataSetChanged(); // 通知 RecyclerView 数据已更新
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    public static class TabViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;

        public TabViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
