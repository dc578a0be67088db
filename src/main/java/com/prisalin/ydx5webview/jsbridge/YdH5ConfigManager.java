package com.prisalin.ydx5webview.jsbridge;

/**
 * 类描述: h5 容器全局配置
 */
public class YdH5ConfigManager {
    private static volatile YdH5ConfigManager instance;

    /**
     * 是否在页面加载过程中屏蔽网络图片。Read by each YdWebviewClient when it is built, so a change
     * only reaches web views created afterwards.
     */
    private volatile boolean mBlockImageEnable = false;

    private YdH5ConfigManager() {
    }

    public static YdH5ConfigManager getInstance() {
        if (instance == null) {
            synchronized (YdH5ConfigManager.class) {
                if (instance == null) {
                    instance = new YdH5ConfigManager();
                }
            }
        }
        return instance;
    }

    public boolean isBlockImageEnable() {
        return mBlockImageEnable;
    }

    public void setBlockImageEnable(boolean blockImageEnable) {
        this.mBlockImageEnable = blockImageEnable;
    }
}
