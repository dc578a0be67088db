/*
 * Shows the advance-payment account for the host activity's business type: a header with the type
 * label, account status and balance, and a paged, sortable list of today's payment records.
 * onCreateView binds the views, builds the adapter, marks the fragment prepared and calls
 * lazyLoad. On the first load, lazyLoad resets to page 1 and sends two independent POST requests,
 * one for status and balance and one for a page of records. Paging state is shared through
 * current_page, isLoadMore, order and lift. Load-more raises the page and appends rows, while
 * pull-to-refresh and sort taps reset to page 1 and replace the list. A failed load-more rolls the
 * page back. Taps on the two link rows and on a record open other screens through ARouter.
 */
package com.prisalin.advancepay.fragment;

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
import com.bonree.agent.android.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.prisalin.advancepay.R;
import com.prisalin.advancepay.activity.AdvancePayActivity;
import com.prisalin.advancepay.bean.Payment;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import github.chenupt.dragtoplayout.DragTopLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Unchecked warnings are suppressed because the adapter field is held as a raw BaseQuickAdapter
 * while its instance is typed to Payment.
 */
@SuppressWarnings("unchecked")
public class AdvancePayFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    TextView tvType;
    TextView tvStatus;
    TextView tvBalance;
    RadioButton tvSelect1;
    RadioButton tvSelect2;
    TextView tvTotal;
    LinearLayout ll_huakuan;
    LinearLayout ll_mingxi;
    RecyclerView rv;
    DragTopLayout dragTopLayout;
    SwipeRefreshLayout swipeRefreshLayout;

    private BaseQuickAdapter adapter;
    /**
     * Cleared only when a getPayment reply arrives, so lazyLoad can run again if it is called
     * before the first reply comes back.
     */
    private boolean isFirstLoad = true;
    /**
     * Set at the end of onCreateView. Until then lazyLoad and onLoadMoreRequested do nothing,
     * because the views and adapter are not built yet.
     */
    private boolean isPrepared;
    private AdvancePayActivity activity;
    /**
     * A 1-based page number sent as currentPage. It is raised before each load-more request and
     * lowered again when that request fails without a list.
     */
    private int current_page = 1;
    private static final int PAGE_SIZE = 10;
    private String order = "doc_time";//排序方式：doc_time（交易时间）、amount（金额）
    private String lift = "desc";//排序方向：asc（正序）、desc（倒序）

    private SimpleDateFormat sdf;
    /**
     * In the reply handler, this decides whether rows are appended or replace the list, and
     * whether a failure rolls back current_page.
     */
    private boolean isLoadMore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException under any other host activity. bizyType, the progress
        // dialog and progressBar are all read from it.
        activity = (AdvancePayActivity) getActivity();

        View view = UIUtils.inflate(R.layout.advancepay_fragment_advance_pay);

        rv = bindView(view, R.id.rv);
        dragTopLayout = bindView(view, R.id.drag_top_layout);
        tvType = bindView(view, R.id.tv_type);
        tvStatus = bindView(view, R.id.tv_status);
        tvBalance = bindView(view, R.id.tv_balance);
        tvSelect1 = bindView(view, R.id.tv_select1);
        tvSelect2 = bindView(view, R.id.tv_select2);
        tvTotal = bindView(view, R.id.tv_total);
        ll_huakuan = bindView(view, R.id.ll_huakuan);
        ll_mingxi = bindView(view, R.id.ll_mingxi);
        swipeRefreshLayout = bindView(view, R.id.swipeRefreshLayout);

        tvType.setOnClickListener(this);
        tvStatus.setOnClickListener(this);
        tvSelect1.setOnClickListener(this);
        tvSelect2.setOnClickListener(this);
        ll_huakuan.setOnClickListener(this);
        ll_mingxi.setOnClickListener(this);

        // A bizyType other than 1, 5, 6, 7 or 8 leaves tvType with its layout text.
        if (activity.bizyType == 1) {
            tvType.setText("普通预付款");
        } else if (activity.bizyType == 5) {
            tvType.setText("代收预付款");
        } else if (activity.bizyType == 8) {
            tvType.setText("实业预付款");
        } else if (activity.bizyType == 6) {
            tvType.setText("东普预付款");
        } else if (activity.bizyType == 7) {
            tvType.setText("项计预付款");
        }

        dragTopLayout.setOverDrag(false);
        dragTopLayout.setTopViewId(R.id.drag_top_view);
        dragTopLayout.setDragContentViewId(R.id.drag_content_view);

        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)
                .colorResId(R.color.advancepay_line_color)
                .marginResId(R.dimen.common_dimen_15, R.dimen.common_dimen_15)
                .sizeResId(R.dimen.common_dimen_1)
                .build());
        // Each row is bound from one Payment. The before and after amounts are shown unsigned, and
        // only the value gets a sign here.
        adapter = new BaseQuickAdapter<Payment, BaseViewHolder>(R.layout.advancepay_layout_pay_item) {
            @Override
            protected void convert(BaseViewHolder helper, Payment item) {
                helper.setText(R.id.tv_type, item.getPaymentDesc());
                helper.setText(R.id.tv_pay1, StringUtils.formatNum(item.getPaymentpre()));
                helper.setText(R.id.tv_pay2, StringUtils.formatNum(item.getPaymentpost()));
                int type = item.getPaymentType();
                // Example: type 4 with value 100 shows "-" before the formatted 100, while type 2
                // with the same value shows "+".
                if (type == 1 || type == 4) {
                    //转账，出账
                    helper.setText(R.id.tv_pay3, "-" + StringUtils.formatNum(item.getPaymentValue()));
                } else {
                    helper.setText(R.id.tv_pay3, "+" + StringUtils.formatNum(item.getPaymentValue()));
                }
                // Throws if the time is null or shorter than 11 characters. A time of exactly 11
                // characters shows as empty.
                helper.setText(R.id.tv_time, item.getPaymentTime().substring(11));
            }
        };
        // The lambda's adapter parameter shadows the field. The tapped row's Payment is passed to
        // the detail screen as a Serializable extra named "payment".
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            ARouter.getInstance().build("/advancepay/PaymentDetailActivity").withSerializable("payment", (Payment) adapter.getItem(position)).navigation();
        });

        adapter.bindToRecyclerView(rv);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, rv);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(UIUtils.getColor(R.color.common_status_bar_color));
        // Used only to put today's date into both startdate and enddate of each detail request.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        // isPrepared must be set before this call, or the guard in lazyLoad would skip the first
        // load.
        isPrepared = true;
        lazyLoad();

        return view;
    }

    public static AdvancePayFragment newInstance() {
        return new AdvancePayFragment();
    }

    @Override
    public void lazyLoad() {
        // Runs only after onCreateView and before the first payment reply. Each pass restarts at
        // page 1 in replace mode.
        if (isPrepared && isFirstLoad) {
            KLog.i("zjj", "AdvancePayFragment lazyLoad()");
            isLoadMore = false;
            current_page = 1;
            getSumAmount();
            getPayment();
            // Only getPayment's callbacks dismiss this dialog; the getSumAmount reply has no
            // effect on it.
            activity.showProgressDialog();
        }
    }


    /**
     * Posts the company code and bizyType. On code 200 it fills the status and balance labels from
     * the nested data object, reading status 1 as normal and any other value as frozen. Parse
     * errors are only logged, including a missing curr_amount whose null Double cannot unbox.
     * onFailure does nothing, so the labels keep their previous text.
     */
    private void getSumAmount() {
        JSONObject object = new JSONObject();
        object.put("action", "bigboss.newAdvance.getSumAmount");
        object.put("version", "V1.0");
        JSONObject data = new JSONObject();
        data.put("com_code", SPController.getInstance().getCurrentUser().getCpCode());
        data.put("bizy_type", activity.bizyType);
        object.put("data", data);
        HttpManager.getInstance().postRequest(object, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = JSON.parseObject(response);
                    if (json.getIntValue("code") == 200) {
                        json = JSON.parseObject(json.getString("data"));
                        int status = json.getIntValue("status");
                        double currAmount = json.getDouble("curr_amount");
                        tvStatus.setText(status == 1 ? "账户状态：正常" : "账户状态：冻结");
                        tvBalance.setText(StringUtils.formatNum(currAmount));
                    }
                } catch (Exception e) {
                    KLog.i(TAG, "错误信息：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String s) {

            }
        });
    }

    /**
     * Posts one page request with the current order, lift and page, and routes the reply into the
     * adapter. Both date bounds are today, so only today's records are requested.
     */
    private void getPayment() {
        JSONObject object = new JSONObject();
        object.put("action", "bigboss.newAdvance.getDetailMessage");
        object.put("version", "V1.0");
        JSONObject data = new JSONObject();
        data.put("companyNo", SPController.getInstance().getCurrentUser().getCpCode());
        data.put("startdate", sdf.format(new Date()));
        data.put("enddate", sdf.format(new Date()));
        data.put("currentPage", current_page);
        data.put("pageNum", PAGE_SIZE);
        data.put("order", order);
        data.put("lift", lift);
        data.put("bizyType", activity.bizyType);
        object.put("data", data);
        HttpManager.getInstance().postRequest(object, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                // The spinner, dialog and empty view are settled before parsing, so they update
                // even when the body is malformed.
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
                activity.dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
                try {
                    // Set on any reply, even one with a non-200 code, so lazyLoad will not load
                    // again after this point.
                    isFirstLoad = false;
                    boolean loaded = false;
                    JSONObject json = JSON.parseObject(response);
                    if (json.getIntValue("code") == 200) {
                        json = JSON.parseObject(json.getString("data"));
                        if (json != null) {
                            String sumbalance = json.getString("sumbalance");
                            if (!StringUtils.isEmpty(sumbalance)) {
                                // Html.fromHtml renders the sum in the inline font colour. A
                                // missing or empty sumbalance leaves the previous total text.
                                tvTotal.setText(Html.fromHtml("交易总金额(元)：<font color=\"#FF6666\">" + StringUtils.formatNum(sumbalance) + "</font>"));
                            }
                            // If the array is absent, list is null. The adapter contents are then
                            // left as they were, and a pending load-more is marked as failed.
                            List<Payment> list = JSONArray.parseArray(json.getString("industryPaymentDetail"), Payment.class);
                            if (list != null) {
                                // Load-more appends the page to the current rows; a first load,
                                // refresh or sort change replaces them.
                                if (isLoadMore) {
                                    adapter.addData(list);
                                } else {
                                    adapter.setNewData(list);
                                }
                                // A short page ends paging. With PAGE_SIZE 10, a reply of 7 rows
                                // calls loadMoreEnd. Exactly 10 rows keep paging open, and the
                                // next request may then return 0 rows and end it.
                                if (list.size() < PAGE_SIZE) {//最后一页 关闭loadmore
                                    adapter.loadMoreEnd();
                                } else {
                                    adapter.loadMoreComplete();
                                }
                                loaded = true;
                            }
                        }
                    }
                    // A load-more whose reply had a non-200 code, null data or no list undoes its
                    // page increment, so the next attempt asks for the same page.
                    if (!loaded && isLoadMore) {
                        --current_page;
                        adapter.loadMoreFail();
                    }
                    activity.progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    KLog.i(TAG, "错误信息：" + e.getMessage());
                    activity.progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String s) {
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
                activity.dismissProgressDialog();
                activity.progressBar.setVisibility(View.GONE);
                if (isLoadMore) {
                    --current_page;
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
        if (isPrepared) {
            isLoadMore = true;
            ++current_page;
            getPayment();
        }
    }

    /**
     * Empties the rows at once, settles any pending load-more and reloads page 1 with the current
     * order and lift. The status and balance header is not requested again.
     */
    private void refreshData() {
        adapter.loadMoreComplete();
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        isLoadMore = false;
        current_page = 1;
        getPayment();
    }

    @Override
    public void onClick(View v) {
        // The enter and end calls wrap every branch, including clicks that match none of the ids.
        MethodInfo.onClickEventEnter(v, AdvancePayFragment.class);
        if (v.getId() == R.id.ll_huakuan) {
            ARouter.getInstance().build("/advancepay/PreTransferFundActivity").navigation();
        } else if (v.getId() == R.id.ll_mingxi) {
            ARouter.getInstance().build("/advancepay/BillDetailQueryActivity").navigation();
        } else if (v.getId() == R.id.tv_select1) {
            // Sorts by time and flips the shared direction. From desc the tap gives asc with the
            // up arrow, and from asc it gives desc with the down arrow. Because lift is shared
            // with the amount button, switching columns also flips the direction.
            order = "doc_time";
            if (lift.equals("asc")) {
                lift = "desc";

                Drawable drawable = UIUtils.getDrawable(R.mipmap.advancepay_arrow_down1);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSelect1.setCompoundDrawables(null, null, drawable, null);
            } else {
                lift = "asc";

                Drawable drawable = UIUtils.getDrawable(R.mipmap.advancepay_arrow_on);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSelect1.setCompoundDrawables(null, null, drawable, null);
            }
            // The other column's icon goes back to the neutral arrow, so only the active sort
            // shows a direction.
            Drawable drawable = UIUtils.getDrawable(R.mipmap.advancepay_arrow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSelect2.setCompoundDrawables(null, null, drawable, null);
            refreshData();
        } else if (v.getId() == R.id.tv_select2) {
            // The same toggle for amount. For example, after a time sort left lift at asc, this
            // tap sorts by amount in desc.
            order = "amount";
            if (lift.equals("asc")) {
                lift = "desc";
                Drawable drawable = UIUtils.getDrawable(R.mipmap.advancepay_arrow_down1);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSelect2.setCompoundDrawables(null, null, drawable, null);
            } else {
                lift = "asc";
                Drawable drawable = UIUtils.getDrawable(R.mipmap.advancepay_arrow_on);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSelect2.setCompoundDrawables(null, null, drawable, null);
            }
            Drawable drawable = UIUtils.getDrawable(R.mipmap.advancepay_arrow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSelect1.setCompoundDrawables(null, null, drawable, null);
            refreshData();
        }
        MethodInfo.onClickEventEnd();
    }
}
