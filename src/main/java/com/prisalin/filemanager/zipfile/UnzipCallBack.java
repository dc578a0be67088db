package com.prisalin.filemanager.zipfile;

/**
 * 解压回调，在执行解压的线程上回调
 */
public interface UnzipCallBack {

    /**
     * @param destFilePath 解压目录
     */
    void onUnzipSucess(String destFilePath);

    void onUnzipFilure(String errMsg);

    /**
     * @param progress 0-100
     */
    void onUnzipProgress(int progress);
}
