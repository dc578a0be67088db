/*
 * Holds the list of entered waybill records shown newest first, colours duplicate serial numbers,
 * numbers and waybill numbers, and keeps an external count label current. Every change to the list
 * re-runs duplicate detection through updateData by re-inserting items into a cleared list, then
 * redraws the list and updates the count. This holds for setData, add, remove and the
 * serial-number plus and minus buttons. getView shows the serial-number controls only when
 * hasNumber is set and the delete button only when sourceType is 0.
 */
package com.prisalin.sms_sdk.msg.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.MsgUtils;
import com.prisalin.sms_sdk.msg.base.view.MyBaseAdapter;
import com.prisalin.sms_sdk.msg.db.MsgInfoListBean;
import com.prisalin.sms_sdk.msg.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理所有的运单号列表相关数据的adapter
 **/
public class NumberMailNoAdapter extends MyBaseAdapter<MsgInfoListBean> {

    /**
     * This count label comes from the caller and may be null, in which case refreshCount does
     * nothing.
     */
    private TextView tv_number_count;

    private int sourceType = 0;//0:显示删除按钮 其他:不显示
    private boolean hasNumber; //判断是否包含序号

    public NumberMailNoAdapter(Context context, TextView tv_number_count, int type, boolean hasNumber) {
        super(context);
        this.tv_number_count = tv_number_count;
        this.sourceType = type;
        this.hasNumber = hasNumber;
    }

    /**
     * 重新计算传入的bean与列表中已有条目的重复状态
     */
    private void updateData(MsgInfoListBean bean) {
        // The flags are reset first, and every caller inserts the bean into mList only after this
        // call, so it is compared only with entries already listed and never with itself. A match
        // marks both sides.
        bean.setNumDuplicate(false);
        bean.setArtDuplicate(false);
        bean.setMailNoDuplicate(false);

        for (int i = 0; i < mList.size(); i++) {
            MsgInfoListBean listed = mList.get(i);
            String artNo = bean.getArtNo();
            String number = bean.getNumber();
            String mailNo = bean.getMailNo();

            //序号，运单号，单号
            if (CommonUtil.notNull(listed.getArtNo())) {
                if (TextUtils.equals(artNo, listed.getArtNo())) {
                    bean.setArtDuplicate(true);
                    listed.setArtDuplicate(true);
                }
            }

            if (TextUtils.equals(number, listed.getNumber())) {
                bean.setNumDuplicate(true);
                listed.setNumDuplicate(true);
            }

            if (TextUtils.equals(mailNo, listed.getMailNo())) {
                bean.setMailNoDuplicate(true);
                listed.setMailNoDuplicate(true);
            }
        }
    }

    /**
     * 按原顺序重建列表并刷新重复状态
     */
    private void sortData() {
        // The list is copied and cleared, then the copy is walked from the end with each item
        // inserted at index 0, which keeps the original order. For [A,B,C], C is checked against
        // nothing, B against [C] and A against [B,C], so each pair is compared exactly once.
        List<MsgInfoListBean> list = new ArrayList<>();
        list.addAll(mList);
        mList.clear();
        for (int i = list.size() - 1; i >= 0; i--) {
            MsgInfoListBean item = list.get(i);
            updateData(item);
            mList.add(0, item);
        }
    }

    @Override
    public void clear() {
        // Clearing also resets the count label and redraws the list.
        super.clear();
        refreshCount();
        notifyDataSetChanged();
    }

    public boolean isHasNumber() {
        return hasNumber;
    }

    public void setHasNumber(boolean hasNumber) {
        this.hasNumber = hasNumber;
    }

    @Override
    public void setData(List<MsgInfoListBean> list) {
        // Each incoming item is inserted at index 0, so the input order is reversed: [A,B,C]
        // becomes [C,B,A]. Each item is checked against the ones inserted before it.
        mList.clear();
        for (int i = 0; i < list.size(); i++) {
            MsgInfoListBean item = list.get(i);
            updateData(item);
            mList.add(0, item);
        }
        notifyDataSetChanged();
        refreshCount();
    }

    @Override
    public void remove(MsgInfoListBean bean) {
        // The bean is removed by equals. sortData then recomputes every flag, so a row that was
        // only a duplicate of the removed bean loses its highlight.
        mList.remove(bean);
        sortData();
        notifyDataSetChanged();
        refreshCount();
    }

    @Override
    public void add(MsgInfoListBean bean) {
        // New beans go to the top, matching the newest-first display.
        mList.add(0, bean);
        sortData();
        notifyDataSetChanged();
        refreshCount();
    }

