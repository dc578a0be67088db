/*
 * Supplies the container's default loading indicator. createProgressBar builds a horizontal
 * ProgressBar with a 0 to 100 range and a thin fixed height, and the later calls showProgeress and
 * showProgressBar update or hide that same view. The view is held in one field, so
 * createProgressBar must run first. Before it, or after destroy clears the field, the update
 * methods do nothing and getView returns null.
 */
package com.prisalin.ydx5webview.jsbridge.defalult;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.prisalin.ydx5webview.jsbridge.H5PageContract;

/**
 * 类描述: h5 容器默认视图
 */
public class DefaultView {

    /**
     * 默认进度条：系统水平进度条，宽度铺满，高度 3dp，位于 webview 顶部
     */
    public static class ProgressBarView implements H5PageContract.IProgressBar {

        private static final int HEIGHT_DP = 3;

        private ProgressBar mProgressBar;

        @Override
        public View createProgressBar(Context context) {
            mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            mProgressBar.setMax(100);
            // Converts 3 dp to pixels, rounding to nearest: at density 2.75 this is 8.25 + 0.5 =
            // 8.75, which truncates to 8 px.
            int height = (int) (HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
            mProgressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            return mProgressBar;
        }

        @Override
        public void destroy() {
            mProgressBar = null;
        }

        @Override
        public View getView() {
            return mProgressBar;
        }

        @Override
        public void showProgeress(int progress) {
            if (mProgressBar != null) {
                mProgressBar.setProgress(progress);
            }
        }

        @Override
        public void showProgressBar(boolean visibility) {
            if (mProgressBar != null) {
                // GONE rather than INVISIBLE, so the bar gives up its layout space while hidden.
                mProgressBar.setVisibility(visibility ? View.VISIBLE : View.GONE);
            }
        }
    }
}
