/*
 * Shows the outcome of a recharge. The result code comes from the intent extra "rechage_result",
 * and the order summary comes from the JSON that RechargeActivity saved under "msg_bill_info". A
 * code of 0 keeps the layout's default views, and any other code switches to the failure icon and
 * text.
 */
package com.prisalin.sms_sdk.msg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.base.SPController;
import com.prisalin.sms_sdk.msg.base.view.BaseActivity;
import com.prisalin.sms_sdk.msg.db.RechargeBillInfo;

/**
 * 充值结果
 */
public class RechargeResultActivity extends BaseActivity {
    private TextView tv_recharge_result;
    private TextView tv_content;
    private TextView tv_order_number;
    private TextView tv_back;
    private RechargeBillInfo billInfo;
    /**
     * -1 when the extra is missing, which counts as a failure.
     */
    private int rechageResult;
    private ImageView iv_recharge_result;
    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.rh_common_top_bar);
        setTopTitleAndLeft("支付结果");
    }

    @Override
    protected void init() {
        super.init();
        rechageResult = getIntent().getIntExtra("rechage_result", -1);
        setContentView(R.layout.rh_activity_msg_pay_result);
        // The "{}" default makes the parse return a bill with no fields set rather than null, so
        // the summary block below still runs.
        String value = SPController.getInstance().getValue("msg_bill_info", "{}");
        billInfo = FastJsonInstrumentation.parseObject(value, RechargeBillInfo.class);
    }

    @Override
    protected void initView() {
        super.initView();
        iv_recharge_result = (ImageView)findViewById(R.id.iv_recharge_result);
        tv_recharge_result = (TextView) findViewById(R.id.tv_recharge_result);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_order_number = (TextView) findViewById(R.id.tv_order_number);
        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Any non-zero code, including the missing-extra default, switches to the failure view and
        // the "buy again" wording.
        if (rechageResult != 0) {
            iv_recharge_result.setImageDrawable(getResources().getDrawable(R.drawable.pay_icon_fail));
            tv_recharge_result.setText("支付失败");
            tv_back.setText("返回重新购买");
            tv_back.setTextColor(getResources().getColor(R.color.FD8904));
        }
        // Clears both recharge-tip flags on every visit, whatever the outcome.
        SPController.getInstance().setBooleanValue(SPController.id.SMS_RECHARGE_TIPS,false);
        SPController.getInstance().setBooleanValue(SPController.id.CALL_RECHARGE_TIPS,false);
        if (billInfo != null) {
            // Recharge type 0, which RechargeActivity saves, labels the count as SMS, and any
            // other type labels it as voice. For example, total "50" and detail "1000" show
            // "50/1000条短信".
            if (billInfo.getRechargeType() == 0) {
                tv_content.setText(billInfo.getTotalPay()+"/"+billInfo.getTotalDetail()+"条短信");
            }else {
                tv_content.setText(billInfo.getTotalPay()+"/"+billInfo.getTotalDetail()+"条语音");
            }

            tv_order_number.setText("订单编号：" + billInfo.getBillNo());
        }
    }

}
