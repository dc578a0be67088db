/*
 * Lets the user pick one of three feedback types and type a description, then posts both as a
 * feedback action. The radio group keeps type in step with the checked button, onClick checks the
 * input and shows the loading view, and submit sends the request and drives that view to success
 * or failure. On success the form is reset and the screen closes after two seconds; on any failure
 * the message shows for one second and the form stays.
 */
package com.prisalin.chqapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.socks.library.KLog;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.LoadingView;
import com.prisalin.yd_app_update.http.HttpCallback;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements  View.OnClickListener {

    public LoadingView loadingView;
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    EditText et;
    TextView tvSubmit;

    /**
     * 1, 2 or 3 for rb1, rb2, rb3; starts at 1, but submit is blocked until a button is actually
     * checked.
     */
    private int type = 1;//反馈类型

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.mine_activity_feedback);
        loadingView = findViewById(R.id.loadingView);
        RadioGroup rg = (RadioGroup) findViewById(R.id.rg);
        rb1 = (RadioButton) findViewById(R.id.rb1);
        rb2 = (RadioButton) findViewById(R.id.rb2);
        rb3 = (RadioButton) findViewById(R.id.rb3);
        et = (EditText) findViewById(R.id.et);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);
        // Maps the checked button id to type; an id outside the three leaves type unchanged.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb1) {
                type = 1;
            } else if (checkedId == R.id.rb2) {
                type = 2;
            } else if (checkedId == R.id.rb3) {
                type = 3;
            }
           SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        });
    }


    @Override
    public void onClick(View v) {
        // Every exit path must end with onClickEventEnd and trackViewOnClick, so each early return
        // repeats them to keep the monitoring calls paired.
        MethodInfo.onClickEventEnter(v, this);
        if (v.getId() == R.id.tv_submit) {
            // A checked button is required; type alone cannot show a choice because it defaults to
            // 1.
            if (!rb1.isChecked() && !rb2.isChecked() && !rb3.isChecked()) {
                showToast("请选择问题类型");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (StringUtils.isEmpty(et.getText().toString())) {
                showToast("请输入问题描述");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The loading view is shown before submit so it is visible while the request is in
            // flight; only submit's callbacks hide it.
            loadingView.showLoading();
            loadingView.setText("提交中...");
            submit();
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void submit() {
        JSONObject params = new JSONObject();
        params.put("action", "dzg-app.feedBack");
        params.put("version", "V1.0");
        params.put("isEncrypt", false);
        JSONObject data = new JSONObject();
        // type is read at send time, so it reflects the last checked button.
        data.put("type", type);
        data.put("descInfo", et.getText().toString());//反馈内容
        params.put("data", data);
        KLog.v("zjj", "--------------------------------------------开始打印请求参数----------------------------------------------------");
        KLog.json("zjj", params.toJSONString());
        KLog.i("zjj", params.toJSONString());
        HttpManager.getInstance().postRequest(params, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    String msg = jsonObject.getString("msg");
                    int code = jsonObject.getIntValue("code");
                    // Success is code 200; otherwise the server's msg is shown as the failure
                    // text.
                    if (code == 200) {//正确
                        et.setText("");
                        // Checking rb1 also fires the group listener, which sets type back to 1.
                        rb1.setChecked(true);
                        rb2.setChecked(false);
                        rb3.setChecked(false);
                        loadingView.showSuccess();
                        loadingView.setText("提交成功");
                        // The success text stays for 2000 ms before the view is dismissed and the
                        // screen closes.
                        loadingView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingView.dismiss();
                                finish();
                            }
                        }, 2000);

                    } else {
                        loadingView.showFail();
                        loadingView.setText(msg);
                        // Failures dismiss after 1000 ms but leave the screen open with the form
                        // intact for a retry.
                        loadingView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingView.dismiss();
                            }
                        }, 1000);
                    }
                } catch (Exception e) {
                    // A reply that cannot be parsed is treated like a failed request.
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    loadingView.showFail();
                    loadingView.setText("提交失败");
                    loadingView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingView.dismiss();
                        }
                    }, 1000);
                }

            }

            @Override
            public void onFailure(String msg) {
                // Transport failures show a fixed text rather than the callback's msg.
                loadingView.showFail();
                loadingView.setText("提交失败");
                loadingView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.dismiss();
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopBarColor(UIUtils.getColor(R.color.common_white));
        setTopTitleAndLeft("意见反馈");
    }
}
