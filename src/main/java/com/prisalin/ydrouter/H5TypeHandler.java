/*
 * Opens H5 pages. It builds the Intent for an H5 container, falling back to DEFAULT_TARGET, and
 * adds the page address and parameters that the container reads.
 */
package com.prisalin.ydrouter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * h5 类型：在 H5 容器中打开链接或离线包页面
 */
public class H5TypeHandler extends BaseJsTypeHandler {
    /**
     * 默认 H5 容器
     */
    public static final String DEFAULT_TARGET = "/chqapp/WebViewTitleActivity";

    @Override
    public Intent createIntent(Context context, String target) {
        Intent intent = TargetResolver.createIntent(context, TextUtils.isEmpty(target) ? DEFAULT_TARGET : target);
        if (intent != null) {
            intent.putExtra("YD_ROUTER_PUSH", true);
        }
        return intent;
    }

    @Override
    protected void injectParams(Intent intent, String bundleUrl, String bundleUrlOnline, String navigatorInfo) {
        super.injectParams(intent, bundleUrl, bundleUrlOnline, navigatorInfo);
        // H5 容器从 url / params 读取地址和参数
        intent.putExtra("url", TextUtils.isEmpty(bundleUrlOnline) ? bundleUrl : bundleUrlOnline);
        if (navigatorInfo != null) {
            intent.putExtra("params", navigatorInfo);
        }
    }
}
