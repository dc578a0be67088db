/*
 * Lets a user assign a number of electronic waybill barcodes to a chosen site or customer for one
 * seller type, and lists existing barcode records with pull-to-refresh and paged loading. init
 * reads the stored user's company and employee codes. initView then wires the views and fires two
 * requests: getBarcode for the list page and getBarcodeNum for the remaining assignable count. The
 * site or customer picker reports back through onActivityResult with code 1, filling bm and the
 * label. The search button validates the inputs and posts the assignment. After a successful
 * assignment only the remaining count is reloaded, not the list.
 */
package com.prisalin.chqapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.textfield.TextInputLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.socks.library.KLog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.base.BaseReqBean;
import com.prisalin.chqapp.base.BaseResBean;
import com.prisalin.chqapp.bean.Waybill;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.KeyBoardUtils;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.CustomLoadMoreView;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BarcodeAssignActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Only "1" and "2" are compared in the title logic; any other value, including null, selects
     * the third title.
     */
    String seller_type = "2";   //"1"=>菜鸟,"2"=>京东, 其他=>拼多多
    RadioGroup dateGroup;
    EditText tvDot;
    EditText tvCount;
    TextView tvNum;
    Button btnSearch;
    RecyclerView rv;
    SwipeRefreshLayout swipeRefreshLayout;
    TextInputLayout textInput;

    /**
     * onLoadMoreRequested raises this before each load-more request, and the failure handler
     * lowers it again, so a failed page is retried with the same number.
     */
    private int current_page = 1; //当前页，默认从第1页开始
    private static final int PAGE_SIZE = 20;
    /**
     * Tells the list callback whether to append a page or replace the whole list; onRefresh and
     * onLoadMoreRequested set it before each request.
     */
    private boolean isLoadMore;
    private SimpleDateFormat sdf;
    private List<Waybill> list = new ArrayList<>();
    private BaseQuickAdapter adapter;
    private String gs;
    private String userId;
    /**
     * Code of the site or customer picked on the picker screen. It stays null until a pick returns
     * and is sent as bm in the assignment request.
     */
    private String bm;
    /**
     * Sent as the assignment target kind, and passed to the picker so it lists sites or customers.
     */
    private int type = 1;   //1:站点,2:客户
    /**
     * Null until getBarcodeNum succeeds; while it is null, typed counts are not capped.
     */
    private String remainNum;//当前最大可分配数量

    protected void init() {
        super.init();
        setContentView(R.layout.ba_activity_barcode_assign);
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        gs = SPController.getInstance().getCurrentUser().getCpCode();
        userId = SPController.getInstance().getCurrentUser().getEmpCode();
        initView();
    }

    protected void initView() {
        dateGroup = findViewById(R.id.date_group);
        tvDot = findViewById(R.id.tv_dot);
        tvCount = findViewById(R.id.tv_count);
        tvNum = findViewById(R.id.tv_num);
        btnSearch = findViewById(R.id.btn_search);
        rv = findViewById(R.id.rv);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        textInput = findViewById(R.id.textInput);

        tvDot.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.ba_main_bg)
                .sizeResId(R.dimen.dimen_10)
                .build());
        adapter = new BaseQuickAdapter<Waybill, BaseViewHolder>(R.layout.ba_layout_barcode_item) {
            @Override
            protected void convert(BaseViewHolder helper, Waybill item) {
                helper.setText(R.id.tv_dot_code, "网点编码：" + item.getBranch_code());
                helper.setText(R.id.tv_count, item.getWaybill_num());
                helper.setText(R.id.tv_time, item.getCreate_time());
            }
        };
        // Binding the adapter to the list lets the empty view and load-more footer set next appear
        // inside that list.
        adapter.bindToRecyclerView(rv);
        adapter.setEmptyView(R.layout.ba_empty_barcode_view);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, rv);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(UIUtils.getColor(R.color.ba_status_bar_color));
        dateGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.tv_date1) {
                    // Switching between site and customer clears the picked label and the typed
                    // count and swaps the hint. type is what the next picker call and assignment
                    // request send.
                    type = 1;
                    tvDot.setText("");
                    textInput.setHint("请选择站点");
                } else if (checkedId == R.id.tv_date2) {
                    type = 2;
                    tvDot.setText("");
                    textInput.setHint("请选择客户");
                }
                tvCount.setText("");
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
        tvCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // isNumeric accepts the empty string, so the emptiness check is what keeps
                // Long.valueOf away from "". A leading minus fails isNumeric, so negative counts
                // are never capped.
                if (isNumeric(s.toString()) && !StringUtils.isEmpty(s.toString())) {
                    // Example: with remainNum "100", typing "150" replaces the text with "100" and
                    // places the cursor after its third character. setText fires this watcher
                    // again, but "100" is no longer above the limit.
                    if (!StringUtils.isEmpty(remainNum) && Long.valueOf(s.toString()) > Long.valueOf(remainNum)) {
                        tvCount.setText(remainNum);
                        tvCount.setSelection(remainNum.length());
                    }
                }
            }
        });
        initProgressDialog(true);
        // This dialog is dismissed by the getBarcodeNum callbacks; the list request does not close
        // it.
        showProgressDialog();
        getBarcode();
        getBarcodeNum();
    }

    public static boolean isNumeric(String str) {
        // Because of the star the pattern also matches an empty string. It allows digits only,
        // with no sign.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (isNum.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Asks the server how many barcodes this company can still assign for the seller type, shows
     * the count, and keeps it in remainNum for the input cap.
     */
    private void getBarcodeNum() {
        BaseReqBean baseReqBean = new BaseReqBean();
        baseReqBean.setMethod("prisalin.txm.elec.waybill.assign.list.interface").putData("seller_type", String.valueOf(seller_type))
                .putBody("gs", gs)
                .build();
        HttpManager.getInstance().postRequest(baseReqBean, new HttpCallback() {

            @Override
            public void onResponse(String result) {
                dismissProgressDialog();
                KLog.json("zjj", result);
                new BaseResBean(result, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String jsonObject) {
                        remainNum = JSON.parseObject(jsonObject).getString("remain_num");
                        tvNum.setText("当前最大可分配数量: " + remainNum);

                    }
                });
            }

            @Override
            public void onFailure(String errMsg) {
                dismissProgressDialog();
                UIUtils.showToastSafe("请求失败");
            }
        });
    }

    /**
     * Requests page current_page of PAGE_SIZE records. On success the page is appended or replaces
     * the list according to isLoadMore. A page shorter than PAGE_SIZE ends load-more: 12 records
     * on page 3 show the end footer, while exactly 20 keep loading enabled.
     */
    private void getBarcode() {
        BaseReqBean baseReqBean = new BaseReqBean();
        baseReqBean.setMethod("prisalin.txm.elec.gm.txm.interface")
                .putBody("gs", gs)
                .putBody("page", current_page)
                .putBody("size", PAGE_SIZE)
                .putData("seller_type", seller_type)
                .build();
        HttpManager.getInstance().postRequest(baseReqBean, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                KLog.i("zjj", result);
                // Stops the pull-to-refresh spinner for the initial load as well as for a refresh.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                new BaseResBean(result, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String messageOBJstr) {
                        List<Waybill> data = JSONArray.parseArray(messageOBJstr, Waybill.class);
                        if (data != null) {
                            if (isLoadMore) {
                                adapter.addData(data);
                            } else {
                                adapter.setNewData(data);
                            }
                            if (data.size() < PAGE_SIZE) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(String errMsg) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Only a load-more failure undoes the page increment; a failed refresh stays on
                // page 1.
                if (isLoadMore) {
                    current_page--;
                    adapter.loadMoreFail();
                }
                showToast("网络请求失败");
            }
        });
    }


    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeftAndRight("1".equals(seller_type) ? "菜鸟条码分配" : ("2".equals(seller_type) ? "京东条码分配" : "拼多多条码分配"));
        setTopRightText("审核/修改");
        setTopLeftText("关闭");
    }

    @Override
    public void onRightPressed() {
//        审核/修改
        ARouter.getInstance()
                .build("/barcodeassignment/BarcodeVerifyActivity")
                .withString("seller_type", seller_type)
                .navigation();
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        int id = v.getId();
        // The picker is started with request code 1, the case handled in onActivityResult, and
        // told which kind to list through type.
        if (id == R.id.tv_dot) {
//                网点
            ARouter.getInstance()
                    .build("/barcodeassignment/SiteListActivity")
                    .withInt("type", type)
                    .withString("seller_type", seller_type)
                    .navigation(this, 1);

        } else if (id == R.id.btn_search) {
            // A picked site or customer label and a count are both required before anything is
            // posted.
            if (StringUtils.isEmpty(tvDot.getText().toString()) || StringUtils.isEmpty(tvCount.getText().toString())) {
                showToast(type == 1 ? "请选择站点并输入分配数量" : "请选择客户并输入分配数量");
                // Each early return repeats the two closing calls so that every exit ends the
                // click bracket opened at the top.
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Rejects counts that begin with 0, such as "0" or "05", and a lone minus. A value
            // such as "-5" passes and is sent as typed.
            if (tvCount.getText().toString().startsWith("0") || tvCount.getText().toString().equals("-")) {
                showToast("分配数量仅可为正整数或负整数");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            initProgressDialog(true);
            showProgressDialog();
            BaseReqBean baseReqBean = new BaseReqBean();
            baseReqBean.setMethod("prisalin.txm.elec.fp.cndzmd.interface")
                    .putBody("bm", bm)
                    .putBody("fpry", userId)
                    .putBody("gs", gs)
                    .putBody("num", tvCount.getText().toString())
                    .putBody("type", type)
                    .putData("seller_type", seller_type)
                    .build();
            KLog.i("zjj", baseReqBean.toJSONString());
            HttpManager.getInstance().postRequest(baseReqBean, new HttpCallback() {
                @Override
                public void onResponse(String result) {
                    KLog.i("zjj", result);
                    dismissProgressDialog();
                    new BaseResBean(result, new BaseResBean.OnRes() {
                        @Override
                        public void onSuccess(String messageOBJstr) {
                            // On success the server message is shown, the keyboard is hidden, both
                            // inputs are cleared and the remaining count is fetched again; the
                            // record list keeps its current contents.
                            showToastLong(messageOBJstr);
                            KeyBoardUtils.hideKeyboard(tvCount);
                            tvDot.setText("");
                            tvCount.setText("");
                            getBarcodeNum();
                        }
                    });
                }

                @Override
                public void onFailure(String errMsg) {
                    dismissProgressDialog();
                    showToast("网络请求失败");
                }
            });

        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // The picker returns a display name and a code. Name X with code 12 shows as
                    // "X(12)", and the code alone goes into bm for the request.
                    String name = data.getStringExtra("name");
                    bm = data.getStringExtra("bm");
                    tvDot.setText(name + "(" + bm + ")");
                }

                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1 and replaces the whole list.
        isLoadMore = false;
        current_page = 1;
        getBarcode();
    }

    @Override
    public void onLoadMoreRequested() {
        // Raises the page before requesting it; the failure callback lowers it again if the load
        // fails.
        isLoadMore = true;
        current_page++;
        getBarcode();
    }
}
