package com.prisalin.hybrid.image.chooser.core;

import android.app.Activity;

import java.util.List;

/**
 * 图片选择实现，通过 HybridInit.setMediaSelectorImpl 替换；实现类需有无参构造
 */
public interface IMediaSelector {

    /**
     * @param activity 宿主页面
     * @param maxNum   最多选择张数
     * @param listener 选择结果
     */
    void selectImage(Activity activity, int maxNum, OnMediaSelectListener listener);

    interface OnMediaSelectListener {
        /**
         * @param paths 选中图片的地址（content:// 或文件路径）
         */
        void onResult(List<String> paths);

        void onCancel();
    }
}
