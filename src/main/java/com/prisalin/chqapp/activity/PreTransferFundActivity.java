/*
 * Lets the current user move prepaid funds from one prepaid account type to another. On start,
 * init fills the code-to-name map and fires two requests: one for the fee rate shown in the tip
 * text, and one for balances, whose non-null fields decide which names go into outList. Tapping
 * the source field opens a popup over outList. Picking a source rebuilds inList from that source's
 * fixed list of allowed targets, filtered by outList, and stores its code in outType. Picking a
 * target stores inType. The transfer button checks all three fields, asks for confirmation when
 * the target is the collection type, and then posts outType, inType and the typed amount.
 */
package com.prisalin.chqapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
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
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.socks.library.KLog;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.KeyBoardUtils;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.CommonDialog;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description:预付款划款Activity
 */
public class PreTransferFundActivity extends BaseActivity implements View.OnClickListener {
    EditText etOut;                 //划出
    EditText etIn;                  //划入
    EditText etMoney;               //金额
    TextView btnSearch;             //划款

    /**
     * Rebuilt by every initSelectPopup call and shared by the source and target fields, so it
     * always holds the most recently opened list.
     */
    private PopupWindow selectPopup;
    private ListView mTypeLv;       //弹出框列表

    /**
     * 划出类型 1:普通预付款  5：代收预付款 8:实业预付款 6:东普预付款
     * 7:项计预付款 9:智橙网预付款
     */
    private int outType = 1;
    /**
     * 划入类型  1:普通预付款  5：代收预付款 8:实业预付款 6:东普预付款
     * 7:项计预付款 9:智橙网预付款
     */
    private int inType = 1;

    private int bizyType = 0;
    /**
     * Names here must equal the strings used in outList and the allowed-target lists exactly,
     * because onItemClick finds a code by comparing names with equals. A name that is not found
     * falls back to code 1.
     */
    private Map<Integer, String> newMap = new HashMap<>();  // 账户类型编号 -> 账户名称，如 1->普通预付款 5->代收预付款
    /**
     * Cleared and refilled each time a source is picked, so it is empty until the first source
     * pick.
     */
    private List<String> inList = new ArrayList<>();        // 可划入的账户列表，根据所选划出账户筛选
    /**
     * The order of names is fixed by the order of the null checks in getAllBalance, not by the
     * server response.
     */
    private List<String> outList = new ArrayList<>();       // 接口返回的有余额信息的账户列表，作为划出账户列表

    /**
     * Set to true only in the success branch of transferFund, and reset to false at the start of
     * every transfer attempt.
     */
    private boolean isSuccess;          //回退标识 是否划款成功
    LinearLayout llTip;
    TextView tvTip;
    /**
     * Stays null until a fee request returns code 200. The confirmation branch for the collection
     * target tests it.
     */
    private String remitRate;//划款费率

    @Override
    protected void init() {
        super.init();
        // Views can only be found after the layout is set, so the findViewById calls and listeners
        // must follow this line.
        setContentView(R.layout.advancepay_activity_pre_transfer_fund);
        etOut = findViewById(R.id.et_out);
        etIn = findViewById(R.id.et_in);
        etMoney = findViewById(R.id.et_money);
        btnSearch = findViewById(R.id.btn_search);
        tvTip=findViewById(R.id.tv_tip);
        llTip=findViewById(R.id.ll_tip);

        etOut.setOnClickListener(this);
        etIn.setOnClickListener(this);
        btnSearch.setOnClickListener(this);

        // These integer codes are what transferFund sends as sourceBizyType and targetBizyType.
        newMap.put(1, "普通预付款");      //普通
        newMap.put(5, "代收预付款");      //代收
        newMap.put(8, "实业预付款");      //实业
        newMap.put(6, "东普预付款");      //东普
        newMap.put(7, "项计预付款");      //项计
        newMap.put(9, "智橙网预付款");    //智橙网

        // Both requests run at the same time, and their responses can arrive in either order.
        // outList stays empty until the balance response arrives, so an early tap on the source
        // field only shows a toast.
        getRemitRates();
        getAllBalance();
    }

