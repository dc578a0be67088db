/*
 * Builds its view tree in code and runs one outgoing call at a time. onCreate reads the routing
 * extras into fields, builds the layout, and starts a call at once if a number is waiting in
 * SPController; otherwise the call button starts one. startCall hands the extras and the number to
 * YYPhoneSdk, whose callback reports progress. setInCall keeps the call, input, mute and speaker
 * controls in step with the calling flag that onDestroy checks.
 */
package com.prisalin.sms_sdk.call.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisalin.sms_sdk.msg.base.SPController;
import com.prisalin.sms_sdk.msg.util.CommonUtil;
import com.prisalin.sms_sdk.msg.util.UIUtils;
import com.prisalin.yysmsnewsdk.bean.SendDirectCallReq;
import com.prisalin.yysmsnewsdk.core.YYPhoneSdk;
import com.prisalin.yysmsnewsdk.interfaze.YYCallStateCallback;

/**
 * 拨号页面：按运单/订单呼叫客户（号码由 RhAiCallManager 存在 SP 的 "InternetPhoneActivity" 里，进入即呼出），
 * 或从客服入口进入、由用户输入号码后呼出。通道由服务端分配（YYPhoneSdk.doDirectTask），页面显示通话状态，
 * 可挂断、静音、免提。
 */
public class RhCustomerServiceActivity extends Activity {
    /** RhAiCallManager 存被叫号码用的 SP key */
    public static final String KEY_MOBILE = "InternetPhoneActivity";

    private EditText et_phone_num;
    private TextView tv_call_state;
    private Button btn_call;
    private Button btn_mute;
    private Button btn_speaker;
    private Button btn_hang_up;

    /**
     * Intent extras are copied once in onCreate and sent unchanged with every call; any of them
     * may be null.
     */
    private String receiveType;
    private String orderId;
    private String mailId;
    private String businessType;
    private String orderType;
    private String channel;
    private String serviceId;
    /**
     * True from startCall until callEnd or callFail; onDestroy uses it to decide whether to hang
     * up.
     */
    private boolean calling;
    /**
     * Flipped on each speaker tap, and it alone chooses the speaker button label.
     */
    private boolean speakerOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiveType = getIntent().getStringExtra("type");
        orderId = getIntent().getStringExtra("orderId");
        mailId = getIntent().getStringExtra("mailId");
        businessType = getIntent().getStringExtra("businessType");
        orderType = getIntent().getStringExtra("orderType");
        channel = getIntent().getStringExtra("channel");
        serviceId = getIntent().getStringExtra("serviceId");
        // The view is built before the SP read, so et_phone_num exists when a stored number is
        // shown.
        setContentView(buildView());

