/*
 * Collects a problem type from three radio buttons and a description, then submits them through
 * HttpManager while an overlay shows progress. The radio group listener keeps type in step with
 * the checked button. onClick checks that a button is checked and that the text is non-empty
 * before showing the overlay and calling submit. A reply with code 200 clears the form and closes
 * the screen after two seconds. Any other code, a parse error or a request failure shows a failure
 * message for one second and leaves the form as it was.
 */
package com.prisalin.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.socks.library.KLog;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.mine.R;
import com.prisalin.mine.view.LoadingView;
import com.prisalin.yd_app_update.http.HttpCallback;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener{
    TextView tvSubmit;
    EditText et;
    RadioButton rb1,rb2,rb3;
    /**
     * Problem type sent to the server: 1, 2 or 3 for rb1, rb2 and rb3. It starts at 1, but onClick
     * refuses to submit until some button is checked.
     */
    private int type = 1;
    public LoadingView loadingView;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.mine_activity_feedback);
        loadingView = (LoadingView) findViewById(R.id.loadingView);
        RadioGroup rg = findViewById(R.id.rg);
        rb1 = (RadioButton) findViewById(R.id.rb1);
        rb2 = (RadioButton) findViewById(R.id.rb2);
        rb3 = (RadioButton) findViewById(R.id.rb3);
        et = (EditText) findViewById(R.id.et);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);
        // A checked id other than the three buttons leaves type unchanged.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            if(checkedId==R.id.rb1){
                type = 1;
            }else if(checkedId==R.id.rb2){
                type = 2;
            }else if(checkedId==R.id.rb3){
                type = 3;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every exit of this method calls onClickEventEnd, including both early returns, so each
        // enter is matched by one end.
        MethodInfo.onClickEventEnter(v, FeedbackActivity.class);

        if (v.getId() == R.id.tv_submit) {
            // Example: with nothing checked, a toast asks for a type and the method returns
            // without sending a request.
            if(!rb1.isChecked()&&!rb2.isChecked()&&!rb3.isChecked()){
                showToast("请选择问题类型");
                MethodInfo.onClickEventEnd();
                return;
            }
            // An empty description likewise stops here with a toast and no request.
            if(StringUtils.isEmpty(et.getText().toString())){
                showToast("请输入问题描述");
                MethodInfo.onClickEventEnd();
                return;
            }
            // The overlay shows before the request and is dismissed by whichever callback branch
            // runs.
            loadingView.showLoading();
            loadingView.setText("提交中...");
            submit();
        }
        MethodInfo.onClickEventEnd();

    }

    private void submit() {
        JSONObject jsonObject = new JSONObject();
        // Request envelope: action names the server operation, and data carries the type and the
        // raw description text.
        jsonObject.put("action","dzg-app.feedBack");
        jsonObject.put("version","V1.0");
        jsonObject.put("isEncrypt",false);
        JSONObject data = new JSONObject();
        data.put("type",type);
        data.put("descInfo",et.getText().toString());
        jsonObject.put("data",data);
        KLog.v("zjj","--------------------------------------------开始打印请求参数----------------------------------------------------");
        KLog.json("zjj",jsonObject.toJSONString());
        KLog.i("zjj",jsonObject.toJSONString());
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                // Parsing sits inside try, so a malformed reply falls to the same failure display
                // as a non-200 code, but with a fixed text.
                try {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);
                    String msg = jsonObject.getString("msg");
                    if (jsonObject.getIntValue("code") == 200) {
                        // The form is reset to its defaults, with rb1 checked, before the screen
                        // closes.
                        et.setText("");
                        rb1.setChecked(true);
                        rb2.setChecked(false);
                        rb3.setChecked(false);
                        loadingView.showSuccess();
                        loadingView.setText("提交成功");
                        // The two-second delay leaves the success text readable before the
                        // activity finishes.
                        loadingView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingView.dismiss();
                                finish();
                            }
                        },2000);
                    }else{
                        loadingView.showFail();
                        // The server's msg field is shown as the failure text.
                        loadingView.setText(msg);
                        loadingView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingView.dismiss();
                            }
                        },1000);
                    }
                } catch (Exception e) {
                    KLog.i("zjj","错误信息："+e.getMessage());
                    loadingView.showFail();
                    loadingView.setText("提交失败");
                    loadingView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingView.dismiss();
                        }
                    },1000);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // A request failure shows a fixed text and keeps the entered description.
                loadingView.showFail();
                loadingView.setText("提交失败");
                loadingView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.dismiss();
                    }
                },1000);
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
