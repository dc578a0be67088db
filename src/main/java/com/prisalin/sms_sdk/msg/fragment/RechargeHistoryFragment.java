package com.prisalin.sms_sdk.msg.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.activity.DeductionRechargeActivity;
import com.prisalin.sms_sdk.msg.adapter.RechargeHistoryAdapter;
import com.prisalin.sms_sdk.msg.base.view.BaseFragment;
import com.prisalin.sms_sdk.msg.util.UIUtils;
import com.prisalin.yysmsnewsdk.bean.GetOrderRecordReq;
import com.prisalin.yysmsnewsdk.bean.GetOrderRecordRes;
import com.prisalin.yysmsnewsdk.core.YYSmsSdk;
import com.prisalin.yysmsnewsdk.interfaze.YYSmsResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录页：分页查询充值订单，只列出支付时间在所在 DeductionRechargeActivity 选中月份（yyyy-MM）内的订单，滑到底部时加载下一页。
 */
public class RechargeHistoryFragment extends BaseFragment {

    private static final int ROWS = 20;

    private RecyclerView rv_list;
    private TextView tv_empty;
    private RechargeHistoryAdapter adapter;
    private String dateTime;
    private int page = 1;
    private boolean loading;
    private boolean noMore;

    @Override
    protected void init() {
    }

    @Override
    protected View setContentView() {
        return UIUtils.inflate(mContext, R.layout.rh_fragment_msg_list);
    }

    @Override
    protected void initView(View view) {
        rv_list = (RecyclerView) view.findViewById(R.id.rv_list);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RechargeHistoryAdapter(mContext);
        rv_list.setAdapter(adapter);
        // 缓存的视图再次创建时 initView 会重跑，先去掉上次加的监听
        rv_list.clearOnScrollListeners();
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    loadData(page + 1);
                }
            }
        });
        if (dateTime == null && mContext instanceof DeductionRechargeActivity) {
            dateTime = ((DeductionRechargeActivity) mContext).getDateTime();
        }
        loadData(1);
    }

    /**
     * 换月后从第一页重新加载；页面尚未创建时只记下月份，创建时按它加载。
     */
    public void searchRefresh(String dateTime) {
        this.dateTime = dateTime;
        if (adapter == null) {
            return;
        }
        loading = false;
        loadData(1);
    }

    private void loadData(final int toPage) {
        if (loading || (toPage > 1 && noMore)) {
            return;
        }
        loading = true;
        GetOrderRecordReq.Request request = new GetOrderRecordReq.Request();
        request.setPage(toPage);
        request.setRows(ROWS);
        YYSmsSdk.getInstance().getOrderRecord(mContext, request, new YYSmsResultListener<GetOrderRecordRes.Response>() {
            @Override
            public void onSuccess(GetOrderRecordRes.Response response) {
                if (response == null || !response.isResult() || response.getData() == null) {
                    onLoaded(toPage, null, response == null ? null : response.getRemark());
                    return;
                }
                List<GetOrderRecordRes.Response.DataBean.PaymentDataBean> data = response.getData().getPaymentData();
                if (data != null) {
                    noMore = data.size() < ROWS;
                    List<GetOrderRecordRes.Response.DataBean.PaymentDataBean> inMonth = new ArrayList<>();
                    for (GetOrderRecordRes.Response.DataBean.PaymentDataBean bean : data) {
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

    private void onLoaded(int toPage, List<GetOrderRecordRes.Response.DataBean.PaymentDataBean> data, String error) {
        loading = false;
        if (isAdded() && adapter != null && ListPages.show(adapter, toPage, data, error, tv_empty)) {
            page = toPage;
        }
    }
}
