// Stand-in for the Bonree APM layout/SharedPreferences wrapper (com.bonree.sdk.agent.engine.external.XMLParseInstrumentation): each method delegates to the Android call it wraps.
package com.bonree.sdk.agent.engine.external;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class XMLParseInstrumentation {
    private XMLParseInstrumentation() {
    }

    /** Delegates to {@link LayoutInflater#inflate(int, ViewGroup)}. */
    public static View inflate(LayoutInflater inflater, int resource, ViewGroup root) {
        return inflater.inflate(resource, root);
    }

    /** Delegates to {@link LayoutInflater#inflate(int, ViewGroup, boolean)}. */
    public static View inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    /** Delegates to {@link View#inflate(Context, int, ViewGroup)}. */
    public static View inflate(Context context, int resource, ViewGroup root) {
        return View.inflate(context, resource, root);
    }

    /** Delegates to {@link Context#getSharedPreferences(String, int)}. */
    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
