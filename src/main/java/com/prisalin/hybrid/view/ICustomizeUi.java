package com.prisalin.hybrid.view;

import android.view.View;
import android.view.ViewGroup;

import com.prisalin.hybrid.config.UiConfig;

/**
 * h5 容器页面的界面
 */
public interface ICustomizeUi {

    /**
     * @param uiConfig 界面配置，可为 null（使用默认样式）
     * @return 页面根布局
     */
    View createContentView(UiConfig uiConfig);

    /**
     * @return 放置 webview 的容器
     */
    ViewGroup getWebContainer();

    /**
     * 更新标题
     */
    void setTitle(CharSequence title);
}
