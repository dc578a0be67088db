// Stand-in for the AliCom RTC SDK (com.alicom.rtc), not served by any registry: service state callbacks.
package com.alicom.rtc;

public interface ServiceListener {
    void onServiceAvailable();

    void onServiceUnavailable(int code, String reason);

    void onServiceIdle();

    void onReceivingAudioCall(Call call);

    void onReceivingVideoCall(VideoCall videoCall);
}
