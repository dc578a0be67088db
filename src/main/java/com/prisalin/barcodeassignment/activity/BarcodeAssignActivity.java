/*
 * Lets the user give a quantity of barcodes to a chosen site or customer and pages through the
 * barcodes already given out. On start it loads page 1 of the assigned list and the remaining
 * quantity. The quantity is kept in remainNum and caps the count input. A radio group switches the
 * target kind, which is the type field. A picker screen returns the target code bm and its name.
 * The search button checks the input, posts the assignment, then reloads the remaining quantity.
 * current_page and isLoadMore are shared: onRefresh and onLoadMoreRequested set them, and
 * getBarcode's callbacks read them.
 */
package com.prisalin.barcodeassignment.activity;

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
import com.alibaba.fastjson.JSONObject;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.textfield.TextInputLayout;
import com.socks.library.KLog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.prisalin.barcodeassignment.R;
import com.prisalin.barcodeassignment.base.BaseReqBean;
import com.prisalin.barcodeassignment.base.BaseResBean;
import com.prisalin.barcodeassignment.bean.Waybill;
import com.prisalin.barcodeassignment.util.CheckUtils;
import com.prisalin.barcodeassignment.view.CustomLoadMoreView;
import com.prisalin.common.BaseActivity;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.KeyBoardUtils;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 条码分配
 */
