/*
 * Contract for a dial channel. doDirectTask starts a call and reports through the callback, the
 * other methods control the call in progress, and onDestroy releases the channel.
 */
package com.prisalin.yysmsnewsdk.interfaze;

import android.content.Context;

/**
 * 一个拨号通道：发起呼叫和通话中的控制。
 */
public interface CallPhoneDelegate {
    void doDirectTask(Context context, String number, YYCallStateCallback listener);

    void hangUp();

    void loadSpeakerSwitch();

    /** 切换静音，返回切换后是否静音 */
    boolean muteSwitch();

    void sendDtmf(int index);

    void onDestroy();
}
