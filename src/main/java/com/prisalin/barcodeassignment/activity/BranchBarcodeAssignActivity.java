/*
 * Screen that assigns part of one barcode range (qsh to zzh) either to a branch when lb is 1 or to
 * a customer or salesperson otherwise. `init` takes gs and userId from the current user, and lb
 * and the Barcode from the routed bundle. `initView` then fires two requests for that range: the
 * largest assignable count and the assignments already made. Tapping the target field opens
 * SubListActivity for a result, which fills bm and the field's text. The confirm button checks
 * input, asks in a dialog, then posts the assignment. On success it clears the inputs and repeats
 * both queries.
 */
package com.prisalin.barcodeassignment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.textfield.TextInputLayout;
import com.socks.library.KLog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.prisalin.barcodeassignment.R;
import com.prisalin.barcodeassignment.base.BaseReqBean;
import com.prisalin.barcodeassignment.base.BaseResBean;
import com.prisalin.barcodeassignment.bean.Barcode;
import com.prisalin.barcodeassignment.bean.BarcodeInfo;
import com.prisalin.barcodeassignment.view.YDDialog;
import com.prisalin.common.BaseActivity;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.KeyBoardUtils;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 分部条码分配
 */
public class BranchBarcodeAssignActivity extends BaseActivity implements View.OnClickListener {
    TextView tvRemain;
    TextInputLayout textInput;
    EditText tvDot;
    EditText tvCount;
    TextView tvNum;
    TextView tvRange;
    RecyclerView rv;
    Button btn_search;
    /**
     * Must carry int "lb" and a Serializable Barcode under "barcode"; `init` reads both without
     * checks, so a missing bundle or barcode fails there or in `initView`.
     */
    @Autowired
    Bundle bundle;
    /**
     * Set only in `onActivityResult`, so it stays null until a target is picked; `assgin` sends
     * whatever it holds.
     */
    private String bm;
    private String gs;
    private String userId;
    /**
     * Switches the wording in hint, title, toast and list rows, and picks the lb sent by `assgin`:
     * 1 stays 1, any other value becomes 3.
     */
    private int lb;
    private Barcode barcode;
    private SimpleDateFormat sdf;
    private BaseQuickAdapter adapter;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.ba_activity_branch_barcode_assign);
        gs = SPController.getInstance().getCurrentUser().getCpCode();
        userId = SPController.getInstance().getCurrentUser().getEmpCode();
        lb = bundle.getInt("lb");
        barcode = (Barcode) bundle.getSerializable("barcode");
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        initView();
    }

    protected void initView() {
        tvRemain = (TextView) findViewById(R.id.tv_remain);
        textInput = (TextInputLayout) findViewById(R.id.textInput);
        tvDot = (EditText) findViewById(R.id.tv_dot);
        tvCount = (EditText) findViewById(R.id.tv_count);
        tvNum = (TextView) findViewById(R.id.tv_num);
        tvRange = (TextView) findViewById(R.id.tv_range);
        rv = (RecyclerView) findViewById(R.id.rv);
        btn_search = (Button) findViewById(R.id.btn_search);
        tvDot.setOnClickListener(BranchBarcodeAssignActivity.this);
        btn_search.setOnClickListener(BranchBarcodeAssignActivity.this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setHasFixedSize(true);
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.ba_main_bg).sizeResId(R.dimen.ba_dimen_10).build());
        // Each row shows QSH-ZZH, the assignee, the count, the time, and a yes/no flag. The
        // assignee gets its code in parentheses only when lb is not 1. The flag reads 否 only when
        // Xgbz equals "0"; "1" or null both give 是.
        adapter = new BaseQuickAdapter<BarcodeInfo, BaseViewHolder>(R.layout.ba_layout_barcode_branch_item) {
            @Override
            protected void convert(BaseViewHolder helper, BarcodeInfo item) {
                helper.setText(R.id.tv_code_range, "条码起止号:" + item.getQSH() + "-" + item.getZZH())
                        .setText(R.id.tv_assign_info,lb==1 ? "分配信息：" + item.getMc() : "分配客户："+item.getMc()+"("+item.getBm()+")")
                        .setText(R.id.tv_count, "" + item.getNum())
                        .setText(R.id.tv_time, item.getFPSJ())
                        .setText(R.id.tv_status, Html.fromHtml("是否转为菜鸟面单：<font color=\"#333333\">" + ("0".equals(item.getXgbz()) ? "否" : "是") + "</font>"));
            }
        };
        // Binding comes first because the layout-id form of `setEmptyView` inflates into the bound
        // RecyclerView.
        adapter.bindToRecyclerView(rv);
        adapter.setEmptyView(R.layout.ba_empty_barcode_view);
        View view = UIUtils.inflate(R.layout.ba_listview_footer);
        adapter.addFooterView(view);
        textInput.setHint(lb==1?"请选择分部":"请选择客户/业务员");
        tvRange.setText("分配范围: " + barcode.getQsh() + "-" + barcode.getZzh());
        tvRemain.setText("条码段剩余条码分配:(" + barcode.getQsh() + "-" + barcode.getZzh() + ")");
        // One progress dialog covers both requests, which run side by side; only `getBarcode`
        // dismisses it, so it stays up until the list answers, whatever the count request does.
        initProgressDialog(true);
        showProgressDialog();
        getBarcodeNum();
        getBarcode();
    }

    /**
     * Posts gs, lb and the range, and on success shows the server's string in red as the maximum
     * assignable count. A failure only toasts and leaves the progress dialog alone.
     */
    private void getBarcodeNum() {
        BaseReqBean baseReqBean = new BaseReqBean();
        baseReqBean.setMethod("prisalin.txm.elec.txm.num.interface")
                .putBody("gs", gs)
                .putBody("lb", lb)
                .putBody("qsh", barcode.getQsh())
                .putBody("zzh", barcode.getZzh())
                .build();
        HttpManager.getInstance().postRequest(baseReqBean, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                KLog.json("zjj", result);
                BaseResBean baseResBean = new BaseResBean(result, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String res) {
                        tvNum.setText(Html.fromHtml("当前最大可分配数量(张): <font color=\"#ff6666\">" + res + "</font>"));
                    }
                });
            }

            @Override
            public void onFailure(String errorInfo) {
                showToast("网络请求失败");
            }
        });
    }

    /**
     * Same body as `getBarcodeNum` but a different method; success parses the JSON array into
     * BarcodeInfo and replaces the whole list.
     */
    private void getBarcode() {

        BaseReqBean baseReqBean = new BaseReqBean();
        baseReqBean.setMethod("prisalin.txm.elec.fp.txm.list.interface")
                .putBody("gs", gs)
                .putBody("lb", lb)
                .putBody("qsh", barcode.getQsh())
                .putBody("zzh", barcode.getZzh())
                .build();
        HttpManager.getInstance().postRequest(baseReqBean, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                KLog.json("zjj", result);
                // Dismissed before parsing, so the dialog closes whatever the response holds.
                dismissProgressDialog();

                BaseResBean baseResBean = new BaseResBean(result, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String res) {
                        List<BarcodeInfo> branchList = JSONArray.parseArray(res, BarcodeInfo.class);
                        // A null parse result is taken by the adapter as an empty list, which
                        // brings up the empty view.
                        adapter.setNewData(branchList);
                    }
                });
            }

            @Override
            public void onFailure(String errorInfo) {
                dismissProgressDialog();
                showToast("网络请求失败");
            }
        });
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(lb == 1 ? "总部-自留/分部条码分配" : "自留-客户条码分配");
    }

    @Override
    public void onClick(View v) {

        // Every exit from this method must call `onClickEventEnd` to pair with this call,
        // including each early return.
        MethodInfo.onClickEventEnter(v, BranchBarcodeAssignActivity.class);

        int id = v.getId();
        if (id == R.id.tv_dot) {
            // Request code 1 must match the check in `onActivityResult`, which is where the picked
            // name and bm come back.
            ARouter.getInstance()
                    .build("/barcodeassignment/SubListActivity")
                    .withInt("lb", lb)
                    .navigation(BranchBarcodeAssignActivity.this, 1);

        } else if (id == R.id.btn_search) {

            // Both the target text and the count must be non-empty before any number check runs.
            if (StringUtils.isEmpty(tvDot.getText().toString()) || StringUtils.isEmpty(tvCount.getText().toString())) {
                showToast(lb == 1 ? "请选择分部并输入分配数量" : "请选择客户并输入分配数量");
                MethodInfo.onClickEventEnd();
                return;
            }
            // Rejects leading zeros such as "0" or "007", and any text starting with "-". Any other
            // text goes to the server as typed.
            if (tvCount.getText().toString().startsWith("0") || tvCount.getText().toString().startsWith("-")) {
                showToast("面单数量仅可为大于等于1的正整数");
                MethodInfo.onClickEventEnd();
                return;
            }

            // With auto-dismiss turned off, each button closes the dialog itself; only the
            // positive one goes on to `assgin`.
            final YDDialog ydDialog = new YDDialog(this);
            ydDialog.setTitle("是否确认分配");
            ydDialog.getTextContent().setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // The confirmation shows the target text followed by the count in orange, e.g.
            // "分配给A(01)" then "5张".
            ydDialog.setContent(Html.fromHtml("分配给" + tvDot.getText().toString() + "<font color=\"#ff9900\">"
                    + tvCount.getText().toString() + "张</font>"));
            ydDialog.setPositionButtonTitle("确定");
            ydDialog.setNegativeButtonTitle("取消");
            ydDialog.setDonotAutoDismiss(true);
            ydDialog.setPosionClickListener(new YDDialog.PositonButtonOnclickListener() {
                @Override
                public void onClick(View v) {

                    ydDialog.showSoftInput(false);
                    ydDialog.dismiss();
                    assgin();
                }
            });

            ydDialog.setNegativeClickListener(new YDDialog.NegativeButtonOnclickListener() {
                public void onClick() {
                    ydDialog.showSoftInput(false);
                    ydDialog.dismiss();
                }
            });
            ydDialog.show();
        }

        MethodInfo.onClickEventEnd();
    }

    /**
     * Posts bm, userId as fpry, gs, the mapped lb, the count text exactly as typed, and the range.
     * The non-cancelable flag passed to `initProgressDialog` here differs from the one used in
     * `initView`.
     */
    private void assgin() {

        initProgressDialog(false);
        showProgressDialog();
        BaseReqBean baseReqBean = new BaseReqBean();
        baseReqBean.setMethod("prisalin.txm.elec.fp.txm.interface")
                .putBody("bm", bm)
                .putBody("fpry", userId)
                .putBody("gs", gs)
                .putBody("lb", lb == 1 ? 1 : 3)
                .putBody("num", tvCount.getText().toString())
                .putBody("qsh", barcode.getQsh())
                .putBody("zzh", barcode.getZzh())
                .build();

        KLog.v("zjj","--------------------------------------------开始打印请求参数----------------------------------------------------");
        KLog.i("zjj",baseReqBean.toJSONString());
        HttpManager.getInstance().postRequest(baseReqBean, new HttpCallback() {
            @Override
            public void onResponse(String result) {

                dismissProgressDialog();

                KLog.i("zjj", result);

                BaseResBean baseResBean = new BaseResBean(result, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String res) {
                        // The server's reply text is shown as the success message.
                        showToastLong(res);
                        KeyBoardUtils.hideKeyboard(tvCount);
                        // Only the two inputs are cleared; bm keeps the last picked code until a
                        // new pick replaces it.
                        tvDot.setText("");
                        tvCount.setText("");
                        // Repeated so the remaining count and the assignment list include the new
                        // assignment; the progress dialog is not shown again for them.
                        getBarcodeNum();
                        getBarcode();
                    }
                });
            }

            @Override
            public void onFailure(String errorInfo) {
                dismissProgressDialog();
                showToast("网络请求失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves bm and the field unchanged. A pick of
        // name "A" with bm "01" shows "A(01)".
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String name = data.getStringExtra("name");
            bm = data.getStringExtra("bm");
            tvDot.setText(name + "(" + bm + ")");
        }
    }
}
