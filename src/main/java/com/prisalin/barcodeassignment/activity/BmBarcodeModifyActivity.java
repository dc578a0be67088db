/*
 * Edits an existing barcode assignment by choosing a new site (type 1) or customer (type 2) and a
 * count. On start it reads the injected waybill and bmcodeType, asks the server for the remaining
 * balance, and caps the count field at that balance. Tapping the target field opens
 * BmSiteListActivity with request code 1, and its result sets bm and the shown name. The confirm
 * button validates the input and shows a summary dialog. Confirming calls modify(), which returns
 * RESULT_OK and closes the page when the server succeeds.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.google.android.material.textfield.TextInputLayout;
import com.prisalin.barcodeassignment.R;
import com.prisalin.barcodeassignment.base.BaseReqBean;
import com.prisalin.barcodeassignment.base.BaseResBean;
import com.prisalin.barcodeassignment.bean.Bmcode;
import com.prisalin.barcodeassignment.bean.BmcodeType;
import com.prisalin.barcodeassignment.util.CheckUtils;
import com.prisalin.barcodeassignment.view.YDDialog;
import com.prisalin.common.BaseActivity;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.SimpleDateFormat;

/**
 * 功能：单号条形码分配修改页面
 */
public class BmBarcodeModifyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Both must be set before init, initView and initActionBar run, because those dereference them
     * without a null check. waybill supplies the current assignee, count and assignment id.
     */
    public Bmcode waybill;
    public BmcodeType bmcodeType;


    RadioGroup dateGroup;
    TextView tvDot;
    Button btnSearch;
    EditText tvCount;

    TextView tvAssignCount;
    TextView tvNum;
    TextInputLayout textInput;
    /**
     * 1 means the target is a site and 2 a customer, as chosen by the radio group. It is passed to
     * the picker and also sent in the modify request.
     */
    private int type = 1;
    private String gs;
    private String userId;
    /**
     * Balance string from the server. It stays null until getBarcodeNum succeeds, and while it is
     * null the count is neither clamped nor checked against it.
     */
    private String remainNum;

    private SimpleDateFormat sdf;

    /**
     * Code of the chosen site or customer. It is set only by onActivityResult and sent as "bm" in
     * modify.
     */
    private String bm;

    private String seller_type;


    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.ba_activity_barcode_modify);
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        gs = SPController.getInstance().getCurrentUser().getCpCode();
        userId = SPController.getInstance().getCurrentUser().getEmpCode();
        // bmcodeType's id selects the seller for both the balance request and the modify request.
        seller_type=bmcodeType.getId();
        initView();
    }

    protected void initView() {
        dateGroup = findViewById(R.id.date_group);
        tvDot = findViewById(R.id.tv_dot);
        tvAssignCount = findViewById(R.id.tv_assign_count);
        tvCount = findViewById(R.id.tv_count);
        tvNum = findViewById(R.id.tv_num);
        btnSearch = findViewById(R.id.btn_search);
        textInput = findViewById(R.id.textInput);
        tvDot.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        // Shows the current assignee as name(code) followed by its count, so a waybill count of
        // 200 ends in 200张.
        tvAssignCount.setText("当前分配：" + waybill.getAssign_name() + "(" + waybill.getAssign_code() + ")" + waybill.getWaybill_num() + "张");
        dateGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching between site and customer clears the shown target and the count, so
                // the user has to pick a target of the new type.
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
                // Clamps the typed count to the balance. With remainNum "500", typing "600"
                // replaces the text with "500" and puts the cursor after its 3 characters. The
                // setText call fires this watcher again, but the new text equals remainNum, so the
                // check fails and the loop ends.
                if (CheckUtils.isNumeric(s.toString()) && !StringUtils.isEmpty(s.toString()) && !StringUtils.isEmpty(remainNum) && Long.valueOf(s.toString()) > Long.valueOf(remainNum)) {
                    tvCount.setText(remainNum);
                    tvCount.setSelection(remainNum.length());
                }
            }
        });
        getBarcodeNum();
    }

    private void getBarcodeNum() {
        BaseReqBean reqBean = new BaseReqBean();
        // Asks for the balance for this seller and gs value. On success, the "balance" field of
        // the result becomes remainNum and is shown as the maximum count.
        reqBean.setMethod("prisalin.txm.elec.bm.balance.interface").setSeller(seller_type)
                .putBody("gs", gs);
        HttpManager.getInstance().postRequest(reqBean.build(), new HttpCallback() {
            @Override
            public void onResponse(String result) {
                new BaseResBean(result, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String result) {
                        JSONObject jsonObject = JSON.parseObject(result);
                        remainNum = jsonObject.getString("balance");
                        tvNum.setText("当前最大可分配数量: " + remainNum);
                    }
                });
            }

            @Override
            public void onFailure(String result) {
                if (StringUtils.notNull(result)) {
                    UIUtils.showToastSafe(result);
                } else {
                    UIUtils.showToastSafe("请求失败");
                }
            }
        });
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(bmcodeType.getType_name() + "修改");
    }

    @Override
    public void onClick(View v) {
        // Each early return below calls onClickEventEnd before leaving, so every onClickEventEnter
        // is matched by exactly one end call.
        MethodInfo.onClickEventEnter(v, BmBarcodeModifyActivity.class);
        int id = v.getId();
        if (id == R.id.tv_dot) {
            // onActivityResult checks for request code 1 before accepting the picked target.
            ARouter.getInstance().build("/barcodeassignment/BmSiteListActivity")
                    .withInt("type", type)
                    .navigation(this, 1);
        } else if (id == R.id.btn_search) {
            // 确认修改
            if (StringUtils.isEmpty(tvDot.getText().toString()) || StringUtils.isEmpty(tvCount.getText().toString())) {
                showToast(type == 1 ? "请选择站点并输入分配数量" : "请选择客户并输入分配数量");
                MethodInfo.onClickEventEnd();
                return;
            }
            // Rejects any count that begins with 0, so "0" and "012" both fail here.
            if (tvCount.getText().toString().startsWith("0")) {
                showToast("分配数量仅可为正整数");
                MethodInfo.onClickEventEnd();
                return;
            }
            // Checked again on submit because the count may have been typed before the balance
            // arrived, when the watcher could not clamp it. If remainNum is still null, this check
            // is skipped.
            if (!StringUtils.isEmpty(remainNum) && Long.valueOf(tvCount.getText().toString()) > Long.valueOf(remainNum)) {
                showToast("修改失败余量不足");
                MethodInfo.onClickEventEnd();
                return;
            }
            final YDDialog ydDialog = new YDDialog(this);
            ydDialog.setTitle("是否确认修改");
            ydDialog.setContentSub1(waybill.getAssign_name() + "(" + waybill.getAssign_code() + ")");
            ydDialog.setContentSub2(waybill.getWaybill_num() + "张");
            ydDialog.setContentSub3(tvDot.getText().toString());
            ydDialog.setContentSub4(tvCount.getText().toString() + "张");
            ydDialog.isUseEditText(false);
            ydDialog.setPositionButtonTitle("确定");
            ydDialog.setNegativeButtonTitle("取消");
            // Both button handlers dismiss the dialog themselves, and only the positive one sends
            // the request.
            ydDialog.setDonotAutoDismiss(true);
            ydDialog.setPosionClickListener(new YDDialog.PositonButtonOnclickListener() {
                @Override
                public void onClick(View v) {
                    ydDialog.showSoftInput(false);
                    ydDialog.dismiss();
                    // 请求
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
        MethodInfo.onClickEventEnd();
    }


    public void modify() {
        // Sends the assignment id, the chosen target code, the user's employee code as fpry, gs,
        // the count and the type. seller_type goes through putData rather than putBody.
        BaseReqBean reqBean = new BaseReqBean();
        reqBean.setMethod("prisalin.txm.elec.modify.bm.interface")
                .putBody("assignId", waybill.getWaybill_assign_id())
                .putBody("bm", bm)
                .putBody("fpry", userId)
                .putBody("gs", gs)
                .putBody("num", tvCount.getText().toString())
                .putBody("type", type)
                .putData("seller_type",seller_type)
                .build();
        HttpManager.getInstance().postRequest(reqBean.build(), new HttpCallback() {
            @Override
            public void onResponse(String result) {
                new BaseResBean(result, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String result) {
                        // RESULT_OK tells the opening page that the modification succeeded.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }

            @Override
            public void onFailure(String result) {
                if (StringUtils.notNull(result)) {
                    UIUtils.showToastSafe(result);
                } else {
                    UIUtils.showToastSafe("请求失败");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result with RESULT_OK updates the target, so cancelling the picker leaves
        // bm and the shown text unchanged. The shown name(bm) text is what the confirm check tests
        // for emptiness.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String name = data.getStringExtra("name");
            bm = data.getStringExtra("bm");
            tvDot.setText(name + "(" + bm + ")");
        }
    }
}