    /**
     * 获取费率
     */
    private void getRemitRates() {
        JSONObject jsonObject=new JSONObject();
        // The environment flag picks between the production and test endpoints; the same pattern
        // repeats in getAllBalance and transferFund.
        jsonObject.put("url",ConfigReader.envFlag==ConfigReader.environment.PRO?"https://prod-api.example:31155/dzg-app/wiseOrange/paymentAccount/getRemitRate":"https://test-api.example:31155/dzg-app/wiseOrange/paymentAccount/getRemitRate");
        jsonObject.put("gsId", SPController.getInstance().getCurrentUser().getCpCode());
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String s) {
                // The tip row is made visible on every response, whether or not the rate could be
                // read.
                llTip.setVisibility(View.VISIBLE);
                try {
                    JSONObject jsonObject = JSON.parseObject(s);
                    int code=jsonObject.getIntValue("code");
                    if (code==200){
                            // The rate is kept as the raw string and shown as a percent. For
                            // example, data "0.6" renders as "[划款金额*0.6%]" in red through the font
                            // tag.
                            remitRate=jsonObject.getString("data");
                            tvTip.setText(Html.fromHtml("6、划入账户为[代收预付款]将收取手续费，当前手续费"+"<font color=\"#FF4040\">[划款金额*"+remitRate+"%]</font>；"));

                    }else {
                        showToastLong("费率获取失败，请稍后再试");
                        // On a non-200 code, a dash stands in for the rate, and remitRate keeps
                        // whatever value it had before.
                        tvTip.setText(Html.fromHtml("6、划入账户为[代收预付款]将收取手续费，当前手续费"+"<font color=\"#FF4040\">[划款金额*-%]</font>；"));

                    }

                }catch (Exception e){
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    showToastLong("费率获取失败，请稍后再试");
                    // A parse failure gets the same toast and dash text as a non-200 code.
                    tvTip.setText(Html.fromHtml("6、划入账户为[代收预付款]将收取手续费，当前手续费"+"<font color=\"#FF4040\">[划款金额*-%]</font>；"));
                }
            }

