// Stand-in for DCloud uni-MP SDK's init settings (io.dcloud.feature.sdk.DCSDKInitConfig).
package io.dcloud.feature.sdk;

import java.util.ArrayList;
import java.util.List;

public class DCSDKInitConfig {
    private boolean capsule;
    private String menuDefFontSize;
    private String menuDefFontColor;
    private String menuDefFontWeight;
    private List<MenuActionSheetItem> menuActionSheetItems = new ArrayList<>();
    private boolean enableBackground;

    /**
     * Menu font size, color and weight are stored but never read, so they change nothing here; in
     * the SDK they style the capsule menu.
     */
    public boolean isCapsule() {
        return capsule;
    }

    public boolean isEnableBackground() {
        return enableBackground;
    }

    public List<MenuActionSheetItem> getMenuActionSheetItems() {
        return menuActionSheetItems;
    }

    public static class Builder {
        private final DCSDKInitConfig config = new DCSDKInitConfig();

        public Builder setCapsule(boolean capsule) {
            config.capsule = capsule;
            return this;
        }

        public Builder setMenuDefFontSize(String size) {
            config.menuDefFontSize = size;
            return this;
        }

        public Builder setMenuDefFontColor(String color) {
            config.menuDefFontColor = color;
            return this;
        }

        public Builder setMenuDefFontWeight(String weight) {
            config.menuDefFontWeight = weight;
            return this;
        }

        public Builder setMenuActionSheetItems(List<MenuActionSheetItem> items) {
            config.menuActionSheetItems = items == null ? new ArrayList<>() : items;
            return this;
        }

        public Builder setEnableBackground(boolean enable) {
            config.enableBackground = enable;
            return this;
        }

        public DCSDKInitConfig build() {
            return config;
        }
    }
}
