/*
 * A lazily created singleton holding at most one unzip listener and one download listener.
 * WeexConfigOperate reads these when its callbacks fire and forwards results to them. Each setter
 * replaces the previous listener, so only the most recently set one is notified.
 */
package com.prisalin.zcache.callback;

public class YdWeexCallBackManager {

    private static volatile YdWeexCallBackManager mInstance;

    private UnzipListener mUnzipListener;
    private DownloadZipListener mDownloadZipListener;

    private YdWeexCallBackManager() {
    }

    public static YdWeexCallBackManager getInstance() {
        if (mInstance == null) {
            synchronized (YdWeexCallBackManager.class) {
                if (mInstance == null) {
                    mInstance = new YdWeexCallBackManager();
                }
            }
        }
        return mInstance;
    }

    public DownloadZipListener getDownloadZipListener() {
        return mDownloadZipListener;
    }

    public void setDownloadZipListener(DownloadZipListener mDownloadZipListener) {
        this.mDownloadZipListener = mDownloadZipListener;
    }

    /**
     * Replaces the shared instance outright; passing null makes the next getInstance create a new
     * manager with no listeners.
     */
    public static void setInstance(YdWeexCallBackManager mInstance) {
        YdWeexCallBackManager.mInstance = mInstance;
    }

    public UnzipListener getUnzipListener() {
        return mUnzipListener;
    }

    public void setUnzipListener(UnzipListener mUnzipListener) {
        this.mUnzipListener = mUnzipListener;
    }


    /**
     * Drops both listeners so they are no longer held; it is package-private, so only this package
     * can call it.
     */
    void onRelease() {
        if (mDownloadZipListener!=null) {
            mDownloadZipListener=null;
        }

        if (mUnzipListener!=null) {
            mUnzipListener=null;
        }
    }
}
