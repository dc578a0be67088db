/*
 * One tab of the customer reply list, built on PageListFragment. requestPage sends only a page
 * number and a row count, so the server is never told about the search. Each page returned is
 * filtered here by tab and by the host Activity's current search text before it goes to onLoaded.
 */
package com.prisalin.sms_sdk.msg.fragment;

import android.text.TextUtils;

import com.prisalin.sms_sdk.msg.activity.MsgReplyListActivity;
import com.prisalin.sms_sdk.msg.adapter.MsgReplyAdapter;
import com.prisalin.sms_sdk.msg.base.BaseQuickAdapter;
import com.prisalin.yysmsnewsdk.bean.SmsReplyListReq;
import com.prisalin.yysmsnewsdk.bean.SmsReplyListRes;
import com.prisalin.yysmsnewsdk.core.YYSmsSdk;
import com.prisalin.yysmsnewsdk.interfaze.YYSmsResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户回复列表的一页：0 只看未读回复（replyStatus 0），1 全部回复。
 * 搜索内容（手机号或单号中的数字）取自所在的 MsgReplyListActivity，在取回的记录中筛选；滑到底部时加载下一页。
 */
public class MsgReplyListFragment extends PageListFragment<SmsReplyListRes.Response.DataBean> {

    public static MsgReplyListFragment getInstance(int position) {
        return atPosition(new MsgReplyListFragment(), position);
    }

    @Override
    protected BaseQuickAdapter<SmsReplyListRes.Response.DataBean> createAdapter() {
        return new MsgReplyAdapter(mContext);
    }

    /**
     * 搜索框内容变化后从第一页重新加载；页面尚未创建时不做处理，创建时会按当前搜索内容加载。
     */
    public void editSearch() {
        reload();
    }

    @Override
    protected void requestPage(final int toPage) {
        SmsReplyListReq.Request request = new SmsReplyListReq.Request();
        request.setPage(toPage);
        request.setRows(ROWS);
        YYSmsSdk.getInstance().smsReplyList(mContext, request, new YYSmsResultListener<SmsReplyListRes.Response>() {
            @Override
            public void onSuccess(SmsReplyListRes.Response response) {
                if (response == null || !response.isResult()) {
                    onLoaded(toPage, null, response == null ? null : response.getRemark());
                    return;
                }
                List<SmsReplyListRes.Response.DataBean> data = response.getData();
                if (data != null) {
                    // noMore uses the unfiltered size, so a page cut from 20 rows to 0 by the
                    // filter still lets paging continue.
                    noMore = data.size() < ROWS;
                    data = filter(data);
                }
                onLoaded(toPage, data, null);
            }

            @Override
            public void onFalse(SmsReplyListRes.Response response) {
                onLoaded(toPage, null, response == null ? null : response.getRemark());
            }

            @Override
            public void onError(String msg) {
                onLoaded(toPage, null, msg);
            }
        });
    }

    private List<SmsReplyListRes.Response.DataBean> filter(List<SmsReplyListRes.Response.DataBean> data) {
        // The search text is read again for every page, so a change between pages already applies
        // to later pages until editSearch reloads from page 1.
        String search = mContext instanceof MsgReplyListActivity ? ((MsgReplyListActivity) mContext).getSearchContent() : "";
        List<SmsReplyListRes.Response.DataBean> result = new ArrayList<>();
        for (SmsReplyListRes.Response.DataBean bean : data) {
            // On tab 0, any reply whose status is not 0 is dropped; tab 1 keeps every status.
            if (mPosition == 0 && bean.getReplyStatus() != 0) {
                continue;
            }
            // A row passes if either the phone or the waybill number contains the search as a
            // substring; for example, search "678" matches a mobile ending in 5678.
            if (!TextUtils.isEmpty(search) && !contains(bean.getReceiverMobile(), search) && !contains(bean.getMailNo(), search)) {
                continue;
            }
            result.add(bean);
        }
        return result;
    }

    /**
     * Null fields never match, so a row without a phone is judged on its waybill alone.
     */
    private static boolean contains(String value, String search) {
        return value != null && value.contains(search);
    }
}