            @Override
            public void onFailure(String s) {

            }
        });
    }

    /**
     * 获取余额
     */
    private void getAllBalance() {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("url",ConfigReader.envFlag==ConfigReader.environment.PRO?"https://prod-api.example:31155/dzg-app/wiseOrange/paymentAccount/getBalance":"https://test-api.example:31155/dzg-app/wiseOrange/paymentAccount/getBalance");
        jsonObject.put("gsId", SPController.getInstance().getCurrentUser().getCpCode());
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = JSON.parseObject(s);
                    int code=jsonObject.getIntValue("code");
                    if (code==200){
                        // The data field is read as a string and parsed again into its own object.
                        JSONObject data= JSONObject.parseObject(jsonObject.getString("data"));
                        //智橙网
                        BigDecimal zhicPaymentbalance=data.getBigDecimal("zhicPaymentbalance");
                        //普通
                        BigDecimal commonPaymentbalance=data.getBigDecimal("commonPaymentbalance");
                        //实业
                        BigDecimal industryPaymentbalance=data.getBigDecimal("industryPaymentbalance");
                        //代收
                        BigDecimal collectionPaymentbalance=data.getBigDecimal("collectionPaymentbalance");
                        //东普
                        BigDecimal dongpuPaymentbalance=data.getBigDecimal("dongpuPaymentbalance");
                        //项计
                        BigDecimal xiangjiPaymentbalance=data.getBigDecimal("xiangjiPaymentbalance");
                        // Cleared first so a repeated response does not add duplicate names.
                        outList.clear();
                        // Only presence counts: a missing or null field leaves that type out, but
                        // a zero balance still adds it. On a non-200 code none of this runs and
                        // outList keeps its old contents.
                        if (commonPaymentbalance!=null){
                            outList.add("普通预付款");
                        }
                        if (industryPaymentbalance!=null){
                            outList.add("实业预付款");
                        }
                        if (collectionPaymentbalance!=null){
                            outList.add("代收预付款");
                        }
                        if (dongpuPaymentbalance!=null){
                            outList.add("东普预付款");
                        }
                        if (xiangjiPaymentbalance!=null){
                            outList.add("项计预付款");
                        }
                        if (zhicPaymentbalance!=null){
                            outList.add("智橙网预付款");
                        }
                        KLog.i("zjj", "commonPaymentbalance=" + commonPaymentbalance);
                        KLog.i("zjj", "industryPaymentbalance=" + industryPaymentbalance);
                        KLog.i("zjj", "collectionPaymentbalance=" + collectionPaymentbalance);
                        KLog.i("zjj", "dongpuPaymentbalance=" + dongpuPaymentbalance);
                        KLog.i("zjj", "xiangjiPaymentbalance=" + xiangjiPaymentbalance);
                    }
                }catch (Exception e){
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String s) {

            }
        });
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("预付款划款");
        setTopLeftText("关闭");
    }

    @Override
    public void onClick(View v) {
        // Every exit path below, including each early return, calls the matching end and tracking
        // calls, so enter and end stay paired.
        MethodInfo.onClickEventEnter(v, this);

        Drawable openDrawable = UIUtils.getDrawable(R.mipmap.advancepay_fold_up_arrow);
        // setCompoundDrawables uses the drawable's bounds, so the bounds must be set before the
        // arrow is attached.
        openDrawable.setBounds(0, 0, openDrawable.getMinimumWidth(), openDrawable.getMinimumHeight());
        //展开下拉菜单，显示划款类型
        if (v.getId() == R.id.et_out) {
            //数据为空：未获取到账户信息
            if (outList == null || outList.isEmpty()) {
                showToast("未获取到账户信息");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // A new popup is built on every open, so it always shows the current outList.
            initSelectPopup(outList, true);
            if (selectPopup != null && !selectPopup.isShowing()) {
                selectPopup.showAsDropDown(etOut, 0, 0);
            }
            etOut.setCompoundDrawables(null, null, openDrawable, null);
        } else if (v.getId() == R.id.et_in) {
            //判断是否选择划出账户，未选择时不显示划入账户列表
            if (StringUtils.isEmpty(etOut.getText().toString())) {
                showToast("请先选择划出账户");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // inList holds only allowed targets that also appear in outList, so its size can be
            // anywhere from zero to five.
            initSelectPopup(inList, false);
            if (selectPopup != null && !selectPopup.isShowing()) {
                selectPopup.showAsDropDown(etIn, 0, 0);
            }
            etIn.setCompoundDrawables(null, null, openDrawable, null);
        }
        //划款
        else if (v.getId() == R.id.btn_search) {
            // Only emptiness is checked for the three fields. The amount string is passed to the
            // request exactly as typed.
            if (StringUtils.isEmpty(etOut.getText().toString())) {
                showToast("请选择划出账户");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (StringUtils.isEmpty(etIn.getText().toString())) {
                showToast("请选择划入账户");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (StringUtils.isEmpty(etMoney.getText().toString())) {
                showToast("请输入划款金额");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Hides the keyboard before any dialog or request so it does not cover them.
            KeyBoardUtils.hideKeyboard(btnSearch);
            // The branch is chosen by the displayed target name, not by inType.
            if("代收预付款".equals(etIn.getText().toString())){ //划款到代收预付款账户要弹出确认层
                // Without a rate the dialog has a single button that only dismisses it, so no
                // transfer starts.
                if(StringUtils.isEmpty(remitRate)){
                    CommonDialog dialog=new CommonDialog(this);
                    dialog.setTitle("确认划款");
                    dialog.setContent("费率获取失败，请稍后再试");
                    dialog.isUseEditText(false);
                    dialog.setSingleButtonTitle("确定");
                    dialog.isUseSingleButton(true);
                    dialog.setDonotAutoDismiss(true);
                    dialog.setSingleClickListener(() -> {
                        dialog.dismiss();
                    });
                }else {
                    //划款到代收预付款账户要弹出确认层
                    String content = "代收预付款账户专款专用，请使用银行账户充值，如继续划款，则按照\n[划款金额*" + remitRate + "%]\n收取手续费，请确认";
                    // The span covers the first bracketed part, brackets included. For a rate of
                    // 0.6, k1 points at "[" and k2 points just past "]" in "[划款金额*0.6%]".
                    int k1 = content.indexOf("[");
                    int k2 = content.indexOf("]") + 1;
                    SpannableString spannableString = new SpannableString(content);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4040")), k1, k2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    CommonDialog dialog = new CommonDialog(this);
                    dialog.setTitle("确认划款");
                    dialog.setContent(spannableString);
                    dialog.isUseEditText(false);
                    dialog.setPositionButtonTitle("确定");
                    dialog.setNegativeButtonTitle("取消");
                    // Auto-dismiss is off, so each button listener dismisses the dialog itself.
                    dialog.setDonotAutoDismiss(true);
                    // Only the positive button starts the transfer, and it dismisses the dialog
                    // first.
                    dialog.setPosionClickListener(view -> {
                        MethodInfo.onClickEventEnter(view, PreTransferFundActivity.class);
                        dialog.dismiss();
                        transferFund();
                        MethodInfo.onClickEventEnd();
                    });
                    dialog.setNegativeClickListener(() -> {
                        dialog.dismiss();
                    });
                }
            }else {
                //划款
                transferFund();
            }

        }
        // The normal path ends with the same end and tracking calls as the early returns.
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 划款
     */
    private void transferFund() {
        // The guard order matters. A second tap within 2000 ms is dropped first. The result flag
        // is then reset for this attempt. While the button is disabled, a request is already in
        // flight and no new one starts. onResponse and onFailure re-enable the button.
        if (UIUtils.isFastDoubleClick(2000)) return;
        isSuccess = false;
        if (!btnSearch.isEnabled()) return;
        // The button stays disabled and relabelled until one of the two callbacks restores it.
        btnSearch.setEnabled(false);
        btnSearch.setText("划款中...");
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("url",ConfigReader.envFlag==ConfigReader.environment.PRO?"https://prod-api.example:31155/dzg-app/wiseOrange/paymentAccount/transferAccount":"https://test-api.example:31155/dzg-app/wiseOrange/paymentAccount/transferAccount");
        jsonObject.put("gsId", SPController.getInstance().getCurrentUser().getCpCode());
        // The codes come from the last popup picks. Both start at 1 before any pick, but the
        // empty-field checks require a pick before this point.
        jsonObject.put("sourceBizyType", outType);
        jsonObject.put("targetBizyType", inType);
        jsonObject.put("amount", etMoney.getText().toString());
        jsonObject.put("operator", SPController.getInstance().getCurrentUser().getEmpCode());
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String s) {
                // The button is restored before parsing, so a parse failure still leaves it
                // usable.
                btnSearch.setEnabled(true);
                btnSearch.setText("划款");
                try {
                    JSONObject jsonObject = JSON.parseObject(s);
                    String message = jsonObject.getString("message");
                    int code=jsonObject.getIntValue("code");
                    if (code==200){
                        showToastLong("划款成功");
                        // The result is set as soon as the transfer succeeds; onDestroy sets it
                        // again when isSuccess is true.
                        setResult(RESULT_OK, new Intent());
                        isSuccess = true;
                    }else {
                        // For a non-200 code, the server's message is shown as is.
                        showToastLong(message);
                    }
                }catch (Exception e){
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String s) {
                btnSearch.setEnabled(true);
                btnSearch.setText("划款");
                showToastLong("划款失败，请稍后再试");
            }
        });
    }

    /**
     * 初始化展开的下拉菜单
     *
     * @param stringList 下拉选项列表
     * @param isOut      是否是划出
     */
    private void initSelectPopup(List<String> stringList, boolean isOut) {
        //首先要加载到一个listView中来
        mTypeLv = new ListView(this);
        //加个适配器
        ArrayAdapter<String> textAdapter = new ArrayAdapter<>(this, R.layout.advancepay_popup_text_item, stringList);
        // The adapter is built over the list passed in, which is outList or inList.
        mTypeLv.setAdapter(textAdapter);

        Drawable closeDrawable = UIUtils.getDrawable(R.mipmap.advancepay_drop_down_arrow);
        // Bounds are needed for setCompoundDrawables, as with the open arrow in onClick.
        closeDrawable.setBounds(0, 0, closeDrawable.getMinimumWidth(), closeDrawable.getMinimumHeight());
        //添加子项的点击事件 点击后显示选项并关闭
        mTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MethodInfo.onItemClickEnter(parent, position, PreTransferFundActivity.class);
                // Clearing the target on every pick forces the user to choose a target again after
                // changing the source. When the pick is from the target popup, the field is filled
                // again just below.
                etIn.setText("");
                String value = stringList.get(position);
                // Falls back to 1 when the picked name is not among newMap's values.
                int key = 1;
                // Reverse lookup from name to code. For example, "实业预付款" matches the entry with
                // key 8. Because the names are distinct, the order of iteration does not change
                // the result.
                for (Map.Entry<Integer, String> x : newMap.entrySet()) {
                    if (x.getValue().equals(value)) {
                        key = x.getKey();
                        break;
                    }
                }

                if (isOut) {
                    etOut.setText(value);
                    etOut.setCompoundDrawables(null, null, closeDrawable, null);
                    // Rebuilds the targets in the order of the source's allowed list, keeping only
                    // names present in outList. For example, with source "普通预付款" and outList [普通,
                    // 实业, 代收], inList becomes [代收预付款, 实业预付款].
                    inList.clear();
                    if (value.equals("普通预付款")) {
                        for (String v : ptList) {
                            if (outList.contains(v)) {
                                inList.add(v);
                            }
                        }
                    } else if (value.equals("代收预付款")) {
                        for (String v : dsList) {
                            if (outList.contains(v)) {
                                inList.add(v);
                            }
                        }
                    } else if (value.contains("实业预付款")) {
                        for (String v : syList) {
                            if (outList.contains(v)) {
                                inList.add(v);
                            }
                        }
                    } else if (value.contains("东普预付款")) {
                        for (String v : dpList) {
                            if (outList.contains(v)) {
                                inList.add(v);
                            }
                        }
                    } else if (value.contains("项计预付款")) {
                        for (String v : xjList) {
                            if (outList.contains(v)) {
                                inList.add(v);
                            }
                        }
                    } else if (value.equals("智橙网预付款")) {
                        for (String v : zcList) {
                            if (outList.contains(v)) {
                                inList.add(v);
                            }
                        }
                    }
                    // The source code is stored only after inList is rebuilt. No target code is
                    // set on a source pick.
                    outType = key;
                } else {
                    etIn.setText(value);
                    etIn.setCompoundDrawables(null, null, closeDrawable, null);
                    // The target code is stored from the same reverse lookup.
                    inType = key;
                }

                // Dismissing triggers the dismiss listener below, which restores the closed arrow.
                selectPopup.dismiss();
                MethodInfo.onItemClickEnd();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        //指定宽度、高度
        selectPopup = new PopupWindow(mTypeLv, etIn.getWidth(), UIUtils.dip2px(this, stringList.size() * 44 + (stringList.size() - 1) * 0.5f), true);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.advancepay_shape_item_text);
        //支持点击空白处消失
        selectPopup.setBackgroundDrawable(drawable);
        selectPopup.setFocusable(true);
        // Touching outside dismisses the popup, which also runs the dismiss listener and resets
        // the arrow.
        selectPopup.setOutsideTouchable(true);
        selectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                selectPopup.dismiss();
                // isOut selects which field gets its arrow reset, matching the field that opened
                // this popup.
                if (isOut) {
                    etOut.setCompoundDrawables(null, null, closeDrawable, null);
                } else {
                    etIn.setCompoundDrawables(null, null, closeDrawable, null);
                }
            }
        });
    }

    //zhicPaymentBalance(9, "智橙网预付款")
    private static final List<String> zcList = Arrays.asList("普通预付款",
            "实业预付款", "东普预付款", "项计预付款");

    //commonPaymentBalance(1, "普通预付款")
    private static final List<String> ptList = Arrays.asList("代收预付款",
            "实业预付款", "东普预付款", "项计预付款", "智橙网预付款");

    //payment(5, "代收预付款")
    private static final List<String> dsList = Arrays.asList("普通预付款",
            "实业预付款");

    //industryPaymentBalance(8, "实业预付款")
    private static final List<String> syList = Arrays.asList("普通预付款",
            "代收预付款", "东普预付款", "项计预付款", "智橙网预付款");

    //dongpuPaymentBalance(6, "东普预付款")
    private static final List<String> dpList = Arrays.asList("普通预付款",
            "实业预付款", "项计预付款", "智橙网预付款");

    //xiangjiPaymentBalance(7,"项计预付款")
    private static final List<String> xjList = Arrays.asList("普通预付款",
            "实业预付款", "东普预付款", "智橙网预付款");


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //回退
        if (isSuccess){
            Intent data = new Intent();
            setResult(RESULT_OK, data);
        }
    }
}
