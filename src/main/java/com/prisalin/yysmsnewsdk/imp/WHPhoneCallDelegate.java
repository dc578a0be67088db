/*
 * Hands the call to the phone's own dialer by opening the system dial screen with a number, so no
 * call object is held here. As a result, hangUp only reports the end, speaker and mute act on the
 * device-wide AudioManager, and key tones are left to the dialer. Every failure reaches the
 * listener with code 1.
 */
package com.prisalin.yysmsnewsdk.imp;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;

import com.prisalin.yysmsnewsdk.bean.CallInfoBean;
import com.prisalin.yysmsnewsdk.interfaze.CallPhoneDelegate;
import com.prisalin.yysmsnewsdk.interfaze.YYCallStateCallback;

/**
 * 直连通道（通道 1）：用手机拨号盘拨打服务端分配的号码（未分配时拨被叫号码），通话由系统电话接管。
 */
public class WHPhoneCallDelegate implements CallPhoneDelegate {
    private final Context mContext;
    private final CallInfoBean mCallInfo;
    private YYCallStateCallback mListener;

    public WHPhoneCallDelegate(Context context, CallInfoBean callInfoBean) {
        mContext = context;
        mCallInfo = callInfoBean;
    }

    @Override
    public void doDirectTask(Context context, String number, YYCallStateCallback listener) {
        mListener = listener;
        // A non-empty server-assigned callNumber takes priority. If it is null or empty, or there
        // is no CallInfoBean, the number argument is dialled instead.
        String dial = mCallInfo != null && !TextUtils.isEmpty(mCallInfo.getCallNumber()) ? mCallInfo.getCallNumber() : number;
        if (TextUtils.isEmpty(dial)) {
            listener.callFail(1, "拨打号码为空");
            return;
        }
        // ACTION_DIAL only fills in the dial screen and the user still presses call, so calling()
        // means the screen opened, not that a call was placed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dial));
        // NEW_TASK lets the dialer start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            listener.calling();
        } catch (Exception e) {
            // Reached when startActivity throws, for example when no app handles the dial intent.
            listener.callFail(1, "无法打开拨号盘");
        }
    }

    @Override
    public void hangUp() {
        // 通话在系统电话里，挂断也在系统电话里完成，这里只结束本次呼叫
        if (mListener != null) {
            mListener.callEnd();
            // Clearing the listener makes callEnd fire at most once until the next doDirectTask.
            mListener = null;
        }
    }

    @Override
    public void loadSpeakerSwitch() {
        // Uses the context from the constructor, not the one passed to doDirectTask.
        AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.setSpeakerphoneOn(!am.isSpeakerphoneOn());
        }
    }

    @Override
    public boolean muteSwitch() {
        AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) {
            return false;
        }
        am.setMicrophoneMute(!am.isMicrophoneMute());
        // Returns the microphone state read back after setting it.
        return am.isMicrophoneMute();
    }

    @Override
    public void sendDtmf(int index) {
        // 系统电话的按键由系统拨号盘发送
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
