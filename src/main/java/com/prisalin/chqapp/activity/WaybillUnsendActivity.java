/*
 * Shows the waybills still unsent or not picked up for one node, date range and scope, fetched
 * page by page from the BsappServer through HttpManager. init reads the current user from
 * SPController and the filter values from the injected bundle. It then picks one of two displays
 * from type and isManager. A manager with type "1" gets a two-pane table (leftListView for ship
 * ids, rightListView for the other columns), filled by getSpuerDetail and setDatas. Types "2" and
 * "3", and non-managers with type "1", get a RecyclerView built by getOtherDetail and filled by
 * getOrgDetail or getEmpDetail. The three request methods share current_page and state, and every
 * failure goes through onRequestFailed.
 */
package com.prisalin.chqapp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.adapter.AbsCommonAdapter;
import com.prisalin.chqapp.adapter.AbsViewHolder;
import com.prisalin.chqapp.bean.WaybillUnsend;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.widget.SyncHorizontalScrollView;
import com.prisalin.chqapp.widget.pullrefresh.AbPullToRefreshView;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements RequestLoadMoreListener so the RecyclerView adapter created in getOtherDetail can
 * call onLoadMoreRequested when the list is scrolled to its end.
 */
public class WaybillUnsendActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Filled by the generated injector from the Intent extra "bundle"; init reads every filter
     * value from it, so it must be set before init runs.
     */
    @com.alibaba.android.arouter.facade.annotation.Autowired(name = "bundle")
    Bundle bundle;
    public String type;
    public String pcType = "";
    /**
     * Sent as the request field node; keeps this initial value unless init derives it from a
     * non-empty nodeName.
     */
    public String node = "162359";
    public String nodeCode = "0";
    public String nodeName = "162359";
    public String startDate = "";
    public String endDate = "";
    public String dbctCode = "";           //分拨中心编码
    public String dbctName = "";            //分拨中心名称
    public String empCode = "";
    public String empName = "";
    public String userId;
    public String isManager;//2=主管
    public String companyNo;//网点编号
    public String companyName;//网点名称
    /**
     * When true with type "1", the header shows the total label in gray instead of the node name
     * and hides tvType.
     */
    public boolean total;
    /**
     * Shown in tvCount exactly as the caller passed it; it is not recomputed from the rows that
     * get loaded.
     */
    public int count;
    public String unsendType;//未派还是未揽
    public String name;

    private TextView tv_table_title_left;
    private SyncHorizontalScrollView titleHorScv;
    private SyncHorizontalScrollView contentHorScv;
    LinearLayout llTitle1;
    LinearLayout llTitle;
    RecyclerView rv;
    private AbPullToRefreshView pulltorefreshview;

    private ListView leftListView;
    private ListView rightListView;
    /**
     * Both table adapters always receive the same list in setDatas, so a row index points to the
     * same waybill in both panes.
     */
    private AbsCommonAdapter<WaybillUnsend> mLeftAdapter;
    private AbsCommonAdapter<WaybillUnsend> mRightAdapter;
    /**
     * RecyclerView adapter built by getOtherDetail; it stays null on the manager table path, which
     * is why onRequestFailed checks it before use.
     */
    private BaseQuickAdapter adapter;
    private LinearLayout right_title_container;
    /**
     * Filled from titles_total in init; its order matches the column order of the right-hand table
     * rows.
     */
    public LinkedList<String> titles = new LinkedList<>();
    private static final List<String> titles_total = Arrays.asList(
            "业务员", "到车时间", "中转发出时间", "到件时间", "签收时间", "快件重量"
    );
    /**
     * Tells the table path whether the pending response is a refresh or a footer load; the pull
     * listeners set it just before doGetDatas, and the callbacks and setDatas read it.
     */
    private int state = REFRESH_DATA;
    public static final int REFRESH_DATA = 0x01;
    public static final int LOAD_DATA = 0x02;
    /**
     * Page size sent as rows; a reply with fewer rows than this is taken as the last page and
     * stops further loading.
     */
    private static final int ROWS = 20;
    /**
     * 1-based page sent as start_page. onLoadMoreRequested raises it before a request, setDatas
     * raises it after a non-empty table page, and onRequestFailed lowers it on the RecyclerView
     * path.
     */
    private int current_page = 1;
    /**
     * Posts the delayed pull reloads to the looper of the thread that created the activity;
     * onDestroy clears whatever is still pending.
     */
    private Handler mHandler = new Handler();
    TextView tvType, tvDate, tvFrom, tvTo, tvNode, tvCount;
    ImageView iv;
    TextView tv1, tv2, tv3, tv4;

    @Override
    protected void init() {
        super.init();
        // The content view must be set before the findViewById lookups below; otherwise each
        // lookup returns null.
        setContentView(R.layout.arbitration_activity_waybill_unsend);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvDate = (TextView) findViewById(R.id.tv_date);
        iv = (ImageView) findViewById(R.id.iv);
        tvTo = (TextView) findViewById(R.id.tv_to);
        tvNode = (TextView) findViewById(R.id.tv_node);
        tvCount = (TextView) findViewById(R.id.tv_count);
        tvFrom = (TextView) findViewById(R.id.tv_from);
        llTitle = (LinearLayout) findViewById(R.id.ll_title);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
        llTitle1 = (LinearLayout) findViewById(R.id.ll_title1);
        rv = (RecyclerView) findViewById(R.id.rv);
        // The RecyclerView needs a layout manager before the adapter from getOtherDetail is bound
        // to it.
        rv.setLayoutManager(new LinearLayoutManager(this));
        pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);
        pulltorefreshview.setPullRefreshEnable(false);
        tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);
        tv_table_title_left.setText("运单号");
        leftListView = (ListView) findViewById(R.id.left_container_listview);
        rightListView = (ListView) findViewById(R.id.right_container_listview);
        right_title_container = (LinearLayout) findViewById(R.id.right_title_container);
        // Inflates the right-side header row into right_title_container, so its headers sit above
        // the right pane's columns.
        getLayoutInflater().inflate(R.layout.arbitration_table_right_title, right_title_container);
        titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);
        // Each horizontal scroll view is registered with the other, which pairs the header row
        // with the content rows.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);
        // initTableView and setListener use leftListView, rightListView and pulltorefreshview, so
        // they must run after those lookups.
        initTableView();
        setListener();
        // User identity comes from the stored current user. companyNo feeds brch_id in
        // getSpuerDetail, userId feeds emp_id in the org and employee requests, and isManager
        // selects the manager path.
        companyNo = SPController.getInstance().getCurrentUser().getCpCode();
        companyName = SPController.getInstance().getCurrentUser().getNetworkName();
        name = SPController.getInstance().getCurrentUser().getRealName();
        userId = SPController.getInstance().getCurrentUser().getEmpCode();
        isManager = SPController.getInstance().getCurrentUser().getLb();
        // bundle.getString returns null for an absent key, and a null type makes the type.equals
        // checks below throw, so callers must always pass type.
        type = bundle.getString("type");
        pcType = bundle.getString("pcType");
        startDate = bundle.getString("startDate");
        endDate = bundle.getString("endDate");
        nodeCode = bundle.getString("nodeCode");
        nodeName = bundle.getString("nodeName");
        dbctCode = bundle.getString("dbctCode");     //分拨中心编码
        dbctName = bundle.getString("dbctName");     //分拨中心名称
        empCode = bundle.getString("empCode");
        empName = bundle.getString("empName");
        // The defaults keep total false and count 0 when the caller left them out.
        total = bundle.getBoolean("total", false);
        count = bundle.getInt("count", 0);//未派件或未揽件的总数
        unsendType = bundle.getString("unsendType");
        //去掉节点名称中的D或d
        if (!StringUtils.isEmpty(nodeName)) {
            if (nodeName.contains("D")) {
                node = nodeName.replace("D", "");
            } else if (nodeName.contains("d")) {
                node = nodeName.replace("d", "");
            } else {
                node = nodeName;
            }
        }
        // Copies the fixed headers into the mutable titles list, keeping their display order.
        for (String columnTitle : titles_total) {
            titles.add(columnTitle);
        }
        // The dialog stays up until the first request's callback dismisses it, in onResponse or in
        // onRequestFailed.
        initProgressDialog(true);
        showProgressDialog();
        tvDate.setText(startDate + " - " + endDate);
        tvType.setText(pcType);
        // Type "1" shows companyName as the source and dbctName as the target. Managers (isManager
        // "2") get the two-pane table; anyone else gets the RecyclerView.
        if (type.equals("1")) {
            tvFrom.setText(companyName);
            tvTo.setText(dbctName);
            llTitle1.setVisibility(View.GONE);
            if (total) {
                tvType.setVisibility(View.GONE);
                tvNode.setText("合计");
                tvNode.setTextColor(UIUtils.getColor(R.color.common_gray_2));
            } else {
                tvNode.setText(nodeName);
                tvNode.setTextColor(UIUtils.getColor(R.color.arbitration_ff4040));
            }
            // count is embedded in red HTML after the unsendType prefix; for example, count 5
            // renders as the label followed by a red 5.
            tvCount.setText(Html.fromHtml(unsendType + "票件数：<font color=\"#FF4040\">" + count + "</font>"));
            if ("2".equals(isManager)) {//主管查询
                // Manager path: only the table adapters exist, adapter stays null, and the reply
                // is routed through setDatas.
                getSpuerDetail();
            } else {
                tvFrom.setText(companyName);
                tvTo.setText(dbctName);
                // Non-manager path swaps the table header for llTitle1 and relabels the three
                // RecyclerView columns before the adapter is built.
                llTitle.setVisibility(View.GONE);
                llTitle1.setVisibility(View.VISIBLE);
                tv2.setText("网点分发时间");
                tv3.setText("分部到件时间");
                tv4.setText("签收时间");
                // getOtherDetail must run before getOrgDetail, because the response handler adds
                // rows to the adapter that getOtherDetail creates.
                getOtherDetail();
                getOrgDetail();
            }
        } else if (type.equals("2") || type.equals("3")) {
            llTitle.setVisibility(View.GONE);
            llTitle1.setVisibility(View.VISIBLE);
            getOtherDetail();
            if (type.equals("3")) {
                // Type "3" is per employee. The source label shows the name with the code in
                // parentheses, e.g. empName A and empCode 9 give "A(9)", and the arrow and target
                // are hidden.
                tvFrom.setText(empName + "(" + empCode + ")");
                iv.setVisibility(View.GONE);
                tvTo.setVisibility(View.GONE);
                tv2.setText("站点分发时间");
                tv3.setText("签收时间");
                tv4.setText("快件重量");
                getEmpDetail();
            } else {
                tvFrom.setText(empName);
                tvTo.setText(dbctName);
                tv2.setText("网点分发时间");
                tv3.setText("分部到件时间");
                tv4.setText("签收时间");
                getOrgDetail();
            }
        }

    }

    /**
     * 初始化RecyclerView列表及其adapter
     */
    private void getOtherDetail() {
        // The node label is left untouched only in a total view of type "1", where init has
        // already written the total label.
        if (!(total && type.equals("1"))) {
            tvNode.setText(nodeName);
        }
        tvCount.setText(Html.fromHtml(unsendType + "票件数：<font color=\"#FF4040\">" + count + "</font>"));
        // Each row binds one WaybillUnsend to arbitration_layout_waybill_unsend_item1; what
        // columns two to four show depends on type.
        adapter = new BaseQuickAdapter<WaybillUnsend, BaseViewHolder>(R.layout.arbitration_layout_waybill_unsend_item1) {
            @Override
            protected void convert(BaseViewHolder helper, final WaybillUnsend bean) {
                //奇偶行设置颜色
                int position1 = helper.getLayoutPosition();
                // Even layout positions stay transparent and odd ones get a light gray, which
                // shades alternate rows.
                if (position1 % 2 == 0) {
                    helper.setBackgroundColor(R.id.tv1, UIUtils.getColor(R.color.common_transparent));
                    helper.setBackgroundColor(R.id.ll_item1, UIUtils.getColor(R.color.common_transparent));
                } else {
                    helper.setBackgroundColor(R.id.tv1, Color.parseColor("#f8f8f8"));
                    helper.setBackgroundColor(R.id.ll_item1, Color.parseColor("#f8f8f8"));
                }
                String s1 = bean.getShipId();
                // Ids longer than six characters are split after the sixth, e.g. "123456789"
                // becomes "123456" and "789"; shorter or empty ids are shown unchanged.
                if (!StringUtils.isEmpty(s1) && s1.length() > 6) {
                    s1 = s1.substring(0, 6) + "\n" + s1.substring(6);
                }
                helper.setText(R.id.tv1, Html.fromHtml("<u>" + s1 + "</u>"));
                helper.setTextColor(R.id.tv1, Color.parseColor("#2389FF"));
                // Types "1" and "2" show three branch timestamps. Type "3" shows the org
                // distribution time, the signing time and the weight. Each text field passes
                // through dealNull first.
                if (type.equals("1") || type.equals("2")) {
                    helper.setText(R.id.tv2, StringUtils.dealNull(bean.getBrchDistTm()));
                    helper.setText(R.id.tv3, StringUtils.dealNull(bean.getDeviRchTm()));
                    helper.setText(R.id.tv4, StringUtils.dealNull(bean.getCfmRcvTm()));
                } else {
                    helper.setText(R.id.tv2, StringUtils.dealNull(bean.getOrgDistTm()));
                    helper.setText(R.id.tv3, StringUtils.dealNull(bean.getCfmRcvTm()));
                    String s2 = bean.getMaxFrgtWgt();
                    // The weight is shown with two decimals: "3.456" shows 3.46 and an empty value
                    // shows 0.00. A non-numeric value makes Double.valueOf throw
                    // NumberFormatException.
                    helper.setText(R.id.tv4, String.format("%.2f", Double.valueOf(StringUtils.isEmpty(s2) ? "0" : s2)));
                }
                // Tapping the underlined ship id opens the order query screen, passing that id as
                // code.
                helper.getView(R.id.tv1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/express/OrderQueryActivity").withString("code", bean.getShipId()).navigation();
                    }
                });
            }
        };
        // Binding attaches the adapter to rv. The load-more listener then makes the adapter call
        // onLoadMoreRequested whenever rv reaches its end.
        adapter.bindToRecyclerView(rv);
        adapter.setOnLoadMoreListener(this, rv);
    }

    /**
     * 初始化表格数据列表
     */
    public void initTableView() {
        // The left pane holds only the ship id column. It uses the same six-character split but
        // with an HTML line break, because the text goes through Html.fromHtml.
        mLeftAdapter = new AbsCommonAdapter<WaybillUnsend>(mContext, R.layout.arbitration_table_left_item) {
            @Override
            public void convert(AbsViewHolder viewHolder, final WaybillUnsend item, int position) {
                // Shading is the reverse of the RecyclerView: even positions are gray and odd ones
                // transparent.
                if (position % 2 == 0) {
                    viewHolder.getConvertView().setBackgroundColor(UIUtils.getColor(R.color.arbitration_f8f8f8));
                } else {
                    viewHolder.getConvertView().setBackgroundColor(UIUtils.getColor(R.color.common_transparent));
                }
                TextView t1 = viewHolder.getView(R.id.tv_table_content_item_left);
                String s1 = item.getShipId();
                if (!StringUtils.isEmpty(s1) && s1.length() > 6) {
                    s1 = s1.substring(0, 6) + "<br/>" + s1.substring(6);
                }
                t1.setText(Html.fromHtml("<u>" + s1 + "</u>"));
                t1.setTextColor(Color.parseColor("#2389FF"));
            }
        };
        // The right pane has six columns in titles_total order, filled from the same WaybillUnsend
        // fields that assembleDataToString maps to those headers.
        mRightAdapter = new AbsCommonAdapter<WaybillUnsend>(mContext, R.layout.arbitration_table_right_item) {
            @Override
            public void convert(AbsViewHolder viewHolder, WaybillUnsend item, int position) {
                if (position % 2 == 0) {
                    viewHolder.getConvertView().setBackgroundColor(UIUtils.getColor(R.color.arbitration_f8f8f8));
                } else {
                    viewHolder.getConvertView().setBackgroundColor(UIUtils.getColor(R.color.common_transparent));
                }
                TextView tv_table_content_item_right0 = viewHolder.getView(R.id.tv_table_content_right_item0);
                TextView tv_table_content_item_right1 = viewHolder.getView(R.id.tv_table_content_right_item1);
                TextView tv_table_content_item_right2 = viewHolder.getView(R.id.tv_table_content_right_item2);
                TextView tv_table_content_item_right3 = viewHolder.getView(R.id.tv_table_content_right_item3);
                TextView tv_table_content_item_right4 = viewHolder.getView(R.id.tv_table_content_right_item4);
                TextView tv_table_content_item_right5 = viewHolder.getView(R.id.tv_table_content_right_item5);
                // The employee column shows the name, then the code in parentheses on the next
                // line.
                tv_table_content_item_right0.setText(StringUtils.dealNull(item.getYwyMc()) + "\n(" + StringUtils.dealNull(item.getYwy()) + ")");
                tv_table_content_item_right1.setText(StringUtils.dealNull(item.getCarArvTm()));
                tv_table_content_item_right2.setText(StringUtils.dealNull(item.getShipDistStatsTm()));
                tv_table_content_item_right3.setText(StringUtils.dealNull(item.getDelvDistTm()));
                tv_table_content_item_right4.setText(StringUtils.dealNull(item.getCfmRcvTm()));
                tv_table_content_item_right5.setText(StringUtils.dealNull(item.getMaxFrgtWgt()));
                // Sets the first five children of the row layout visible each time the row is
                // bound.
                for (int i = 0; i < 5; i++) {
                    ((LinearLayout) viewHolder.getConvertView()).getChildAt(i).setVisibility(View.VISIBLE);
                }
            }
        };
        // Two separate adapters feed the two panes; setDatas gives both the same pages, so their
        // rows line up by position.
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);
    }

    /**
     * Wires the pull view and the left table. Each pull sets state, then reloads one second later
     * through mHandler.
     */
    public void setListener() {
        pulltorefreshview.setOnHeaderRefreshListener(new AbPullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(AbPullToRefreshView view) {
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // state must be set before doGetDatas, so that the callback calls the
                        // matching finish method and setDatas handles the page the right way.
                        state = REFRESH_DATA;
                        doGetDatas();
                    }
                }, 1000);
            }
        });
        pulltorefreshview.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {
            @Override
            public void onFooterLoad(AbPullToRefreshView view) {
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        state = LOAD_DATA;
                        doGetDatas();
                    }
                }, 1000);
            }
        });
        // A tap on a left-pane row opens the order query for that row's ship id, read from the
        // adapter by position.
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                WaybillUnsend w = (WaybillUnsend) parent.getItemAtPosition(position);
                ARouter.getInstance().build("/express/OrderQueryActivity").withString("code", w.getShipId()).navigation();
            }
        });
    }

    /**
     * Sends the request that matches type and role without touching current_page; any other type
     * sends nothing. The dispatch matches onLoadMoreRequested.
     */
    public void doGetDatas() {
        if (type.equals("1")) {
            if ("2".equals(isManager)) {//主管查询
                getSpuerDetail();
            } else {
                getOrgDetail();
            }
        } else if (type.equals("2")) {
            getOrgDetail();
        } else if (type.equals("3")) {
            getEmpDetail();
        }
    }

    /**
     * Feeds one table page to both panes. A non-empty page goes to each adapter with a flag that
     * is true only for LOAD_DATA, advances current_page, and turns off footer loading if it has
     * fewer than ROWS rows, e.g. 13 of 20. An empty page clears both panes on refresh and shows
     * the failure toast on load.
     */
    private void setDatas(List<WaybillUnsend> list, int state) {
        if (list.size() > 0) {
            mLeftAdapter.addData(list, state == LOAD_DATA ? true : false);
            mRightAdapter.addData(list, state == LOAD_DATA ? true : false);
            current_page++;
            if (list.size() < ROWS) {
                pulltorefreshview.setLoadMoreEnable(false);
            }
            // The list is cleared only after both adapters have been given it.
            list.clear();
        } else {
            if (state == REFRESH_DATA) {
                mLeftAdapter.clearData(true);
                mRightAdapter.clearData(true);
            } else if (state == LOAD_DATA) {
                Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 主管进入的查询接口
     */
    private void getSpuerDetail() {
        // Builds the envelope from action, version and the server URL from ConfigReader, with the
        // query nested under data.
        JSONObject object = new JSONObject();
        object.put("action", "bigboss.sign.getSpuerDetail");
        object.put("version", "V1.0");
        object.put("url", ConfigReader.getConfig("BsappServerUrl"));
        JSONObject data = new JSONObject();
        // Dates are sent with every slash turned into a hyphen.
        data.put("start_day", startDate.replace("/", "-"));
        data.put("end_day", endDate.replace("/", "-"));
        // This request filters brch_id by the user's companyNo; getOrgDetail sends empCode and
        // getEmpDetail sends dbctCode in the same field.
        data.put("brch_id", companyNo);
        data.put("sent_type", "未派".equals(unsendType) ? "1" : "2");   //未派为1，否则为2
        data.put("node_cd", nodeCode);
        data.put("node", node);
        data.put("dbct", dbctCode);
        // current_page is read when the request is built, so any page change must happen before
        // this call.
        data.put("start_page", current_page);
        data.put("rows", ROWS);
        object.put("data", data);
        HttpManager.getInstance().postRequest(object, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                // The dialog is dismissed on every response, whether or not the reply parses.
                dismissProgressDialog();
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    // getIntValue yields 0 for a missing code, which is handled like any other
                    // non-200 reply.
                    int  code = jsonObject.getIntValue("code");
                    String data = jsonObject.getString("data");
                    if (code == 200) {
                        List<WaybillUnsend> list = JSONArray.parseArray(data, WaybillUnsend.class);
                        // The path is chosen from type and isManager when the response arrives.
                        // The manager table path finishes the pull view and goes through setDatas;
                        // every other path appends to adapter.
                        if (type.equals("1") && isManager.equals("2")) {
                            if (state == REFRESH_DATA) {
                                pulltorefreshview.onHeaderRefreshFinish();
                            } else {
                                pulltorefreshview.onFooterLoadFinish();
                            }
                            setDatas(list, state);
                        } else {
                            // A page shorter than ROWS ends load-more; a full page lets the
                            // adapter ask for the next page.
                            adapter.addData(list);
                            if (list.size() < ROWS) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    } else {
                        onRequestFailed();
                    }
                } catch (Exception e) {
                    KLog.i("wbq", "错误信息：" + e.getMessage());
                    onRequestFailed();
                }
            }

            @Override
            public void onFailure(String failureStr) {
                onRequestFailed();
            }
        });
    }

    /**
     * 网点查询接口
     */
    private void getOrgDetail() {
        // Uses the same envelope and response handling as getSpuerDetail, but brch_id carries
        // empCode and emp_id carries the user's code.
        JSONObject object = new JSONObject();
        object.put("action", "bigboss.sign.getOrgDetail");
        object.put("version", "V1.0");
        object.put("url", ConfigReader.getConfig("BsappServerUrl"));
        JSONObject data = new JSONObject();
        data.put("start_day", startDate.replace("/", "-"));
        data.put("end_day", endDate.replace("/", "-"));
        data.put("brch_id", empCode);
        data.put("sent_type", "未派".equals(unsendType) ? "1" : "2");
        data.put("node_cd", nodeCode);
        data.put("node", node);
        data.put("dbct", dbctCode);
        data.put("emp_id", userId);
        data.put("start_page", current_page);
        data.put("rows", ROWS);
        object.put("data", data);
        HttpManager.getInstance().postRequest(object, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                dismissProgressDialog();
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    int  code = jsonObject.getIntValue("code");
                    String data = jsonObject.getString("data");
                    if (code == 200) {
                        List<WaybillUnsend> list = JSONArray.parseArray(data, WaybillUnsend.class);
                        // Only type "2", or a non-manager with type "1", sends this request, so
                        // the adapter branch is the one taken.
                        if (type.equals("1") && isManager.equals("2")) {
                            if (state == REFRESH_DATA) {
                                pulltorefreshview.onHeaderRefreshFinish();
                            } else {
                                pulltorefreshview.onFooterLoadFinish();
                            }
                            setDatas(list, state);
                        } else {
                            adapter.addData(list);
                            if (list.size() < ROWS) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    } else {
                        onRequestFailed();
                    }
                } catch (Exception e) {
                    KLog.i("wbq", "错误信息：" + e.getMessage());
                    onRequestFailed();
                }
            }

            @Override
            public void onFailure(String failureStr) {
                onRequestFailed();
            }
        });
    }

    /**
     * 业务员查询接口
     */
    private void getEmpDetail() {
        // Employee request: brch_id carries dbctCode and ywy carries the employee code. Only type
        // "3" sends it, so its reply goes through the adapter branch.
        JSONObject object = new JSONObject();
        object.put("action", "bigboss.sign.getEmpDetail");
        object.put("version", "V1.0");
        object.put("url", ConfigReader.getConfig("BsappServerUrl"));
        JSONObject data = new JSONObject();
        data.put("start_day", startDate.replace("/", "-"));
        data.put("end_day", endDate.replace("/", "-"));
        data.put("brch_id", dbctCode);
        data.put("node_cd", nodeCode);
        data.put("node", node);
        data.put("ywy", empCode);
        data.put("sent_type", "未派".equals(unsendType) ? "1" : "2");
        data.put("emp_id", userId);
        data.put("start_page", current_page);
        data.put("rows", ROWS);
        object.put("data", data);
        HttpManager.getInstance().postRequest(object, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                dismissProgressDialog();
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    int  code = jsonObject.getIntValue("code");
                    String data = jsonObject.getString("data");
                    if (code == 200) {
                        List<WaybillUnsend> list = JSONArray.parseArray(data, WaybillUnsend.class);
                        if (type.equals("1") && isManager.equals("2")) {
                            if (state == REFRESH_DATA) {
                                pulltorefreshview.onHeaderRefreshFinish();
                            } else {
                                pulltorefreshview.onFooterLoadFinish();
                            }
                            setDatas(list, state);
                        } else {
                            adapter.addData(list);
                            if (list.size() < ROWS) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    } else {
                        onRequestFailed();
                    }
                } catch (Exception e) {
                    KLog.i("wbq", "错误信息：" + e.getMessage());
                    onRequestFailed();
                }
            }

            @Override
            public void onFailure(String failureStr) {
                onRequestFailed();
            }
        });
    }

    /**
     * Shared failure path for all three requests. The manager table path just finishes the pull
     * view. The RecyclerView path steps current_page back so a retry asks for the same page: a
     * failed page 2 returns it to 1, and the next load-more raises it to 2 again. It then marks
     * load-more as failed.
     */
    private void onRequestFailed() {
        dismissProgressDialog();
        if (type.equals("1") && "2".equals(isManager)) {
            if (state == REFRESH_DATA) {
                pulltorefreshview.onHeaderRefreshFinish();
            } else {
                pulltorefreshview.onFooterLoadFinish();
            }
        } else if (adapter != null) {
            // The page is never lowered below 1.
            if (current_page > 1) {
                current_page--;
            }
            adapter.loadMoreFail();
        }
        Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        // The title shows unsendType; the right side gets a search icon and the left text is set
        // to 关闭.
        setTopTitleAndLeft(unsendType);
        setTopRightImage(R.mipmap.arbitration_search1);
        setTopLeftText("关闭");
    }

    /**
     * Maps a column header to that row's display text, using the same fields as the right pane,
     * plus 运单号 for the ship id. An unknown header returns an empty string. The employee header
     * gives the name and, on a new line, the code in parentheses.
     */
    public String assembleDataToString(WaybillUnsend i, String title) {
        String data = "";
        if (title.equals("运单号")) {
            data = StringUtils.dealNull(i.getShipId());
        } else if (title.equals("业务员")) {
            data = StringUtils.dealNull(i.getYwyMc()) + "\n(" + StringUtils.dealNull(i.getYwy()) + ")";
        } else if (title.equals("到车时间")) {
            data = StringUtils.dealNull(i.getCarArvTm());
        } else if (title.equals("中转发出时间")) {
            data = StringUtils.dealNull(i.getShipDistStatsTm());
        } else if (title.equals("到件时间")) {
            data = StringUtils.dealNull(i.getDelvDistTm());
        } else if (title.equals("签收时间")) {
            data = StringUtils.dealNull(i.getCfmRcvTm());
        } else if (title.equals("快件重量")) {
            data = StringUtils.dealNull(i.getMaxFrgtWgt());
        }
        return data;
    }

    @Override
    public void onLoadMoreRequested() {
        current_page++;
        if (type.equals("1")) {
            if ("2".equals(isManager)) {//主管查询
                getSpuerDetail();
            } else {
                getOrgDetail();
            }
        } else if (type.equals("2")) {
            getOrgDetail();
        } else if (type.equals("3")) {
            getEmpDetail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending delayed reloads, so a pull started just before closing does not send a
        // request after the activity is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
