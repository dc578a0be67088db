/*
 * Holds SensorsFocus startup settings: the analytics server URL, the ISA config builder, the popup
 * listener, and the debug switch with its URL. Instances come only from the nested Builder, which
 * rejects missing required values. getFocusServerUrl picks debugUrl in debug mode and the fixed
 * production address otherwise. saServerUrl is kept separately. After building, the config's own
 * setters can still change the listener and the debug values.
 */
package com.prisalin.cms.bean;

import com.prisalin.chqapp.config.ConfigReader;

import android.content.Context;
import android.text.TextUtils;

import com.sensorsdata.sf.ui.listener.PopupListener;
import com.prisalin.cms.CmsAPI;

/**
 * 该类用于配置SensorsFocus的基础参数
 */
public class FocusInitConfig {
    /**
     * 服务器地址
     */
    private String saServerUrl;
    /**
     * sensor 配置
     */
    private CmsAPI.ISAConfigBuilder isaConfigBuilder;
    /**
     * 是否为 Debug 模式，开启时使用 debugUrl
     */
    private boolean debugMode = false;

    /**
     * Debug 模式使用的 Sensors Analytics 的地址
     */
    private String debugUrl;

    private PopupListener mPopupListener;

    /**
     * The private constructor forces creation through Builder.build, where the required fields are
     * checked.
     */
    private FocusInitConfig() {

    }

    public PopupListener getPopupListener() {
        return mPopupListener;
    }

    public void setPopupListener(PopupListener popupListener) {
        mPopupListener = popupListener;
    }

    public String getSaServerUrl() {
        // A null field is returned as "", so callers get a string without a null check.
        return saServerUrl == null ? "" : saServerUrl;
    }

    public CmsAPI.ISAConfigBuilder getIsaConfigBuilder() {
        return isaConfigBuilder;
    }

    private static final String PRO_SERVER_URL = "https://wtcms.company.example/cms";//正式环境
    /**
     * This is static, so the config value is read once, when the class is first initialized.
     */
    private static final String DEV_SERVER_URL = ConfigReader.getConfig("CMS_DEV_SERVER_URL");

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setDebugUrl(String mDebugUrl) {
        this.debugUrl = mDebugUrl;
    }


    /**
     * debugUrl is never validated. For example, setDebugMode(true) without setDebugUrl makes this
     * return null.
     */
    public String getFocusServerUrl() {
        return debugMode ? debugUrl : PRO_SERVER_URL;
    }

    /**
     * Collects settings through chained setters. Every setter returns this builder, so calls can
     * be joined in one expression ending in build.
     */
    public static class Builder {
        private Context mContext;

        /**
         * 服务器地址
         */
        private String saServerUrl;
        /**
         * sensor 配置
         */
        private CmsAPI.ISAConfigBuilder isaConfigBuilder;
        /**
         * 默认关闭debugMode
         */
        private boolean debugMode = false;
        private String debugUrl;
        private PopupListener mPopupListener;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * 设置 服务器地址
         *
         * @param saServerUrl 服务器地址
         * @return the builder
         */
        public Builder setSaServerUrl(String saServerUrl) {
            this.saServerUrl = saServerUrl;
            return this;
        }

        /**
         * 设置 ISA 配置
         *
         * @param ISAConfigBuilder 配置
         * @return the builder
         */
        public Builder setIsaConfigBuilder(CmsAPI.ISAConfigBuilder ISAConfigBuilder) {
            isaConfigBuilder = ISAConfigBuilder;
            return this;
        }

        /**
         * 设置 SDK debug模式
         *
         * @return the builder
         */
        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        /**
         * 设置 debug 模式使用的 Sensors Analytics 的地址
         *
         * @return the builder
         */
        public Builder setDebugUrl(String debugUrl) {
            this.debugUrl = debugUrl;
            return this;
        }

        /**
         * 设置 弹窗回调
         *
         * @return the builder
         */
        public Builder setPopupListener(PopupListener popupListener) {
            this.mPopupListener = popupListener;
            return this;
        }

        /**
         * The checks run in the order isaConfigBuilder, saServerUrl, popup listener, and the first
         * missing one throws IllegalArgumentException. An empty saServerUrl is rejected just like
         * null, but debugUrl is not checked even in debug mode.
         */
        public FocusInitConfig build() {
            if (isaConfigBuilder == null) {
                throw new IllegalArgumentException("isaConfigBuilder 不能为空");
            }

            if (TextUtils.isEmpty(saServerUrl)) {
                throw new IllegalArgumentException("saServerUrl 不能为空");
            }
            if (mPopupListener == null) {
                throw new IllegalArgumentException("必须调用 setPopupListener 设置弹窗监听");
            }

            // Each call returns a new config with copies of the current field values. Builder
            // changes made later do not reach configs already built.
            FocusInitConfig config = new FocusInitConfig();
            config.saServerUrl = saServerUrl;
            config.mPopupListener = mPopupListener;
            config.isaConfigBuilder = isaConfigBuilder;
            config.debugMode = debugMode;
            config.debugUrl = debugUrl;
            return config;
        }
    }
}
