/*
 * Places a call over SIP through the Midevel SDK, using the account and password in CallInfoBean.
 * It checks the account and the number, initialises the SDK if needed, and adds a listener that
 * relays outgoing-started, running and ended events to the callback. It then registers at the
 * configured SIP ip:port and creates the call. The control methods act on Midevel's static call
 * state, not on an object held here. Every failure reaches the listener with code 3.
 */
package com.prisalin.yysmsnewsdk.imp;

import android.content.Context;
import android.text.TextUtils;

import com.prisalin.yysmsnewsdk.bean.CallInfoBean;
import com.prisalin.yysmsnewsdk.config.NewPlafromConfiguration;
import com.prisalin.yysmsnewsdk.interfaze.CallPhoneDelegate;
import com.prisalin.yysmsnewsdk.interfaze.YYCallStateCallback;

import midevel.sdk.Midevel;
import midevel.sdk.MidevelCoreListenerStub;
import midevel.sdk.YeCallLog;

/**
 * 网络电话通道（通道 3）：用服务端分配的 SIP 账号注册，再经 Midevel 呼出被叫。
 */
public class SipPhoneCallDelegate implements CallPhoneDelegate {
    private final Context mContext;
    private final CallInfoBean mCallInfo;
    private YYCallStateCallback mListener;

    public SipPhoneCallDelegate(Context context, CallInfoBean callInfoBean) {
        mContext = context;
        mCallInfo = callInfoBean;
    }

    @Override
    public void doDirectTask(Context context, String number, YYCallStateCallback listener) {
        mListener = listener;
        // Only the account is checked for emptiness; the password is passed on as it is.
        if (mCallInfo == null || TextUtils.isEmpty(mCallInfo.getSipAccount())) {
            listener.callFail(3, "网络电话账号获取失败");
            return;
        }
        if (TextUtils.isEmpty(number)) {
            listener.callFail(3, "拨打号码为空");
            return;
        }
        if (!Midevel.isInitSdk()) {
            // Initialises with the application context, so the SDK does not hold on to an
            // activity.
            Midevel.initSdk(context.getApplicationContext());
        }
        // A listener is added on every doDirectTask. Each event reads mListener when it arrives,
        // so after onDestroy clears the field, later events are not relayed.
        Midevel.addListener(new MidevelCoreListenerStub.CallListener() {
            @Override
            public void onOutgoingStarted(YeCallLog callLog) {
                if (mListener != null) mListener.calling();
            }

            @Override
            public void onCallRunning(YeCallLog callLog) {
                if (mListener != null) mListener.connected();
            }

            @Override
            public void onCallEnded(YeCallLog callLog) {
                if (mListener != null) mListener.callEnd();
            }
        });
        String domain = NewPlafromConfiguration.getSipCallerIp() + ":" + NewPlafromConfiguration.getSipCallerPort();
        Midevel.registerSip(domain, mCallInfo.getSipAccount(), mCallInfo.getSipPassword());
        // A null call is the only failure reported here. Success is not reported here; calling()
        // comes later from onOutgoingStarted.
        if (Midevel.createCall(number, false) == null) {
            listener.callFail(3, "网络电话呼叫失败");
        }
    }

    @Override
    public void hangUp() {
        // Ends the SDK's current call; callEnd arrives through onCallEnded, not from here.
        Midevel.terminateCall();
    }

    @Override
    public void loadSpeakerSwitch() {
        Midevel.toggleSpeaker();
    }

    @Override
    public boolean muteSwitch() {
        Midevel.toggleMute();
        // Returns the SDK's mute state as read after the toggle.
        return Midevel.enabledMute();
    }

    @Override
    public void sendDtmf(int index) {
        // 0-9 为数字键，10 为 *，11 为 #
        char c;
        // Uses the same mapping as the other channels: 0-9 are digits, 10 is '*', 11 is '#', and
        // other indexes return without sending.
        if (index >= 0 && index <= 9) {
            c = (char) ('0' + index);
        } else if (index == 10) {
            c = '*';
        } else if (index == 11) {
            c = '#';
        } else {
            return;
        }
        Midevel.sendDtmf(c);
    }

    @Override
    public void onDestroy() {
        // Only drops the listener and does not end a call in progress.
        mListener = null;
    }
}
