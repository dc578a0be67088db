/*
 * Shows one Payment passed in the launching Intent as a read-only detail screen. init inflates the
 * layout, binds twelve TextViews, reads the "payment" extra, then fills each view from the Payment
 * getters. The numeric payment type is turned into a label through dtMap, and the same type
 * decides the sign shown before the amount. initActionBar titles the top bar with the payment's
 * description, so it depends on payment being set.
 */
package com.prisalin.chqapp.activity;

import android.widget.TextView;

import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.bean.Payment;
import com.prisalin.chqapp.utils.StringUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PaymentDetailActivity extends BaseActivity {

    /**
     * List position fixes the numeric code: index 0 maps to type 1, index 7 to type 8.
     */
    private static final List<String> dealTypes = Arrays.asList("充值", "提款", "扣款", "退款", "冲销", "转账", "划账", "销账");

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
    /**
     * Filled by init with codes 1 to 8. Because it is an instance field, each call to init adds
     * eight more entries.
     */
    private Map<Integer,String> dtMap = new HashMap<>();

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.advancepay_activity_payment_detail);
        tvPaymentDesc = (TextView)findViewById(R.id.tv_paymentDesc) ;
        tvPaymentType= (TextView)findViewById(R.id.tv_paymentType);
        tvPaymentBizy = (TextView)findViewById(R.id.tv_paymentBizy);
        tvPaymentDocid = (TextView)findViewById(R.id.tv_paymentDocid);
        tvPaymentpre = (TextView)findViewById(R.id.tv_paymentpre);
        tvPaymentpost = (TextView)findViewById(R.id.tv_paymentpost);
        tvPaymentValue = (TextView)findViewById(R.id.tv_paymentValue);
        tvPaymentDate = (TextView)findViewById(R.id.tv_paymentDate);
        tvPaymentTime = (TextView)findViewById(R.id.tv_paymentTime);
        tvPaymentChargecom = (TextView)findViewById(R.id.tv_paymentChargecom);
        tvPaymentCom = (TextView)findViewById(R.id.tv_paymentCom);
        tvPaymentRemark = (TextView)findViewById(R.id.tv_paymentRemark);
        // A missing extra leaves payment null, and the getPaymentDesc call just below then throws
        // NullPointerException.
        payment = (Payment) getIntent().getSerializableExtra("payment");
        // deal type codes start at 1
        for (String dt : dealTypes) {
            // The current map size gives the next key. An empty map makes "充值" key 1, then "提款"
            // key 2, and so on up to 8.
            dtMap.put(dtMap.size()+1,dt);
        }
        tvPaymentDesc.setText(payment.getPaymentDesc());
        int dealType = payment.getPaymentType();
        String dealTypeStr="";
        // Linear search for the matching key. A type of 3 yields "扣款"; a type outside 1 to 8
        // leaves the label empty.
        for (Map.Entry<Integer,String> entry: dtMap.entrySet()) {
            int key = entry.getKey();
            String val = entry.getValue();
            if(key==dealType) {
                dealTypeStr=val;
                break;
            }
        }

        tvPaymentType.setText(dealTypeStr);
        tvPaymentBizy.setText(payment.getPaymentBizy());
        tvPaymentDocid.setText(payment.getPaymentDocid());
        tvPaymentpre.setText(StringUtils.formatNum(payment.getPaymentpre()));
        tvPaymentpost.setText(StringUtils.formatNum(payment.getPaymentpost()));
        // Types 1 and 4 get a leading "-" and every other type, including unknown codes, gets "+".
        // For example, type 4 shows "-" followed by StringUtils.formatNum of the value.
        if(dealType == 1 || dealType == 4){
            tvPaymentValue.setText("-"+StringUtils.formatNum(payment.getPaymentValue()));
        }else {
            tvPaymentValue.setText("+"+StringUtils.formatNum(payment.getPaymentValue()));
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
        // Throws NullPointerException if payment has not been assigned before this runs.
        setTopTitleAndLeft(payment.getPaymentDesc());
        setTopLeftText("关闭");
    }
}