public class BarcodeAssignActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Sent as the request size and used to find the last page: a reply with fewer than 20 rows
     * ends load-more.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Sent as seller_type in every request and used to pick the title prefix. The injector can
     * overwrite it from the "type" extra, even with null.
     */
    String seller_type="2"; //1为小菜鸟 2为京东 3为拼多多

    RadioGroup dateGroup;
    EditText tvDot;
    EditText tvCount;
    TextView tvNum;
    Button btnSearch;
    RecyclerView rv;
    SwipeRefreshLayout swipeRefreshLayout;
    TextInputLayout textInput;

    private SimpleDateFormat sdf;
    private BaseQuickAdapter adapter;
    /**
     * Starts at 1. It goes up before a load-more request and back down if that request fails, so a
     * retry asks for the same page.
     */
    private int current_page = 1;
    /**
     * bm is set only by the picker result. remainNum stays null until getBarcodeNum succeeds, and
     * until then the input cap does nothing.
     */
    private String bm, remainNum, gs, userId;//站点编码, 条码余量
    /**
     * Tells getBarcode's success path to append rows (true) or replace the list (false).
     */
    private boolean isLoadMore;//是否加载更多
    private List<Waybill> list = new ArrayList<>();
    /**
     * Sent as the "type" body field of the assignment and passed to the picker, so the picker
     * lists sites or customers to match.
     */
    private int type=1; //type 1站点    2客户

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.ba_activity_barcode_assign);
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // gs goes into every request body. userId is sent only as the "fpry" field of the
        // assignment.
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
                .sizeResId(R.dimen.ba_dimen_10)
                .build());
        (adapter = new BaseQuickAdapter<Waybill, BaseViewHolder>(R.layout.ba_layout_barcode_item) {
            @Override
            protected void convert(BaseViewHolder helper, Waybill item) {
                helper.setText(R.id.tv_dot_code, "网点编码：" + item.getBranch_code());
                helper.setText(R.id.tv_count, item.getWaybill_num());
                helper.setText(R.id.tv_time, item.getCreate_time());
            }
        }).bindToRecyclerView(rv);
        adapter.setEmptyView(R.layout.ba_empty_barcode_view);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Binding to rv lets the adapter call onLoadMoreRequested when the list is scrolled to its
        // end.
        adapter.setOnLoadMoreListener(this, rv);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(UIUtils.getColor(R.color.ba_status_bar_color));
        dateGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each switch clears the chosen target and the count, so the empty check in
                // onClick makes the user pick again. bm keeps its old value until a new pick
                // replaces it.
                if (checkedId == R.id.tv_date1) {
                    type = 1;
                    tvDot.setText("");
                    textInput.setHint("请选择站点");
                } else if (checkedId == R.id.tv_date2) {
                    type = 2;
                    tvDot.setText("");
                    textInput.setHint("请选择客户");
                }
                tvCount.setText("");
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
                // Caps the typed count at remainNum. For example, with remainNum "50", typing "80"
                // turns the text into "50" with the cursor at position 2. That setText fires this
                // method again, but 50 is not greater than 50, so it stops there.
                if(CheckUtils.isNumeric(s.toString())) {
                    if (!StringUtils.isEmpty(s.toString()) && !StringUtils.isEmpty(remainNum) && Long.valueOf(s.toString()) > Long.valueOf(remainNum)) {
                        tvCount.setText(remainNum);
                        tvCount.setSelection(remainNum.length());
                    }
                }

            }
        });
        // The spinner is shown once for both requests. Only getBarcodeNum's callbacks dismiss it.
        // getBarcode's callbacks only stop the swipe indicator.
        initProgressDialog(true);
        showProgressDialog();
        getBarcode();
        getBarcodeNum();
    }

    //获取条码余量
    private void getBarcodeNum() {
        BaseReqBean bean = new BaseReqBean();
        // The payload sent is gs and seller_type. The success payload is read as an object whose
        // remain_num is kept as a string.
        bean.setMethod("prisalin.txm.elec.waybill.assign.list.interface")
        .putData("seller_type", String.valueOf(seller_type))
                .putBody("gs", gs)
                .build();
        HttpManager.getInstance().postRequest(bean, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                dismissProgressDialog();
                KLog.json("zjj", result);
                new BaseResBean(result, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject object = JSON.parseObject(response);
                         String remain_num= object.getString("remain_num");
                        // Storing the value here turns on the cap in the count watcher and sets
                        // the label the user sees.
                        remainNum = remain_num;
                        tvNum.setText("当前最大可分配数量: " + remain_num);
                    }
                }) ;
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                UIUtils.showToastSafe("请求失败");
            }
        });
    }

    //获取已分配条码
    private void getBarcode() {
        BaseReqBean bean = new BaseReqBean();
        // Asks for page current_page of size PAGE_SIZE. The success payload is parsed as an array
        // of Waybill rows.
        bean.setMethod("prisalin.txm.elec.gm.txm.interface")
                .putBody("gs", gs)
                .putBody("page", current_page)
                .putBody("size", PAGE_SIZE)
                .putData("seller_type", seller_type)
                .build();
        HttpManager.getInstance().postRequest(bean, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                KLog.i("zjj", result);
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                new BaseResBean(result, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String response) {
                        List<Waybill> datas = JSONArray.parseArray(response, Waybill.class);
                        // A null parse result changes neither the rows nor the load-more state.
                        if (datas != null) {
                            if (isLoadMore) {
                                adapter.addData(datas);

                            } else {
                                adapter.setNewData(datas);
                            }
                            // For example, a reply of 20 rows calls loadMoreComplete so the next
                            // page can be asked for, and a reply of 7 rows calls loadMoreEnd.
                            if (datas.size() < PAGE_SIZE) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Only a failed load-more rolls the page back and shows the retry state. A failed
                // refresh leaves current_page at 1.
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
        // Picks the title prefix: "1" gives the first label, "2" the second, and any other value,
        // null included, gives the third.
        setTopTitleAndLeftAndRight(("1".equals(seller_type)?"菜鸟":"2".equals(seller_type)?"京东":"拼多多")+"条码分配");
        setTopRightText("审核/修改");
    }


    @Override
    public void onRightPressed() {
        // Opens the review screen by route path and passes on the current seller_type.
        ARouter.getInstance().build("/barcodeassignment/BarcodeVerifyActivity").withString("seller_type",seller_type).navigation();
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, BarcodeAssignActivity.class);
        int id = v.getId();
        if (id == R.id.tv_dot) {
            // Request code 1 is the one onActivityResult checks. Both the target kind and
            // seller_type are passed so the picker can filter.
            ARouter.getInstance().build("/barcodeassignment/SiteListActivity").withInt("type",type).withString("seller_type",seller_type)
                    .navigation(this, 1); //1 请求码
        } else if (id == R.id.btn_search) {
            // The check uses the text on screen, not bm, so a target must be showing and a count
            // typed.
            if(StringUtils.isEmpty(tvDot.getText().toString())||StringUtils.isEmpty(tvCount.getText().toString())){
                showToast((type==1?"请选择站点并输入分配数量":"请选择客户并输入分配数量"));
                MethodInfo.onClickEventEnd();
                return;
            }else if(tvCount.getText().toString().startsWith("0")||tvCount.getText().toString().equals("-")){
                showToast("分配数量仅可为正整数或负整数");
                MethodInfo.onClickEventEnd();
                return;
            }
            initProgressDialog(true);
            showProgressDialog();
            BaseReqBean bean = new BaseReqBean();
            // num is sent as the raw text. bm and type are sent as they were at the time of the
            // click.
            bean.setMethod("prisalin.txm.elec.fp.cndzmd.interface")
                    .putBody("bm", bm)
                    .putBody("fpry", userId)
                    .putBody("gs", gs)
                    .putBody("num", tvCount.getText().toString())
                    .putBody("type", type)
                    .putData("seller_type", seller_type)
                    .build();
            KLog.i("zjj",bean.toJSONString());
            HttpManager.getInstance().postRequest(bean, new HttpCallback() {

                @Override
                public void onResponse(String result) {
                    KLog.i("zjj", result);
                    new BaseResBean(result, new BaseResBean.OnRes() {
                        @Override
                        public void onSuccess(String response) {
                            // The spinner is left open here and closes when the getBarcodeNum call
                            // below responds. The assigned list is not reloaded.
                            showToastLong(response);
                            KeyBoardUtils.hideKeyboard(tvCount); //先去掉键盘先
                            tvDot.setText("");
                            tvCount.setText("");
                            getBarcodeNum();
                        }
                    });

                }

                @Override
                public void onFailure(String error) {
                    dismissProgressDialog();
                    showToast("网络请求失败");
                }
            });
        }
        MethodInfo.onClickEventEnd();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 1 counts. The picker's "name" and "bm" are shown as
        // "name(bm)", for example "A(001)", and bm is kept for the request.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String bmName = data.getStringExtra("name");
            bm = data.getStringExtra("bm");
            tvDot.setText(bmName + "(" + bm + ")");
        }
    }

    @Override
    public void onRefresh() {
        // A pull to refresh goes back to page 1 in replace mode, so the new page takes the place
        // of all the rows shown.
        isLoadMore = false;
        current_page = 1;
        getBarcode();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number goes up before the request. getBarcode's failure path takes it back
        // down.
        isLoadMore = true;
        current_page++;
        getBarcode();
    }
}
