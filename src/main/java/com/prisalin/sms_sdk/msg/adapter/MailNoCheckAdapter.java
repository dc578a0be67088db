/*
 * Lists waybill numbers, each with an editable phone number, checks every edit and writes valid
 * numbers back into the matching MsgInfoListBean. A reused EditText keeps its TextWatcher in the
 * view tag under R.id.et_phone_number. Each bind removes that old watcher before setting the text,
 * then attaches a fresh one for the current item, so typing in a row changes only that row's item.
 * The delete icon removes the item from mList and redraws the list.
 */
package com.prisalin.sms_sdk.msg.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.base.view.MyBaseAdapter;
import com.prisalin.sms_sdk.msg.db.MsgInfoListBean;
import com.prisalin.sms_sdk.msg.util.CommonUtil;

public class MailNoCheckAdapter extends MyBaseAdapter<MsgInfoListBean> {

    public MailNoCheckAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.rh_mailno_check_adatper;
    }

    @Override
    protected View getView(final int position, View convertView, ViewGroup parent, MyBaseAdapter.ViewHolder holder) {
        final MsgInfoListBean item = mList.get(position);
        TextView tvNo = (TextView) holder.findView(convertView,R.id.tv_no);
        TextView tv_MailNo = (TextView) holder.findView(convertView,R.id.tv_mail_no);
        final EditText et_phone_number = (EditText) holder.findView(convertView,R.id.et_phone_number);
        ImageView iv_delete = (ImageView) holder.findView(convertView,R.id.iv_delete);
        // Row numbers start at 1, so position 0 shows "1".
        tvNo.setText("" + (position + 1));
        tv_MailNo.setText(item.getMailNo());
        // The old watcher must be removed before setText, or setting this row's number would fire
        // it and write that number into the item the view showed before.
        Object oldWatcher = et_phone_number.getTag(R.id.et_phone_number);
        if (oldWatcher instanceof TextWatcher) {
            et_phone_number.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The text is set while no watcher is attached, so binding neither checks the number nor
        // changes numChecked.
        et_phone_number.setText(item.getNumber());
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v,MailNoCheckAdapter.class);
                // The position was captured at bind time, and notifyDataSetChanged rebinds the
                // remaining rows with their new positions.
                mList.remove(position);
                notifyDataSetChanged();
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 11位且为有效手机号或脱敏号码时视为合法
                String mobiles = s.toString().trim();
                // A value counts as valid only when it has exactly 11 characters after trimming
                // and either passes checkMsgMobile or contains a '*', so a masked number such as
                // "138****1234" is accepted.
                if (mobiles.length() == 11 && (CommonUtil.checkMsgMobile(mobiles)||mobiles.contains("*"))) {
                    et_phone_number.setTextColor(mContext.getResources().getColor(R.color.black));
                    item.setNumber(mobiles);
                    item.setNumChecked(true);
                } else {
                    et_phone_number.setTextColor(mContext.getResources().getColor(R.color.red));
                    // Invalid input only clears numChecked; the last valid number stays stored in
                    // the item.
                    item.setNumChecked(false);
                }
            }
        };
        et_phone_number.addTextChangedListener(watcher);
        // The watcher is stored so that the next bind of this view can find and remove it.
        et_phone_number.setTag(R.id.et_phone_number, watcher);
        return convertView;
    }
}
