/*
 * Holds one local module record: the inherited WeexConfig fields plus a download state, an
 * unpacked directory path and a zip path. Each getter returns an empty string instead of null, so
 * callers can compare or concatenate without null checks.
 */
package com.prisalin.zcache.config.bean;

/**
 * @Description: 本地配置data的模型
 */
public class WeexLocalStatusInfo extends WeexConfig {
    private String state;      //应用下载状态

    public String getState() {
        return state == null ? "" : state;
    }

    public void setState(String state) {
        this.state = state;
    }

    private String path;       //应用下载目录路径


    public String getPath() {
        return path == null ? "" : path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    private String zipPath;       //zip下载目录路径

    public String getZipPath() {
        return zipPath == null ? "" : zipPath;
    }

    public void setZipPath(String zipPath) {
        this.zipPath = zipPath;
    }
}
