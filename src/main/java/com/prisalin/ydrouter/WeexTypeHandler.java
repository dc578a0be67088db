/*
 * Builds the Intent for a Weex container, falling back to DEFAULT_TARGET when target is empty, and
 * marks it with YD_ROUTER_PUSH. The result is null if the class cannot be resolved.
 */
package com.prisalin.ydrouter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * weex 类型：在 Weex 容器中打开 bundle（本地路径由 Zcache 决定线上或本地）
 */
public class WeexTypeHandler extends BaseJsTypeHandler {
    /**
     * 默认 Weex 容器
     */
    public static final String DEFAULT_TARGET = "com.prisalin.ydweex.base.YdWeexActivity";

    @Override
    public Intent createIntent(Context context, String target) {
        Intent intent = TargetResolver.createIntent(context, TextUtils.isEmpty(target) ? DEFAULT_TARGET : target);
        if (intent != null) {
            intent.putExtra("YD_ROUTER_PUSH", true);
        }
        return intent;
    }
}
