/*
 * Paged recharge-order list using PageListFragment. The month is taken from the host Activity on
 * first view creation, or set by searchRefresh. requestPage asks for pages without any date, and
 * each page is filtered locally by whether the payment time string starts with the month. The
 * filtered page goes to onLoaded, which chains to the next page when a full page yields nothing.
 */
package com.prisalin.sms_sdk.msg.fragment;

import android.text.TextUtils;
import android.view.View;

import com.prisalin.sms_sdk.msg.activity.DeductionRechargeActivity;
import com.prisalin.sms_sdk.msg.adapter.RechargeHistoryAdapter;
import com.prisalin.sms_sdk.msg.base.BaseQuickAdapter;
import com.prisalin.yysmsnewsdk.bean.GetOrderRecordReq;
import com.prisalin.yysmsnewsdk.bean.GetOrderRecordRes;
import com.prisalin.yysmsnewsdk.core.YYSmsSdk;
import com.prisalin.yysmsnewsdk.interfaze.YYSmsResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录页：分页查询充值订单，只列出支付时间在所在 DeductionRechargeActivity 选中月份（yyyy-MM）内的订单，滑到底部时加载下一页。
 */
public class RechargeHistoryFragment extends PageListFragment<GetOrderRecordRes.Response.DataBean.PaymentDataBean> {

    private String dateTime;

    @Override
    protected BaseQuickAdapter<GetOrderRecordRes.Response.DataBean.PaymentDataBean> createAdapter() {
        return new RechargeHistoryAdapter(mContext);
    }

    @Override
    protected void initView(View view) {
        // This runs before super.initView, because that call loads page 1 and the filter reads
        // dateTime.
        if (dateTime == null && mContext instanceof DeductionRechargeActivity) {
            dateTime = ((DeductionRechargeActivity) mContext).getDateTime();
        }
        super.initView(view);
    }

    /**
     * 换月后从第一页重新加载；页面尚未创建时只记下月份，创建时按它加载。
     */
    public void searchRefresh(String dateTime) {
        // Stored even if the view does not exist yet; reload then returns early, and initView
        // later uses this month.
        this.dateTime = dateTime;
        reload();
    }

    @Override
    protected void requestPage(final int toPage) {
        GetOrderRecordReq.Request request = new GetOrderRecordReq.Request();
        request.setPage(toPage);
        request.setRows(ROWS);
        YYSmsSdk.getInstance().getOrderRecord(mContext, request, new YYSmsResultListener<GetOrderRecordRes.Response>() {
            @Override
            public void onSuccess(GetOrderRecordRes.Response response) {
                // A missing data object is treated as a failure, which clears the list on page 1.
                if (response == null || !response.isResult() || response.getData() == null) {
                    onLoaded(toPage, null, response == null ? null : response.getRemark());
                    return;
                }
                List<GetOrderRecordRes.Response.DataBean.PaymentDataBean> data = response.getData().getPaymentData();
                if (data != null) {
                    // Measured before the month filter; for example, 20 orders of which 2 fall in
                    // the month still allow the next page.
                    noMore = data.size() < ROWS;
                    List<GetOrderRecordRes.Response.DataBean.PaymentDataBean> inMonth = new ArrayList<>();
                    for (GetOrderRecordRes.Response.DataBean.PaymentDataBean bean : data) {
                        // Plain text prefix match: a yyyy-MM month matches any payment time
                        // beginning with those characters, and an empty month keeps every order.
                        if (TextUtils.isEmpty(dateTime) || (bean.getPaymentTime() != null && bean.getPaymentTime().startsWith(dateTime))) {
                            inMonth.add(bean);
                        }
                    }
                    data = inMonth;
                }
                onLoaded(toPage, data, null);
            }

            @Override
            public void onFalse(GetOrderRecordRes.Response response) {
                onLoaded(toPage, null, response == null ? null : response.getRemark());
            }

            @Override
            public void onError(String msg) {
                onLoaded(toPage, null, msg);
            }
        });
    }
}
