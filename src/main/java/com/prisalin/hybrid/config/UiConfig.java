/*
 * Immutable UI settings built through the nested Builder. Each builder setter stores one value and
 * returns the builder for chaining, and build copies all five values into the final fields of a
 * new UiConfig. Values never set stay null, or false for the dark-font flag, so readers must
 * handle a missing color, title area or back icon.
 */
package com.prisalin.hybrid.config;

import android.graphics.drawable.Drawable;

/**
 * h5 容器页面的界面配置（标题栏颜色、状态栏颜色与字体、标题区域、返回图标），
 * 通过 HybridInit.setGlobalUiConfig 全局设置
 */
public class UiConfig {

    private final String actionBarColor;
    private final String statusBarColor;
    private final boolean statusDarkFont;
    private final ButtonConfig titleArea;
    private final Drawable backIcon;

    /**
     * Private, so instances come only from Builder.build. Reassigning builder fields after build
     * does not change this instance, but the same ButtonConfig and Drawable objects are shared
     * with the builder.
     */
    private UiConfig(Builder builder) {
        actionBarColor = builder.actionBarColor;
        statusBarColor = builder.statusBarColor;
        statusDarkFont = builder.statusDarkFont;
        titleArea = builder.titleArea;
        backIcon = builder.backIcon;
    }

    public String getActionBarColor() {
        return actionBarColor;
    }

    public String getStatusBarColor() {
        return statusBarColor;
    }

    public boolean isStatusDarkFont() {
        return statusDarkFont;
    }

    public ButtonConfig getTitleArea() {
        return titleArea;
    }

    public Drawable getBackIcon() {
        return backIcon;
    }

    public static class Builder {
        private String actionBarColor;
        private String statusBarColor;
        private boolean statusDarkFont;
        private ButtonConfig titleArea;
        private Drawable backIcon;

        public Builder setActionBarColor(String actionBarColor) {
            this.actionBarColor = actionBarColor;
            return this;
        }

        public Builder setStatusBarColor(String statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public Builder setStatusDarkFont(boolean statusDarkFont) {
            this.statusDarkFont = statusDarkFont;
            return this;
        }

        public Builder setTitleArea(ButtonConfig titleArea) {
            this.titleArea = titleArea;
            return this;
        }

        public Builder setBackIcon(Drawable backIcon) {
            this.backIcon = backIcon;
            return this;
        }

        /**
         * Can be called more than once; each call makes a separate config from the builder's
         * current values.
         */
        public UiConfig build() {
            return new UiConfig(this);
        }
    }
}
