// Stand-in for the Baidu speech SDK factory (com.baidu.speech.EventManagerFactory). Only the offline wake-up engine ("wp") exists here:
// "wp.start" checks the auth params and answers "wp.ready" (or "wp.error"), "wp.stop" answers "wp.exit". There is no microphone
// decoding, so no wake word is ever heard unless a caller reports one through EventManagerFactory.hearWakeWord(word).
package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventManagerFactory {
    private static final String TAG = "BaiduSpeechStub";
    private static final List<WakeupManager> RUNNING = new CopyOnWriteArrayList<>();

    private EventManagerFactory() {
    }

    public static EventManager create(Context context, String name) {
        if (!"wp".equals(name)) {
            throw new IllegalArgumentException("speech stand-in: unsupported engine " + name);
        }
        return new WakeupManager();
    }

    /**
     * Reports a heard wake word to every started wake-up engine, as the engine does when its model matches.
     * Returns how many engines were listening.
     */
    public static int hearWakeWord(String word) {
        int n = 0;
        for (WakeupManager m : RUNNING) {
            try {
                JSONObject json = new JSONObject();
                json.put("errorCode", 0);
                json.put("errorDesc", "wakup success");
                json.put("word", word);
                m.dispatch("wp.data", json.toString());
                n++;
            } catch (Exception e) {
                Log.e(TAG, "hearWakeWord", e);
            }
        }
        return n;
    }

    private static final class WakeupManager implements EventManager {
        private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
        private final Handler main = new Handler(Looper.getMainLooper());

        @Override
        public void registerListener(EventListener listener) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        @Override
        public void unregisterListener(EventListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void send(String name, String params, byte[] data, int offset, int length) {
            if ("wp.start".equals(name)) {
                String error = checkParams(params);
                if (error != null) {
                    dispatch("wp.error", "{\"errorCode\":-3,\"errorDesc\":\"" + error + "\"}");
                    return;
                }
                if (!RUNNING.contains(this)) {
                    RUNNING.add(this);
                }
                dispatch("wp.ready", "{}");
            } else if ("wp.stop".equals(name)) {
                boolean wasRunning = RUNNING.remove(this);
                if (wasRunning) {
                    dispatch("wp.exit", "{}");
                }
            } else {
                Log.w(TAG, "ignored event " + name);
            }
        }

        private String checkParams(String params) {
            try {
                JSONObject json = new JSONObject(params == null ? "{}" : params);
                List<String> missing = new ArrayList<>();
                for (String key : new String[]{"appid", "key", "secret", "kws-file"}) {
                    if (json.optString(key, "").isEmpty()) {
                        missing.add(key);
                    }
                }
                return missing.isEmpty() ? null : "missing " + missing;
            } catch (Exception e) {
                return "bad params";
            }
        }

        void dispatch(String name, String params) {
            Log.d(TAG, name + " " + params);
            main.post(() -> {
                for (EventListener l : listeners) {
                    l.onEvent(name, params, null, 0, 0);
                }
            });
        }
    }
}
