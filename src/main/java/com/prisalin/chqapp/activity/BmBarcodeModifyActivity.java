/*
 * Lets the user reassign the record passed in as waybill to a site or a customer, with a new
 * count. On start it reads the current user's company and employee codes, takes the seller type
 * from bmcodeType, and asks the server for the remaining balance. The user picks a mode with the
 * radio group, chooses a target on the list screen, which comes back through onActivityResult, and
 * types a count. The confirm button checks the input against the balance and shows a dialog; only
 * that dialog's positive button sends modify, which closes the screen with RESULT_OK when the
 * reply succeeds.
 */
package com.prisalin.chqapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.google.android.material.textfield.TextInputLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.base.BaseReqBean;
import com.prisalin.chqapp.base.BaseResBean;
import com.prisalin.chqapp.bean.Bmcode;
import com.prisalin.chqapp.bean.BmcodeType;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.YDDialog;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.SimpleDateFormat;

/**
 * 条码修改
 **/
@Route(path = "/barcodeassignment/BmBarcodeModifyActivity")
public class BmBarcodeModifyActivity extends BaseActivity implements View.OnClickListener {

    private SimpleDateFormat sdf;
    /**
     * Company code of the logged-in user, sent as gs in the balance and modify requests.
     */
    private String gs;
    /**
     * Employee code of the logged-in user, sent as fpry with the modify request.
     */
    private String userId;

    RadioGroup dateGroup;
    TextView tvDot;
    TextView tvAssignCount;

    EditText tvCount;
    TextView tvNum;

    Button btnSearch;

    TextInputLayout textInput;

    @Autowired
    public Bmcode waybill;

    @Autowired
    public BmcodeType bmcodeType;

    /**
     * Balance text from the server; it stays null until the balance reply arrives, and while null
     * the confirm checks refuse every submission.
     */
    private String remainNum;
    /**
     * Code of the site or customer picked on the list screen; it is set only in onActivityResult
     * and sent as bm.
     */
    private String bm;
    /**
     * Seller type taken from bmcodeType's bm id and sent with both requests.
     */
    private String seller_type;


