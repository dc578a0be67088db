/*
 * Returns one stable device id, checking a static cache first, then private SharedPreferences, and
 * only then ANDROID_ID or a random UUID. The method is synchronized, so two first calls cannot
 * generate and store different ids.
 */
package com.prisalin.remote_log.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备号：优先取 ANDROID_ID，取不到时生成一个 UUID 并保存，之后一直使用同一个值
 */
public class DeviceIdUtil {
    private static final String SP_NAME = "remote_log_device";
    private static final String KEY_DEVICE_ID = "deviceId";
    private static String sDeviceId;

    @SuppressLint("HardwareIds")
    public static synchronized String getDeviceId(Context context) {
        if (!TextUtils.isEmpty(sDeviceId)) {
            return sDeviceId;
        }
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_DEVICE_ID, null);
        // Once an id is stored, it wins over ANDROID_ID on every later run.
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // An empty ANDROID_ID, or one equal to the listed constant, falls back to a UUID with
            // its dashes removed.
            if (TextUtils.isEmpty(id) || "9774d56d682e549c".equals(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
            }
            // apply writes in the background, and the static cache serves reads in this process
            // meanwhile.
            sp.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        sDeviceId = id;
        return id;
    }
}
