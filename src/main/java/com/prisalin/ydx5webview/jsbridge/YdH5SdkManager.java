package com.prisalin.ydx5webview.jsbridge;

import android.util.SparseArray;

import com.prisalin.ydx5webview.jsbridge.net.AbstractH5Net;
import com.prisalin.ydx5webview.jsbridge.net.H5Encryption;

import java.lang.ref.WeakReference;

/**
 * 类描述: h5 sdk 全局管理：网络代理、加解密实现与页面实例缓存
 */
public class YdH5SdkManager {
    private static volatile YdH5SdkManager instance;

    private AbstractH5Net mH5Net;

    private final SparseArray<H5Encryption> mH5EncryptionMap = new SparseArray<>();

    /**
     * Page key (the hashCode of the context an H5SdkInstance was built with) to that instance.
     * Held weakly, so a page that never calls removePageCache (for example a fragment, whose own
     * hashCode differs from its activity's) does not keep its activity alive.
     */
    private final SparseArray<WeakReference<H5SdkInstance>> mPageCache = new SparseArray<>();

    private YdH5SdkManager() {
    }

    public static YdH5SdkManager getInstance() {
        if (instance == null) {
            synchronized (YdH5SdkManager.class) {
                if (instance == null) {
                    instance = new YdH5SdkManager();
                }
            }
        }
        return instance;
    }

    /**
     * 设置h5网络代理
     */
    public void setH5Net(AbstractH5Net h5Net) {
        this.mH5Net = h5Net;
    }

    /**
     * 设置某一类型的加解密实现，同一 key 后设置的覆盖先设置的
     */
    public void setH5EncryptionMap(int key, H5Encryption encryption) {
        synchronized (mH5EncryptionMap) {
            mH5EncryptionMap.put(key, encryption);
        }
    }

    /**
     * H5SdkInstance registers itself here when it is built.
     */
    void putPageCache(int pageKey, H5SdkInstance h5SdkInstance) {
        synchronized (mPageCache) {
            mPageCache.put(pageKey, new WeakReference<>(h5SdkInstance));
        }
    }

    /**
     * 页面销毁时移除缓存
     *
     * @param pageKey 页面 hashCode；没有对应缓存时什么也不做
     */
    public void removePageCache(int pageKey) {
        synchronized (mPageCache) {
            mPageCache.remove(pageKey);
        }
    }
}
