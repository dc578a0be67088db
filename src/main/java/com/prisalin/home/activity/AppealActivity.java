/*
 * Shows an appeal form for a fine bill, counts down the remaining appeal time, and posts the
 * chosen appeal types and reason to the server. The injected type picks one of two variants: type
 * 1 reads the bill's remaining time, offers six checkboxes and uses the first endpoint; any other
 * value relabels five checkboxes, hides the sixth and uses the second endpoint. init wires the
 * views, the timer and the input listeners. A submit tap is validated in onClick, which then calls
 * appeal to send the request; on success the screen finishes with RESULT_OK. onDestroy cancels the
 * timer.
 */
package com.prisalin.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.socks.library.KLog;
import com.prisalin.common.BaseActivity;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.home.R;
import com.prisalin.home.bean.FineBill;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public class AppealActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Endpoint for type 1 appeals; it is not called directly but is sent Base64-encoded as the
     * "x-forward" field of the request body.
     */
    private static final String ACTION_YHB_APPEAL= "http://api.example:32533/yhb/server/bill/appeal.do";
    /**
     * Endpoint for every type other than 1, sent the same way.
     */
    private static final String ACTION_YZX_APPEAL= "http://api.example:32533/yzx/server/debitbill/appeal.do";

    private CountDownTimer timer;
    /**
     * Countdown length in milliseconds, parsed from the bill's "H:M:S" remaining time; it stays 0
     * when that text is empty.
     */
    private long timeStamp = 0;
    TextView tvCountDown;
    CheckBox cb1,cb2,cb3,cb4,cb5,cb6;
    EditText et;
    TextView tvCount;
    TextView tvSubmit;
    /**
     * Numbers of the checked appeal types, rebuilt on each submit tap and sent as the "types"
     * array.
     */
    private List<Integer> types = new ArrayList<>();
    public  String companyNo;
    public  String companyName;
    public  String userId;
    public  String name;
    public  String isManager;
    /**
     * Filled from the "type" intent extra before init reads it; 1 selects the first variant and
     * anything else the second.
     */
    @Autowired
    int type;

    /**
     * The bill being appealed; init and appeal read it without a null check, so it must be passed
     * in.
     */
    @Autowired
    FineBill item;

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
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);
        companyNo = SPController.getInstance().getCurrentUser().getCpCode();
        companyName = SPController.getInstance().getCurrentUser().getNetworkName();
        userId = SPController.getInstance().getCurrentUser().getEmpCode();
        name = SPController.getInstance().getCurrentUser().getRealName();
        isManager = SPController.getInstance().getCurrentUser().getLb();
        String residueAppealTime = "";
        // Type 1 bills keep the remaining time under getRemainTime and others under
        // getResidueAppealTime; the else branch also retitles the five criteria checkboxes and
        // hides the sixth.
        if(type==1) {
            residueAppealTime = item.getRemainTime();
        } else {
            residueAppealTime = item.getResidueAppealTime();
            cb1.setText("响应接通率");
            cb2.setText("差评率");
            cb3.setText("服务首次解决率");
            cb4.setText("平均回复时长");
            cb5.setText("满意率");
            cb6.setVisibility(View.GONE);
        }
        if(!StringUtils.isEmpty(residueAppealTime)) {
            // The text must have at least three colon-separated parts. For "01:05:09" the leading
            // zeros are stripped to 1, 5 and 9, giving 3,600,000 + 300,000 + 9,000 = 3,909,000 ms.
            String[] split = residueAppealTime.split(":");
            String hour = split[0];
            String minute = split[1];
            String second = split[2];
            if(hour.startsWith("0") && hour.length() > 1) {
                hour = hour.substring(1);
            }
            if(minute.startsWith("0") && minute.length() > 1) {
                minute = minute.substring(1);
            }
            if(second.startsWith("0") && second.length() > 1) {
                second = second.substring(1);
            }
            timeStamp = Integer.valueOf(hour) * 1000 * 60 * 60 + Integer.valueOf(minute) * 1000 * 60 + Integer.valueOf(second) * 1000;
        }
        // Ticks once a second and rewrites the label; onFinish leaves the last shown value in
        // place.
        timer = new CountDownTimer(timeStamp, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining milliseconds into parts: 3,909,000 gives hour 1, minute
                // 309,000 / 60,000 = 5 and second 9,000 / 1,000 = 9.
                long hour = millisUntilFinished / (1000 * 60 * 60);
                long minute = (millisUntilFinished - hour * 60 * 60 * 1000) / (1000 * 60);
                long second = (millisUntilFinished - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
                if (second >= 60) {
                    second = second % 60;
                    minute = minute + second / 60;
                }
                if (minute >= 60) {
                    minute = minute % 60;
                    hour = hour + minute / 60;
                }
                // Each part is padded to two digits, so the example shows "01:05:09".
                String h = hour < 10 ? "0" + String.valueOf(hour) : String.valueOf(hour);
                String m = minute < 10 ? "0" + String.valueOf(minute) : String.valueOf(minute);
                String s = second < 10 ? "0" + String.valueOf(second) : String.valueOf(second);
                tvCountDown.setText("剩余申诉时长：" + h + ":" + m + ":" + s);
            }

            @Override
            public void onFinish() {
            }
        }.start();
        // While the reason field has text to scroll, the parent is asked not to intercept touches
        // so a drag scrolls the field, and interception is allowed again on finger up; returning
        // false keeps the field's own touch handling.
        et.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.et) {
                    if (canVerticalScroll(et)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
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

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled only while the reason is non-empty; the counter shows the
                // length over 100, and going past 100 shows a toast but keeps the text.
                tvSubmit.setEnabled(!StringUtils.isEmpty(s.toString()));
                tvCount.setText(String.valueOf(s.length())+"/100");
                if(s.length() > 100) {
                    showToast("最多只能输入100个字符");
                }
            }
        });
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动   false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // A zero difference means the content exactly fits the visible area; shorter content gives
        // a negative difference, and the check below then returns false at scrollY 0.
        if (scrollDifference == 0) {
            return false;
        }

        // True when the field is scrolled down at all or is not yet at the bottom. With content
        // 500 px tall and 300 px shown the difference is 200, so scrollY 0 gives true through 0 <
        // 199.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @Override
    public void onClick(View v) {
        /**
         * 请在此方法首行添加，不允许删除
         */
        MethodInfo.onClickEventEnter(v, AppealActivity.class);
        if(v.getId()==R.id.tv_submit) {
            // Cleared first so repeated taps do not pile up entries.
            types.clear();
            // For type 1, checkboxes 1 to 6 map to numbers 1 to 6; other types read only the five
            // visible boxes.
            if(type==1) {
                if(cb1.isChecked()) {
                    types.add(1);
                }
                if(cb2.isChecked()) {
                    types.add(2);
                }
                if(cb3.isChecked()) {
                    types.add(3);
                }
                if(cb4.isChecked()) {
                    types.add(4);
                }
                if(cb5.isChecked()) {
                    types.add(5);
                }
                if(cb6.isChecked()) {
                    types.add(6);
                }
            } else {
                if(cb1.isChecked()) {
                    types.add(1);
                }
                if(cb2.isChecked()) {
                    types.add(2);
                }
                if(cb3.isChecked()) {
                    types.add(3);
                }
                if(cb4.isChecked()) {
                    types.add(4);
                }
                if(cb5.isChecked()) {
                    types.add(5);
                }
            }
            // Both checks return early, and each return path calls onClickEventEnd to pair with
            // the enter call at the top.
            if(types.size()==0) {
                showToast("请选择申诉类型");
                /**
                 * 请在此方法返回前添加，不允许删除
                 */
                MethodInfo.onClickEventEnd();
                return;
            }
            if(StringUtils.isEmpty(et.getText().toString())) {
                showToast("请输入申诉理由");
                /**
                 * 请在此方法返回前添加，不允许删除
                 */
                MethodInfo.onClickEventEnd();
                return;
            }
            appeal();
        }
        /**
         * 请在此方法返回前添加，不允许删除
         */
        MethodInfo.onClickEventEnd();
    }

    private void appeal() {
        showProgressDialog();
        // The outer envelope names a forwarding action; the real endpoint travels inside data as
        // "x-forward".
        JSONObject params = new JSONObject();
        params.put("action", "bigboss.app.forward");
        params.put("version", "V1.0");
        params.put("isEncrypt", false);
        JSONObject data = new JSONObject();
        data.put("id", item.getId());
        data.put("types",types);
        data.put("reason",et.getText().toString());
        // The endpoint is picked by the same type rule as in init and encoded with the default
        // flags, which add a trailing line break.
        data.put("x-forward", Base64.encodeToString(type==1? ACTION_YHB_APPEAL.getBytes() : ACTION_YZX_APPEAL.getBytes(),Base64.DEFAULT));
        params.put("data",data);
        HttpManager.getInstance().postRequest(params, new HttpCallback() {
            @Override
            public void onResponse(String s) {
                // The dialog is closed before parsing, so it goes away for both success and
                // failure replies.
                dismissProgressDialog();
                try {
                    JSONObject jsonObject = JSON.parseObject(s);
                    String msg = jsonObject.getString("msg");
                    boolean success = jsonObject.getBooleanValue("success");
                    // A false or missing "success" counts as failure, and the server's "msg" is
                    // shown.
                    if(!success) {
                        showToast(msg);
                        return;
                    }
                    // On success the toast, RESULT_OK and finish run one second later on the UI
                    // thread, posted through the submit view.
                    tvSubmit.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showToast("申诉成功");
                            Intent intent = new Intent();
                            setResult(Activity.RESULT_OK,intent);
                            finish();
                        }
                    },1000);
                } catch (Exception e) {
                    // Parse errors are logged and a toast is shown; the dialog is already dismissed
                    // and the screen stays open.
                    KLog.i("dev","错误信息："+e.getMessage());
                    showToast("申诉结果解析失败，请稍后重试");
                }
            }

            @Override
            public void onFailure(String s) {
                // Transport failures show the callback's text and leave the form open for another
                // try.
                showToast(s);
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("申诉");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating the views of a destroyed activity.
        if (null != timer) {
            timer.cancel();
        }
    }
}