    /**
     * 1 for site and 2 for customer; it follows the radio group and is passed both to the picker
     * and as type in modify.
     */
    private int type = 1;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.ba_activity_barcode_modify);
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        gs = SPController.getInstance().getCurrentUser().getCpCode();
        userId = SPController.getInstance().getCurrentUser().getEmpCode();
        // bmcodeType must be non-null by now, or this line throws.
        seller_type = bmcodeType.getBmId();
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
        //分配
        btnSearch.setOnClickListener(this);

        // Shows the current holder as name(code) followed by its count; for example, name A, code
        // 001 and 50 sheets reads 当前分配：A(001)50张.
        tvAssignCount.setText("当前分配：" + waybill.getAssign_name() + "(" + waybill.getAssign_code() + ")" + waybill.getWaybill_num() + "张");

        // Switching mode clears the shown target and the count, so the user must pick again for
        // the new type; bm keeps its previous value until the next pick returns.
        dateGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.tv_date1) {//按站点
                type = 1;
                tvDot.setText("");
                textInput.setHint("请选择站点");
            } else if (i == R.id.tv_date2) {
                type = 2;
                tvDot.setText("");
                textInput.setHint("请选择客户");
            }
            tvCount.setText("");
            SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup,i);
        });

        //请求条码数量
        getBarcodeNum();
    }

    /**
     * 获取条码余量
     */
    private void getBarcodeNum() {
        // The balance is requested for this seller type and company code.
        BaseReqBean baseReqBean = new BaseReqBean();
        baseReqBean.setMethod("prisalin.txm.elec.bm.balance.interface")
                .setSeller(seller_type)
                .putBody("gs", gs);
        HttpManager.getInstance().postRequest(baseReqBean.build(), new HttpCallback() {
            @Override
            public void onResponse(String response) {
                new BaseResBean(response, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String data) {
                        JSONObject jsonObject = JSON.parseObject(data);
                        // The balance is kept as text and parsed only when the confirm button
                        // compares against it.
                        remainNum = jsonObject.getString("balance");
                        tvNum.setText("当前最大可分配数量: " + remainNum);
                    }
                });

            }

            @Override
            public void onFailure(String code) {
                // The failure code is shown as the toast when present, and a generic
                // request-failed message otherwise.
                if (StringUtils.notNull(code)) {
                    UIUtils.showToastSafe(code);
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
        // The title is the type name followed by 修改, so bmcodeType is needed here as well.
        setTopTitleAndLeft(bmcodeType.getTypeName() + "修改");
        setTopLeftText("关闭");
    }

    @Override
    public void onClick(View view) {
        MethodInfo.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_dot://站点  分配站点
                // Request code 1 ties the picker's reply to onActivityResult, and type is passed
                // so the list matches the selected mode.
                ARouter.getInstance().build("/barcodeassignment/BmSiteListActivity").withInt("type", type).navigation(this, 1);
                break;
            case R.id.btn_search:

                // Checks run in order: target and count present, no leading zero, then count
                // within the balance. Each early return repeats the click-tracking calls because
                // the return skips the ones after the switch.
                if (StringUtils.isEmpty(tvDot.getText().toString()) || StringUtils.isEmpty(tvCount.getText().toString())) {
                    showToast(type == 1 ? "请选择站点并输入分配数量" : "请选择客户并输入分配数量");
                    MethodInfo.onClickEventEnd();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // Rejects "0" and padded input such as "05"; together with the empty check, this
                // leaves only text that starts with 1 to 9.
                if (tvCount.getText().toString().startsWith("0")) {
                    showToast("分配数量仅可为正整数");
                    MethodInfo.onClickEventEnd();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // Example: with a balance of "100", a count of 120 is refused and a count of 100
                // passes.
                if (remainNum == null || Long.valueOf(tvCount.getText().toString()) > Long.valueOf(remainNum)) {
                    showToast("修改失败余量不足");
                    MethodInfo.onClickEventEnd();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // The dialog lists the old holder and count, then the new target and count, for
                // the user to confirm.
                YDDialog ydDialog = new YDDialog(this);
                ydDialog.setTitle("是否确认修改");
                ydDialog.setContentSub1(waybill.getAssign_name() + "(" + waybill.getAssign_code() + ")");
                ydDialog.setContentSub2(waybill.getWaybill_num() + "张");
                ydDialog.setContentSub3(tvDot.getText().toString());
                ydDialog.setContentSub4(tvCount.getText().toString() + "张");
                ydDialog.isUseEditText(false);
                ydDialog.setPositionButtonTitle("确定");
                ydDialog.setNegativeButtonTitle("取消");
                // Auto-dismiss is off, so each button hides the keyboard and dismisses the dialog
                // itself.
                ydDialog.setDonotAutoDismiss(true);
                ydDialog.setPosionClickListener(new YDDialog.PositonButtonOnclickListener() {

                    @Override
                    public void onClick(View view) {
                        ydDialog.showSoftInput(false);
                        ydDialog.dismiss();
                        // The request is sent only from the positive button; cancelling leaves
                        // everything unchanged.
                        modify();//调用确认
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
                break;
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sends the reassignment: the record's assign id, the picked bm, the user as fpry, the
     * company, the typed count and the mode, with seller_type in the data part rather than the
     * body.
     */
    public void modify() {
        BaseReqBean baseReqBean = new BaseReqBean();
        baseReqBean.setMethod("prisalin.txm.elec.modify.bm.interface")
                .putBody("assignId", waybill.getWaybill_assign_id())
                .putBody("bm", bm)
                .putBody("fpry", userId)
                .putBody("gs", gs)
                .putBody("num", tvCount.getText().toString())
                .putBody("type", type)
                .putData("seller_type", seller_type)
                .build();
        HttpManager.getInstance().postRequest(baseReqBean.build(), new HttpCallback() {

            @Override
            public void onResponse(String response) {
                new BaseResBean(response, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String data) {
                        // RESULT_OK tells the screen that opened this one that the record changed.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
            }

            @Override
            public void onFailure(String code) {
                if (StringUtils.notNull(code)) {
                    UIUtils.showToastSafe(code);
                } else {
                    UIUtils.showToastSafe("请求失败");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 1 is used, and data is read with no null check, so the
        // picker must return an Intent. The target then shows as name(bm); for example, name S and
        // bm 12 read S(12).
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String name = data.getStringExtra("name");
            bm = data.getStringExtra("bm");
            tvDot.setText(name + "(" + bm + ")");
        }
    }
}
