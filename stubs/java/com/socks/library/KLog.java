// Stand-in for the KLog logging library (com.socks.library.KLog); only the static methods this app calls, printing through android.util.Log.
package com.socks.library;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KLog {
    private static final String DEFAULT_TAG = "KLog";
    /** android.util.Log truncates long lines; longer messages are printed in pieces of this size. */
    private static final int CHUNK = 3000;

    private KLog() {
    }

    public static void v(String tag, Object... objects) {
        print(Log.VERBOSE, tag, join(objects));
    }

    public static void i(String tag, Object... objects) {
        print(Log.INFO, tag, join(objects));
    }

    public static void e(String tag, Object... objects) {
        print(Log.ERROR, tag, join(objects));
    }

    /** Pretty-prints a JSON object or array at debug level; text that is not JSON is printed as is. */
    public static void json(String tag, String json) {
        String message;
        if (json == null) {
            message = "null";
        } else {
            String trimmed = json.trim();
            try {
                if (trimmed.startsWith("{")) {
                    message = new JSONObject(trimmed).toString(4);
                } else if (trimmed.startsWith("[")) {
                    message = new JSONArray(trimmed).toString(4);
                } else {
                    message = json;
                }
            } catch (JSONException ex) {
                message = json;
            }
        }
        print(Log.DEBUG, tag, message);
    }

    private static String join(Object... objects) {
        if (objects == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < objects.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(objects[i]);
        }
        return sb.toString();
    }

    private static void print(int priority, String tag, String message) {
        String t = TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag;
        if (message.length() <= CHUNK) {
            Log.println(priority, t, message);
            return;
        }
        for (int start = 0; start < message.length(); start += CHUNK) {
            Log.println(priority, t, message.substring(start, Math.min(message.length(), start + CHUNK)));
        }
    }
}
