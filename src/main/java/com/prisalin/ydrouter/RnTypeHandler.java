/*
 * Builds the Intent for a React Native container named by target and marks it with YD_ROUTER_PUSH.
 * There is no default container, so an empty target logs an error and yields null.
 */
package com.prisalin.ydrouter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

/**
 * rn 类型：需要指定 RN 容器（target），未指定时不处理
 */
public class RnTypeHandler extends BaseJsTypeHandler {

    @Override
    public Intent createIntent(Context context, String target) {
        if (TextUtils.isEmpty(target)) {
            Log.e("YdRouter", "rn container not configured");
            return null;
        }
        Intent intent = TargetResolver.createIntent(context, target);
        if (intent != null) {
            intent.putExtra("YD_ROUTER_PUSH", true);
        }
        return intent;
    }
}
