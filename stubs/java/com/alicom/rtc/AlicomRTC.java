// Stand-in for the AliCom RTC SDK (com.alicom.rtc), not served by any registry. There is no RTC service
// here: after initWithRtcId it asks for a token, then reports the service as unavailable, and calls are refused.
package com.alicom.rtc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AlicomRTC {
    public static final int ERROR_SERVICE_UNAVAILABLE = -1;
    private final List<ServiceListener> listeners = new ArrayList<>();
    private String rtcId;
    private Token token;

    public AlicomRTC(Context context) {
    }

    public void addListener(ServiceListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void initWithRtcId(String rtcId, TokenUpdater updater) {
        this.rtcId = rtcId;
        if (updater != null) {
            updater.updateToken(t -> token = t);
        }
        for (ServiceListener l : new ArrayList<>(listeners)) {
            l.onServiceUnavailable(ERROR_SERVICE_UNAVAILABLE, "RTC service not available");
        }
    }

    /** Returns null: no RTC service is reachable. */
    public Call makeAudioCall(String callee, String userData) {
        for (ServiceListener l : new ArrayList<>(listeners)) {
            l.onServiceUnavailable(ERROR_SERVICE_UNAVAILABLE, "RTC service not available");
        }
        return null;
    }
}
