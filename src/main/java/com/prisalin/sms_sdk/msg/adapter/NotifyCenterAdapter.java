/*
 * Renders the notice list as rows grouped by day, each with an unread marker, and opens a notice's
 * detail when it is tapped. Each row shows a day header only when its day differs from the row
 * above, so the grouping depends on mData keeping notices from the same day next to each other.
 * createTime is parsed with the full date-time pattern and reformatted twice, once to the day for
 * the header and once to hour and minute for the row. A tap marks the entry read in mData,
 * refreshes the list and starts the detail screen for a result.
 */
package com.prisalin.sms_sdk.msg.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.activity.NotifyCenterDetailActivity;
import com.prisalin.sms_sdk.msg.base.BaseQuickAdapter;
import com.prisalin.sms_sdk.msg.base.BaseViewHolder;
import com.prisalin.sms_sdk.msg.util.DateFormatUtils;
import com.prisalin.yysmsnewsdk.bean.GetNoticeListRes;

/**
 * 描述:通知公告列表适配器
 */
public class NotifyCenterAdapter extends BaseQuickAdapter<GetNoticeListRes.Response.DataBean> {
    public NotifyCenterAdapter(Context context) {
        super(context);
    }

    @Override
    protected int setLayoutRes(int viewType) {
        return R.layout.rh_item_notify_center;
    }

    @Override
    protected void convert(BaseViewHolder holder, final GetNoticeListRes.Response.DataBean item, final int position) {
        LinearLayout llItem = (LinearLayout) holder.getView(R.id.ll_item);
        TextView tvNotifyDateTitle = (TextView) holder.getView(R.id.tv_notify_date_title);
        ImageView ivRecordsState = (ImageView) holder.getView(R.id.iv_records_state);
        TextView tvNotifyTitle = (TextView) holder.getView(R.id.tv_notify_title);
        TextView tvNotifyContent = (TextView) holder.getView(R.id.tv_notify_content);
        TextView tvNotifyTime = (TextView) holder.getView(R.id.tv_notify_time);

        // isRead 0 means unread and shows the marker. INVISIBLE rather than GONE keeps the
        // marker's space in the row, so read and unread rows line up.
        ivRecordsState.setVisibility(item.getIsRead() == 0 ? View.VISIBLE : View.INVISIBLE);

        String createTime = item.getCreateTime();
        String createDay = DateFormatUtils.getTransformDate(createTime, DateFormatUtils.dateFormatYMDHMS, DateFormatUtils.dateFormatYMD);
        String createHour = DateFormatUtils.getTransformDate(createTime, DateFormatUtils.dateFormatYMDHMS, DateFormatUtils.dateFormatHM);

        // The first row always shows its header. Each later row compares its day with the previous
        // entry's, so three notices from the same day show one header above the first of them.
        if (position == 0) {
            tvNotifyDateTitle.setText(createDay);
            tvNotifyDateTitle.setVisibility(View.VISIBLE);
        } else {
            String lastCreateTime = mData.get(position - 1).getCreateTime();
            String lastCreateDay = DateFormatUtils.getTransformDate(lastCreateTime, DateFormatUtils.dateFormatYMDHMS, DateFormatUtils.dateFormatYMD);
            if (TextUtils.equals(createDay, lastCreateDay)) {
                tvNotifyDateTitle.setVisibility(View.GONE);
            } else {
                tvNotifyDateTitle.setText(createDay);
                tvNotifyDateTitle.setVisibility(View.VISIBLE);
            }
        }

        tvNotifyTitle.setText(item.getNoticeTitle());
        tvNotifyContent.setText(item.getNoticeContent());
        tvNotifyTime.setText(createHour);


        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, NotifyCenterAdapter.class);
                Intent intent = new Intent(mContext, NotifyCenterDetailActivity.class);
                // The position here is the one captured at bind time. The entry is marked read
                // before leaving, and notifyDataSetChanged redraws the list so the unread marker
                // is gone when the user comes back.
                mData.get(position).setIsRead(1);
                notifyDataSetChanged();
                // The notice is passed under notify_info and started with request code 0 through
                // the hosting activity. This cast requires the adapter to be built with an
                // Activity context, and any result returns to that activity's onActivityResult.
                intent.putExtra("notify_info", item);
                ((Activity) mContext).startActivityForResult(intent, 0);
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
