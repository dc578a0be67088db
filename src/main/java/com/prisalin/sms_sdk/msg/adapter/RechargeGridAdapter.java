/*
 * Grid adapter for recharge packages that also tracks which one the user picked. setData replaces
 * the list and resets the pick, and setSelectedRecharge sets it. getView then draws each cell with
 * its count, price and highlight from that position.
 */
package com.prisalin.sms_sdk.msg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.util.UIUtils;
import com.prisalin.yysmsnewsdk.bean.GetRechargeTcRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值套餐网格。type 0 为短信套餐（条），其他为语音套餐（条）；选中项高亮，-1 表示未选。
 */
public class RechargeGridAdapter extends BaseAdapter {

    private final Context mContext;
    private final int mType;
    private final List<GetRechargeTcRes.Response.DataBean> mData = new ArrayList<>();
    /**
     * Holds a list position, not a package id, so it only means something against the current
     * mData; -1 matches no cell.
     */
    private int selectedRecharge = -1;

    public RechargeGridAdapter(Context context, int type) {
        mContext = context;
        mType = type;
    }

    /**
     * 替换套餐列表，同时清除选中。
     */
    public void setData(List<GetRechargeTcRes.Response.DataBean> data) {
        mData.clear();
        // A null list simply leaves the grid empty.
        if (data != null) {
            mData.addAll(data);
        }
        // The old position may point at a different package, or past the end, in the new list, so
        // the pick is cleared.
        selectedRecharge = -1;
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so a caller can read the chosen package with
     * getData().get(getSelectedRecharge()) once the pick is not -1.
     */
    public List<GetRechargeTcRes.Response.DataBean> getData() {
        return mData;
    }

    public int getSelectedRecharge() {
        return selectedRecharge;
    }

    /**
     * There is no range check: a value such as 99 on a 6-item grid just leaves every cell
     * unhighlighted.
     */
    public void setSelectedRecharge(int position) {
        selectedRecharge = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused when one is passed in, but its inner views are looked up again
        // on each call.
        View view = convertView != null ? convertView : UIUtils.inflate(mContext, R.layout.rh_adapter_recharge_grid);
        TextView tvItems = (TextView) view.findViewById(R.id.tv_tc_items);
        TextView tvMoney = (TextView) view.findViewById(R.id.tv_tc_money);
        GetRechargeTcRes.Response.DataBean bean = mData.get(position);
        // mType 0 labels the count as SMS and any other value as voice, so 100 items on a type 1
        // grid reads as 100 voice messages.
        tvItems.setText(bean.getTcItems() + (mType == 0 ? "条短信" : "条语音"));
        tvMoney.setText(bean.getTcMoney() + "元");
        // Selected state and text colour are set on every bind, so a recycled cell never keeps the
        // highlight of the row it showed before.
        view.setSelected(position == selectedRecharge);
        int color = position == selectedRecharge ? R.color.F18C2C : R.color.bg_black;
        tvItems.setTextColor(mContext.getResources().getColor(color));
        tvMoney.setTextColor(mContext.getResources().getColor(color));
        return view;
    }
}
