/*
 * Process-wide wrapper around one private SharedPreferences file. getInstance creates the
 * singleton and, while it has no preferences, binds them from RhApplication's context. Calls made
 * before RhApplication.init therefore fall back to defaults, and the instance becomes usable once
 * init has stored the Application. Writes use commit, which saves on the calling thread and
 * returns whether it succeeded.
 */
package com.prisalin.sms_sdk.msg.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 描述：短信通知模块的 SP 操作。RhApplication.init 时初始化；未初始化时读返回默认值，写返回 false。
 */
public class SPController {
    private static final String SP_NAME = "rh_sms_sdk";
    private static SPController instance;
    private SharedPreferences sp;

    public static synchronized SPController getInstance() {
        if (instance == null) {
            instance = new SPController();
        }
        // This is retried on every getInstance call while sp is null, so an instance created early
        // still binds after init.
        if (instance.sp == null && RhApplication.getContext() != null) {
            instance.init(RhApplication.getContext());
        }
        return instance;
    }

    private SPController() {
    }

    public void init(Context context) {
        // The application context is used so the preferences do not hold on to an activity.
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getValue(String key, String defaultValue) {
        return sp == null ? defaultValue : sp.getString(key, defaultValue);
    }

    public int getValueint(String key, int defaultValue) {
        return sp == null ? defaultValue : sp.getInt(key, defaultValue);
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        return sp == null ? defaultValue : sp.getBoolean(key, defaultValue);
    }

    public boolean setValue(String key, String value) {
        // Null or empty keys are refused and return false without touching the file.
        if (sp == null || key == null || key.isEmpty()) return false;
        // commit blocks until the write finishes; false means the value was not saved.
        return sp.edit().putString(key, value).commit();
    }

    public boolean setValueint(String key, int value) {
        if (sp == null || key == null || key.isEmpty()) return false;
        return sp.edit().putInt(key, value).commit();
    }

    public boolean setBooleanValue(String key, boolean value) {
        if (sp == null || key == null || key.isEmpty()) return false;
        return sp.edit().putBoolean(key, value).commit();
    }

    /**
     * Key names used with the getters and setters above.
     */
    public static class id {
        /** 短信余额不足提示是否已显示 */
        public static final String SMS_RECHARGE_TIPS = "rh_sms_recharge_tips";
        /** 语音余额不足提示是否已显示 */
        public static final String CALL_RECHARGE_TIPS = "rh_call_recharge_tips";
    }
}
