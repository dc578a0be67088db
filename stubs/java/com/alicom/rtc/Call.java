// Stand-in for the AliCom RTC SDK (com.alicom.rtc), not served by any registry: one audio call and its controls.
package com.alicom.rtc;

public class Call {
    private final String callee;
    private boolean mute;
    private boolean speakerOn;
    private boolean ended;

    Call(String callee) {
        this.callee = callee;
    }

    public String getCallee() {
        return callee;
    }

    public void hangup() {
        ended = true;
    }

    public boolean isEnded() {
        return ended;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public void setSpeakerOn(boolean speakerOn) {
        this.speakerOn = speakerOn;
    }

    public boolean isSpeakerOn() {
        return speakerOn;
    }

    public void sendDtmf(char digit) {
    }
}
