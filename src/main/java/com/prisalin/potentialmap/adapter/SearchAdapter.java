/*
 * Lists search results from MarkerBean items, showing the name and address plus one more line that
 * depends on item.type. Rows of type 0 show the straight-line distance from the position given at
 * construction. Rows of any other type show a count followed by the customer label instead. Rows
 * reuse inflated views through a ViewHolder kept in each view's tag.
 */
package com.prisalin.potentialmap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.potentialmap.R;
import com.prisalin.potentialmap.bean.MarkerBean;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * There is no setter, so every distance is measured from the point passed to the constructor.
     */
    private LatLng currentPosition;
    private List<MarkerBean> list;

    public SearchAdapter(List<MarkerBean> list, LatLng position, Context mContext) {
        this.list = list;
        this.mContext = mContext;
        this.currentPosition = position;
    }

    public List<MarkerBean> getList() {
        return list != null ? list : new ArrayList<>();
    }

    @Override
    public int getCount() {
        // Unlike getList, this needs a non-null list.
        return list.size();
    }

    @Override
    public MarkerBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        MarkerBean item = getItem(position);
        if (convertView == null) {
            convertView = XMLParseInstrumentation.inflate(mContext, R.layout.search_item, null);
            holder = new ViewHolder();
            holder.tv_type = convertView.findViewById(R.id.tv_type);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_adr = convertView.findViewById(R.id.tv_adr);
            holder.tv_dis = convertView.findViewById(R.id.tv_dis);
            holder.tv_custom = convertView.findViewById(R.id.tv_custom);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(item.shopName);
        holder.tv_adr.setText(item.addr);
        // Both branches set the visibility of tv_custom and tv_dis, so a recycled row never keeps
        // the layout of the other type.
        if (item.type == 0) {
            holder.tv_type.setText(mContext.getString(R.string.customer));
            holder.tv_custom.setVisibility(View.GONE);
            holder.tv_dis.setVisibility(View.VISIBLE);
            // DistanceUtil gives the distance in metres between the item's coordinates and
            // currentPosition.
            double dis = DistanceUtil.getDistance(new LatLng(item.latitude, item.longitude), currentPosition);
            // 米转换为公里，保留一位小数
            dis = Math.round(dis / 100) / 10.0;
            // For example, 1234 m becomes round(12.34) = 12 and then 1.2, shown as "1.2 km"; 1250
            // m rounds to 13 and shows as "1.3 km".
            holder.tv_dis.setText(dis + " km");
        } else {
            holder.tv_type.setText(mContext.getString(R.string.network));
            holder.tv_custom.setVisibility(View.VISIBLE);
            holder.tv_dis.setVisibility(View.GONE);
            // total is joined straight to the label, with no space between them.
            holder.tv_custom.setText(item.total + mContext.getString(R.string.customer));
        }
        return convertView;
    }

    /**
     * getView stores this in each row's tag, so findViewById runs only when a row is first
     * inflated.
     */
    private class ViewHolder {
        TextView tv_type;
        TextView tv_name;
        TextView tv_adr;
        TextView tv_custom;
        TextView tv_dis;
    }
}
