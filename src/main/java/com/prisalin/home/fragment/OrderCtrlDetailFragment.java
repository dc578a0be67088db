/*
 * Shows one of three order-control views (weight analysis, whole-process monitoring or sign-off
 * monitoring), chosen by ctrlType, for the filters held by the hosting OrderCtrlActivity.
 * onCreateView binds the views and builds three list adapters, sets isPrepared and calls lazyLoad.
 * lazyLoad picks the summary fragment whose tvTotal receives the overall count, shows the sections
 * for the mode and starts one of weightAnalysis, wholeMonitor or signMonitor. Each of those posts
 * a JSON request and, in its callback, rebuilds rows as Site label/value pairs, or falls back to
 * "--" and empty lists. Taps on linked rows open a detail screen through ARouter, carrying the
 * same filters plus an orderField/dtlType pair picked by row position, so row order in the
 * builders and in the click handlers must stay in step.
 */
package com.prisalin.home.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.express.fragment.BaseFragment;
import com.prisalin.home.R;
import com.prisalin.home.activity.OrderCtrlActivity;
import com.prisalin.chqapp.bean.OrderBean;
import com.prisalin.chqapp.bean.Site;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.home.view.PieChartView;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管控详情页面
 */
public class OrderCtrlDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Tapping tvWeight or tvOrder opens the tips popup; llWeightView and llOrderView are the
     * containers whose children are swapped between a pie chart and the empty-rate layout.
     */
    TextView tvWeight;
    LinearLayout llWeightView;
    LinearLayout llWeight;
    TextView tvOrder;
    LinearLayout llOrderView;
    LinearLayout llOrder;
    /**
     * Title and content blocks that lazyLoad shows or hides per ctrlType; llContent3 is never
     * toggled here.
     */
    LinearLayout llTitle1;
    LinearLayout llTitle2;
    LinearLayout llContent1;
    LinearLayout llContent2;
    LinearLayout llContent3;
    /**
     * rv1 and rv2 are filled only in whole-process mode; rv3 is filled in every mode.
     */
    RecyclerView rv1;
    RecyclerView rv2;
    RecyclerView rv3;
    /**
     * Host activity, cast in onCreateView, so this fragment only works inside OrderCtrlActivity.
     * Every request and navigation reads its filters (startDate, endDate, src, totType, isManager,
     * hasBranch, companyNo, userId), and it also supplies the pie colors, the popup tips and the
     * two summary fragments.
     */
    private OrderCtrlActivity activity;
    /**
     * Summary fragment whose tvTotal shows the overall count: reachFragment when totType is 2,
     * sendFragment otherwise. It is reassigned in lazyLoad and emptyPieChart, so it is null until
     * lazyLoad has passed its isPrepared check.
     */
    private OrderCtrlFragment fragment;
    private boolean isPrepared;//标志位，标志已经初始化完成
    /**
     * adapter1 and adapter2 hold whole-process rows; adapter3 holds the weight table, the
     * end-of-route rows or the sign-off rows, depending on ctrlType.
     */
    private BaseQuickAdapter adapter1, adapter2, adapter3;
    private int ctrlType;//0:重量分析  1：全程监控  2：签收监控
    /**
     * Rebuilt by initSelectPopup on every tap of tvWeight or tvOrder, so it only ever refers to
     * the latest popup.
     */
    private PopupWindow typeSelectPopup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws ClassCastException if the fragment is attached to any other activity type.
        activity = (OrderCtrlActivity) getActivity();
        // Inflated with no parent, so layout params on the root come from whatever container the
        // fragment is added to.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_fragment_order_ctrl_detail, null);
        tvWeight = (TextView) view.findViewById(R.id.tv_weight);
        llWeightView = (LinearLayout) view.findViewById(R.id.ll_weight_view);
        llWeight = (LinearLayout) view.findViewById(R.id.ll_weight);
        tvOrder = (TextView) view.findViewById(R.id.tv_order);
        llOrderView = (LinearLayout) view.findViewById(R.id.ll_order_view);
        llOrder = (LinearLayout) view.findViewById(R.id.ll_order);
        llTitle1 = (LinearLayout) view.findViewById(R.id.ll_title1);
        llTitle2 = (LinearLayout) view.findViewById(R.id.ll_title2);
        llContent1 = (LinearLayout) view.findViewById(R.id.ll_content1);
        llContent2 = (LinearLayout) view.findViewById(R.id.ll_content2);
        llContent3 = (LinearLayout) view.findViewById(R.id.ll_content3);
        rv1 = (RecyclerView) view.findViewById(R.id.rv1);
        rv2 = (RecyclerView) view.findViewById(R.id.rv2);
        rv3 = (RecyclerView) view.findViewById(R.id.rv3);
        // Both labels share onClick, which tells them apart by view id.
        tvWeight.setOnClickListener(this);
        tvOrder.setOnClickListener(this);
        // Vertical scrolling is switched off in each list's layout manager, so the RecyclerView
        // itself never scrolls its rows.
        rv1.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv2.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv3.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Rows for rv1. In whole-process mode, position 0 is the not-picked-up count, 1 is
        // picked-up-but-not-sent, 2 is a ratio and 3 is sent-but-not-picked-up.
        adapter1 = new BaseQuickAdapter<Site, BaseViewHolder>(R.layout.home_layout_order_ctrl_item) {
            @Override
            protected void convert(BaseViewHolder helper, final Site item) {
                // getLayoutPosition drives the stripes: even rows get the semi-transparent tint
                // and odd rows stay transparent, so rows 0 and 2 are tinted.
                final int position = helper.getLayoutPosition();
                if (position % 2 == 0) {
                    helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#80f8f8f8"));
                } else {
                    helper.setBackgroundColor(R.id.ll_item, UIUtils.getColor(R.color.home_transparent));
                }
                helper.setText(R.id.tv1, item.getBm());
                // Only count rows are linked: when totType is 1, every row except the ratio at
                // position 2 is underlined and colored. The click listener below checks the same
                // condition, so the two must change together.
                if (activity.totType == 1 && position != 2) {
                    helper.setText(R.id.tv2, Html.fromHtml("<u>" + item.getMc() + "</u>"));
                    helper.setTextColor(R.id.tv2, UIUtils.getColor(R.color.home_newLineColor));
                } else {
                    helper.setText(R.id.tv2, item.getMc());
                    helper.setTextColor(R.id.tv2, UIUtils.getColor(R.color.common_gray_2));

                }
            }
        };
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Maps a row to the detail query: position 0 gives on_pick/2, 1 gives
                // pick_no_send/3 and 3 gives snd_no_pick/5. Position 2 never reaches here, and any
                // other position would send null for both fields.
                if (activity.totType == 1 && position != 2) {
                    String orderField = null;
                    String dtlType = null;
                    if (position == 0) {
                        orderField = "on_pick";
                        dtlType = "2";
                    } else if (position == 1) {
                        orderField = "pick_no_send";
                        dtlType = "3";
                    } else if (position == 3) {
                        orderField = "snd_no_pick";
                        dtlType = "5";
                    }
                    // Managers ("2") who have branches go to the branch screen, everyone else to
                    // the order detail screen. The tapped Site is passed along with the current
                    // filters, and orderType is read from the activity's type label at tap time.
                    ARouter.getInstance().build("2".equals(activity.isManager) && activity.hasBranch ? "/home/BranchOrderCtrlActivity" : "/home/OrderCtrlDetailActivity")
                            .withSerializable("item", (Site) adapter.getItem(position))
                            .withBoolean("hasBranch", activity.hasBranch)
                            .withString("startDate", activity.startDate)
                            .withString("endDate", activity.endDate)
                            .withInt("totType", activity.totType)
                            .withString("src", activity.src)
                            .withString("orderType", activity.tvType.getText().toString())
                            .withString("orderField", orderField)
                            .withString("dtlType", dtlType)
                            .navigation();
                }

            }
        });
        adapter1.bindToRecyclerView(rv1);

        // Rows for rv2 (in-transit count and its ratio). They are never linked and never
        // recolored, so they keep the layout's text color.
        adapter2 = new BaseQuickAdapter<Site, BaseViewHolder>(R.layout.home_layout_order_ctrl_item) {
            @Override
            protected void convert(BaseViewHolder helper, final Site item) {
                int position = helper.getLayoutPosition();
                if (position % 2 == 0) {
                    helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#80f8f8f8"));
                } else {
                    helper.setBackgroundColor(R.id.ll_item, UIUtils.getColor(R.color.home_transparent));
                }
                helper.setText(R.id.tv1, item.getBm());
                helper.setText(R.id.tv2, item.getMc());
            }
        };
        adapter2.bindToRecyclerView(rv2);

        // Rows for rv3, shared by all three modes. convert reads ctrlType on every bind, so
        // changing the mode without reloading restyles the rows already shown.
        adapter3 = new BaseQuickAdapter<Site, BaseViewHolder>(R.layout.home_layout_order_ctrl_item) {
            @Override
            protected void convert(BaseViewHolder helper, final Site item) {
                int position = helper.getLayoutPosition();
                if (position % 2 == 0) {
                    helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#80f8f8f8"));
                } else {
                    helper.setBackgroundColor(R.id.ll_item, UIUtils.getColor(R.color.home_transparent));
                }
                helper.setText(R.id.tv1, item.getBm());
                // Weight mode: plain text with no color set, so a recycled row can keep the color
                // it had in an earlier mode.
                if (ctrlType == 0) {
                    helper.setText(R.id.tv2, item.getMc());
                } else if (ctrlType == 1) {
                    // Whole-process mode with totType 2: rows 0 and 1 (end-of-route counts) are
                    // linked and row 2 (ratio) is not.
                    if (activity.totType == 2 && position != 2) {
                        helper.setText(R.id.tv2, Html.fromHtml("<u>" + item.getMc() + "</u>"));
                        helper.setTextColor(R.id.tv2, UIUtils.getColor(R.color.home_newLineColor));
                    } else {
                        helper.setText(R.id.tv2, item.getMc());
                        helper.setTextColor(R.id.tv2, UIUtils.getColor(R.color.common_gray_2));

                    }
                } else if (ctrlType == 2) {
                    // Sign-off mode with totType 2: only position 2, the abnormal sign-off count,
                    // is linked.
                    if (activity.totType == 2 && position == 2) {
                        helper.setText(R.id.tv2, Html.fromHtml("<u>" + item.getMc() + "</u>"));
                        helper.setTextColor(R.id.tv2, UIUtils.getColor(R.color.home_newLineColor));
                    } else {
                        helper.setText(R.id.tv2, item.getMc());
                        helper.setTextColor(R.id.tv2, UIUtils.getColor(R.color.common_gray_2));

                    }
                }
            }
        };
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Logs the mode, totType and tapped position under the "zjj" tag.
                KLog.i("zjj", "ctrlType=" + ctrlType + ",totType=" + activity.totType + ",position=" + position);
                // Whole-process links: position 0 opens lev_no_all/1, and any other non-ratio row
                // (in practice 1) opens arr_no_sn/0. The later branch for sign-off mode opens
                // position 2 with amo_sn/4. Both use the same route choice and filter extras as
                // adapter1.
                if (ctrlType == 1 && activity.totType == 2 && position != 2) {
                    //全程
                    String orderField = null;
                    String dtlType = null;
                    if (position == 0) {
                        orderField = "lev_no_all";
                        dtlType = "1";
                    } else {
                        orderField = "arr_no_sn";
                        dtlType = "0";
                    }
                    ARouter.getInstance().build("2".equals(activity.isManager) && activity.hasBranch ? "/home/BranchOrderCtrlActivity" : "/home/OrderCtrlDetailActivity")
                            .withSerializable("item", (Site) adapter.getItem(position))
                            .withBoolean("hasBranch", activity.hasBranch)
                            .withString("startDate", activity.startDate)
                            .withString("endDate", activity.endDate)
                            .withInt("totType", activity.totType)
                            .withString("src", activity.src)
                            .withString("orderType", activity.tvType.getText().toString())
                            .withString("orderField", orderField)
                            .withString("dtlType", dtlType)
                            .navigation();
                } else if (ctrlType == 2 && activity.totType == 2 && position == 2) {
                    //签收
                    ARouter.getInstance().build("2".equals(activity.isManager) && activity.hasBranch ? "/home/BranchOrderCtrlActivity" : "/home/OrderCtrlDetailActivity")
                            .withSerializable("item", (Site) adapter.getItem(position))
                            .withBoolean("hasBranch", activity.hasBranch)
                            .withString("startDate", activity.startDate)
                            .withString("endDate", activity.endDate)
                            .withInt("totType", activity.totType)
                            .withString("src", activity.src)
                            .withString("orderType", activity.tvType.getText().toString())
                            .withString("orderField", "amo_sn")
                            .withString("dtlType", "4")
                            .navigation();
                }
            }
        });
        adapter3.bindToRecyclerView(rv3);
        // Set only after all three adapters are bound, because lazyLoad and the request callbacks
        // write into them.
        isPrepared = true;
        lazyLoad();
        return view;
    }

    @Override
    public void lazyLoad() {
        KLog.i("zjj", "isPrepared=" + isPrepared + ",ctrlType=" + ctrlType);
        // lazyLoad can be called before the views exist; it returns here until onCreateView has
        // run.
        if (!isPrepared) {
            return;
        }
        // Chosen again on every load, so a change to activity.totType between loads sends the
        // total to the matching summary fragment.
        if (activity.totType == 2) {
            fragment = activity.reachFragment;
        } else {
            fragment = activity.sendFragment;
        }
        // Each mode starts its request first and then sets visibility; the request is
        // asynchronous, so its results arrive after these changes.
        if (ctrlType == 0) {
            weightAnalysis();
            llWeight.setVisibility(View.VISIBLE);
            llOrder.setVisibility(View.VISIBLE);
            llContent1.setVisibility(View.GONE);
            llContent2.setVisibility(View.GONE);
            llTitle1.setVisibility(View.GONE);
            llTitle2.setVisibility(View.VISIBLE);
        } else if (ctrlType == 1) {
            wholeMonitor();
            llWeight.setVisibility(View.GONE);
            llOrder.setVisibility(View.GONE);
            llContent1.setVisibility(View.VISIBLE);
            llContent2.setVisibility(View.VISIBLE);
            llTitle1.setVisibility(View.VISIBLE);
            llTitle2.setVisibility(View.GONE);
        } else if (ctrlType == 2) {
            signMonitor();
            llWeight.setVisibility(View.GONE);
            llOrder.setVisibility(View.GONE);
            llContent1.setVisibility(View.GONE);
            llContent2.setVisibility(View.GONE);
            llTitle1.setVisibility(View.GONE);
            llTitle2.setVisibility(View.GONE);
        }
    }

    /**
     * 重量分析
     */
    private void weightAnalysis() {
        // Dismissed in both callbacks; a request that never calls back leaves the dialog showing.
        if (activity != null) {
            activity.showProgressDialog();
        }
        // Envelope: action names the server operation, version and isEncrypt are fixed, and the
        // filters travel as a nested "data" object.
        JSONObject body = new JSONObject();
        body.put("action", "bigboss.order.weightAnalysis");
        body.put("version", "V1.0");
        body.put("isEncrypt", false);
        JSONObject params = new JSONObject();
        // The activity keeps dates with "/" separators; formatDate turns them into "-" form.
        params.put("start_time", formatDate(activity.startDate));
        params.put("end_time", formatDate(activity.endDate));
        params.put("src", activity.src);
        params.put("totType", activity.totType);
        params.put("empId", activity.userId);
        // A branch manager sends an empty brchId, everyone else sends the activity's companyNo.
        // wholeMonitor and signMonitor use the same rule.
        if ("2".equals(activity.isManager) && activity.hasBranch) {
            params.put("brchId", "");
        } else {
            params.put("brchId", activity.companyNo);
        }
        body.put("data", params);

        HttpManager.getInstance().postRequest(body, new HttpCallback() {
            @Override
            public void onResponse(String s) {
                if (activity != null) {
                    activity.dismissProgressDialog();
                }
                // Set before parsing so that any path which clears adapter3 shows the common empty
                // layout instead of a blank list.
                adapter3.setEmptyView(R.layout.common_empty_view);
                try {
                    JSONObject jsonObject = JSON.parseObject(s);
                    // Only errorCode 0 with a non-empty data string is treated as success; any
                    // other response empties both pies and resets the total.
                    if (jsonObject.getIntValue("errorCode") == 0) {
                        String data = jsonObject.getString("data");
                        if (!StringUtils.isEmpty(data)) {
                            OrderBean orderBean = JSON.parseObject(data, OrderBean.class);
                            if (orderBean != null) {
                                List<PieChartView.PieceDataHolder> list = new ArrayList<>();
                                // A bucket is skipped only when the server sends exactly "0.0000".
                                // With wrt_0 = "0.0000" and the rest non-zero, three slices are
                                // drawn, using colors 1, 2 and 3, because each color index is tied
                                // to its bucket, not to the slice count.
                                if (!"0.0000".equals(orderBean.getWrt_0())) {
                                    list.add(new PieChartView.PieceDataHolder(Double.valueOf(orderBean.getWrt_0()), activity.colors.get(0), "0-1kg"));
                                }
                                if (!"0.0000".equals(orderBean.getWrt_1())) {
                                    list.add(new PieChartView.PieceDataHolder(Double.valueOf(orderBean.getWrt_1()), activity.colors.get(1), "1-3kg"));
                                }
                                if (!"0.0000".equals(orderBean.getWrt_3())) {
                                    list.add(new PieChartView.PieceDataHolder(Double.valueOf(orderBean.getWrt_3()), activity.colors.get(2), "3-5kg"));
                                }
                                if (!"0.0000".equals(orderBean.getWrt_5())) {
                                    list.add(new PieChartView.PieceDataHolder(Double.valueOf(orderBean.getWrt_5()), activity.colors.get(3), "5kg以上"));
                                }
                                // If all four buckets are "0.0000", emptyPieChart also resets the
                                // total and clears adapter3; the table block further down refills
                                // them.
                                if (list.size() == 0) {
                                    emptyPieChart(llWeightView);
                                } else {
                                    // The chart is created fresh on each response and replaces
                                    // whatever the container held.
                                    PieChartView pie = new PieChartView(activity);
                                    pie.setData(list);
                                    pie.setTextSize(13);
                                    pie.setPieChartCircleRadius(UIUtils.dip2px(70));
                                    llWeightView.removeAllViews();
                                    llWeightView.addView(pie);
                                    // The cast holds because addView on a LinearLayout gives the
                                    // child LinearLayout.LayoutParams. The chart is then sized to
                                    // full screen width and 200dp tall around a 70dp radius.
                                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) pie.getLayoutParams();
                                    linearParams.width = UIUtils.getScreenWidth();
                                    linearParams.height = UIUtils.dip2px(200);
                                    pie.setLayoutParams(linearParams);
                                }
                            } else {
                                emptyPieChart(llWeightView);
                            }

                            // Second pie from the cnt_* fields, built with the same rules and
                            // colors into llOrderView.
                            if (orderBean != null) {
                                List<PieChartView.PieceDataHolder> list = new ArrayList<>();
                                if (!"0.0000".equals(orderBean.getCnt_0())) {
                                    list.add(new PieChartView.PieceDataHolder(Double.valueOf(orderBean.getCnt_0()), activity.colors.get(0), "0-1kg"));
                                }
                                if (!"0.0000".equals(orderBean.getCnt_1())) {
                                    list.add(new PieChartView.PieceDataHolder(Double.valueOf(orderBean.getCnt_1()), activity.colors.get(1), "1-3kg"));
                                }
                                if (!"0.0000".equals(orderBean.getCnt_3())) {
                                    list.add(new PieChartView.PieceDataHolder(Double.valueOf(orderBean.getCnt_3()), activity.colors.get(2), "3-5kg"));
                                }
                                if (!"0.0000".equals(orderBean.getCnt_5())) {
                                    list.add(new PieChartView.PieceDataHolder(Double.valueOf(orderBean.getCnt_5()), activity.colors.get(3), "5kg以上"));
                                }
                                if (list.size() == 0) {
                                    emptyPieChart(llOrderView);
                                } else {
                                    PieChartView pie = new PieChartView(activity);
                                    pie.setData(list);
                                    pie.setTextSize(13);
                                    pie.setPieChartCircleRadius(UIUtils.dip2px(70));
                                    llOrderView.removeAllViews();
                                    llOrderView.addView(pie);

                                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) pie.getLayoutParams();
                                    linearParams.width = UIUtils.getScreenWidth();
                                    linearParams.height = UIUtils.dip2px(200);
                                    pie.setLayoutParams(linearParams);
                                }
                            } else {
                                emptyPieChart(llOrderView);

                            }

                            // Runs after both pies, so any clearing of adapter3 or resetting of
                            // tvTotal by emptyPieChart above is overwritten with the four
                            // weight-bucket counts and the total.
                            if (orderBean != null) {
                                List<Site> list = new ArrayList<>();
                                Site site1 = new Site();
                                site1.setBm("0-1kg");
                                site1.setMc(StringUtils.formatNum1(orderBean.getCnt_lvl1()));
                                list.add(site1);
                                Site site2 = new Site();
                                site2.setBm("1-3kg");
                                site2.setMc(StringUtils.formatNum1(orderBean.getCnt_lvl2()));
                                list.add(site2);
                                Site site3 = new Site();
                                site3.setBm("3-5kg");
                                site3.setMc(StringUtils.formatNum1(orderBean.getCnt_lvl3()));
                                list.add(site3);
                                Site site4 = new Site();
                                site4.setBm("5kg以上");
                                site4.setMc(StringUtils.formatNum1(orderBean.getCnt_lvl4()));
                                list.add(site4);
                                // Clearing first means setNewData replaces the rows even if it
                                // were handed the same list instance.
                                adapter3.getData().clear();
                                adapter3.setNewData(list);
                                fragment.tvTotal.setText(StringUtils.formatNum1(orderBean.getTot_cnt()));
                            }
                        } else {
                            // Empty data: emptyPieChart clears adapter3 and sets the total to "--"
                            // as part of emptying each pie.
                            emptyPieChart(llWeightView);
                            emptyPieChart(llOrderView);

                        }
                    } else {
                        emptyPieChart(llWeightView);
                        emptyPieChart(llOrderView);
                    }

                } catch (Exception e) {
                    // Any parse or number error, for example Double.valueOf on a non-numeric
                    // bucket, ends here and empties both pies, the table and the total.
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    emptyPieChart(llWeightView);
                    emptyPieChart(llOrderView);
                }
            }

            @Override
            public void onFailure(String e) {
                // Failure only hides the dialog and sets the empty view; rows and the total from
                // the last success stay on screen.
                if (activity != null) {
                    activity.dismissProgressDialog();
                }
                adapter3.setEmptyView(R.layout.common_empty_view);
            }
        });
    }

    /**
     * 全程监控
     */
    private void wholeMonitor() {
        // Whole-process request; it carries the same filters and brchId rule as weightAnalysis.
        if (activity != null) {
            activity.showProgressDialog();
        }
        JSONObject body = new JSONObject();
        body.put("action", "bigboss.order.wholeMonitor");
        body.put("version", "V1.0");
        body.put("isEncrypt", false);
        JSONObject params = new JSONObject();
        params.put("start_time", formatDate(activity.startDate));
        params.put("end_time", formatDate(activity.endDate));
        params.put("src", activity.src);
        params.put("totType", activity.totType);
        params.put("empId", activity.userId);
        if ("2".equals(activity.isManager) && activity.hasBranch) {
            params.put("brchId", "");
        } else {
            params.put("brchId", activity.companyNo);
        }
        body.put("data", params);

        HttpManager.getInstance().postRequest(body, new HttpCallback() {
            @Override
            public void onResponse(String s) {
                if (activity != null) {
                    activity.dismissProgressDialog();
                }
                // All three lists get the empty layout, since this mode may clear any of them.
                adapter1.setEmptyView(R.layout.common_empty_view);
                adapter2.setEmptyView(R.layout.common_empty_view);
                adapter3.setEmptyView(R.layout.common_empty_view);
                try {
                    JSONObject jsonObject = JSON.parseObject(s);
                    if (jsonObject.getIntValue("errorCode") == 0) {
                        String data = jsonObject.getString("data");
                        if (!StringUtils.isEmpty(data)) {
                            OrderBean orderBean = JSON.parseObject(data, OrderBean.class);
                            // Row order here fixes the positions that the click handlers and the
                            // underline rules depend on; inserting a row shifts every mapping
                            // after it.
                            if (orderBean != null) {
                                List<Site> list1 = new ArrayList<>();
                                List<Site> list2 = new ArrayList<>();
                                List<Site> list3 = new ArrayList<>();
                                Site site1 = new Site();
                                site1.setBm("未揽量");
                                site1.setMc(StringUtils.formatNum1(orderBean.getUnpk()));
                                list1.add(site1);
                                Site site2 = new Site();
                                site2.setBm("有揽无发量");
                                site2.setMc(StringUtils.formatNum1(orderBean.getPk_un_dev()));
                                list1.add(site2);
                                Site site3 = new Site();
                                site3.setBm("占比");
                                // Ratios arrive as fractions and are shown as percentages with two
                                // decimals: a pd_rt of "0.1234" becomes 12.34 and is shown as
                                // "12.34%". A missing rate makes Double.valueOf throw, which lands
                                // in the catch block.
                                site3.setMc(String.format("%.2f", Double.valueOf(orderBean.getPd_rt()) * 100) + "%");
                                list1.add(site3);
                                Site site4 = new Site();
                                site4.setBm("有发无揽量");
                                site4.setMc(StringUtils.formatNum1(orderBean.getDev_un_pk()));
                                list1.add(site4);

                                // In-transit section for rv2: the count, then its ratio.
                                Site site5 = new Site();
                                site5.setBm("在途量");
                                site5.setMc(StringUtils.formatNum1(orderBean.getOn_cnt()));
                                list2.add(site5);
                                Site site6 = new Site();
                                site6.setBm("占比");
                                site6.setMc(String.format("%.2f", Double.valueOf(orderBean.getOn_rt()) * 100) + "%");
                                list2.add(site6);

                                // End-of-route section for rv3: position 0 (no record after
                                // leaving the last hub) and 1 (arrived but not signed) are the
                                // linked rows, and 2 is their ratio.
                                Site site7 = new Site();
                                site7.setBm("出末分拨无任何记录");
                                site7.setMc(StringUtils.formatNum1(orderBean.getLev_no_all()));
                                list3.add(site7);
                                Site site8 = new Site();
                                site8.setBm("有到达无签收");
                                site8.setMc(StringUtils.formatNum1(orderBean.getArr_no_sn()));
                                list3.add(site8);
                                Site site9 = new Site();
                                site9.setBm("占比");
                                site9.setMc(String.format("%.2f", Double.valueOf(orderBean.getLa_rt()) * 100) + "%");
                                list3.add(site9);

                                // All three lists are replaced together, so no section keeps rows
                                // from an earlier mode or response.
                                adapter1.getData().clear();
                                adapter2.getData().clear();
                                adapter3.getData().clear();
                                adapter1.setNewData(list1);
                                adapter2.setNewData(list2);
                                adapter3.setNewData(list3);
                                fragment.tvTotal.setText(StringUtils.formatNum1(orderBean.getTot_cnt()));
                            }
                        } else {
                            // Empty data resets the total to "--" and empties all three lists in
                            // place, then notifies each adapter so the empty layouts appear.
                            fragment.tvTotal.setText("--");
                            adapter1.getData().clear();
                            adapter2.getData().clear();
                            adapter3.getData().clear();
                            adapter1.notifyDataSetChanged();
                            adapter2.notifyDataSetChanged();
                            adapter3.notifyDataSetChanged();
                        }
                    } else {
                        fragment.tvTotal.setText("--");
                        adapter1.getData().clear();
                        adapter2.getData().clear();
                        adapter3.getData().clear();
                        adapter1.notifyDataSetChanged();
                        adapter2.notifyDataSetChanged();
                        adapter3.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // A malformed response or rate is handled like empty data: logged, total "--",
                    // all three lists cleared.
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    fragment.tvTotal.setText("--");
                    adapter1.getData().clear();
                    adapter2.getData().clear();
                    adapter3.getData().clear();
                    adapter1.notifyDataSetChanged();
                    adapter2.notifyDataSetChanged();
                    adapter3.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String e) {
                // Like weightAnalysis, failure leaves the current rows and total untouched.
                if (activity != null) {
                    activity.dismissProgressDialog();
                }
                adapter1.setEmptyView(R.layout.common_empty_view);
                adapter2.setEmptyView(R.layout.common_empty_view);
                adapter3.setEmptyView(R.layout.common_empty_view);
            }
        });
    }

    /**
     * 签收监控
     */
    private void signMonitor() {
        if (activity != null) {
            activity.showProgressDialog();
        }
        JSONObject body = new JSONObject();
        // Sign-off request; it carries the same envelope, filters and brchId rule as the other
        // two.
        body.put("action", "bigboss.order.signMonitor");
        body.put("version", "V1.0");
        body.put("isEncrypt", false);
        JSONObject params = new JSONObject();
        params.put("start_time", formatDate(activity.startDate));
        params.put("end_time", formatDate(activity.endDate));
        params.put("src", activity.src);
        params.put("totType", activity.totType);
        params.put("empId", activity.userId);
        if ("2".equals(activity.isManager) && activity.hasBranch) {
            params.put("brchId", "");
        } else {
            params.put("brchId", activity.companyNo);
        }
        body.put("data", params);

        HttpManager.getInstance().postRequest(body, new HttpCallback() {
            @Override
            public void onResponse(String s) {
                if (activity != null) {
                    activity.dismissProgressDialog();
                }
                adapter3.setEmptyView(R.layout.common_empty_view);
                try {
                    JSONObject jsonObject = JSON.parseObject(s);
                    if (jsonObject.getIntValue("errorCode") == 0) {
                        String data = jsonObject.getString("data");
                        if (!StringUtils.isEmpty(data)) {
                            OrderBean orderBean = JSON.parseObject(data, OrderBean.class);
                            // Four rows in fixed order: signed count, signed ratio, abnormal
                            // count, abnormal ratio. Position 2 (abnormal count) is the row that
                            // adapter3 links when totType is 2.
                            if (orderBean != null) {
                                List<Site> list = new ArrayList<>();
                                Site site1 = new Site();
                                site1.setBm("已签收");
                                site1.setMc(StringUtils.formatNum1(orderBean.getBeen_sn()));
                                list.add(site1);
                                Site site2 = new Site();
                                site2.setBm("已签收占比");
                                // be_sn_rt and amo_sn_rt are turned into percentages the same way:
                                // a fraction times 100, shown with two decimals and "%".
                                site2.setMc(String.format("%.2f", Double.valueOf(orderBean.getBe_sn_rt()) * 100) + "%");
                                list.add(site2);
                                Site site3 = new Site();
                                site3.setBm("异常签收");
                                site3.setMc(StringUtils.formatNum1(orderBean.getAmo_sn()));
                                list.add(site3);
                                Site site4 = new Site();
                                site4.setBm("异常签收占比");
                                site4.setMc(String.format("%.2f", Double.valueOf(orderBean.getAmo_sn_rt()) * 100) + "%");
                                list.add(site4);
                                adapter3.getData().clear();
                                adapter3.setNewData(list);
                                // The total comes from tot_cnt in the same response, so the table
                                // and the summary always come from one reply.
                                fragment.tvTotal.setText(StringUtils.formatNum1(orderBean.getTot_cnt()));
                            }
                        } else {
                            // Empty data shows "--" and an empty rv3 with the empty layout set
                            // above.
                            fragment.tvTotal.setText("--");
                            adapter3.getData().clear();
                            adapter3.notifyDataSetChanged();
                        }
                    } else {
                        fragment.tvTotal.setText("--");
                        adapter3.getData().clear();
                        adapter3.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Parse and number errors end the same way as empty data.
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    fragment.tvTotal.setText("--");
                    adapter3.getData().clear();
                    adapter3.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String e) {
                // Failure keeps the previous sign-off rows.
                if (activity != null) {
                    activity.dismissProgressDialog();
                }
                adapter3.setEmptyView(R.layout.common_empty_view);
            }
        });
    }

    /**
     * 空饼图
     */
    private void emptyPieChart(LinearLayout llParent) {
        // The summary fragment is picked again here, so this method still reaches the right
        // tvTotal when called from a callback after totType has changed.
        if (activity.totType == 2) {
            fragment = activity.reachFragment;
        } else {
            fragment = activity.sendFragment;
        }
        fragment.tvTotal.setText("--");
        // Clears adapter3 as well, so emptying one pie also empties the table; weightAnalysis
        // refills it afterwards when the response has data.
        adapter3.getData().clear();
        adapter3.notifyDataSetChanged();
        // The container's children are replaced by a freshly inflated empty-rate layout, so
        // calling this twice leaves a single placeholder.
        llParent.removeAllViews();
        llParent.addView(LayoutInflater.from(getActivity()).inflate(R.layout.home_empty_rate_view, null));
    }

    /**
     * Takes no arguments; the mode is supplied afterwards through setTag and must be set before
     * the view is created for the first load to use it.
     */
    public static OrderCtrlDetailFragment newInstance() {
        return new OrderCtrlDetailFragment();
    }

    /**
     * Stores the mode only and triggers no load; lazyLoad and the row bindings read ctrlType
     * later.
     */
    public void setTag(int ctrlType) {
        this.ctrlType = ctrlType;
    }

    @Override
    public void onClick(View v) {
        // Click handling is wrapped in MethodInfo enter and end calls, with the end call made
        // after either branch or neither.
        MethodInfo.onClickEventEnter(v, OrderCtrlDetailFragment.class);
        // Both labels open the same tips popup, anchored under the label that was tapped.
        if (v.getId() == R.id.tv_weight) {
            initSelectPopup();
            if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
                typeSelectPopup.showAsDropDown(tvWeight, 0, 0);
            }
        } else if (v.getId() == R.id.tv_order) {
            initSelectPopup();
            if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
                typeSelectPopup.showAsDropDown(tvOrder, 0, 0);
            }
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * 初始化PopupWindow
     */
    private void initSelectPopup() {
        // Builds a new list-based popup on each call; the padding is in raw pixels, while the
        // popup size is in dp.
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setPadding(20, 20, 0, 0);
        // Lists activity.tips, one line of text per entry, using the home_popup_tip_item layout.
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.home_popup_tip_item, activity.tips) {
            @Override
            protected void convert(BaseViewHolder helper, final String item) {
                helper.setText(R.id.tv, item);
            }
        };
        recyclerView.setAdapter(adapter);
        // 220dp by 90dp, and focusable through the constructor flag; longer tip lists scroll
        // inside that height.
        typeSelectPopup = new PopupWindow(recyclerView, UIUtils.dip2px(220), UIUtils.dip2px(90), true);
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.shape_white1);
        typeSelectPopup.setBackgroundDrawable(drawable);
        //获取焦点
        typeSelectPopup.setFocusable(true);
        //点击外部消失
        typeSelectPopup.setOutsideTouchable(true);
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
            }
        });
    }

    /**
     * Turns "a/b/c" into "a-b-c". A null or empty input returns "", and any parts after the third
     * are dropped.
     */
    private String formatDate(String date) {
        String s = "";
        if (!StringUtils.isEmpty(date)) {
            // Expects at least three "/"-separated parts; fewer makes the indexing below throw
            // ArrayIndexOutOfBoundsException.
            String[] split = date.split("/");
            s = split[0] + "-" + split[1] + "-" + split[2];
        }
        return s;
    }
}
