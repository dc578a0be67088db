/*
 * Places an audio call through the AlicomRTC instance given at construction, with mailNo as the
 * callee and the CallInfoBean's call id as user data. It then drives the returned Call for
 * hang-up, speaker, mute and key tones. That Call is the shared state: each control method does
 * nothing, or returns false, until a call exists. hangUp clears it, so a second hangUp does
 * nothing. Every failure reaches the listener with code 6.
 */
package com.prisalin.yysmsnewsdk.imp;

import android.content.Context;
import android.text.TextUtils;

import com.alicom.rtc.AlicomRTC;
import com.alicom.rtc.Call;
import com.prisalin.yysmsnewsdk.bean.CallInfoBean;
import com.prisalin.yysmsnewsdk.interfaze.CallPhoneDelegate;
import com.prisalin.yysmsnewsdk.interfaze.YYCallStateCallback;

/**
 * 菜鸟电话通道（通道 6）：经已初始化的 AlicomRTC 按运单号呼出，userData 带本次呼叫编号。
 */
public class CnPhoneCallDelegate implements CallPhoneDelegate {
    private final AlicomRTC mAlicomRTC;
    private final String mRtcId;
    private final CallInfoBean mCallInfo;
    private Call mCall;
    private YYCallStateCallback mListener;

    public CnPhoneCallDelegate(AlicomRTC alicomRTC, String rtcId, CallInfoBean callInfoBean) {
        mAlicomRTC = alicomRTC;
        mRtcId = rtcId;
        mCallInfo = callInfoBean;
    }

    @Override
    public void doDirectTask(Context context, String mailNo, YYCallStateCallback listener) {
        mListener = listener;
        // Both the AlicomRTC instance and a non-empty rtc id are required. Otherwise the call
        // fails before the SDK is touched, though mListener has already been stored.
        if (mAlicomRTC == null || TextUtils.isEmpty(mRtcId)) {
            listener.callFail(6, "菜鸟电话未初始化");
            return;
        }
        // A missing CallInfoBean sends an empty string as user data rather than null.
        mCall = mAlicomRTC.makeAudioCall(mailNo, mCallInfo == null ? "" : mCallInfo.getCallId());
        if (mCall == null) {
            listener.callFail(6, "菜鸟电话呼叫失败");
        } else {
            listener.calling();
        }
    }

    @Override
    public void hangUp() {
        // Clearing mCall inside this guard means callEnd fires at most once per call.
        if (mCall != null) {
            mCall.hangup();
            mCall = null;
            if (mListener != null) {
                mListener.callEnd();
            }
        }
    }

    @Override
    public void loadSpeakerSwitch() {
        if (mCall != null) {
            // Toggles by reading the current state and setting its opposite.
            mCall.setSpeakerOn(!mCall.isSpeakerOn());
        }
    }

    @Override
    public boolean muteSwitch() {
        if (mCall == null) {
            return false;
        }
        // The result is read back from the Call after setting it, not assumed from the toggle.
        mCall.setMute(!mCall.isMute());
        return mCall.isMute();
    }

    @Override
    public void sendDtmf(int index) {
        if (mCall == null) {
            return;
        }
        // Maps 0-9 to the digit characters, for example 3 gives '0' + 3 = '3'. 10 sends '*' and 11
        // sends '#'; any other index is ignored.
        if (index >= 0 && index <= 9) {
            mCall.sendDtmf((char) ('0' + index));
        } else if (index == 10) {
            mCall.sendDtmf('*');
        } else if (index == 11) {
            mCall.sendDtmf('#');
        }
    }

    @Override
    public void onDestroy() {
        // Hangs up while mListener is still set, so the listener receives callEnd before it is
        // dropped.
        hangUp();
        mListener = null;
    }
}
