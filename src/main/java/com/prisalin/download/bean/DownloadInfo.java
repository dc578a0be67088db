/*
 * Serializable holder for one download; YdDownLoadManager requires url, path and name to be
 * non-empty and saves the file as name inside the path directory.
 */
package com.prisalin.download.bean;

import java.io.Serializable;

/**
 * 下载任务：地址、保存目录（以 / 结尾）与文件名
 */
public class DownloadInfo implements Serializable {

    private String url;
    private String path;
    private String name;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
