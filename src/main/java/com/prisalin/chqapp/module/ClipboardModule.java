/*
 * JavaScript bridge for the system clipboard: copyText stores the string form of whatever value
 * the page passes, and getText returns the current clipboard text, both through ClipboardUtil with
 * the module's context.
 */
package com.prisalin.chqapp.module;

import android.webkit.JavascriptInterface;

import com.prisalin.chqapp.utils.ClipboardUtil;
import com.prisalin.ydx5webview.jsbridge.module.BaseH5Module;

/**
 * js剪切板
 */
public class ClipboardModule extends BaseH5Module {

    // 拷贝文字到剪切板
    @JavascriptInterface
    public void copyText(Object text) {
        String textCopy = text.toString();
        ClipboardUtil.copyText(getContext(), textCopy);
    }

    // 获取剪切板的文字
    @JavascriptInterface
    public String getText(Object args) {
        CharSequence charSequence = ClipboardUtil.getText(getContext());
        return charSequence.toString();
    }

}
