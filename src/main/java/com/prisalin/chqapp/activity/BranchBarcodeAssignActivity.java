/*
 * Lets a user split a barcode range, passed in through bundle, among branches or customers
 * depending on lb. initView fills the range labels and starts two requests: one for the largest
 * count still assignable and one for the assignments already made in the range. Tapping the target
 * field opens a picker whose name and code come back through onActivityResult. The confirm button
 * validates the count, asks for confirmation in a dialog and then calls assgin, which on success
 * clears the inputs and reloads both the count and the list.
 */
package com.prisalin.chqapp.activity;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.textfield.TextInputLayout;
import com.socks.library.KLog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.base.BaseReqBean;
import com.prisalin.chqapp.base.BaseResBean;
import com.prisalin.chqapp.bean.Barcode;
import com.prisalin.chqapp.bean.BarcodeInfo;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.KeyBoardUtils;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.YDDialog;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.SimpleDateFormat;
import java.util.List;

public class BranchBarcodeAssignActivity extends BaseActivity implements View.OnClickListener {

    TextInputLayout textInput;
    EditText tvDot;
    EditText tvCount;
    TextView tvNum;
    TextView tvRange;
    RecyclerView rv;
    Button btn_search;
    TextView tvRemain;
    /**
     * Carries lb and the Barcode range; init reads both, so this field must be filled before init
     * runs.
     */
    @Autowired(name = "bundle")
    Bundle bundle;

    private BaseQuickAdapter adapter;
    private SimpleDateFormat sdf;
    private String gs;
    private String userId;
    /**
     * Assignment mode: 1 shows branch wording and sends lb 1 from assgin; any other value shows
     * customer wording and sends 3.
     */
    private int lb;
    private Barcode barcode;
    /**
     * Code of the picked target from the last picker result; null until a pick has returned.
     */
    private String bm;

    @Override
    protected void init(){
        super.init();
        setContentView(R.layout.ba_activity_branch_barcode_assign);
        gs = SPController.getInstance().getCurrentUser().getCpCode();
        userId = SPController.getInstance().getCurrentUser().getEmpCode();
        // A missing "lb" key reads as 0, which takes the non-1 (customer) path everywhere.
        lb = bundle.getInt("lb");
        // barcode supplies qsh and zzh to every request and to both range labels.
        barcode = (Barcode) bundle.getSerializable("barcode");
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        initView();
    }

