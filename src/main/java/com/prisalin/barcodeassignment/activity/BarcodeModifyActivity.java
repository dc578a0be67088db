/*
 * Lets the user move part of an existing waybill assignment to another site (type 1) or customer
 * (type 2). init unpacks the waybill and seller type from the injected bundle and builds the
 * views, then getBarcodeNum fetches the remaining assignable count into remainNum. The input clamp
 * and the confirm checks both depend on that count. Tapping the target field opens a picker whose
 * result (request code 1) fills bm and the label. Confirming runs the checks and shows a dialog,
 * after which modify posts the change and finishes with RESULT_OK on success.
 */
package com.prisalin.barcodeassignment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.google.android.material.textfield.TextInputLayout;
import com.socks.library.KLog;
import com.prisalin.barcodeassignment.R;
import com.prisalin.barcodeassignment.base.BaseReqBean;
import com.prisalin.barcodeassignment.base.BaseResBean;
import com.prisalin.barcodeassignment.bean.Waybill;
import com.prisalin.barcodeassignment.util.CheckUtils;
import com.prisalin.barcodeassignment.view.YDDialog;
import com.prisalin.common.BaseActivity;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.SimpleDateFormat;

public class BarcodeModifyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled by the generated injector from the intent extra, and must be non-null before init,
     * which reads "waybill" and "seller_type" from it.
     */
    @Autowired
    Bundle bundle;
    RadioGroup dateGroup;
    TextView tvDot;
    TextView tvAssignCount;
    EditText tvCount;
    TextView tvNum;
    Button btnSearch;
    private SimpleDateFormat sdf;
    private Waybill waybill;
    private String seller_type;
    private String gs;
    private String userId;
    /**
     * Remaining assignable count as the server's string. It stays null until getBarcodeNum's
     * success response arrives, so until then clamping is skipped and confirming is refused.
     */
    private String remainNum;
    /**
     * 1 selects a site target and 2 a customer target; the value is passed to the picker and sent
     * in the modify request.
     */
    private int type = 1;
    /**
     * Code of the chosen site or customer, set only by onActivityResult and null until a pick is
     * made.
     */
    private String bm;
    TextInputLayout textInput;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.ba_activity_barcode_modify);
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Both values come from the bundle; the waybill must be present because initView reads it
        // at once to build the current-assignment label.
        waybill = (Waybill) bundle.getSerializable("waybill");
        seller_type = bundle.getString("seller_type");
        // Company and employee codes of the logged-in user: gs goes into both requests, userId
        // into modify as fpry.
        gs = SPController.getInstance().getCurrentUser().getCpCode();
        userId = SPController.getInstance().getCurrentUser().getEmpCode();
        initView();
    }

    protected void initView() {
        dateGroup = (RadioGroup) findViewById(R.id.date_group);
        tvDot = (TextView) findViewById(R.id.tv_dot);
        tvAssignCount = (TextView) findViewById(R.id.tv_assign_count);
        tvCount = (EditText) findViewById(R.id.tv_count);
        tvNum = (TextView) findViewById(R.id.tv_num);
        btnSearch = (Button) findViewById(R.id.btn_search);
        textInput = (TextInputLayout) findViewById(R.id.textInput);
        findViewById(R.id.tv_dot).setOnClickListener(this);
        findViewById(R.id.btn_search).setOnClickListener(this);

        tvAssignCount.setText("当前分配：" + waybill.getBranch_name() + "(" + waybill.getAssign_code() + ")" + waybill.getWaybill_num() + "张");

        // Switching target kind clears the chosen target label and the count and swaps the hint.
        // An empty label blocks confirming until a new pick of the new kind, even though bm still
        // holds the earlier code.
        dateGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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
            public void afterTextChanged(Editable editable) {
                // Clamp the entered count to the maximum assignable amount
                if (CheckUtils.isNumeric(editable.toString())) {
                    if (!StringUtils.isEmpty(editable.toString()) && !StringUtils.isEmpty(remainNum)) {
                        if (Long.parseLong(editable.toString()) > Long.parseLong(remainNum)) {
                            tvCount.setText(remainNum);
                            tvCount.setSelection(remainNum.length());
                        }
                    }
                }
            }
        });

        getBarcodeNum();
    }

    /**
     * Requests the list data for this seller type and company, keeping only remain_num from the
     * success body. A request failure's message is shown as a toast and leaves remainNum null.
     */
    private void getBarcodeNum() {
        BaseReqBean reqBean = new BaseReqBean();
        reqBean
                .setMethod("prisalin.txm.elec.waybill.assign.list.interface")
                .putData("seller_type", seller_type)
                .putBody("gs", gs)
                .build();
        HttpManager.getInstance().postRequest(reqBean, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                KLog.json("zjj", result);
                new BaseResBean(result, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String body) {
                        JSONObject jsonObject = JSON.parseObject(body);
                        // Kept as a string and parsed with Long.parseLong both in the clamp and in
                        // the confirm check.
                        remainNum = jsonObject.getString("remain_num");
                        tvNum.setText("当前最大可分配数量: " + remainNum);
                    }
                });
            }

            @Override
            public void onFailure(String result) {
                UIUtils.showToastSafe(result);
            }
        });
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("修改");
    }

    @Override
    public void onClick(View view) {
        MethodInfo.onClickEventEnter(view, BarcodeModifyActivity.class);
        int i = view.getId();
        // Request code 1 here is the one onActivityResult matches to accept the picked target.
        if (i == R.id.tv_dot) {
            ARouter.getInstance()
                    .build("/barcodeassignment/SiteListActivity")
                    .withInt("type", type)
                    .withString("seller_type", seller_type)
                    .navigation(BarcodeModifyActivity.this, 1);
        } else if (i == R.id.btn_search) {
            // Checks run in this order: both fields filled, no leading zero, remainNum loaded,
            // count within remainNum. Only input passing all four reaches the confirm dialog.
            if (StringUtils.isEmpty(tvDot.getText().toString()) ||
                    StringUtils.isEmpty(tvCount.getText().toString())) {
                showToast(type == 1 ? "请选择站点并输入分配数量" : "请选择客户并输入分配数量");
            } else if (tvCount.getText().toString().startsWith("0")) {
                showToast("分配数量仅可为正整数");
            } else if (StringUtils.isEmpty(remainNum)) {
                showToast("正在获取最大可分配数量");
            } else if (Long.parseLong(tvCount.getText().toString()) > Long.parseLong(remainNum)) {
                showToast("修改失败余量不足");
            } else {
                // The dialog shows the current assignment (branch, code and count) beside the new
                // target and count. Auto-dismiss is turned off, so each button handler dismisses
                // the dialog itself.
                YDDialog ydDialog = new YDDialog(this);
                ydDialog.setTitle("是否确认修改");
                ydDialog.setContentSub1(waybill.getBranch_name() + "(" + waybill.getAssign_code() + ")");
                ydDialog.setContentSub2(waybill.getWaybill_num() + "张");
                ydDialog.setContentSub3(tvDot.getText().toString());
                ydDialog.setContentSub4(tvCount.getText().toString() + "张");
                ydDialog.isUseEditText(false);
                ydDialog.setPositionButtonTitle("确定");
                ydDialog.setNegativeButtonTitle("取消");
                ydDialog.setDonotAutoDismiss(true);
                ydDialog.setPosionClickListener(new YDDialog.PositonButtonOnclickListener() {
                    @Override
                    public void onClick(View view) {
                        ydDialog.showSoftInput(false);
                        ydDialog.dismiss();
                        modify();
                    }
                });
                ydDialog.setNegativeClickListener(new YDDialog.NegativeButtonOnclickListener() {
                    @Override
                    public void onClick() {
                        ydDialog.showSoftInput(false);
                        ydDialog.dismiss();
                    }
                });

                ydDialog.show();
            }
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * Posts the assignment id, target code bm, operator, company, new count and target type. The
     * progress dialog is closed on both the response and the failure path. On success the server's
     * body is toasted and the activity finishes with RESULT_OK; on failure the screen stays open
     * for another try.
     */
    public void modify() {
        initProgressDialog(true);
        showProgressDialog();
        BaseReqBean reqBean = new BaseReqBean();
        reqBean
                .setMethod("prisalin.txm.elec.edit.cndzmd.interface")
                .putBody("assignId", waybill.getWaybill_assign_id())
                .putBody("bm", bm)
                .putBody("fpry", userId)
                .putBody("gs", gs)
                .putBody("num", tvCount.getText().toString())
                .putBody("type", type)
                .putData("seller_type", seller_type)
                .build();
        KLog.i("zjj", reqBean.toJSONString());
        HttpManager.getInstance().postRequest(reqBean, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                dismissProgressDialog();
                KLog.i("zjj", result);
                new BaseResBean(result, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String body) {
                        UIUtils.showToastSafe(body);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }

            @Override
            public void onFailure(String result) {
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker started with request code 1 and answered with RESULT_OK is used. Its
        // name and code fill the label as name(bm), and bm is kept for the modify request.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String name = data.getStringExtra("name");
            bm = data.getStringExtra("bm");
            tvDot.setText(name + "(" + bm + ")");
        }
    }
}
