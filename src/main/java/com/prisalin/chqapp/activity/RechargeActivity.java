/*
 * Submits a prepaid-account top-up for the current user's cpCode. The user picks a business type
 * from a dialog and enters an amount and a payment password. recharge validates these in order
 * before posting. The submit button is disabled and a progress dialog is shown until either
 * callback fires. On code 200 the activity sets RESULT_OK and finishes; otherwise it stays open
 * with a message.
 */
package com.prisalin.chqapp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.databinding.AdvancepayActivityRechargeBinding;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

/**
 * 预付款充值：选择业务类型（与预付款页签一致），填写金额与支付密码后提交。
 * 成功后以 RESULT_OK 返回，预付款页刷新当前页签。
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener {

    /** 业务类型名称与 bizyType，顺序同预付款页签（智橙网不支持充值，不列出） */
    private static final String[] BIZY_NAMES = {"普通预付款", "代收预付款", "实业预付款", "东普预付款", "项计预付款"};
    /**
     * Paired with BIZY_NAMES by index: choosing item 2 (实业预付款) sets bizyType to 8.
     */
    private static final int[] BIZY_TYPES = {1, 5, 8, 6, 7};

    private AdvancepayActivityRechargeBinding binding;
    /**
     * -1 means no type is chosen, and recharge refuses to submit while it holds.
     */
    private int bizyType = -1;

    @Override
    protected void init() {
        super.init();
        // 经由 BaseActivity 的外壳布局加载（顶部条在外壳里），再绑定其中的页面
        setContentView(R.layout.advancepay_activity_recharge);
        binding = AdvancepayActivityRechargeBinding.bind(mContentView.getChildAt(0));
        // Not focusable, so a tap opens the type dialog instead of the keyboard.
        binding.etBusiness.setFocusable(false);
        binding.etBusiness.setOnClickListener(this);
        // 充值账户为当前登录网点，不可修改
        binding.etType.setFocusable(false);
        binding.etType.setText(StringUtils.dealNull(SPController.getInstance().getCurrentUser().getNetworkName())
                + "(" + SPController.getInstance().getCurrentUser().getCpCode() + ")");
        binding.btnSearch.setOnClickListener(this);
        binding.tvReset.setOnClickListener(this);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("充值");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.et_business) {
            new AlertDialog.Builder(this)
                    .setTitle("请选择业务类型")
                    .setItems(BIZY_NAMES, (dialog, which) -> {
                        bizyType = BIZY_TYPES[which];
                        binding.etBusiness.setText(BIZY_NAMES[which]);
                    })
                    .show();
        } else if (id == R.id.tv_reset) {
            // Reset returns the type to -1 along with clearing the text fields; the account field
            // is left as it is.
            bizyType = -1;
            binding.etBusiness.setText("");
            binding.etMoney.setText("");
            binding.etPassword.setText("");
        } else if (id == R.id.btn_search) {
            recharge();
        }
    }

    private void recharge() {
        String money = binding.etMoney.getText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces are sent as typed.
        String password = binding.etPassword.getText().toString();
        if (bizyType == -1) {
            showToast("请选择业务类型");
            return;
        }
        if (StringUtils.isEmpty(money)) {
            showToast("请输入充值金额");
            return;
        }
        // Unparsable input becomes 0 and is rejected by the next check. Example: "abc" and "0.00"
        // both fail, while "12.5" passes.
        double amount;
        try {
            amount = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            showToast("充值金额必须大于0");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            showToast("请输入支付密码");
            return;
        }
        // Checked only after validation passes; a tap reported as a repeat returns without sending
        // a request.
        if (UIUtils.isFastDoubleClick(2000)) {
            return;
        }
        // Disabled before the request so it cannot be sent twice; both callbacks re-enable it.
        binding.btnSearch.setEnabled(false);
        showProgressDialog();
        JSONObject jsonObject = new JSONObject();
        // The endpoint is chosen by environment and sent as the url field inside the body.
        jsonObject.put("url", ConfigReader.envFlag == ConfigReader.environment.PRO ? "https://prod-api.example:31155/dzg-app/wiseOrange/paymentAccount/recharge" : "https://test-api.example:31155/dzg-app/wiseOrange/paymentAccount/recharge");
        jsonObject.put("gsId", SPController.getInstance().getCurrentUser().getCpCode());
        jsonObject.put("bizyType", bizyType);
        // amount carries the trimmed text, not the parsed double, so the server receives the
        // digits exactly as typed.
        jsonObject.put("amount", money);
        jsonObject.put("password", password);
        jsonObject.put("operator", SPController.getInstance().getCurrentUser().getEmpCode());
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String s) {
                dismissProgressDialog();
                binding.btnSearch.setEnabled(true);
                try {
                    JSONObject result = JSON.parseObject(s);
                    // Only code 200 counts as success; any other code shows the reply's message
                    // field and keeps the form filled.
                    if (result.getIntValue("code") == 200) {
                        showToastLong("充值成功");
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        showToastLong(result.getString("message"));
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    // A reply that cannot be parsed leaves the outcome unknown, so the user is
                    // told to check the balance before trying again.
                    showToastLong("充值结果未知，请核对余额后再操作");
                }
            }

            @Override
            public void onFailure(String msg) {
                dismissProgressDialog();
                binding.btnSearch.setEnabled(true);
                // An empty or null failure message shows nothing.
                if (StringUtils.notNull(msg)) {
                    showToast(msg);
                }
            }
        });
    }
}
