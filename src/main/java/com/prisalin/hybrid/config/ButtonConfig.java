/*
 * Holds one text color string with a getter and setter; the value is not checked or parsed here.
 */
package com.prisalin.hybrid.config;

/**
 * 标题栏按钮/标题区域的样式
 */
public class ButtonConfig {

    /**
     * 文字颜色，如 #ffffffff
     */
    private String titleColor;

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}
