// Stand-in for the Bonree APM SDK entry point (com.bonree.sdk.agent.Bonree); only the members this app calls. Custom events and user id are only logged.
package com.bonree.sdk.agent;

import android.util.Log;

import java.util.Map;

public final class Bonree {
    private static final String TAG = "BonreeStub";

    private Bonree() {
    }

    public static void setUserID(String userId) {
        Log.d(TAG, "setUserID " + userId);
    }

    public static void setCustomEvent(String eventId, String eventName) {
        Log.d(TAG, "customEvent " + eventId + " " + eventName);
    }

    public static void setCustomEvent(String eventId, String eventName, String param) {
        Log.d(TAG, "customEvent " + eventId + " " + eventName + " " + param);
    }

    public static void setCustomEvent(String eventId, String eventName, Map<String, String> params) {
        Log.d(TAG, "customEvent " + eventId + " " + eventName + " " + params);
    }
}
