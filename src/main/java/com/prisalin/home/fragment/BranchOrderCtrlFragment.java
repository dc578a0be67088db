/*
 * Shows one page at a time of order counts per branch inside a BranchOrderCtrlActivity, with
 * sorting by total count and loading further pages on scroll. onCreateView builds the list and
 * calls lazyLoad, which sets the column headers and starts a refresh through refreshDetailData and
 * getWaybill. Scrolling to the end runs onLoadMoreRequested, and tapping the sort column runs
 * onClick; both reuse getWaybill. current_page, isLoadMore and orderFlag are shared by these
 * paths, and the filter values in each request are read from the host activity's fields.
 */
package com.prisalin.home.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.prisalin.chqapp.view.CustomLoadMoreView;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.express.fragment.BaseFragment;
import com.prisalin.home.R;
import com.prisalin.home.activity.BranchOrderCtrlActivity;
import com.prisalin.chqapp.bean.OrderBean;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.List;

public class BranchOrderCtrlFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Host screen; its dates, source, totType, user and company fields fill every request, and it
     * owns the progress dialog.
     */
    private BranchOrderCtrlActivity activity;
    /**
     * Set only once the views are bound, so lazyLoad does nothing before onCreateView has run.
     */
    private boolean isPrepared;
    /**
     * A load-more raises this before its request and lowers it again if that request fails, so a
     * retry asks for the same page.
     */
    private int current_page = 1; //请求页数
    private static final int ROWS = 12; //每页数量
    /**
     * True for an appended page, false for a refresh; it chooses append or replace, and decides
     * whether the progress dialog is shown.
     */
    private boolean isLoadMore;
    /**
     * Compared with current_page to decide whether the list footer offers another page.
     */
    private int totalPage; //当前总页数
    private String totalData; //当前总运单量
    /**
     * onClick flips this between 1 and 2 and swaps the iv5 arrow to match.
     */
    private int orderFlag = 1; //排序的方式 1从大到小 2从小到大
    /**
     * Only ever "tot_cnt" here, so it is never empty and item taps resolve to the
     * /home/OrderCtrlActivity route.
     */
    private String orderField = "tot_cnt"; //排序的列
    private String totalNu;

    private BaseQuickAdapter adapter;

    TextView tvTotal, tv1, tv2, tv3, tv4, tv5;
    ImageView iv5;
    LinearLayout ll5;
    RecyclerView rv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws ClassCastException if the fragment is hosted by any other activity.
        activity = (BranchOrderCtrlActivity) getActivity();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_fragment_branch_order_ctrl, null);
        tvTotal = view.findViewById(R.id.tv_total);
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv3 = view.findViewById(R.id.tv3);
        tv4 = view.findViewById(R.id.tv4);
        tv5 = view.findViewById(R.id.tv5);
        iv5 = view.findViewById(R.id.iv5);
        ll5 = view.findViewById(R.id.ll_5);
        rv = view.findViewById(R.id.rv);

        ll5.setOnClickListener(this);

        isPrepared = true;

        // The header shows the name and rate columns; each row turns the same columns on in
        // convert.
        tv3.setVisibility(View.VISIBLE);
        ll5.setVisibility(View.VISIBLE);

        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.home_layout_order_control_item) {
            @Override
            protected void convert(BaseViewHolder bh, OrderBean item) {
                // Zebra rows: even positions get a translucent grey and odd ones are transparent.
                // Both branches set a colour because row holders are reused.
                if (bh.getLayoutPosition() % 2 == 0) {
                    bh.setBackgroundColor(R.id.ll_item, Color.parseColor("#80f8f8f8"));
                } else {
                    bh.setBackgroundColor(R.id.ll_item, UIUtils.getColor(R.color.home_transparent));
                }
                bh.setVisible(R.id.tv3, true);
                bh.setVisible(R.id.ll_5, true);
                // Only the header carries the sort arrow, so it is hidden in every row.
                bh.setVisible(R.id.iv5, false);

                bh.setText(R.id.tv1, item.getIndex() + "");
                bh.setText(R.id.tv2, item.getBrchId());
                // The underlined name marks the row as tappable.
                bh.setText(R.id.tv3, Html.fromHtml("<u>" + item.getBrchNm() + "</u>"));
                bh.setTextColor(R.id.tv3, UIUtils.getColor(R.color.home_newLineColor));
                bh.setText(R.id.tv4, StringUtils.formatNum1(item.getTot_cnt()));
                // The rate arrives as a fraction string, so "0.1234" becomes "12.34%". A null or
                // non-numeric value makes Double.valueOf throw while the row is bound.
                bh.setText(R.id.tv5, String.format("%.2f", Double.valueOf(item.getTot_cnt_rt()) * 100) + "%");

                ((TextView) bh.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((TextView) bh.getView(R.id.tv2)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((TextView) bh.getView(R.id.tv3)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((TextView) bh.getView(R.id.tv4)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((TextView) bh.getView(R.id.tv5)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                ((TextView) bh.getView(R.id.tv1)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((TextView) bh.getView(R.id.tv2)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((TextView) bh.getView(R.id.tv3)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((TextView) bh.getView(R.id.tv4)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((TextView) bh.getView(R.id.tv5)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        };
        // The tapped row, plus the activity's current filters and the order type label, are passed
        // to the next screen.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderBean item = (OrderBean) adapter.getItem(position);
                ARouter.getInstance()
                        .build(!StringUtils.isEmpty(orderField) ? "/home/OrderCtrlActivity" : "/home/OrderCtrlDetailActivity")
                        .withSerializable("item", item)
                        .withString("companyNo", item.getBrchId())
                        .withString("companyName", item.getBrchNm())
                        .withBoolean("hasBranch", activity.hasBranch)
                        .withString("startDate", activity.startDate)
                        .withString("endDate", activity.endDate)
                        .withInt("totType", activity.totType)
                        .withString("src", activity.src)
                        .withString("orderType", activity.tvType.getText().toString())
                        .navigation();
            }
        });
        // The adapter must be bound to rv before the load-more listener is attached to that same
        // RecyclerView.
        adapter.bindToRecyclerView(rv);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, rv);
        // Stops the load-more footer from firing when the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();

        lazyLoad();

        return view;
    }

    @Override
    public void lazyLoad() {
        KLog.i("home", "isPrepared=" + isPrepared);
        if (!isPrepared) {
            return;
        }

        // totType 2 labels the columns as forecast destination branch; any other value labels them
        // as entry branch.
        if (activity.totType == 2) {
            tv2.setText("预测目的网点/\n分部编码");
            tv3.setText("预测目的网点/\n分部名称");
        } else {
            tv2.setText("录单网点/\n分部编码");
            tv3.setText("录单网点/\n分部名称");
        }

        refreshDetailData();
    }

    /**
     * 设置默认请求参数
     */
    private void refreshDetailData() {
        // A refresh always restarts from page 1 in replace mode.
        isLoadMore = false;
        current_page = 1;
        getWaybill();
    }

    private void getWaybill() {
        // Only a refresh blocks with a dialog; a load-more shows progress in the list footer.
        if (activity != null && !isLoadMore) {
            activity.showProgressDialog();
        }

        // Request envelope: an action name, a version and an isEncrypt flag, with the query placed
        // under "data".
        JSONObject json = new JSONObject();
        json.put("action", "bigboss.order.orderBySomething");
        json.put("version", "V1.0");
        json.put("isEncrypt", false);
        JSONObject obj = new JSONObject();
        obj.put("start_time", activity.formatDate(activity.startDate));
        obj.put("end_time", activity.formatDate(activity.endDate));
        obj.put("src", activity.src);
        obj.put("totType", activity.totType);
        obj.put("empId", activity.userId);
        obj.put("brchId", activity.companyNo);
        // Pages are 1-based with ROWS rows each, so page 3 covers rows 25 to 36.
        obj.put("startPage", current_page);
        obj.put("rows", ROWS);
        obj.put("orderFlag", orderFlag);
        obj.put("orderField", orderField); //排序的列
        json.put("data", obj);

        HttpManager.getInstance().postRequest(json, new HttpCallback() {
            @Override
            public void onResponse(String s) {
                // Dismissed before parsing, so the dialog closes whatever the response holds.
                if (activity != null) {
                    activity.dismissProgressDialog();
                }
                // The empty placeholder is attached only after a response arrives, so it cannot
                // flash before the first load.
                adapter.setEmptyView(R.layout.common_empty_view);
                try {
                    JSONObject jo = JSON.parseObject(s);
                    int code = jo.getIntValue("errorCode");
                    // Only errorCode 0 counts as success; any other code goes to emptyData.
                    if (code == 0) {
                        s = jo.getString("data");
                        if (!StringUtils.isEmpty(s)) {
                            JSONObject ja = JSON.parseObject(s);
                            List<OrderBean> list = JSONArray.parseArray(ja.getString("list"), OrderBean.class);
                            totalPage = ja.getIntValue("totalPage");
                            totalData = ja.getString("totalData");

                            // The total header is updated from every successful page, including
                            // pages loaded with load-more.
                            tvTotal.setText("一级公司总运单量：" + StringUtils.formatNum1(totalData));

                            if (list != null) {
                                // Row numbers: page 1 gets i+1, giving 1..12; later pages get
                                // (page-1)*12+i+1, so page 2 starts at 13.
                                if (isLoadMore) {
                                    for (int i = 0; i < list.size(); i++) {
                                        OrderBean bean = list.get(i);
                                        if (current_page == 1) {
                                            bean.setIndex((current_page - 1) * ROWS + (i + 1));
                                        } else {
                                            bean.setIndex((current_page - 1) * ROWS + (i + 1));
                                        }
                                    }
                                    adapter.addData(list);
                                } else {
                                    for (int i = 0; i < list.size(); i++) {
                                        OrderBean bean = list.get(i);
                                        if (current_page == 1) {
                                            bean.setIndex((current_page - 1) * ROWS + (i + 1));
                                        } else {
                                            bean.setIndex((current_page - 1) * ROWS + (i + 1));
                                        }
                                    }
                                    // Clearing and then setting new data replaces the rows with
                                    // the first page.
                                    adapter.getData().clear();
                                    adapter.setNewData(list);
                                }
                                // With totalPage 3, pages 1 and 2 leave load-more available and
                                // page 3 ends it. A totalPage of 0 or missing also ends it.
                                if (current_page < totalPage) {
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                // A missing list, empty data, a nonzero errorCode or a parse error
                                // all clear the rows on a refresh, or mark the footer failed on a load-more.
                                emptyData();
                            }
                        } else {
                            emptyData();
                        }
                    } else {
                        emptyData();
                    }
                } catch (Exception e) {
                    KLog.i("home", "错误信息：" + e.getMessage());
                    emptyData();
                }
            }

            @Override
            public void onFailure(String s) {
                if (activity != null) {
                    activity.dismissProgressDialog();
                }
                adapter.setEmptyView(R.layout.common_empty_view);
                // A failed refresh keeps whatever rows were showing. A failed load-more rolls the
                // page back and lets the footer offer a retry.
                if (isLoadMore) {
                    current_page -= 1;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Used for every unusable response. On a load-more it rolls back current_page and marks the
     * footer failed, leaving the loaded rows in place; on a refresh it empties the list so the
     * empty view appears.
     */
    private void emptyData() {
        if (isLoadMore) {
            current_page -= 1;
            adapter.loadMoreFail();
            return;
        }
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    public static BranchOrderCtrlFragment newInstance() {
        BranchOrderCtrlFragment fragment = new BranchOrderCtrlFragment();
        return fragment;
    }

    @Override
    public void onClick(View view) {
        // The enter and end hooks wrap the handler; any early return added between them must still
        // reach onClickEventEnd.
        MethodInfo.onClickEventEnter(view, BranchOrderCtrlFragment.class);
        if (view.getId() == R.id.ll_5) {
            // Each tap flips the order: 1 becomes 2 with an up arrow, and 2 becomes 1 with a down
            // arrow.
            if (orderFlag == 1) {
                orderFlag = 2;
                iv5.setImageResource(R.mipmap.common_sort_up);
            } else {
                orderFlag = 1;
                iv5.setImageResource(R.mipmap.common_sort_down);
            }
            // A new order changes what page 1 holds, so the list reloads from the start rather
            // than appending.
            refreshDetailData();
        }
        MethodInfo.onClickEventEnd();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request so getWaybill sends the next startPage.
        isLoadMore = true;
        current_page += 1;
        getWaybill();
    }
}
