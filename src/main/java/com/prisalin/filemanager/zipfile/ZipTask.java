/*
 * Holds the arguments for one extraction so it can run later on any executor; run() blocks that
 * thread until a fresh UnzipImpl finishes.
 */
package com.prisalin.filemanager.zipfile;

/**
 * 可交给线程池执行的解压任务
 */
public class ZipTask implements Runnable {

    private final String zipPath;
    private final String destDir;
    private final UnzipCallBack callBack;

    public ZipTask(String zipPath, String destDir, UnzipCallBack callBack) {
        this.zipPath = zipPath;
        this.destDir = destDir;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        new UnzipImpl().unzip(zipPath, destDir, callBack);
    }
}
