package com.prisalin.hybrid.view;

import android.app.Activity;

/**
 * 为每个 h5 容器页面创建界面（标题栏 + webview 容器）
 */
public interface CustomizeUiFactory {
    ICustomizeUi create(Activity activity);
}
