/*
 * Keeps the list of scanned entries, each holding a phone number and/or a waybill number, and
 * marks entries whose phone or waybill number repeats another entry so their row is drawn in a
 * highlight colour. Every add or remove rebuilds these duplicate flags over the whole list through
 * sortData. It also updates a count label and a confirm button that the caller passes in. Beside
 * the rows it keeps two side lists of non-empty phone and waybill numbers; these grow on add and
 * shrink when a row's delete icon is tapped, and that tap also tells the ItemClear callback to
 * drop the previous recognition result.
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
import com.prisalin.sms_sdk.msg.base.view.MyBaseAdapter;
import com.prisalin.sms_sdk.msg.callback.ItemClear;
import com.prisalin.sms_sdk.msg.db.MsgInfoListBean;
import com.prisalin.sms_sdk.msg.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class ScanListAdapter extends MyBaseAdapter<MsgInfoListBean> {
    private TextView tv_item_count;
    private TextView tv_confirm;
    private ItemClear itemClear;

    /**
     * 选中的所有电话号
     */
    private List<String> numberList = new ArrayList<>();
    /**
     * 选中的所有运单号
     */
    private List<String> mailnoList = new ArrayList<>();
    public ScanListAdapter(Context context) {
        super(context);
    }
    public ScanListAdapter(Context context, TextView tv_item_count,TextView tv_confirm, ItemClear itemClear) {
        super(context);
        this.tv_item_count=tv_item_count;
        this.tv_confirm=tv_confirm;
        this.itemClear=itemClear;
    }

    @Override
    public void add(MsgInfoListBean data) {
        if (mList!=null){
            // New entries go to the top, so the newest scan is shown first and numbered 1 in
            // getView.
            mList.add(0,data);
            // Flags are recomputed over the whole list after the insert, because the new entry can
            // turn an older row into a duplicate.
            sortData();//排下序
            notifyDataSetChanged();//更新UI
            tv_confirm.setEnabled(true);
        }

        //电话号或运单号，放到对应的list中
        if (!TextUtils.isEmpty(data.getNumber())){
            // The side lists take every non-empty value, repeats included, so they hold one copy
            // per matching row.
            numberList.add(data.getNumber());
        }
        if (!TextUtils.isEmpty(data.getMailNo())){
            mailnoList.add(data.getMailNo());
        }

        tv_item_count.setText("已添加"+mList.size()+"条");
    }

    @Override
    public void setData(List<MsgInfoListBean> data) {
        super.setData(data);
        tv_confirm.setEnabled(true);
        tv_item_count.setText("已添加"+mList.size()+"条");
    }

    /**
     *  保持原有顺序重新加入，并更新重复状态
     */
    private void sortData(){
        List<MsgInfoListBean> list = new ArrayList<>();
        list.addAll(mList);
        mList.clear();
        // Walks from the last entry back to the first and inserts each one at index 0. This keeps
        // the old order while each entry is compared only with the entries after it. Example: for
        // A, B, C where A and C share a phone, C goes in alone, B matches nothing, then A matches
        // C and both are flagged.
        for (int i = list.size()-1; i >= 0; i--) {
            MsgInfoListBean bean = list.get(i);
            updateData(bean);//更新状态
            mList.add(0,bean);
        }
    }

    private void updateData(MsgInfoListBean msgInfoListBean){
        // Flags are cleared first, so an entry whose twin was removed stops being highlighted.
        // Entries compared with it later can still set the flags again.
        msgInfoListBean.setNumDuplicate(false);
        msgInfoListBean.setArtDuplicate(false);
        for (int i = 0; i < mList.size(); i++) {
            MsgInfoListBean listed = mList.get(i);
            String mailno = msgInfoListBean.getMailNo();
            String number = msgInfoListBean.getNumber();

            // A waybill match counts only when the listed entry's number passes
            // CommonUtil.notNull. A match flags both sides, so each pair needs just one
            // comparison.
            if (CommonUtil.notNull(listed.getMailNo())) {//订单号不为空
                if (TextUtils.equals(mailno, listed.getMailNo())) {//订单号相同
                    msgInfoListBean.setArtDuplicate(true);
                    listed.setArtDuplicate(true);
                }
            }
            // Like the mail check, this has an emptiness guard. Rows without a number are never
            // flagged.
            if (!TextUtils.isEmpty(number) && TextUtils.equals(number, listed.getNumber())){
                //电话号相同
                msgInfoListBean.setNumDuplicate(true);
                listed.setNumDuplicate(true);
            }
        }
    }

    @Override
    public void remove(MsgInfoListBean data) {
        super.remove(data);
        // The confirm button turns off once the last row is gone. Flags are rebuilt because
        // removing one entry of a pair can leave the other with no twin.
        if (mList.size()==0){
            tv_confirm.setEnabled(false);
        }
        sortData();
        tv_item_count.setText("已添加"+mList.size()+"条");
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.rh_adapter_msg_scan_list;
    }
    public List<String> getNumberList() {
        return numberList;
    }
    public List<String> getMailnoList() {
        return mailnoList;
    }
    /**
     * Stores the given list itself, so later adds and delete taps change the caller's list.
     */
    public void setMailnoList(List<String> mailnoList) {
        this.mailnoList = mailnoList;
    }

    public void setNumberList(List<String> numberList) {
        this.numberList = numberList;
    }
    /**
     * 清除集合元素
     */
    @Override
    public void clear() {
        numberList.clear();
        mailnoList.clear();
        super.clear();
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent, ViewHolder holder) {
        MsgInfoListBean item = getItem(position);
        TextView tv_count = (TextView) holder.findView(convertView, R.id.tv_count);
        TextView tv_number = (TextView) holder.findView(convertView, R.id.tv_number);
        TextView tv_mailno = (TextView) holder.findView(convertView, R.id.tv_mailno);
        ImageView iv_delete = (ImageView) holder.findView(convertView, R.id.iv_delete);
        // The shown index is one-based: position 0 displays "1".
        tv_count.setText(position+1+"");
        String mailNo = item.getMailNo();//运单号
        String number =  item.getNumber();//电话号
        // When both numbers exist, phone and waybill sit on separate lines. Otherwise the waybill
        // line is hidden and the phone line shows whichever value exists, which is the waybill
        // when the phone is empty.
        if (TextUtils.isEmpty(mailNo) ||TextUtils.isEmpty(number) ){//只要运单号或电话号有一个为空，隐藏运单号
            tv_mailno.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(number)){
                tv_number.setText(number);//文本赋值
            }else {
                tv_number.setText(mailNo);//文本赋值
            }
        }else {
            tv_mailno.setVisibility(View.VISIBLE);
            tv_number.setText(number);
            tv_mailno.setText(mailNo);
        }
        //运单号颜色变化
        tv_mailno.setTextColor(item.isArtDuplicate() ? mContext.getResources().getColor(R.color.prisalin_yellow1): mContext.getResources().getColor(R.color.black_11));
        //电话号颜色变化
        tv_number.setTextColor(item.isNumDuplicate() ? mContext.getResources().getColor(R.color.prisalin_yellow1) : mContext.getResources().getColor(R.color.black_11));
        iv_delete.setOnClickListener(new View.OnClickListener() {//删除按钮点击
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ScanListAdapter.class);
                // remove runs first, rebuilding the flags and the count. Then one copy of each of
                // the item's numbers is taken from the side lists, since List.remove(Object)
                // removes only the first match.
                remove(item);
                String artNo = item.getMailNo();//运单号
                String myNumber = item.getNumber();//电话号
                if (!TextUtils.isEmpty(myNumber) && numberList.contains(myNumber)){//电话号不为空，且电话号列表包含myNumber
                    numberList.remove(myNumber);//移除该电话号
                }
                if (!TextUtils.isEmpty(artNo) && mailnoList.contains(artNo)){//运单号不为空，且包含artNo
                    mailnoList.remove(artNo);//移除该运单号
                }
                itemClear.clearPreResult();//置空上一条识别结果
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }

    /**
     * 是否已经存在这个运单号了
     * @param number 运单号
     * @return 是否存在
     */
    public boolean hasMailNo(String number){
        // TextUtils.equals treats two nulls as equal, so a null argument matches any entry that
        // has no waybill number.
        for (MsgInfoListBean pojo : this.mList) {
            if(TextUtils.equals(pojo.getMailNo(),number)){
                return true;
            }
        }
        return false;
    }
}
