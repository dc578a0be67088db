/*
 * Android screen for moving money between one company's prepayment accounts. init binds the views
 * and fires three independent POST requests: the remaining monthly transfer count, the fee rate
 * and the account balances. The balances reply fills outList, which feeds the source dropdown.
 * Picking a source rebuilds inList as that source's allowed targets and stores both numeric codes
 * through newMap. The submit button checks the inputs and, for the 代收预付款 target only, asks for fee
 * confirmation before transferFund posts the codes and the amount; outList, inList, outType,
 * inType, remitRate and selectPopup are the state these steps share.
 */
package com.prisalin.advancepay.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.socks.library.KLog;
import com.prisalin.advancepay.R;
import com.prisalin.common.BaseActivity;
import com.prisalin.common.dialog.CommonDialog;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.KeyBoardUtils;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @Description 预付款划款
 */
public class PreTransferFundActivity extends BaseActivity implements View.OnClickListener {
    /**
     * View references are null until init binds them, so no listener or callback may touch them
     * earlier.
     */
    TextView tvCount;
    EditText etOut;
    EditText etIn;
    EditText etMoney;
    TextView btnSearch;
    private PopupWindow selectPopup;
    private ListView mTypeLv;
    /**
     * Allowed target names for each source account, one list per source, never containing the
     * source itself; each list is intersected with outList when a source is picked, so only
     * accounts the balances reply reported are offered.
     */
    private static final List<String> ptList = Arrays.asList("代收预付款", "实业预付款", "东普预付款", "项计预付款");
    private static final List<String> dsList = Arrays.asList("普通预付款", "实业预付款");
    private static final List<String> syList = Arrays.asList("普通预付款", "代收预付款", "东普预付款", "项计预付款");
    private static final List<String> dpList = Arrays.asList("普通预付款", "实业预付款", "项计预付款");
    private static final List<String> xjList = Arrays.asList("普通预付款", "实业预付款", "东普预付款");
    /**
     * Numeric account codes sent as sourceBizyType and targetBizyType; both start at 1, the code
     * newMap gives 普通预付款, and change only when a popup item is picked.
     */
    private int outType = 1;
    private int inType = 1;
    private int bizyType = 0;
    TextView tvTip;
    LinearLayout llTip;
    /**
     * Maps account code to display name; the popup resolves a picked name back to its code by
     * scanning the values.
     */
    private Map<Integer, String> newMap = new HashMap<>();
    /**
     * outList stays empty until getAllBalance succeeds; inList stays empty until a source is
     * picked, and is cleared and refilled on every source pick.
     */
    private List<String> inList = new ArrayList<>();
    private List<String> outList = new ArrayList<>();
    /**
     * Raw rate text from the server, null until getRemitRates gets code 200; the confirmation
     * dialog for the 代收预付款 target needs it.
     */
    private String remitRate;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.advancepay_activity_pre_transfer_fund);
        tvCount = findViewById(R.id.tv_count);
        etOut = findViewById(R.id.et_out);
        etIn = findViewById(R.id.et_in);
        etMoney = findViewById(R.id.et_money);
        btnSearch = findViewById(R.id.btn_search);
        tvTip = findViewById(R.id.tv_tip);
        llTip = findViewById(R.id.ll_tip);
        etOut.setOnClickListener(this);
        etIn.setOnClickListener(this);
        btnSearch.setOnClickListener(this);

        // These codes are the values that reach the transfer request, e.g. picking 实业预付款 sends 8.
        newMap.put(1, "普通预付款");
        newMap.put(5, "代收预付款");
        newMap.put(8, "实业预付款");
        newMap.put(6, "东普预付款");
        newMap.put(7, "项计预付款");

        // The three requests do not depend on each other and may finish in any order; until
        // balances arrive, tapping the source field only shows a toast.
        getRemitCount();
        getRemitRates();
        getAllBalance();
    }

    /**
     * 本月剩余划账次数
     */
    private void getRemitCount() {
        // Every request here uses the same envelope: action, version and a data object holding the
        // company code.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.newAdvance.getRemitCount");
        jsonObject.put("version", "V1.0");
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("orgid", SPController.getInstance().getCurrentUser().getCpCode());
        jsonObject.put("data", jsonObject1);
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject job = JSON.parseObject(result);
                    String message = job.getString("message");
                    int code = job.getIntValue("code");
                    // On code 200 the message is the count itself, e.g. "3" renders as 本月剩余划账次数：3次
                    // with the number in orange; any other code toasts the message and shows "--".
                    if (code == 200) {
                        tvCount.setText(Html.fromHtml("本月剩余划账次数：<font color=\"#FF6600\">" + message + "次</font>"));
                    } else {
                        showToastLong(message);
                        tvCount.setText(Html.fromHtml("本月剩余划账次数：<font color=\"#FF6600\">--次</font>"));
                    }
                } catch (Exception e) {
                    // A reply that fails to parse is only logged, and tvCount keeps whatever text
                    // it had.
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String error_msg) {

            }
        });
    }

    /**
     * 划账费率
     */
    private void getRemitRates() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.ydcmp.getRemitRates");
        jsonObject.put("version", "V1.0");
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("orgid", SPController.getInstance().getCurrentUser().getCpCode());
        jsonObject.put("data", jsonObject1);
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                // The tip row appears as soon as any reply arrives, so every branch below sets its
                // text; on network failure it stays hidden.
                llTip.setVisibility(View.VISIBLE);
                try {
                    JSONObject job = JSON.parseObject(result);
                    String message = job.getString("message");
                    int code = job.getIntValue("code");
                    if (code == 200) {
                        // The rate is kept as text, not parsed; e.g. "0.6" produces [划款金额*0.6%]
                        // here and in the confirmation dialog.
                        remitRate = message;
                        tvTip.setText(Html.fromHtml("6、划入账户为[代收预付款]将收取手续费，当前手续费<font color=\"#FF4040\">[划款金额*" + message + "%]</font>；"));
                    } else {
                        // A failed rate leaves remitRate as it was, which stays null if no earlier
                        // call succeeded, and that blocks transfers to 代收预付款.
                        showToastLong("费率获取失败，请稍后再试");
                        tvTip.setText(Html.fromHtml("6、划入账户为[代收预付款]将收取手续费，当前手续费<font color=\"#FF4040\">[划款金额*-%]</font>；"));
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    showToastLong("费率获取失败，请稍后再试");
                    tvTip.setText(Html.fromHtml("6、划入账户为[代收预付款]将收取手续费，当前手续费<font color=\"#FF4040\">[划款金额*-%]</font>；"));
                }
            }

            @Override
            public void onFailure(String error_msg) {

            }
        });
    }

    /**
     * 获取各个资金账户的余额
     */
    private void getAllBalance() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.newAdvance.getAllBalance");
        jsonObject.put("version", "V1.0");
        JSONObject jsonObject1 = new JSONObject();
        // This call sends the company code as companyNo, while the other calls send it as orgid.
        jsonObject1.put("companyNo", SPController.getInstance().getCurrentUser().getCpCode());
        jsonObject.put("data", jsonObject1);
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject job = JSON.parseObject(result);
                    int code = job.getIntValue("code");
                    if (code == 200) {
                        // The data field is read as a string and parsed again into its own object.
                        JSONObject data = JSONObject.parseObject(job.getString("data"));
                        BigDecimal commonPaymentbalance = data.getBigDecimal("CommonPaymentbalance");
                        BigDecimal industryPaymentbalance = data.getBigDecimal("IndustryPaymentbalance");
                        BigDecimal collectionPaymentbalance = data.getBigDecimal("CollectionPaymentbalance");
                        BigDecimal dongpuPaymentbalance = data.getBigDecimal("DongpuPaymentbalance");
                        BigDecimal xiangjiPaymentbalance = data.getBigDecimal("XiangjiPaymentbalance");

                        // Only the presence of a balance field counts, not its amount, so a zero
                        // balance still lists the account; the add order (普通, 实业, 代收, 东普, 项计) is
                        // the order shown in the source popup.
                        outList.clear();
                        if (commonPaymentbalance != null) {
                            outList.add("普通预付款");
                        }
                        if (industryPaymentbalance != null) {
                            outList.add("实业预付款");
                        }
                        if (collectionPaymentbalance != null) {
                            outList.add("代收预付款");
                        }
                        if (dongpuPaymentbalance != null) {
                            outList.add("东普预付款");
                        }
                        if (xiangjiPaymentbalance != null) {
                            outList.add("项计预付款");
                        }

                        KLog.i("zjj", "commonPaymentbalance=" + commonPaymentbalance);
                        KLog.i("zjj", "industryPaymentbalance=" + industryPaymentbalance);
                        KLog.i("zjj", "collectionPaymentbalance=" + collectionPaymentbalance);
                        KLog.i("zjj", "dongpuPaymentbalance=" + dongpuPaymentbalance);
                        KLog.i("zjj", "xiangjiPaymentbalance=" + xiangjiPaymentbalance);
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String error_msg) {

            }
        });

    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("预付款划款");
    }

    @Override
    public void onClick(View v) {
        // Every exit from this method must call onClickEventEnd to pair with this enter call,
        // which is why each early return calls it first.
        MethodInfo.onClickEventEnter(v, PreTransferFundActivity.class);
        Drawable upDraw = UIUtils.getDrawable(R.mipmap.advancepay_fold_up_arrow);
        // Bounds must be set because setCompoundDrawables draws the drawable at its current
        // bounds; the up arrow marks the field whose dropdown is open.
        upDraw.setBounds(0, 0, upDraw.getMinimumWidth(), upDraw.getMinimumHeight());
        if (v.getId() == R.id.et_out) {
            // Before the balances reply arrives outList is empty, so the popup is not built.
            if (outList == null || outList.isEmpty()) {
                showToast("未获取到账户信息");
                MethodInfo.onClickEventEnd();
                return;
            }
            // A fresh popup is built on every tap from the list as it is now, replacing the
            // previous selectPopup.
            initSelectPopup(outList, true);
            if (selectPopup != null) {
                if (!selectPopup.isShowing()) {
                    selectPopup.showAsDropDown(etOut, 0, 0);
                }
            }
            etOut.setCompoundDrawables(null, null, upDraw, null);
        } else if (v.getId() == R.id.et_in) {
            // The target list is derived from the chosen source, so a source has to be picked
            // first.
            if (StringUtils.isEmpty(etOut.getText().toString())) {
                showToast("请先选择划出账户");
                MethodInfo.onClickEventEnd();
                return;
            }
            initSelectPopup(inList, false);
            if (selectPopup != null) {
                if (!selectPopup.isShowing()) {
                    selectPopup.showAsDropDown(etIn, 0, 0);
                }
            }
            etIn.setCompoundDrawables(null, null, upDraw, null);
        } else if (v.getId() == R.id.btn_search) {
            if (StringUtils.isEmpty(etOut.getText().toString())) {
                showToast("请选择划出账户");
                MethodInfo.onClickEventEnd();
                return;
            }
            if (StringUtils.isEmpty(etIn.getText().toString())) {
                showToast("请选择划入账户");
                MethodInfo.onClickEventEnd();
                return;
            }
            if (StringUtils.isEmpty(etMoney.getText().toString())) {
                showToast("请输入划款金额");
                MethodInfo.onClickEventEnd();
                return;
            }

            // The keyboard is hidden before any dialog opens or the request is sent.
            KeyBoardUtils.hideKeyboard(btnSearch);

            // Only the 代收预付款 target carries a fee; every other target is sent straight away.
            if ("代收预付款".equals(etIn.getText().toString())) {
                // With no rate known, no transfer starts from this tap.
                if (StringUtils.isEmpty(remitRate)) {
                    CommonDialog dialog = new CommonDialog(this);
                    dialog.setTitle("确认划款");
                    dialog.setContent("费率获取失败，请稍后再试");
                    dialog.isUseEditText(false);
                    dialog.setSingleButtonTitle("确定");
                    dialog.isUseSingleButton(true);
                    dialog.setDonotAutoDismiss(true);
                    dialog.setSingleClickListener(() -> dialog.dismiss());
                } else {
                    String text = "代收预付款账户专款专用，请使用银行账户充值，如继续划款，则按照\n[划款金额*" + remitRate + "%]\n收取手续费，请确认";
                    // Only the first bracket pair is colored: with rate "0.6", index points at '['
                    // and index2 is one past ']', so the span covers exactly [划款金额*0.6%].
                    int index = text.indexOf("[");
                    int index2 = text.indexOf("]") + 1;
                    SpannableString spannableString = new SpannableString(text);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4040")), index, index2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    CommonDialog dialog = new CommonDialog(this);
                    dialog.setTitle("确认划款");
                    dialog.setContent(spannableString);
                    dialog.isUseEditText(false);
                    dialog.setPositionButtonTitle("确定");
                    dialog.setNegativeButtonTitle("取消");
                    // Auto dismiss is off, so each button listener dismisses the dialog itself;
                    // the positive button dismisses first and then sends the transfer.
                    dialog.setDonotAutoDismiss(true);
                    dialog.setPosionClickListener(view -> {
                        dialog.dismiss();
                        transferFund();
                    });
                    dialog.setNegativeClickListener(() -> dialog.dismiss());
                    dialog.show();
                }
            } else {
                transferFund();
            }
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * 划款
     */
    private void transferFund() {
        // The first guard blocks taps within 2000ms. The second blocks a new request while one is
        // pending, since the button stays disabled until onResponse or onFailure re-enables it.
        if (UIUtils.isFastDoubleClick(2000)) {
            return;
        }
        if (!btnSearch.isEnabled()) {
            return;
        }
        // The button is disabled and relabelled while the request is pending, and both callbacks
        // restore it.
        btnSearch.setEnabled(false);
        btnSearch.setText("划款中...");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.newAdvance.companyMoveCapital");
        jsonObject.put("version", "V1.0");
        JSONObject jsonObject1 = new JSONObject();
        // Codes come from the last popup picks, e.g. 普通预付款 to 代收预付款 sends 1 and 5; the amount is
        // sent as the raw text field, checked only for being non-empty.
        jsonObject1.put("sourceBizyType", outType);
        jsonObject1.put("targetBizyType", inType);
        jsonObject1.put("amount", etMoney.getText().toString());
        jsonObject1.put("com_code", SPController.getInstance().getCurrentUser().getCpCode());
        jsonObject1.put("operator", SPController.getInstance().getCurrentUser().getEmpCode());
        jsonObject.put("data", jsonObject1);
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                // The button is re-enabled before parsing, so a reply that fails to parse cannot
                // leave it stuck.
                btnSearch.setEnabled(true);
                btnSearch.setText("划款");
                try {
                    JSONObject job = JSON.parseObject(result);
                    String message = job.getString("message");
                    int code = job.getIntValue("code");
                    if (code == 200) {
                        showToastLong("划款成功");
                        // A success refreshes only the remaining count; the balances list and the
                        // chosen fields stay as they were.
                        getRemitCount();
                    } else {
                        showToastLong(message);
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String error_msg) {
                // A network failure only restores the button, with no message to the user.
                btnSearch.setEnabled(true);
                btnSearch.setText("划款");
            }
        });

    }

    /**
     * Builds the dropdown for one field over the given list; isOut chooses whether a pick updates
     * the source field, outType and inList, or the target field and inType.
     */
    private void initSelectPopup(List<String> list, boolean isOut) {
        mTypeLv = new ListView(this);
        ArrayAdapter<String> mThreeAdapter = new ArrayAdapter<String>(this, R.layout.advancepay_popup_text_item, list);
        mTypeLv.setAdapter(mThreeAdapter);
        Drawable downDraw = UIUtils.getDrawable(R.mipmap.advancepay_drop_down_arrow);
        downDraw.setBounds(0, 0, downDraw.getMinimumWidth(), downDraw.getMinimumHeight());
        mTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                MethodInfo.onItemClickEnter(view, i, PreTransferFundActivity.class);
                // The picked name is turned back into its code, e.g. 东普预付款 finds key 6; a name
                // missing from newMap leaves key at 1.
                String str = list.get(i);
                Iterator iterator = newMap.entrySet().iterator();
                // account type code for the chosen name, 1 if not found
                int key = 1;
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    if (((String) entry.getValue()).equals(str)) {
                        key = (int) entry.getKey();
                        break;
                    }
                }
                if (isOut) {
                    etOut.setText(str);
                    etOut.setCompoundDrawables(null, null, downDraw, null);
                    // The old target is cleared because it may not be allowed for the new source.
                    etIn.setText("");

                    // Example: source 代收预付款 with outList [普通预付款, 实业预付款, 代收预付款] keeps both dsList
                    // entries; if outList lacked 实业预付款, inList would hold only 普通预付款.
                    inList.clear();
                    if (str.equals("普通预付款")) {
                        for (String s : ptList) {
                            if (outList.contains(s)) {
                                inList.add(s);
                            }
                        }
                    } else if (str.equals("代收预付款")) {
                        for (String s : dsList) {
                            if (outList.contains(s)) {
                                inList.add(s);
                            }
                        }
                    } else if (str.contains("实业预付款")) {
                        for (String s : syList) {
                            if (outList.contains(s)) {
                                inList.add(s);
                            }
                        }
                    } else if (str.contains("东普预付款")) {
                        for (String s : dpList) {
                            if (outList.contains(s)) {
                                inList.add(s);
                            }
                        }
                    } else if (str.contains("项计预付款")) {
                        for (String s : xjList) {
                            if (outList.contains(s)) {
                                inList.add(s);
                            }
                        }
                    }
                    outType = key;
                } else {
                    etIn.setText(str);
                    etIn.setCompoundDrawables(null, null, downDraw, null);

                    inType = key;
                }
                // Dismissing also runs the dismiss listener below, which resets the arrow.
                selectPopup.dismiss();
                MethodInfo.onItemClickEnd();
            }
        });
        // The popup is as wide as the target field and sized for its rows: 44dp per row plus 0.5dp
        // per divider, so 3 items give 3*44 + 2*0.5 = 133dp, converted to pixels.
        selectPopup = new PopupWindow(mTypeLv, etIn.getWidth(), UIUtils.dip2px(this, (list.size() * 44) + (list.size() - 1) * 0.5f), true);
        Drawable popupBg = ContextCompat.getDrawable(this, R.drawable.advancepay_shape_item_text);
        // With a background set and outside touch enabled, a tap outside the popup closes it.
        selectPopup.setBackgroundDrawable(popupBg);
        selectPopup.setFocusable(true);
        selectPopup.setOutsideTouchable(true);
        selectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This runs for both an item pick and an outside tap, putting the down arrow back
                // on the field that opened the popup.
                selectPopup.dismiss();
                if (isOut) {
                    etOut.setCompoundDrawables(null, null, downDraw, null);
                } else {
                    etIn.setCompoundDrawables(null, null, downDraw, null);
                }
            }
        });
    }
}
