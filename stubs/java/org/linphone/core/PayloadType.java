// Stand-in for the Linphone SDK (org.linphone.core): keeps registration and call state locally and reports it to the listeners; reaches no SIP server.
package org.linphone.core;

public class PayloadType {
    private final String mimeType;
    private final int clockRate;
    private final boolean vbr;
    private boolean enabled = true;
    private int normalBitrate;
    private String recvFmtp;

    PayloadType(String mimeType, int clockRate, boolean vbr, int normalBitrate) {
        this.mimeType = mimeType;
        this.clockRate = clockRate;
        this.vbr = vbr;
        this.normalBitrate = normalBitrate;
    }

    public String getMimeType() { return mimeType; }
    public int getClockRate() { return clockRate; }
    public int enable(boolean enabled) { this.enabled = enabled; return 0; }
    public boolean enabled() { return enabled; }
    public boolean isVbr() { return vbr; }
    public int getNormalBitrate() { return normalBitrate; }
    public void setNormalBitrate(int bitrate) { if (vbr) normalBitrate = bitrate; }
    public void setRecvFmtp(String fmtp) { recvFmtp = fmtp; }
    public String getRecvFmtp() { return recvFmtp; }
}
