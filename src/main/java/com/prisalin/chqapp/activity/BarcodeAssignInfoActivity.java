/*
 * Shows a paged list of barcode-range allocations fetched from the remote "txm list" method,
 * filtered by the lb mode and an optional 13-digit number typed into the search field. init binds
 * the views and calls initView, which sets up the row adapter and the refresh, load-more and query
 * listeners, then sends the first getBarcode request. Pull-to-refresh, the query button and
 * load-more all go through getBarcode, steering it through the shared current_page and isLoadMore
 * fields. getBarcode's callback then either replaces or appends to both the datas cache and the
 * adapter. Rows whose fy is 1 and whose expired_status is 0 are highlighted and can open the
 * branch assignment screen, carrying the Barcode and lb.
 */
package com.prisalin.chqapp.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.socks.library.KLog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.base.BaseReqBean;
import com.prisalin.chqapp.base.BaseResBean;
import com.prisalin.chqapp.bean.Barcode;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.ClearEditText;
import com.prisalin.chqapp.view.CustomLoadMoreView;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class BarcodeAssignInfoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Starts at 1 and is reset to 1 by the refresh paths. It is incremented before a load-more
     * request and decremented again if that request fails, so the same page is asked for on the
     * next load-more.
     */
    private int current_page = 1;
    /**
     * A page with fewer than 30 rows is taken as the last one.
     */
    private static final int PAGE_SIZE = 30;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView rv;
    LinearLayout ll_header;
    ClearEditText clearEditText;
    private TextView tv_query;
    private String gs, userId;
    private SimpleDateFormat sdf;
    /**
     * Set before each request; it tells getBarcode's callback whether to append or replace, and
     * whether to roll back current_page on failure.
     */
    private boolean isLoadMore;
    /**
     * Holds every row loaded so far, so the list can be restored locally when the search field is
     * cleared.
     */
    private List<Barcode> datas = new ArrayList<>();
    private BaseQuickAdapter<Barcode, BaseViewHolder> adapter, sadapter;
    /**
     * Filled from the "lb" Intent extra by the ARouter injector. The value 1 switches the titles,
     * shows the remaining-days text and is sent as the request's lb field.
     */
    @Autowired
    int lb;
    TextView tv_info;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.ba_activity_barcode_assign_info);
        gs = SPController.getInstance().getCurrentUser().getCpCode();
        userId = SPController.getInstance().getCurrentUser().getEmpCode();
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        clearEditText = findViewById(R.id.clearEditText);
        tv_info = findViewById(R.id.tv_info);
        rv = findViewById(R.id.rv);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        ll_header = findViewById(R.id.ll_header);

        tv_query = findViewById(R.id.tv_query);
        initView();
    }

    protected void initView() {
        // The dialog stays up until the first getBarcode response or failure dismisses it.
        initProgressDialog(true);
        showProgressDialog();
        // Digits only, because the query button accepts an empty field or a 13-digit number.
        clearEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        tv_info.setText(lb == 1 ? "总部分配条码信息" : "自用条码信息");
        //初始化配置
        rv.setLayoutManager(new LinearLayoutManager(BarcodeAssignInfoActivity.this));
        rv.setHasFixedSize(true);
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(BarcodeAssignInfoActivity.this)
                .colorResId(R.color.ba_main_bg)
                .sizeResId(R.dimen.ba_dimen_10).build());

        adapter = new BaseQuickAdapter<Barcode, BaseViewHolder>(R.layout.ba_assign_info_item) {
            @Override
            protected void convert(BaseViewHolder helper, final Barcode item) {
                helper.setText(R.id.tv_code_range, "条码起止号:" + item.getQsh() + "-" + item.getZzh());
                helper.setText(R.id.tv_assign_count, item.getTotalNums() + "");
                // Remaining count is total minus used, e.g. 40 - 15 shows "25".
                helper.setText(R.id.tv_remain_count, item.getTotalNums() - item.getUseNums() + "");
                // The total is turned into a float so the percentage is not cut by integer
                // division. For example, used 15 and total 40 give 1500 / 40f = 37.5 before
                // StringUtils formats it.
                float f=item.getTotalNums();
                helper.setText(R.id.tv_percent, StringUtils.formatNum(item.getUseNums() *100/f) + "%");
                helper.setText(R.id.tv_time, item.getFpsj());
                helper.setVisible(R.id.tv_days, lb == 1);

                // Both values are copied into finals so the click listener below tests this row's
                // state.
                final int fy = item.getFy();
                final int expired_status = item.getExpired_status();
                // Only an assignable row (fy 1, not expired) gets normal colours, a fully opaque
                // assign button and the day count in dark HTML text; every other row is greyed out
                // with the button at half opacity.
                if (fy == 1 && expired_status == 0) {
                    helper.setTextColor(R.id.tv_code_range, UIUtils.getColor(R.color.ba_ff9900));
                    helper.setTextColor(R.id.tv_assign_count_tag, UIUtils.getColor(R.color.ba_gray_6));
                    helper.setTextColor(R.id.tv_assign_count, UIUtils.getColor(R.color.ba_gray_3));
                    helper.setTextColor(R.id.tv_remain_count_tag, UIUtils.getColor(R.color.ba_gray_6));
                    helper.setTextColor(R.id.tv_remain_count, UIUtils.getColor(R.color.ba_ff6666));
                    helper.setTextColor(R.id.tv_percent_tag, UIUtils.getColor(R.color.ba_gray_6));
                    helper.setTextColor(R.id.tv_percent, UIUtils.getColor(R.color.ba_gray_3));
                    helper.setTextColor(R.id.tv_assign, UIUtils.getColor(R.color.ba_title_color));

                    helper.getView(R.id.tv_assign).setAlpha(1.0f);

                    // A remain_day of -1 shows the no-expiry text instead of a day count.
                    helper.setText(R.id.tv_days, item.getRemain_day() != -1 ? Html.fromHtml("有效期剩余: <font color=\"#333333\">" + item.getRemain_day() + "天</font>") : "无过期时间");
                } else {
                    helper.setTextColor(R.id.tv_code_range, UIUtils.getColor(R.color.ba_gray_9));
                    helper.setTextColor(R.id.tv_assign_count_tag, UIUtils.getColor(R.color.ba_gray_9));
                    helper.setTextColor(R.id.tv_assign_count, UIUtils.getColor(R.color.ba_gray_9));
                    helper.setTextColor(R.id.tv_remain_count_tag, UIUtils.getColor(R.color.ba_gray_9));
                    helper.setTextColor(R.id.tv_remain_count, UIUtils.getColor(R.color.ba_gray_9));
                    helper.setTextColor(R.id.tv_percent_tag, UIUtils.getColor(R.color.ba_gray_9));
                    helper.setTextColor(R.id.tv_percent, UIUtils.getColor(R.color.ba_gray_9));
                    helper.setTextColor(R.id.tv_assign, UIUtils.getColor(R.color.ba_gray_9));
                    helper.getView(R.id.tv_assign).setAlpha(0.5f);
                    helper.setText(R.id.tv_days, item.getRemain_day() != -1 ? "有效期剩余: " + item.getRemain_day() + "天" : "无过期时间");
                }
                // The expired icon shows when fy is -2 or expired_status is non-zero. Otherwise it
                // is cleared and hidden, so a recycled view does not keep a previous row's icon.
                if (fy == -2 || expired_status != 0) {
                    helper.setImageDrawable(R.id.iv_status, UIUtils.getDrawable(R.drawable.ba_expire));
                    helper.setVisible(R.id.iv_status, true);
                } else {
                    helper.setImageDrawable(R.id.iv_status, null);
                    helper.setVisible(R.id.iv_status, false);
                }

                // The listener is set again on every bind, so a recycled view always acts on its
                // current item.
                helper.getView(R.id.tv_assign).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, BarcodeAssignInfoActivity.class);
                        // Same test as the highlighting. The bundle carries lb and the Barcode as
                        // a Serializable under the key "bundle".
                        if (fy == 1 && expired_status == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("lb", lb);
                            bundle.putSerializable("barcode", item);
                            ARouter.getInstance().build("/barcodeassignment/BranchBarcodeAssignActivity").withBundle("bundle", bundle).navigation();
                        } else {
                            showToast("无法分配");
                        }
                        MethodInfo.onClickEventEnd();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

            }
        };
        adapter.bindToRecyclerView(rv);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more is fired by scrolling rv to the end and is handled by onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rv);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(UIUtils.getColor(R.color.ba_status_bar_color));
        // Clearing the search text restores the full cached list without a network call. A copy of
        // datas is passed so the adapter does not hold the same list object as datas.
        clearEditText.setOnMobileEditChange(new ClearEditText.OnMobileEditChange() {
            @Override
            public void onPhoneChanged(String phone) {
                if (StringUtils.isEmpty(phone)) {
                    adapter.setNewData(new ArrayList<>(datas));
                }
            }

            @Override
            public void onTouched() {
            }
        });
        // First load: page 1 with isLoadMore false.
        getBarcode();

        tv_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, BarcodeAssignInfoActivity.class);
                int length = clearEditText.getText().length();
                // An empty field queries everything and exactly 13 digits filters by that number;
                // any other length, e.g. 12, only shows a toast.
                if (length != 0 && length != 13) {
                    showToast("请输入13位单号");
                } else {
                    // The spinner is switched on by hand because refreshData is called directly
                    // rather than through the swipe gesture.
                    swipeRefreshLayout.setRefreshing(true);
                    refreshData();
                }
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    /**
     * Requests one page for the current lb, company code, page number and search text, then merges
     * the result into datas and the adapter. The merge depends on isLoadMore, and it ends or keeps
     * open the load-more footer.
     */
    private void getBarcode() {
        BaseReqBean bean = new BaseReqBean();
        bean.setMethod("prisalin.txm.elec.txm.list.interface")
                .putBody("lb", lb)
                .putBody("page", current_page)
                .putBody("gs", gs)
                .putBody("size", PAGE_SIZE)
                .putBody("txm", clearEditText.getText().toString());
        HttpManager.getInstance().postRequest(bean.build(), new HttpCallback() {
            @Override
            public void onResponse(String result) {
                dismissProgressDialog();
                KLog.i("zjj", result);
                // Every response stops the spinner and sets the empty view, whatever the request's
                // outcome.
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                adapter.setEmptyView(R.layout.ba_empty_barcode_view);
                new BaseResBean(result, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String data) {
                        // A null parse result is handled as a failed request below.
                        List<Barcode> barcodes = JSONArray.parseArray(data, Barcode.class);
                        if (barcodes != null) {
                            // Load-more appends to both lists; a refresh replaces both, keeping
                            // datas in step with what the adapter shows.
                            if (isLoadMore) {
                                datas.addAll(barcodes);
                                adapter.addData(barcodes);
                            } else {
                                datas.clear();
                                datas.addAll(barcodes);
                                adapter.setNewData(barcodes);
                            }
                            // For example, 30 rows call loadMoreComplete so more can be requested,
                            // while 12 rows call loadMoreEnd and stop further loading.
                            if (barcodes.size() < PAGE_SIZE) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                            // The column header is hidden when the adapter holds no rows.
                            ll_header.setVisibility(adapter.getData().size() == 0 ? View.GONE : View.VISIBLE);
                        } else {
                            // Only a failed load-more rolls back the page and marks the footer
                            // failed; a failed refresh just shows the toast.
                            if (isLoadMore) {
                                current_page--;
                                adapter.loadMoreFail();
                            }
                            showToast("请求失败");
                        }
                    }
                });
            }

            @Override
            public void onFailure(String errorMessage) {
                dismissProgressDialog();
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                // Network failure gets the same rollback as a null parse result.
                if (isLoadMore) {
                    current_page--;
                    adapter.loadMoreFail();
                }
                showToast("网络请求失败");
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1 and replaces the list.
        isLoadMore = false;
        current_page = 1;
        getBarcode();
    }

    @Override
    public void onLoadMoreRequested() {
        isLoadMore = true;
        // The page is advanced before the request; getBarcode undoes this on failure.
        current_page++;
        getBarcode();
        KLog.i("BarcodeAssignInfoActivity-->onLoadMoreRequested()");
    }

    /**
     * Same reset as onRefresh, used by the query button after it has checked the input length.
     */
    private void refreshData() {
        isLoadMore = false;
        current_page = 1;
        getBarcode();
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        // The title and close text depend on lb, which the injector has already set.
        setTopTitleAndLeft(lb == 1 ? "总部-自留/分部条码分配" : "自留-客户条码分配");
        setTopLeftText("关闭");
    }
}
