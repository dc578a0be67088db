/*
 * Receives one YdDownLoadManager call's outcome: percentages only when the length is known, then a
 * single success or failure.
 */
package com.prisalin.download.download;

/**
 * 下载回调，在主线程回调
 */
public interface DownLoadListener {

    /**
     * @param path 下载完成的文件绝对路径
     */
    void onDownloadSucess(String url, String path);

    /**
     * @param progress 0-100
     */
    void onDownloading(String url, int progress);

    void onDownloadFailed(String url, String message);
}
