package com.prisalin.hybrid.module;

import android.webkit.JavascriptInterface;

/**
 * 以 window.navigatorInfo 注入页面的打开参数
 */
public class NavigatorInfoInterface {

    private final String mNavigatorInfo;

    /**
     * @param navigatorInfo 参数 json 文本（可为 "null"）
     */
    public NavigatorInfoInterface(String navigatorInfo) {
        mNavigatorInfo = navigatorInfo;
    }

    /**
     * 页面调用 window.navigatorInfo.getNavigatorInfo() 取得参数 json
     */
    @JavascriptInterface
    public String getNavigatorInfo() {
        return mNavigatorInfo;
    }
}
