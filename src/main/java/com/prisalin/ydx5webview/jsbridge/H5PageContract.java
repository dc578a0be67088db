package com.prisalin.ydx5webview.jsbridge;

import android.content.Context;
import android.view.View;

/**
 * 类描述: h5 页面相关的视图契约
 */
public interface H5PageContract {

    /**
     * webview 顶部加载进度条
     * <p>
     * YdWebView calls createProgressBar once from setProgressBarView, then showProgeress and
     * showProgressBar on the UI thread while a page loads.
     */
    interface IProgressBar {

        /**
         * 创建进度条视图
         */
        View createProgressBar(Context context);

        /**
         * 释放进度条
         */
        void destroy();

        /**
         * @return createProgressBar 创建的视图，销毁后为 null
         */
        View getView();

        /**
         * 更新进度
         *
         * @param progress 0-100
         */
        void showProgeress(int progress);

        /**
         * 显示或隐藏进度条
         */
        void showProgressBar(boolean visibility);
    }
}
