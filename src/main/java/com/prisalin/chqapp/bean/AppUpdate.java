/*
 * Describes one app upgrade offer: the download url, the version name, resource ids for the dialog
 * title and content heading, the info text, a silent flag and a force flag. Instances come only
 * from the nested Builder, whose chained setters write into one AppUpdate and whose build() checks
 * the url.
 */
package com.prisalin.chqapp.bean;

/**
 * 一次升级的内容：新版本地址、版本名、弹窗标题与说明、是否静默、是否强制升级(1 为强制)
 */
public class AppUpdate {
    private String newVersionUrl;
    private String newVersionCode;
    /**
     * Both title fields hold resource ids, not text.
     */
    private int updateTitle;
    private int updateContentTitle;
    private String updateInfo;
    private boolean isSilentMode;
    /**
     * Only the value 1 counts as forced; 0 (the default) or any other value is optional.
     */
    private int forceUpdate;

    /**
     * Private, so the Builder is the only way to make an instance.
     */
    private AppUpdate() {
    }

    public String getNewVersionUrl() {
        return newVersionUrl;
    }

    public String getNewVersionCode() {
        return newVersionCode;
    }

    public int getUpdateTitle() {
        return updateTitle;
    }

    public int getUpdateContentTitle() {
        return updateContentTitle;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public boolean isSilentMode() {
        return isSilentMode;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public boolean isForceUpdate() {
        return forceUpdate == 1;
    }

    public static class Builder {
        /**
         * The Builder fills this one instance in place, and build() returns that same object, so
         * setter calls after build() still change it.
         */
        private final AppUpdate update = new AppUpdate();

        public Builder newVersionUrl(String url) {
            update.newVersionUrl = url;
            return this;
        }

        public Builder newVersionCode(String versionCode) {
            update.newVersionCode = versionCode;
            return this;
        }

        public Builder updateTitle(int titleRes) {
            update.updateTitle = titleRes;
            return this;
        }

        public Builder updateContentTitle(int contentTitleRes) {
            update.updateContentTitle = contentTitleRes;
            return this;
        }

        public Builder updateInfo(String info) {
            update.updateInfo = info;
            return this;
        }

        public Builder isSilentMode(boolean silent) {
            update.isSilentMode = silent;
            return this;
        }

        public Builder forceUpdate(int force) {
            update.forceUpdate = force;
            return this;
        }

        /**
         * 新版本地址不能为空
         */
        public AppUpdate build() {
            // A null or empty url throws IllegalArgumentException; every other field may stay at
            // its default (null, 0 or false).
            if (update.newVersionUrl == null || update.newVersionUrl.isEmpty()) {
                throw new IllegalArgumentException("newVersionUrl 不能为空");
            }
            return update;
        }
    }
}
