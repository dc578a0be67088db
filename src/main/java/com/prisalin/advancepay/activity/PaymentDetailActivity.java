/*
 * Shows the details of one advance-payment record passed in the "payment" Intent extra. init binds
 * twelve text views, reads the record, turns its numeric payment type into a label, formats the
 * amounts and fills each view. initActionBar uses the record's description as the title, so
 * payment must be set before it runs.
 */
package com.prisalin.advancepay.activity;

import android.widget.TextView;

import com.prisalin.advancepay.R;
import com.prisalin.advancepay.bean.Payment;
import com.prisalin.common.BaseActivity;
import com.prisalin.common.utils.StringUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc :预付款收支明细详情
 */
public class PaymentDetailActivity extends BaseActivity {
    /**
     * Deal-type labels in code order: the first entry in this list maps to type code 1, the eighth
     * to code 8.
     */
    private static final List<String> dealTypes = Arrays.asList("充值", "提款", "扣款", "退款", "冲销", "转账", "划账","销账");
    private Map<Integer, String> dtMap = new HashMap<>();

    TextView tvPaymentDesc;
    TextView tvPaymentType;
    TextView tvPaymentBizy;
    TextView tvPaymentDocid;
    TextView tvPaymentpre;
    TextView tvPaymentpost;
    TextView tvPaymentValue;
    TextView tvPaymentDate;
    TextView tvPaymentTime;
    TextView tvPaymentChargecom;
    TextView tvPaymentCom;
    TextView tvPaymentRemark;

    Payment payment;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.advancepay_activity_payment_detail);
        tvPaymentDesc = (TextView) findViewById(R.id.tv_paymentDesc);
        tvPaymentType = (TextView) findViewById(R.id.tv_paymentType);
        tvPaymentBizy = (TextView) findViewById(R.id.tv_paymentBizy);
        tvPaymentDocid = (TextView) findViewById(R.id.tv_paymentDocid);
        tvPaymentpre = (TextView) findViewById(R.id.tv_paymentpre);
        tvPaymentpost = (TextView) findViewById(R.id.tv_paymentpost);
        tvPaymentValue = (TextView) findViewById(R.id.tv_paymentValue);
        tvPaymentDate = (TextView) findViewById(R.id.tv_paymentDate);
        tvPaymentTime = (TextView) findViewById(R.id.tv_paymentTime);
        tvPaymentChargecom = (TextView) findViewById(R.id.tv_paymentChargecom);
        tvPaymentCom = (TextView) findViewById(R.id.tv_paymentCom);
        tvPaymentRemark = (TextView) findViewById(R.id.tv_paymentRemark);
        // The extra must be present, because every line below dereferences payment.
        payment = (Payment) getIntent().getSerializableExtra("payment");

        int i = 0;
        // The pre-increment keys the map from 1, so the third label gets key 3.
        for (String dt : dealTypes) dtMap.put(++i, dt);
        tvPaymentDesc.setText(payment.getPaymentDesc());
        int paymentType = payment.getPaymentType();
        // Stays empty for a type code outside 1 to 8, so the view then shows no text.
        String paymentTypeStr = "";
        for (Map.Entry<Integer, String> next : dtMap.entrySet()) {
            // The Integer key is unboxed for this comparison, so values are compared rather than
            // references.
            if(next.getKey() == paymentType) {
                paymentTypeStr = next.getValue();
                break;
            }
        }
        tvPaymentType.setText(paymentTypeStr);
        tvPaymentBizy.setText(payment.getPaymentBizy());
        tvPaymentDocid.setText(payment.getPaymentDocid());
        tvPaymentpre.setText(StringUtils.formatNum(payment.getPaymentpre()));
        tvPaymentpost.setText(StringUtils.formatNum(payment.getPaymentpost()));
        // Codes 1 and 4 get a minus sign and every other code gets a plus sign; for example, type
        // 4 with value 50 shows "-" followed by the formatted 50.
        if(paymentType==1 ||paymentType == 4) {//充值和退款
            tvPaymentValue.setText("-" + StringUtils.formatNum(payment.getPaymentValue()));
        }else {
            tvPaymentValue.setText("+" + StringUtils.formatNum(payment.getPaymentValue()));
        }
        tvPaymentDate.setText(payment.getPaymentDate());
        tvPaymentTime.setText(payment.getPaymentTime());
        tvPaymentChargecom.setText(payment.getPaymentChargecom());
        tvPaymentCom.setText(payment.getPaymentCom());
        tvPaymentRemark.setText(payment.getPaymentRemark());
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(payment.getPaymentDesc());
    }
}
