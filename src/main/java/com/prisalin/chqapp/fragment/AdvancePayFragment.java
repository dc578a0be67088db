/*
 * Shows one advance-payment account of the hosting AdvancePayActivity: its balance and status,
 * plus a paged list of today's transactions with two sort toggles. lazyLoad, called at the end of
 * onCreateView, resets paging and sends two independent POSTs through HttpManager. One fills the
 * header texts and the other fills the adapter. Paging state lives in current_page and isLoadMore:
 * pull-to-refresh and the sort buttons go through refreshData back to page 1, the adapter's
 * load-more callback advances the page, and a failed page load steps it back. Row taps and the
 * transfer and bill buttons open other screens.
 */
package com.prisalin.chqapp.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.socks.library.KLog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.activity.AdvancePayActivity;
import com.prisalin.chqapp.activity.PreTransferFundActivity;
import com.prisalin.chqapp.base.BaseFragment;
import com.prisalin.chqapp.bean.Payment;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import github.chenupt.dragtoplayout.DragTopLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@SensorsDataFragmentTitle(title = "预付款")
public class AdvancePayFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    RecyclerView rv;
    DragTopLayout dragTopLayout;
    TextView tvType;
    TextView tvStatus;
    TextView tvBalance;
    RadioButton tvSelect1;
    RadioButton tvSelect2;
    TextView tvTotal;
    LinearLayout ll_huakuan;
    LinearLayout ll_mingxi;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds the Payment rows. Its data is replaced for page 1 and appended to for later pages.
     */
    private BaseQuickAdapter adapter;
    /**
     * True only while the request in flight was started by load-more. It decides append versus
     * replace, and whether a failure rolls the page back.
     */
    private boolean isLoadMore;
    /**
     * Page index sent as pageIndex, starting at 1. It is raised before a load-more request and
     * lowered again when that request fails.
     */
    private int current_page = 1;
    private static final int PAGE_SIZE = 10;
    private String order = "doc_time";//排序方式
    private String lift = "desc";//asc 升序降序
    private int lastCount;//上次请求中累计笔数
    private SimpleDateFormat sdf;
    private AdvancePayActivity activity;
    private int doctype;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be an AdvancePayActivity or this cast throws. Its bizyType, dialogs and
        // progressBar are used throughout the fragment.
        activity = (AdvancePayActivity) getActivity();

        View rootView = UIUtils.inflate(R.layout.advancepay_fragment_advance_pay);
        rv = (RecyclerView) bindView(rootView, R.id.rv);
        dragTopLayout = (DragTopLayout) bindView(rootView, R.id.drag_top_layout);
        tvType = (TextView) bindView(rootView, R.id.tv_type);
        tvStatus = (TextView) bindView(rootView, R.id.tv_status);
        tvBalance = (TextView) bindView(rootView, R.id.tv_balance);
        tvSelect1 = (RadioButton) bindView(rootView, R.id.tv_select1);
        tvSelect2 = (RadioButton) bindView(rootView, R.id.tv_select2);
        tvTotal = (TextView) bindView(rootView, R.id.tv_total);
        ll_huakuan = (LinearLayout) bindView(rootView, R.id.ll_huakuan);
        ll_mingxi = (LinearLayout) bindView(rootView, R.id.ll_mingxi);
        swipeRefreshLayout = (SwipeRefreshLayout) bindView(rootView, R.id.swipeRefreshLayout);
        tvType.setOnClickListener(this);
        tvStatus.setOnClickListener(this);
        tvSelect1.setOnClickListener(this);
        tvSelect2.setOnClickListener(this);
        ll_huakuan.setOnClickListener(this);
        ll_mingxi.setOnClickListener(this);

        // Maps the activity's bizyType to a header label. Any other value keeps the text from the
        // layout.
        if (activity.bizyType == 1) {
            tvType.setText("普通预付款");
        } else if (activity.bizyType == 5) {
            tvType.setText("代收预付款");
        }else if (activity.bizyType == 8) {
            tvType.setText("实业预付款");
        }else if (activity.bizyType == 6) {
            tvType.setText("东普预付款");
        }else if (activity.bizyType == 7) {
            tvType.setText("项计预付款");
        }else if (activity.bizyType == 9) {
            tvType.setText("智橙网预付款");
        }

        // Tells the DragTopLayout which children, by ID, are the header and the content below it.
        dragTopLayout.setOverDrag(false);
        dragTopLayout.setTopViewId(R.id.drag_top_view);
        dragTopLayout.setDragContentViewId(R.id.drag_content_view);
        rv.setLayoutManager(new LinearLayoutManager(activity));

        //分割线
        HorizontalDividerItemDecoration horizontalDividerItemDecoration = new HorizontalDividerItemDecoration.Builder(activity)
                .colorResId(R.color.advancepay_line_color)
                .marginResId(R.dimen.dimen_15, R.dimen.dimen_15)
                .sizeResId(R.dimen.dimen_1)
                .build();
        rv.addItemDecoration(horizontalDividerItemDecoration);
        adapter = new BaseQuickAdapter<Payment, BaseViewHolder>(R.layout.advancepay_layout_pay_item) {
            @Override
            protected void convert(BaseViewHolder helper, Payment item) {
                helper.setText(R.id.tv_type, item.getPaymentDesc());
                helper.setText(R.id.tv_pay1, StringUtils.formatNum(item.getPaymentpre()));
                helper.setText(R.id.tv_pay2, StringUtils.formatNum(item.getPaymentpost()));
                // Payment types 1 and 4 are shown with a minus sign and every other type with a
                // plus. A formatted value V shows as -V for type 4 and +V for type 2.
                if (item.getPaymentType() == 1 || item.getPaymentType() == 4) {
                    helper.setText(R.id.tv_pay3, "-" + StringUtils.formatNum(item.getPaymentValue()));
                } else {
                    helper.setText(R.id.tv_pay3, "+" + StringUtils.formatNum(item.getPaymentValue()));
                }
                // Keeps everything after the first 11 characters, so a time in yyyy-MM-dd HH:mm:ss
                // form shows as HH:mm:ss. A shorter string throws StringIndexOutOfBoundsException.
                helper.setText(R.id.tv_time, item.getPaymentTime().substring(11));
            }
        };
        // Opens the detail route and passes the tapped Payment as a Serializable extra under the
        // key payment.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            MethodInfo.onClickEventEnter(view, AdvancePayFragment.class);
            //交易明细
            ARouter.getInstance().build("/advancepay/PaymentDetailActivity")
                    .withSerializable("payment", (Payment) adapter1.getItem(position))
                    .navigation();
            MethodInfo.onClickEventEnd();
        });
        adapter.bindToRecyclerView(rv);
        // With load-more enabled and this fragment as the listener on rv, reaching the end of the
        // list calls onLoadMoreRequested.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, rv);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(UIUtils.getColor(R.color.common_status_bar_color));
        // Formats only the calendar day. getPayment appends fixed times to it so the query covers
        // the whole current day.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        lazyLoad();

        return rootView;
    }

    public static AdvancePayFragment newInstance() {
        return new AdvancePayFragment();
    }

    @Override
    public void lazyLoad() {
        KLog.i("zjj", "AdvancePayFragment lazyLoad()");
        // Resets to a first-page load so that getPayment replaces the adapter data instead of
        // appending to it.
        isLoadMore = false;
        current_page = 1;
        //查询账户信息
        getSumAmount();
        //查询交易记录
        getPayment();
        // The dialog is shown after both requests are sent. Only the transaction callbacks dismiss
        // it; the balance callback never does.
        activity.showProgressDialog();
    }

    /*
     * 获取账户金额
     * */
    private void getSumAmount() {
        JSONObject postJson = new JSONObject();
        String url = "";
        if (ConfigReader.envFlag == ConfigReader.environment.PRO) {//正式地址
            url = "https://api.example:31155/dzg-app/wiseOrange/paymentAccount/getState";
        } else {//测试和开发用测试环境
            url = "https://test-api.example:31155/dzg-app/wiseOrange/paymentAccount/getState";
        }
        postJson.put("url", url);
        // The account queried is chosen by the current user's cp code together with the activity's
        // bizyType.
        postJson.put("gsId", SPController.getInstance().getCurrentUser().getCpCode());
        postJson.put("bizyType", activity.bizyType);
        HttpManager.getInstance().postRequest(postJson, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    if (jsonObject.getIntValue("code") == 200) {
                        JSONObject dataJson = JSON.parseObject(jsonObject.getString("data"));
                        // Status 0 shows the frozen label and 1 shows the normal label. Any other
                        // value keeps the not-opened default set above.
                        int status = dataJson.getIntValue("status");//账户状态
                        // getDouble yields a Double, so a missing curr_amount fails to unbox here.
                        // The catch below then leaves both header texts unchanged, because neither
                        // has been set yet.
                        double curr_amount = dataJson.getDouble("curr_amount");//余额
                        String stateStr = "账户状态：未开通";
                        if (status == 0) {
                            stateStr = "账户状态：冻结";
                        } else if (status == 1) {
                            stateStr = "账户状态：正常";
                        }
                        tvStatus.setText(stateStr);
                        tvBalance.setText(StringUtils.formatNum(curr_amount));
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    /*
     * 获取交易记录
     * */
    private void getPayment() {
        JSONObject postJson = new JSONObject();
        String url = "";
        if (ConfigReader.envFlag == ConfigReader.environment.PRO) {//正式地址
            url = "https://api.example:31155/dzg-app/wiseOrange/paymentAccount/getTradeInfo";
        } else {//测试和开发用测试环境
            url = "https://test-api.example:31155/dzg-app/wiseOrange/paymentAccount/getTradeInfo";
        }
        postJson.put("url", url);
        postJson.put("gsId", SPController.getInstance().getCurrentUser().getCpCode());

        // Both ends use today's date from the device clock, so the window runs from 00:00:00 to
        // 23:59:59 of the current day.
        postJson.put("startDate", sdf.format(new Date()) + " 00:00:00");
        postJson.put("endDate", sdf.format(new Date()) + " 23:59:59");
        postJson.put("pageIndex", current_page);
        postJson.put("pageSize", PAGE_SIZE);
        postJson.put("order", order);
        postJson.put("sort", lift);
        postJson.put("bizyType", activity.bizyType);
        // Each request sends back the lastCount from the previous response. Every successful
        // response overwrites it, and neither refreshData nor lazyLoad resets it.
        postJson.put("lastCount", lastCount);
        HttpManager.getInstance().postRequest(postJson, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                // The refresh spinner, dialog and empty view are settled before parsing, so they
                // change even when the body cannot be parsed.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                activity.dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
                try {
                    boolean loaded = false;
                    JSONObject jsonObject = JSON.parseObject(response);
                    if (jsonObject.getIntValue("code") == 200) {
                        JSONObject dataJson = JSON.parseObject(jsonObject.getString("data"));
                        if (dataJson != null) {
                            lastCount = dataJson.getIntValue("lastCount");
                            String sum_balance = dataJson.getString("sumbalance");
                            if (!StringUtils.isEmpty(sum_balance)) {
                                // The total appears only when the server sends a non-empty
                                // sumbalance. It is wrapped in a font tag that Html.fromHtml
                                // renders in the given colour.
                                tvTotal.setText(Html.fromHtml("交易总金额(元)：" + "<font color=\"#FF6666\">" + StringUtils.formatNum(sum_balance) + "</font>"));
                            }

                            List<Payment> list = JSONArray.parseArray(dataJson.getString("data"), Payment.class);
                            // A null list leaves the adapter's data as it was, and a pending
                            // load-more is marked as failed.
                            if (list != null) {
                                if (isLoadMore) {
                                    adapter.addData(list);
                                } else {
                                    adapter.setNewData(list);
                                }
                                // A short page marks the end. With PAGE_SIZE 10, a page of 7 rows
                                // calls loadMoreEnd and ends paging, while a page of 10 calls
                                // loadMoreComplete and allows the next page.
                                if (list.size() < PAGE_SIZE) {
                                    adapter.loadMoreEnd();
                                } else {
                                    adapter.loadMoreComplete();
                                }
                                loaded = true;
                            }
                        }
                    }
                    // Covers a load-more that produced no list, whether from a non-200 code, a
                    // null data object or a null list. It undoes the page increment so the next
                    // load-more asks for the same page again.
                    if (!loaded && isLoadMore) {
                        current_page--;
                        adapter.loadMoreFail();
                    }
                    // The activity's progress bar is hidden on both the normal path and the
                    // exception path.
                    activity.progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    activity.progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String error) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                activity.dismissProgressDialog();
                activity.progressBar.setVisibility(View.GONE);
                // Only a load-more failure rolls back current_page. A failed first-page load
                // leaves it at 1.
                if (isLoadMore) {
                    current_page--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request. Both the response handler and the failure
        // handler undo this when the load does not succeed.
        isLoadMore = true;
        current_page++;
        getPayment();
    }

    private void refreshData() {
        // Ends any pending load-more state, then clears the list in place and redraws it so old
        // rows disappear before page 1 arrives.
        adapter.loadMoreComplete();
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        isLoadMore = false;
        current_page = 1;
        getPayment();
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, AdvancePayFragment.class);
        if (v.getId() ==  R.id.ll_huakuan) {//划款
            Intent intent = new Intent(activity, PreTransferFundActivity.class);
            // Started from the activity with request code 2, so the result reaches the activity's
            // onActivityResult, not this fragment's.
            activity.startActivityForResult(intent, 2);
        } else if (v.getId() ==  R.id.ll_mingxi) {//账单明细
            ARouter.getInstance().build("/advancepay/BillDetailQueryActivity").navigation();
        } else if (v.getId() ==  R.id.tv_select1) {
            // Each tap sets the order column and flips lift, even when switching over from the
            // other column. From desc, a first tap on tv_select1 sends doc_time asc with the
            // arrow_on icon, and a second tap sends doc_time desc with the arrow_down1 icon.
            order = "doc_time";
            if (lift.equals("asc")) {
                lift = "desc";
                Drawable selected = UIUtils.getDrawable(R.mipmap.advancepay_arrow_down1);
                selected.setBounds(0, 0, selected.getMinimumWidth(), selected.getMinimumHeight());
                tvSelect1.setCompoundDrawables(null, null, selected, null);
            } else {
                lift = "asc";
                Drawable selected = UIUtils.getDrawable(R.mipmap.advancepay_arrow_on);
                selected.setBounds(0, 0, selected.getMinimumWidth(), selected.getMinimumHeight());
                tvSelect1.setCompoundDrawables(null, null, selected, null);
            }
            // The other button is reset to the plain arrow icon, so only the active column shows a
            // direction.
            Drawable selected = UIUtils.getDrawable(R.mipmap.advancepay_arrow);
            selected.setBounds(0, 0, selected.getMinimumWidth(), selected.getMinimumHeight());
            tvSelect2.setCompoundDrawables(null, null, selected, null);
            refreshData();
        } else if (v.getId() ==  R.id.tv_select2) {
            // Same toggle but ordering by amount. Because lift is shared, the new direction is the
            // flip of whatever the previous column used.
            order = "amount";
            if (lift.equals("asc")) {
                lift = "desc";
                Drawable selected = UIUtils.getDrawable(R.mipmap.advancepay_arrow_down1);
                selected.setBounds(0, 0, selected.getMinimumWidth(), selected.getMinimumHeight());
                tvSelect2.setCompoundDrawables(null, null, selected, null);
            } else {
                lift = "asc";
                Drawable selected = UIUtils.getDrawable(R.mipmap.advancepay_arrow_on);
                selected.setBounds(0, 0, selected.getMinimumWidth(), selected.getMinimumHeight());
                tvSelect2.setCompoundDrawables(null, null, selected, null);
            }
            Drawable selected = UIUtils.getDrawable(R.mipmap.advancepay_arrow);
            selected.setBounds(0, 0, selected.getMinimumWidth(), selected.getMinimumHeight());
            tvSelect1.setCompoundDrawables(null, null, selected, null);
            refreshData();
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