    protected void initView(){
        tvRemain = findViewById(R.id.tv_remain);
        textInput =  findViewById(R.id.textInput);
        tvDot = findViewById(R.id.tv_dot);
        tvCount = findViewById(R.id.tv_count);
        tvNum = findViewById(R.id.tv_num);
        tvRange = findViewById(R.id.tv_range);
        rv = findViewById(R.id.rv);
        btn_search = findViewById(R.id.btn_search);
        tvDot.setOnClickListener(this);
        btn_search.setOnClickListener(this);

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setHasFixedSize(true);
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.ba_main_bg).sizeResId(R.dimen.ba_dimen_10).build());

        // With lb 1 a row shows only the assignee name. Otherwise it shows the name and code, so
        // name A with code 7 reads as A(7).
        adapter = new BaseQuickAdapter<BarcodeInfo, BaseViewHolder>(R.layout.ba_layout_barcode_branch_item) {
            @Override
            protected void convert(BaseViewHolder holder, BarcodeInfo barcodeInfo) {
                holder.setText(R.id.tv_code_range,"条码起止号:" + barcodeInfo.getQSH() + "-" + barcodeInfo.getZZH());
                holder.setText(R.id.tv_assign_info, lb == 1 ? "分配信息：" + barcodeInfo.getMc() : "分配客户：" + barcodeInfo.getMc() + "(" + barcodeInfo.getBm() + ")");
                // Concatenating with "" passes a string, so setText does not treat the count as a
                // resource id.
                holder.setText(R.id.tv_count,""+barcodeInfo.getNum());
                holder.setText(R.id.tv_time,barcodeInfo.getFPSJ());
                // Only the exact string "0" shows no; any other value, null included, shows yes.
                holder.setText(R.id.tv_status, Html.fromHtml("是否转为菜鸟面单：<font color=\"#333333\">" + ("0".equals(barcodeInfo.getXgbz()) ? "否" : "是") + "</font>"));
            }
        };
        adapter.bindToRecyclerView(rv);
        adapter.setEmptyView(R.layout.ba_empty_barcode_view);

        // The footer is added once here and stays below the rows across later setNewData calls.
        View footer = UIUtils.inflate(R.layout.ba_listview_footer);
        adapter.addFooterView(footer);

        textInput.setHint(lb == 1 ? "请选择分部" : "请选择客户/业务员");
        tvRange.setText("分配范围: " + barcode.getQsh() + "-" + barcode.getZzh());

        tvRemain.setText("条码段剩余条码分配:(" + barcode.getQsh() + "-" + barcode.getZzh() + ")");
        initProgressDialog(true);
        showProgressDialog();

        // Both requests run at the same time, but only getBarcode closes the progress dialog, so
        // it stays up until the list arrives or fails.
        getBarcodeNum();
        getBarcode();

    }

    /**
     * 获取当前最大可分配面单数量
     */
    private void getBarcodeNum(){
        BaseReqBean baseReqBean = new BaseReqBean();
        baseReqBean.setMethod("prisalin.txm.elec.txm.num.interface").
                putBody("gs", gs).
                putBody("lb", lb).
                putBody("qsh", barcode.getQsh()).
                putBody("zzh", barcode.getZzh()).
                build();
        // The server result goes as-is into the red-highlighted count label; a failure only shows
        // a toast and leaves the label unchanged.
        HttpManager.getInstance().postRequest(baseReqBean, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                KLog.json("zjj", response);
                BaseResBean baseResBean = new BaseResBean(response, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String res) {
                        tvNum.setText(Html.fromHtml("当前最大可分配数量(张): <font color=\"#ff6666\">" + res + "</font>"));
                    }
                });
            }

            @Override
            public void onFailure(String e) {
                showToast("网络请求失败");
            }
        });
    }
    /**
     * 获取条码段段号分配列表
     */
    private void getBarcode(){
        BaseReqBean baseReqBean = new BaseReqBean();
        baseReqBean.setMethod("prisalin.txm.elec.fp.txm.list.interface").
                putBody("gs", gs).
                putBody("lb", lb).
                putBody("qsh", barcode.getQsh()).
                putBody("zzh", barcode.getZzh()).
                build();
        // On success the adapter data is replaced with the parsed list, and an empty result shows
        // the empty-barcode view.
        HttpManager.getInstance().postRequest(baseReqBean, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                KLog.json("zjj", response);
                dismissProgressDialog();
                BaseResBean baseResBean = new BaseResBean(response, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String res) {
                        List<BarcodeInfo> list = JSONArray.parseArray(res, BarcodeInfo.class);
                        adapter.setNewData(list);
                    }
                });
            }

            @Override
            public void onFailure(String e) {
                dismissProgressDialog();
                showToast("网络请求失败");
            }
        });
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        // The title, like the hint and the empty-field toast, switches on lb == 1.
        setTopTitleAndLeft(lb == 1 ? "总部-自留/分部条码分配" : "自留-客户条码分配");
        setTopLeftText("关闭");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_dot) {
            // Request code 1 is the one onActivityResult checks before it reads name and bm.
            ARouter.getInstance().build("/barcodeassignment/SubListActivity").withInt("lb",lb).navigation(BranchBarcodeAssignActivity.this, 1);
        } else if (id == R.id.btn_search) {
            // Both the target field and the count must be non-empty before the sign check below.
            if (StringUtils.isEmpty(tvDot.getText().toString()) || StringUtils.isEmpty(tvCount.getText().toString())) {
                showToast(lb == 1 ? "请选择分部并输入分配数量" : "请选择客户并输入分配数量");
                return;
            }
            // Rejects any count with a leading zero, so "0" and "05" both fail. A lone minus sign
            // or any leading minus sign is rejected too.
            if (tvCount.getText().toString().startsWith("0") || tvCount.getText().toString().startsWith("-")) {
                showToast("面单数量仅可为大于等于1的正整数");
                return;
            }

            // setDonotAutoDismiss keeps the dialog open after a button press, so each listener
            // hides the soft keyboard and dismisses the dialog itself.
            final YDDialog ydDialog = new YDDialog(this);
            ydDialog.setTitle("是否确认分配");
            ydDialog.getTextContent().setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            ydDialog.setContent(Html.fromHtml("分配给" + tvDot.getText().toString() + "<font color=\"#ff9900\">" + tvCount.getText().toString() + "张</font>"));
            ydDialog.setPositionButtonTitle("确定");
            ydDialog.setNegativeButtonTitle("取消");
            ydDialog.setDonotAutoDismiss(true);
            ydDialog.setPosionClickListener(
                    new YDDialog.PositonButtonOnclickListener() {
                        @Override
                        public void onClick(View v) {
                            ydDialog.showSoftInput(false);
                            ydDialog.dismiss();
                            // assgin runs only after the positive button and reads tvCount and bm
                            // at that moment.
                            assgin();
                        }
                    }
            );

            ydDialog.setNegativeClickListener(
                    new YDDialog.NegativeButtonOnclickListener() {
                        @Override
                        public void onClick() {
                            ydDialog.showSoftInput(false);
                            ydDialog.dismiss();
                        }
                    }
            );
            ydDialog.show();
        }
    }

    /**
     * 执行面单分配任务
     */
    private void assgin(){
        // A fresh progress dialog is set up for this request, and both callbacks close it.
        initProgressDialog(false);
        showProgressDialog();
        BaseReqBean baseReqBean = new BaseReqBean();
        // num is sent as the raw count text checked in onClick, and bm as the code from the last
        // picker result.
        baseReqBean.setMethod("prisalin.txm.elec.fp.txm.interface").
                putBody("bm", bm).
                putBody("fpry", userId).
                putBody("gs", gs).
                putBody("lb", lb == 1 ? 1 : 3).
                putBody("num", tvCount.getText().toString()).
                putBody("qsh", barcode.getQsh()).
                putBody("zzh", barcode.getZzh()).
                build();

        KLog.v("zjj","--------------------------------------------开始打印请求参数----------------------------------------------------");
        KLog.i("zjj", baseReqBean.toJSONString());
        HttpManager.getInstance().postRequest(baseReqBean, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                dismissProgressDialog();
                KLog.i("zjj", response);
                BaseResBean baseResBean = new BaseResBean(response, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String res) {
                        // After success the server message is shown, both inputs are cleared, and
                        // the remaining count and the list are fetched again so the screen
                        // reflects the new assignment.
                        showToastLong(res);
                        KeyBoardUtils.hideKeyboard(tvCount);
                        tvDot.setText("");
                        tvCount.setText("");
                        getBarcodeNum();
                        getBarcode();
                    }
                });
            }

            @Override
            public void onFailure(String e) {
                dismissProgressDialog();
                showToast("网络请求失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 1 is used. The field then shows name(code), for
        // example A(7), which also meets the non-empty check in onClick.
        if (resultCode == RESULT_OK && requestCode == 1) {
            String name = data.getStringExtra("name");
            bm = data.getStringExtra("bm");
            tvDot.setText(name + "(" + bm + ")");
        }
    }

}
