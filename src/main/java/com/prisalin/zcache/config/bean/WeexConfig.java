/*
 * Serializable holder for one Weex module's config. Each getter turns a null field into "", so
 * callers can compare or join values without null checks. Setters store null as it is, so the ""
 * substitution happens only on read. An md5 or version missing from the config therefore reads as
 * an empty string and not as null.
 */
package com.prisalin.zcache.config.bean;

import java.io.Serializable;

/**
 * Weex 模块配置：{"name":"模块名","url":"zip 下载地址","version":"版本","onlinePath":"线上地址","md5":"zip 的 md5"}
 */
public class WeexConfig implements Serializable {
    private String name;
    private String url;
    private String version;
    private String onlinePath;
    private String md5;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersion() {
        return version == null ? "" : version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getOnlinePath() {
        return onlinePath == null ? "" : onlinePath;
    }

    public void setOnlinePath(String onlinePath) {
        this.onlinePath = onlinePath;
    }

    public String getMd5() {
        return md5 == null ? "" : md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