        // The empty default means no number is pending, which leaves the page idle for manual
        // input.
        String mobile = SPController.getInstance().getValue(KEY_MOBILE, "");
        if (!TextUtils.isEmpty(mobile)) {
            // 号码只用一次，取出后清掉
            SPController.getInstance().setValue(KEY_MOBILE, "");
            et_phone_num.setText(mobile);
            startCall(mobile);
        }
    }

    private View buildView() {
        int pad = UIUtils.dip2px(this, 16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(this);
        // The title depends only on whether serviceId came in the intent.
        title.setText(TextUtils.isEmpty(serviceId) ? "拨打电话" : "客服通话");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        et_phone_num = new EditText(this);
        et_phone_num.setHint("请输入手机号");
        et_phone_num.setInputType(InputType.TYPE_CLASS_PHONE);
        root.addView(et_phone_num);

        tv_call_state = new TextView(this);
        tv_call_state.setGravity(Gravity.CENTER);
        tv_call_state.setPadding(0, pad, 0, pad);
        root.addView(tv_call_state);

        btn_call = new Button(this);
        btn_call.setText("拨打");
        btn_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when CommonUtil reports a repeat tap within the 2000 ms window for
                // key rh_call.
                if (CommonUtil.isFastDoubleClick(2000, "rh_call")) {
                    return;
                }
                // The typed number is trimmed but not otherwise checked; only empty input is
                // refused.
                String mobile = et_phone_num.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    UIUtils.showToastSafe("手机号不能为空");
                    return;
                }
                startCall(mobile);
            }
        });
        root.addView(btn_call);

        LinearLayout controls = new LinearLayout(this);
        controls.setOrientation(LinearLayout.HORIZONTAL);
        btn_mute = new Button(this);
        btn_mute.setText("静音");
        btn_mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label follows the boolean muteSwitch returns: true shows 取消静音.
                boolean mute = YYPhoneSdk.getInstance().muteSwitch();
                btn_mute.setText(mute ? "取消静音" : "静音");
            }
        });
        btn_speaker = new Button(this);
        btn_speaker.setText("免提");
        btn_speaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YYPhoneSdk.getInstance().loudspeakerSwitch();
                speakerOn = !speakerOn;
                btn_speaker.setText(speakerOn ? "关闭免提" : "免提");
            }
        });
        btn_hang_up = new Button(this);
        btn_hang_up.setText("挂断");
        btn_hang_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hang-up is never disabled by setInCall, and it also closes the page whether or
                // not a call is running.
                YYPhoneSdk.getInstance().hangUp();
                finish();
            }
        });
        // Zero width with weight 1 gives the three buttons equal shares; each button gets its own
        // copy of these params.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        controls.addView(btn_mute, lp);
        controls.addView(btn_speaker, new LinearLayout.LayoutParams(lp));
        controls.addView(btn_hang_up, new LinearLayout.LayoutParams(lp));
        root.addView(controls);
        // The page starts idle, with the call button and input enabled and mute and speaker
        // disabled.
        setInCall(false);
        return root;
    }

    /**
     * The single place that keeps calling and the button states consistent; it touches views, so
     * it runs on the main thread.
     */
    private void setInCall(boolean inCall) {
        calling = inCall;
        btn_call.setEnabled(!inCall);
        et_phone_num.setEnabled(!inCall);
        btn_mute.setEnabled(inCall);
        btn_speaker.setEnabled(inCall);
    }

    private void showState(final String state) {
        // Routed through UIUtils.runInMainThread, as are the setInCall calls in the callbacks, so
        // the callback code never touches views directly.
        UIUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                tv_call_state.setText(state);
            }
        });
    }

    private void startCall(String mobile) {
        // The controls lock before the request goes out, so a second call cannot start while this
        // one is pending.
        setInCall(true);
        tv_call_state.setText("正在拨打…");
        SendDirectCallReq.Request request = new SendDirectCallReq.Request();
        request.setReceiveMobile(mobile);
        request.setReceiveType(receiveType);
        request.setMailNo(mailId);
        request.setOrderId(orderId);
        request.setOrderType(orderType);
        request.setBusinessType(businessType);
        request.setChannel(channel);
        request.setServiceId(serviceId);
        YYPhoneSdk.getInstance().doDirectTask(this, request, new YYCallStateCallback() {
            @Override
            public void calling() {
                showState("呼叫中…");
            }

            @Override
            public void connected() {
                showState("通话中");
            }

            @Override
            public void callEnd() {
                // Only callEnd and callFail clear the in-call state; calling and connected just
                // update the text.
                showState("通话结束");
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        setInCall(false);
                    }
                });
            }

            @Override
            public void callFail(int code, final String msg) {
                // An empty SDK message falls back to 拨打失败 for both the label and the toast.
                showState(TextUtils.isEmpty(msg) ? "拨打失败" : msg);
                UIUtils.showToastSafe(TextUtils.isEmpty(msg) ? "拨打失败" : msg);
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        setInCall(false);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A call still marked active is hung up first, and callTaskOnDestroy runs on every
        // destroy.
        if (calling) {
            YYPhoneSdk.getInstance().hangUp();
        }
        YYPhoneSdk.getInstance().callTaskOnDestroy();
        super.onDestroy();
    }
}
