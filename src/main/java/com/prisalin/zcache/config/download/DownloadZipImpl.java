/*
 * Receives download success, progress and failure callbacks for a URL and does nothing with them,
 * since every method body is empty.
 */
package com.prisalin.zcache.config.download;

import com.prisalin.download.download.DownLoadListener;

/**
 * 获取文件下载进度监听
 */
public class DownloadZipImpl implements DownLoadListener {

    public DownloadZipImpl() {

    }

    @Override
    public void onDownloadSucess(String url, String path) {
    }


    @Override
    public void onDownloading(String url, int progress) {
    }

    @Override
    public void onDownloadFailed(String url, String message) {
    }
}
