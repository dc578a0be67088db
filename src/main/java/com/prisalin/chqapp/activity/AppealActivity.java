/*
 * Runs an appeal form for one FineBill: a countdown of the time left to appeal, up to six reason
 * checkboxes and a free-text reason. init binds the views and copies the stored user's fields. It
 * picks the label set and time source by type, turns the "h:m:s" text into milliseconds and starts
 * a one-second CountDownTimer. onClick gathers the checked boxes into types, requires at least one
 * box and some text, then calls appeal(). appeal() posts a forward request and finishes with
 * RESULT_OK on success. init reads both type and item, so they must be set before it runs.
 */
package com.prisalin.chqapp.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.socks.library.KLog;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.bean.FineBill;
import com.prisalin.chqapp.bean.User;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public class AppealActivity extends BaseActivity implements View.OnClickListener {

    TextView tvCountDown;
    CheckBox cb1;
    CheckBox cb2;
    CheckBox cb3;
    CheckBox cb4;
    CheckBox cb5;
    CheckBox cb6;
    EditText et;
    TextView tvSubmit;
    /**
     * 1 selects the six-box labels, getRemainTime and the yhb endpoint; any other value selects
     * five relabelled boxes, getResidueAppealTime and the yzx endpoint.
     */
    int type;
    /**
     * Bill under appeal: its id goes into the request and its remaining-time text seeds the
     * countdown.
     */
    FineBill item;

    /**
     * Milliseconds left to appeal, summed from the "h:m:s" text in init; stays 0 when that text is
     * empty.
     */
    private long timeStamp = 0;
    private CountDownTimer timer;
    /**
     * Numbers 1 to 6 of the checked boxes in box order, rebuilt on each submit tap and sent as the
     * "types" array.
     */
    private List<Integer> types = new ArrayList<>();
    TextView tvCount;

    private static final String ACTION_YHB_APPEAL = "/chq-yhb-server/yhb/server/bill/appeal.do";
    private static final String ACTION_YZX_APPEAL = "/yzx-server/yzx/server/debitbill/appeal.do";

    /**
     * Filled from the stored current user in init.
     */
    public String companyNo;
    public String companyName;
    public String userId;
    public String name;
    public String isManager;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.home_activity_appeal);
        tvCountDown = findViewById(R.id.tv_count_down);
        cb1 = findViewById(R.id.cb1);
        cb2 = findViewById(R.id.cb2);
        cb3 = findViewById(R.id.cb3);
        cb4 = findViewById(R.id.cb4);
        cb5 = findViewById(R.id.cb5);
        cb6 = findViewById(R.id.cb6);
        et = findViewById(R.id.et);
        tvCount = findViewById(R.id.tv_count);
        tvSubmit = findViewById(R.id.tv_submit);

        tvSubmit.setOnClickListener(this);
        User currentUser = SPController.getInstance().getCurrentUser();
        companyNo = currentUser.getCpCode();
        companyName = currentUser.getNetworkName();
        userId = currentUser.getEmpCode();
        name = currentUser.getRealName();
        isManager = currentUser.getLb();

        String remainTime;
        if (type == 1) {
            remainTime = item.getRemainTime();
        } else {
            remainTime = item.getResidueAppealTime();
            cb1.setText("响应接通率");
            cb2.setText("差评率");
            cb3.setText("服务首次解决率");
            cb4.setText("平均回复时长");
            cb5.setText("满意率");
            cb6.setVisibility(View.GONE);
        }
        // Expects at least three colon-separated numeric parts, e.g. "01:05:09" gives 1 h, 5 min,
        // 9 s.
        if (!StringUtils.isEmpty(remainTime)) {
            String[] ss = remainTime.split(":");
            String s1 = ss[0];
            String s2 = ss[1];
            String s3 = ss[2];
            // Drops one leading zero but keeps a lone "0", so "00" becomes "0" and "07" becomes
            // "7".
            if (s1.startsWith("0") && s1.length() > 1) {
                s1 = s1.substring(1);
            }
            if (s2.startsWith("0") && s2.length() > 1) {
                s2 = s2.substring(1);
            }
            if (s3.startsWith("0") && s3.length() > 1) {
                s3 = s3.substring(1);
            }
            // The hour term becomes long at the 1000L factor; e.g. 1, 5, 9 add 3600000 + 300000 +
            // 9000 = 3909000 ms.
            timeStamp += Integer.valueOf(s1) * 60 * 60 * 1000L;//时
            timeStamp += Integer.valueOf(s2) * 60 * 1000;//分
            timeStamp += Integer.valueOf(s3) * 1000;//秒
        }
        // With timeStamp 0 the timer finishes at once, and onFinish does nothing, so the label
        // keeps its layout text.
        timer = new CountDownTimer(timeStamp, 1000) { //1秒钟的间隔
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time, e.g. 3909000 ms gives hour 1, minute (3909000 -
                // 3600000) / 60000 = 5 and second (309000 - 300000) / 1000 = 9.
                long hour = millisUntilFinished / 3600000;
                long minute = (millisUntilFinished - hour * 60 * 60 * 1000) / 60000;
                long second = (millisUntilFinished - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
                if (second >= 60) {
                    second = second % 60;
                    minute += second / 60;
                }
                if (minute >= 60) {
                    minute = minute % 60;
                    hour += minute / 60;
                }
                // Each part is padded to two digits, so the example shows 01:05:09; hours of 100
                // or more print in full.
                String strHour;
                if (hour < 10) {
                    strHour = "0" + String.valueOf(hour);
                } else {
                    strHour = String.valueOf(hour);
                }
                String strMinute = "";
                if (minute < 10) {
                    strMinute = "0" + String.valueOf(minute);
                } else {
                    strMinute = String.valueOf(minute);
                }
                String strSecond = "";
                if (second < 10) {
                    strSecond = "0" + String.valueOf(second);
                } else {
                    strSecond = String.valueOf(second);
                }
                tvCountDown.setText("剩余申诉时长：" + strHour + ":" + strMinute + ":" + strSecond);
            }

            @Override
            public void onFinish() {

            }
        };
        timer.start();

        // Acts only while canVerticalScroll finds room to scroll, so text that fits leaves the
        // gesture to the parent.
        et.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.et) {
                    if (canVerticalScroll(et)) {
                        /*禁止ScrollView的滑动*/
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        /*这里处理完毕后，让事件向下传递，唤醒EditText自己的滑动逻辑*/
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            /*当手指松开时，让父布局ScrollView重新拿到滑动的处理权*/
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Submit is enabled only while the text is non-empty, and the counter shows the length
            // out of 100. Going past 100 only raises a toast, and the typed text is left as it is.
            @Override
            public void afterTextChanged(Editable s) {
                tvSubmit.setEnabled(!StringUtils.isEmpty(s.toString()));
                tvCount.setText(String.valueOf(s.length())+"/100");
                if(s.length()>100){
                    showToast("最多只能输入100个字符");
                }
            }
        });
    }


    /**
     * scrollRange is the laid-out text height minus the box height inside the compound padding.
     * E.g. 300 px of text in a 200 px box with 20 px padding top and bottom gives 300 - 160 = 140.
     * The method is true while scrollY is above 0 or below 139. Text that fits gives a range of 0
     * or less, so the result is false.
     */
    private boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) return false;
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    @Override
    public void onClick(View v) {
        // Starts click tracking; every exit from this method calls onClickEventEnd and
        // trackViewOnClick to close it.
        MethodInfo.onClickEventEnter(v, this);
        if (v.getId() == R.id.tv_submit) {
            // Cleared first so repeated taps, such as after a failed request, do not stack
            // duplicate numbers.
            types.clear();
            // Type 1 reads all six boxes; other types read five, because init hides cb6 for them.
            // The same numbers then stand for the other label set.
            if (type == 1) {
                if (cb1.isChecked()) {
                    types.add(1);
                }
                if (cb2.isChecked()) {
                    types.add(2);
                }
                if (cb3.isChecked()) {
                    types.add(3);
                }
                if (cb4.isChecked()) {
                    types.add(4);
                }
                if (cb5.isChecked()) {
                    types.add(5);
                }
                if (cb6.isChecked()) {
                    types.add(6);
                }
            } else {
                if (cb1.isChecked()) {
                    types.add(1);
                }
                if (cb2.isChecked()) {
                    types.add(2);
                }
                if (cb3.isChecked()) {
                    types.add(3);
                }
                if (cb4.isChecked()) {
                    types.add(4);
                }
                if (cb5.isChecked()) {
                    types.add(5);
                }
            }

            // The early returns repeat the closing tracking calls, because the ones at the end of
            // the method are skipped.
            if (types.size() == 0) {
                showToast("请选择申诉类型");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (StringUtils.isEmpty(et.getText().toString())) {
                showToast("请输入申诉理由");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            appeal();
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Shows a progress dialog and posts a JSON body with action, version, isEncrypt and url, plus
     * the bill id, types and reason. The url joins the test or production host, chosen by
     * ConfigReader.envFlag, with the yhb path for type 1 or the yzx path otherwise.
     */
    private void appeal() {
        showProgressDialog();
        String devUrl = "https://api-test.example:31155" + (type == 1 ? ACTION_YHB_APPEAL : ACTION_YZX_APPEAL);
        String proUrl = "https://api.example:31155" + (type == 1 ? ACTION_YHB_APPEAL : ACTION_YZX_APPEAL);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.app.forward");
        jsonObject.put("version", "V1.0");
        jsonObject.put("isEncrypt", false);
        jsonObject.put("url", ConfigReader.envFlag == ConfigReader.environment.PRO ? proUrl : devUrl);
        jsonObject.put("id", item.getId());
        jsonObject.put("types", types);
        jsonObject.put("reason", et.getText().toString());
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                // The dialog is dismissed before parsing, so a response that fails to parse is
                // logged and toasted, and the form stays open.
                dismissProgressDialog();
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    String msg = jsonObject.getString("msg");
                    // getBooleanValue reads a missing "success" as false, so that body takes the
                    // toast branch with whatever "msg" holds.
                    if (jsonObject.getBooleanValue("success")) {
                        // Waits 1000 ms before the toast and finish; the activity returns
                        // RESULT_OK with an empty Intent to a caller that started it for a result.
                        tvSubmit.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showToast("申诉成功");
                                Intent intent = new Intent();
                                AppealActivity.this.setResult(RESULT_OK, intent);
                                AppealActivity.this.finish();
                            }
                        }, 1000);
                    } else {
                        showToast(msg);
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    showToast("申诉结果解析失败，请稍后重试");
                }
            }

            // Shows the error text and closes the dialog; the form stays filled in for another
            // try.
            @Override
            public void onFailure(String error) {
                showToast(error);
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        // Uses the shared top bar with the title "申诉" and the left label "关闭".
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("申诉");
        setTopLeftText("关闭");
    }


    /**
     * Cancelling the timer stops onTick from updating tvCountDown after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
}
