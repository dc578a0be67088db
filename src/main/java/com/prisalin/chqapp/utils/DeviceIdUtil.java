/*
 * Returns one device id that stays fixed once saved: the first call stores ANDROID_ID, or a random
 * UUID if that is unusable, in private preferences, and later calls read the stored value.
 * synchronized keeps two first calls from storing different ids.
 */
package com.prisalin.chqapp.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备号：优先取 ANDROID_ID，取不到时生成 UUID 并保存，之后一直用同一个值
 */
public class DeviceIdUtil {
    private static final String SP_NAME = "device_id";
    private static final String KEY = "deviceId";

    @SuppressLint("HardwareIds")
    public static synchronized String getDeviceId(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // A stored value wins, so ANDROID_ID is read only until something has been saved.
        String id = sp.getString(KEY, null);
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // This fixed value is treated like a missing id and replaced by a random one.
            if (TextUtils.isEmpty(id) || "9774d56d682e549c".equals(id)) {
                // Hyphens are removed, giving a 32-character hex string.
                id = UUID.randomUUID().toString().replace("-", "");
            }
            // apply writes in the background; the returned id is already the one stored.
            sp.edit().putString(KEY, id).apply();
        }
        return id;
    }
}
