// Stand-in for the Linphone SDK (org.linphone.core): keeps registration and call state locally and reports it to the listeners; reaches no SIP server.
package org.linphone.core;

/** Media statistics of a call: the stand-in sends and receives no RTP, so every figure is zero. */
public class CallStats {
    public float getUploadBandwidth() { return 0f; }
    public float getDownloadBandwidth() { return 0f; }
    public float getSenderLossRate() { return 0f; }
    public float getReceiverLossRate() { return 0f; }
}
