// Stand-in for the carrier number authentication SDK (com.mobile.auth.gatewayauth): this device offers no carrier one-key login, so every attempt is refused.
package com.mobile.auth.gatewayauth;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/** Look of the auth page: each builder setter records one named setting. */
public class AuthUIConfig {
    /**
     * Settings are only recorded here, keyed by the setter's name, and nothing in this stub reads
     * them back or draws a page from them; the library's config is applied to the auth page that
     * its helper shows, which this stub never shows.
     */
    private final Map<String, Object> settings;

    private AuthUIConfig(Map<String, Object> settings) {
        this.settings = settings;
    }

    public static class Builder {
        private final Map<String, Object> settings = new HashMap<>();

        public Builder setPrivacyState(boolean v0) {
            settings.put("privacyState", v0);
            return this;
        }

        public Builder setPrivacyBefore(String v0) {
            settings.put("privacyBefore", v0);
            return this;
        }

        public Builder setPrivacyEnd(String v0) {
            settings.put("privacyEnd", v0);
            return this;
        }

        public Builder setAppPrivacyColor(int v0, int v1) {
            settings.put("appPrivacyColor", new Object[]{v0, v1});
            return this;
        }

        public Builder setVendorPrivacyPrefix(String v0) {
            settings.put("vendorPrivacyPrefix", v0);
            return this;
        }

        public Builder setVendorPrivacySuffix(String v0) {
            settings.put("vendorPrivacySuffix", v0);
            return this;
        }

        public Builder setPrivacyOffsetY_B(int v0) {
            settings.put("privacyOffsetY_B", v0);
            return this;
        }

        public Builder setPrivacyTextSize(int v0) {
            settings.put("privacyTextSize", v0);
            return this;
        }

        public Builder setSwitchAccHidden(boolean v0) {
            settings.put("switchAccHidden", v0);
            return this;
        }

        public Builder setLightColor(boolean v0) {
            settings.put("lightColor", v0);
            return this;
        }

        public Builder setStatusBarColor(int v0) {
            settings.put("statusBarColor", v0);
            return this;
        }

        public Builder setNavHidden(boolean v0) {
            settings.put("navHidden", v0);
            return this;
        }

        public Builder setLogoHidden(boolean v0) {
            settings.put("logoHidden", v0);
            return this;
        }

        public Builder setSloganHidden(boolean v0) {
            settings.put("sloganHidden", v0);
            return this;
        }

        public Builder setWebHiddeProgress(boolean v0) {
            settings.put("webHiddeProgress", v0);
            return this;
        }

        public Builder setLogBtnToastHidden(boolean v0) {
            settings.put("logBtnToastHidden", v0);
            return this;
        }

        public Builder setProtocolNameTypeface(Typeface v0) {
            settings.put("protocolNameTypeface", v0);
            return this;
        }

        public Builder setBottomNavColor(int v0) {
            settings.put("bottomNavColor", v0);
            return this;
        }

        public Builder setNumberColor(int v0) {
            settings.put("numberColor", v0);
            return this;
        }

        public Builder setNumberSizeDp(int v0) {
            settings.put("numberSizeDp", v0);
            return this;
        }

        public Builder setNumberFieldOffsetX(int v0) {
            settings.put("numberFieldOffsetX", v0);
            return this;
        }

        public Builder setNumFieldOffsetY(int v0) {
            settings.put("numFieldOffsetY", v0);
            return this;
        }

        public Builder setNumberLayoutGravity(int v0) {
            settings.put("numberLayoutGravity", v0);
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(Drawable v0) {
            settings.put("logBtnBackgroundDrawable", v0);
            return this;
        }

        public Builder setLogBtnText(String v0) {
            settings.put("logBtnText", v0);
            return this;
        }

        public Builder setLogBtnWidth(int v0) {
            settings.put("logBtnWidth", v0);
            return this;
        }

        public Builder setLogBtnHeight(int v0) {
            settings.put("logBtnHeight", v0);
            return this;
        }

        public Builder setLogBtnTextColor(int v0) {
            settings.put("logBtnTextColor", v0);
            return this;
        }

        public Builder setLogBtnOffsetY(int v0) {
            settings.put("logBtnOffsetY", v0);
            return this;
        }

        public Builder setLogBtnMarginLeftAndRight(int v0) {
            settings.put("logBtnMarginLeftAndRight", v0);
            return this;
        }

        public Builder setScreenOrientation(int v0) {
            settings.put("screenOrientation", v0);
            return this;
        }

        public Builder setWebNavTextSizeDp(int v0) {
            settings.put("webNavTextSizeDp", v0);
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(settings));
        }
    }
}
