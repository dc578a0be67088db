/*
 * Turns a target into a class and then into an explicit Intent. A leading slash means an ARouter
 * path; anything else is taken as a fully qualified class name.
 */
package com.prisalin.ydrouter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;

/**
 * 把目标（ARouter 路径 "/group/Page" 或完整类名）解析为 Intent
 */
final class TargetResolver {
    private static final String TAG = "YdRouter";

    private TargetResolver() {
    }

    static Class<?> resolveClass(String target) {
        if (TextUtils.isEmpty(target)) {
            return null;
        }
        try {
            if (target.startsWith("/")) {
                Postcard postcard = ARouter.getInstance().build(target);
                // completion fills the postcard from ARouter's route table, which gives the
                // destination class without navigating.
                LogisticsCenter.completion(postcard);
                return postcard.getDestination();
            }
            return Class.forName(target);
        } catch (Throwable e) {
            Log.e(TAG, "target not found: " + target + " " + e);
            return null;
        }
    }

    static Intent createIntent(Context context, String target) {
        Class<?> clazz = resolveClass(target);
        return clazz == null ? null : new Intent(context, clazz);
    }
}
