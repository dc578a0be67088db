/*
 * Thin wrapper over one private SharedPreferences file named by the constructor key, used for
 * storing and reading strings.
 */
package com.prisalin.ydtbox.ydtb.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;

public final class SpUtils {
    private SharedPreferences sp;

    public SpUtils(String key, Context context) {
        sp = XMLParseInstrumentation.getSharedPreferences(context, key, Context.MODE_PRIVATE);
    }

    public static final String ACCOUNT = "auth_account";

    public void put(String key, String value) {
        // apply() persists asynchronously, so put returns before the disk write, though reads from
        // the same preferences see the value at once.
        sp.edit()
                .putString(key, value)
                .apply();
    }

    public String getString(String key) {
        // A missing key reads as an empty string, not null.
        return sp.getString(key, "");
    }
}
