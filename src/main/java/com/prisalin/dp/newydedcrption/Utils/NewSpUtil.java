/*
 * Reads and writes single string entries in the app-private SharedPreferences file "newkey",
 * opened through the instrumentation helper for any non-null context.
 */
package com.prisalin.dp.newydedcrption.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;

public class NewSpUtil {
    /**
     * Returns null when the key has never been stored.
     */
    public static String getTDESkey(Context pCtx, String pKey) {
        SharedPreferences sp = !(pCtx instanceof Context) ? pCtx.getSharedPreferences("newkey", Context.MODE_PRIVATE) : XMLParseInstrumentation.getSharedPreferences(pCtx, "newkey", Context.MODE_PRIVATE);
        String lValue = sp.getString(pKey, null);

        return lValue;
    }

    /**
     * commit() writes to disk synchronously on the calling thread and returns whether the write
     * succeeded.
     */
    public static boolean setTDESkey(Context pCtx, String pKey, String pValue) {
        SharedPreferences sp = !(pCtx instanceof Context) ? pCtx.getSharedPreferences("newkey", Context.MODE_PRIVATE) : XMLParseInstrumentation.getSharedPreferences(pCtx, "newkey", Context.MODE_PRIVATE);
        return sp.edit().putString(pKey, pValue).commit();
    }
}