    public void refreshCount() {
        if (tv_number_count != null && mList != null) {
            // Shows the current size; an empty list reads as 0 entries.
            tv_number_count.setText("已输入" + mList.size() + "条");
        }
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.rh_adapter_msg_number_list;
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent, final ViewHolder holder) {
        final MsgInfoListBean bean = mList.get(position);
        TextView tvNumber = holder.findView(convertView, R.id.tv_number);
        TextView tvMailNo = holder.findView(convertView, R.id.tv_mail_no);
        TextView tvSerialNumber = holder.findView(convertView, R.id.tv_serial_number);
        ImageView ivDelete = holder.findView(convertView, R.id.iv_delete);
        ImageView iv_no_add = holder.findView(convertView, R.id.iv_no_add);
        ImageView iv_no_reduce = holder.findView(convertView, R.id.iv_no_reduce);
        TextView tv_number_tip = holder.findView(convertView, R.id.tv_number_tip);
        final TextView tv_number_no = holder.findView(convertView, R.id.tv_number_no);

        //如果有序号的情况
        if (hasNumber) {
            tv_number_no.setVisibility(View.VISIBLE);
            iv_no_add.setVisibility(View.VISIBLE);
            iv_no_reduce.setVisibility(View.VISIBLE);

            //序号显示为 批次-编号 的形式
            String artno = bean.getArtNo();
            String batchNumber;
            // A serial string of length 5 gets a one-character batch prefix and any other length
            // gets two, so 10001 shows as 1-0001 and 120001 as 12-0001. When hasNumber is set,
            // artNo must be non-null and at least two characters long.
            int i = artno.length() == 5 ? 1 : 2;

            batchNumber = artno.substring(0, i) + "-" + artno.substring(i);

            tv_number_no.setText(batchNumber);
            tv_number_no.setTextColor(bean.isArtDuplicate() ? mContext.getResources().getColor(R.color.prisalin_yellow1) : mContext.getResources().getColor(R.color.black_11));

        } else {//没有序号
            tv_number_no.setVisibility(View.INVISIBLE);
            iv_no_add.setVisibility(View.INVISIBLE);
            iv_no_reduce.setVisibility(View.INVISIBLE);
        }

        // Mail numbers flagged by updateData turn yellow. The serial label set next counts down
        // from the list size, so in a list of five the top row shows 5 and the bottom row shows 1.
        tvMailNo.setTextColor(bean.isMailNoDuplicate() ? mContext.getResources().getColor(R.color.prisalin_yellow1) : mContext.getResources().getColor(R.color.black_11));

        //倒序赋值的
        tvSerialNumber.setText((mList.size() - position) + "");

        //更新单号，运单号与项目号的正确位置,根据是否包含项目号，是的话，运单号在下面，否分别单独展示
        if (!TextUtils.isEmpty(bean.getNumber())) {//项目号有值
            // With a number present, the waybill line is hidden when empty and sits 8 px below the
            // number. The other branch resets the margin to 0 because the same row view can be
            // rebound to a record of either kind.
            tvMailNo.setVisibility(TextUtils.isEmpty(bean.getMailNo()) ? View.GONE : View.VISIBLE);
            tvNumber.setVisibility(View.VISIBLE);

            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) tvMailNo.getLayoutParams();
            mlp.setMargins(0, 8, 0, 0);
            tvMailNo.requestLayout();

        } else {//没有项目号，只会展示运单号
            // Without a number, the waybill line is shown even when it is empty, and the number
            // view is removed.
            tvMailNo.setVisibility(View.VISIBLE);
            tvNumber.setVisibility(View.GONE);

            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) tvMailNo.getLayoutParams();
            mlp.setMargins(0, 0, 0, 0);
            tvMailNo.requestLayout();
        }

        tvNumber.setTextColor(bean.isNumDuplicate() ? mContext.getResources().getColor(R.color.prisalin_yellow1) : mContext.getResources().getColor(R.color.black_11));

        tvNumber.setText(bean.getNumber());
        tvMailNo.setText(bean.getMailNo());

        //删除当前这一项
        if (sourceType == 0) {//需要删除功能的界面根据传入的参数控制
            // Delete runs through remove, which recomputes the duplicates and updates the count.
            ivDelete.setVisibility(View.VISIBLE);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, NumberMailNoAdapter.class);
                    remove(bean);
                    MethodInfo.onClickEventEnd();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            ivDelete.setVisibility(View.GONE);
        }

        //对任务的序号进行增加减少操作
        iv_no_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, NumberMailNoAdapter.class);
                // The serial is kept between 1 and 9999, so a plus at 9999 and a minus at 1 do
                // nothing. The new int is formatted by MsgUtils and prefixed with the batch string
                // to form artNo, and the label is updated directly. sortData then re-checks
                // duplicates so any clash with another row turns yellow.
                int artNo = bean.getArtNoInt();
                if (artNo < 9999) {
                    bean.setArtNoInt(++artNo);
                    String number = MsgUtils.getNumberString(artNo);
                    bean.setArtNo(MsgUtils.getBatchNumber(bean.getBatchNo()) + number);
                    tv_number_no.setText(MsgUtils.getBatchNumber(bean.getBatchNo()) + "-" + number);
                    sortData();
                    notifyDataSetChanged();
                }
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        iv_no_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, NumberMailNoAdapter.class);
                int artNo = bean.getArtNoInt();
                // This mirrors the plus handler with a lower bound of 1, so the serial never drops
                // below 1.
                if (artNo > 1) {
                    bean.setArtNoInt(--artNo);
                    String number = MsgUtils.getNumberString(artNo);
                    bean.setArtNo(MsgUtils.getBatchNumber(bean.getBatchNo()) + number);
                    tv_number_no.setText(MsgUtils.getBatchNumber(bean.getBatchNo()) + "-" + number);
                    sortData();
                    notifyDataSetChanged();
                }
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }
}
