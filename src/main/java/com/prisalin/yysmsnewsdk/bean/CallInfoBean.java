/*
 * Carries what the server hands back for one outgoing call: which channel to use, the number to
 * dial on the direct channel, SIP login details and a call id. It is a plain holder with no
 * checks, so every field stays null until a setter fills it.
 */
package com.prisalin.yysmsnewsdk.bean;

/**
 * 服务端为一次外呼分配的通道与账号
 */
public class CallInfoBean {
    /** 通道编码：1 直连，3 网络电话（SIP），6 菜鸟电话 */
    private String channelId;
    /** 直连通道拨打的号码（为空时拨被叫手机号） */
    private String callNumber;
    /** SIP 账号 */
    private String sipAccount;
    /** SIP 密码 */
    private String sipPassword;
    /** 本次呼叫的编号 */
    private String callId;

    /**
     * The channel code is kept as a String, so callers must compare it as text, for example
     * "3".equals(getChannelId()), not as a number.
     */
    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getCallNumber() {
        return callNumber;
    }

    public void setCallNumber(String callNumber) {
        this.callNumber = callNumber;
    }

    public String getSipAccount() {
        return sipAccount;
    }

    public void setSipAccount(String sipAccount) {
        this.sipAccount = sipAccount;
    }

    public String getSipPassword() {
        return sipPassword;
    }

    public void setSipPassword(String sipPassword) {
        this.sipPassword = sipPassword;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }
}
