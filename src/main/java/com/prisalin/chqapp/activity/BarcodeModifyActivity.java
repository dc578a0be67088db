/*
 * Reassigns part of a waybill's barcode allocation to another site or customer. The injector fills
 * bundle; init reads the waybill and seller type from it and takes company and employee codes from
 * the stored user. initView wires the views and requests the maximum assignable quantity. Picking
 * a target opens a list screen whose result fills bm and the target label. The submit button
 * validates the input, asks for confirmation, and then modify posts the change. On success it
 * returns RESULT_OK and closes.
 */
package com.prisalin.chqapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.google.android.material.textfield.TextInputLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.socks.library.KLog;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.base.BaseReqBean;
import com.prisalin.chqapp.base.BaseResBean;
import com.prisalin.chqapp.bean.Waybill;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.YDDialog;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.SimpleDateFormat;

public class BarcodeModifyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set by the router injector from the "bundle" intent extra before init reads it.
     */
    Bundle bundle;
    RadioGroup dateGroup;
    TextView tvDot;
    TextView tvAssignCount;
    EditText tvCount;
    TextView tvNum;
    Button btnSearch;
    TextInputLayout textInput;
    private SimpleDateFormat sdf;
    private Waybill waybill;
    private int type = 1;//分类 1站点 2客户
    private String bm;//站点编码
    private String gs;
    private String userId;
    /**
     * Stays null until the quantity request answers, and onClick refuses to submit while it is
     * empty.
     */
    private String remainNum;//最大可分配数量
    private String seller_type;


    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.ba_activity_barcode_modify);
        // Formatter kept on the instance; the shown methods never call it.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        waybill = (Waybill) bundle.getSerializable("waybill");
        seller_type = bundle.getString("seller_type");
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
        tvDot.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        // Summary of the current allocation. For a waybill with branch "A", assign code "X1" and
        // 20 sheets it shows "A(X1)20张" after the label.
        tvAssignCount.setText("当前分配：" + waybill.getBranch_name() + "(" + waybill.getAssign_code() + ")" + waybill.getWaybill_num() + "张");
        // Switching between site and customer clears the chosen target and the quantity. bm keeps
        // its old value, but the empty target text blocks submission until a new pick overwrites
        // bm through onActivityResult.
        dateGroup.setOnCheckedChangeListener((group, checkedId) -> {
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
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        });

        getBarcodeNum();
    }

    private void getBarcodeNum() {
        BaseReqBean baseReqBean = new BaseReqBean();
        // seller_type goes into the data section and the company code into the body. The
        // response's remain_num becomes the cap that onClick checks against.
        baseReqBean.setMethod("prisalin.txm.elec.waybill.assign.list.interface").putData("seller_type", seller_type).putBody("gs", gs).build();
        HttpManager.getInstance().postRequest(baseReqBean, new HttpCallback() {
            @Override
            public void onResponse(String s) {
                KLog.json("barcode", s);
                new BaseResBean(s, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String data) {
                        JSONObject jsonObject = JSON.parseObject(data);
                        remainNum = jsonObject.getString("remain_num");
                        tvNum.setText("当前最大可分配数量: " + remainNum);
                    }
                });
            }

            @Override
            public void onFailure(String s) {
                UIUtils.showToastSafe(s);
            }
        });
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        // seller_type "1" picks the first title and "2" the second. Any other value, including
        // null, picks the third.
        setTopTitleAndLeft("1".equals(seller_type) ? "菜鸟条码修改" : "2".equals(seller_type) ? "京东条码修改" : "拼多多条码修改");
        setTopLeftText("关闭");
    }

    @Override
    public void onClick(View v) {
        // Opens a click-tracking event. Every exit path below, including each early return, calls
        // onClickEventEnd and trackViewOnClick so the event is always closed.
        MethodInfo.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.tv_dot) {
            // Request code 1 is the code onActivityResult matches to read the picked name and bm.
            // The current type tells the list whether to show sites or customers.
            ARouter.getInstance().build("/barcodeassignment/SiteListActivity")
                    .withInt("type", type).withString("seller_type", seller_type)
                    .navigation(this, 1);
        } else if (id == R.id.btn_search) {
            // The checks run in order: target and quantity both filled, no leading zero, cap
            // known, and quantity within cap. The leading-zero check rejects both "0" and padded
            // values such as "012".
            if (StringUtils.isEmpty(tvDot.getText().toString()) || StringUtils.isEmpty(tvCount.getText().toString())) {
                showToast(type == 1 ? "请选择站点并输入分配数量" : "请选择客户并输入分配数量");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else if (tvCount.getText().toString().startsWith("0")) {
                showToast("分配数量仅可为正整数");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else if (StringUtils.isEmpty(remainNum)) {
                showToast("正在获取最大可分配数量");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else if (Long.parseLong(tvCount.getText().toString()) > Long.parseLong(remainNum)) {
                showToast("修改失败余量不足");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            YDDialog ydDialog = new YDDialog(this);
            ydDialog.setTitle("是否确认修改");
            ydDialog.setContentSub1(waybill.getBranch_name() + "(" + waybill.getAssign_code() + ")");
            ydDialog.setContentSub2(waybill.getWaybill_num() + "张");
            ydDialog.setContentSub3(tvDot.getText().toString());
            ydDialog.setContentSub4(tvCount.getText().toString() + "张");
            ydDialog.isUseEditText(false);
            ydDialog.setPositionButtonTitle("确定");
            ydDialog.setNegativeButtonTitle("取消");
            // The dialog does not close itself, so both button handlers dismiss it explicitly. The
            // positive handler calls modify only after dismissing.
            ydDialog.setDonotAutoDismiss(true);
            ydDialog.setPosionClickListener(new YDDialog.PositonButtonOnclickListener() {
                @Override
                public void onClick(View view) {
                    ydDialog.showSoftInput(false);
                    ydDialog.dismiss();
                    modify();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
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
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sends the assignment id, the target code bm, the employee code, the company code, the
     * quantity text and the type. The progress dialog is closed on both success and failure.
     */
    public void modify() {
        initProgressDialog(true);
        showProgressDialog();
        BaseReqBean baseReqBean = new BaseReqBean();
        baseReqBean.setMethod("prisalin.txm.elec.edit.cndzmd.interface")
                .putBody("assignId", waybill.getWaybill_assign_id())
                .putBody("bm", bm)
                .putBody("fpry", userId)
                .putBody("gs", gs).putBody("num", tvCount.getText().toString())
                .putBody("type", type).putData("seller_type", seller_type).build();
        KLog.i("barcode", baseReqBean.toJSONString());
        HttpManager.getInstance().postRequest(baseReqBean, new HttpCallback() {
            @Override
            public void onResponse(String s) {
                dismissProgressDialog();
                KLog.i("barcode", s);
                new BaseResBean(s, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String data) {
                        // On success the server's data string is shown as the toast text.
                        // setResult(-1) is RESULT_OK, so the caller can refresh before this screen
                        // finishes.
                        UIUtils.showToastSafe(data);
                        setResult(-1);
                        finish();
                    }
                });
            }

            @Override
            public void onFailure(String s) {
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the site or customer list launched with request code 1 is handled. For name "A" and
        // bm "001" the target field shows "A(001)".
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String name = data.getStringExtra("name");
            bm = data.getStringExtra("bm");
            tvDot.setText(name + "(" + bm + ")");
        }
    }
}
