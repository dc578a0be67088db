// Stand-in for the Sensors Analytics SDK entry point (com.sensorsdata.analytics.android.sdk.SensorsDataAPI); only the members this app calls. Keeps the login id, profile and tracked events in memory and logs them; nothing is sent anywhere.
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.Iterator;

public class SensorsDataAPI {
    private static final String TAG = "SensorsDataStub";
    private static final int MAX_EVENTS = 500;
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private String loginId;
    private final JSONObject profile = new JSONObject();
    /** Most recent events, oldest first; each entry holds "event" and "properties". */
    private final ArrayDeque<JSONObject> events = new ArrayDeque<>();

    private SensorsDataAPI() {
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public synchronized void login(String loginId) {
        this.loginId = loginId;
        Log.d(TAG, "login " + loginId);
    }

    public synchronized void profileSet(JSONObject properties) {
        if (properties == null) {
            return;
        }
        try {
            Iterator<String> keys = properties.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                profile.put(key, properties.opt(key));
            }
        } catch (JSONException e) {
            Log.w(TAG, "profileSet failed", e);
            return;
        }
        Log.d(TAG, "profileSet " + properties);
    }

    public synchronized void track(String eventName, JSONObject properties) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            event.put("distinct_id", loginId);
            // Copy so later changes by the caller do not alter the recorded event.
            event.put("properties", properties == null ? null : new JSONObject(properties.toString()));
        } catch (JSONException e) {
            Log.w(TAG, "track failed for " + eventName, e);
            return;
        }
        if (events.size() >= MAX_EVENTS) {
            events.removeFirst();
        }
        events.addLast(event);
        Log.d(TAG, "track " + event);
    }

    /** The JS bridge to the web view is not installed by this stand-in; the call is only logged. */
    public void showUpX5WebView(Object x5WebView, boolean enableVerify) {
        Log.d(TAG, "showUpX5WebView " + (x5WebView == null ? "null" : x5WebView.getClass().getName())
                + " enableVerify=" + enableVerify);
    }
}
