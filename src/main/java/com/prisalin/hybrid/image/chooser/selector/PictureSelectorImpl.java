/*
 * Opens the PictureSelector image gallery, with a camera entry and the Glide image engine, and
 * converts the selected media into path strings for the listener. A cancel is passed through as
 * is.
 */
package com.prisalin.hybrid.image.chooser.selector;

import android.app.Activity;
import android.text.TextUtils;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.prisalin.chqapp.utils.GlideEngine;
import com.prisalin.hybrid.image.chooser.core.IMediaSelector;

import java.util.ArrayList;

/**
 * 默认的图片选择：PictureSelector 相册（可拍照）
 */
public class PictureSelectorImpl implements IMediaSelector {

    @Override
    public void selectImage(Activity activity, int maxNum, final OnMediaSelectListener listener) {
        // Clamps to at least one: maxNum 0 gives max 1 and single-select mode, while 9 allows
        // multiple selection of up to nine.
        int max = Math.max(1, maxNum);
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(max)
                .setSelectionMode(max == 1 ? SelectModeConfig.SINGLE : SelectModeConfig.MULTIPLE)
                .isDisplayCamera(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        ArrayList<String> paths = new ArrayList<>();
                        if (result != null) {
                            for (LocalMedia media : result) {
                                // Media without an available path are skipped, so the list may be
                                // shorter than the selection, or empty.
                                String path = media.getAvailablePath();
                                if (!TextUtils.isEmpty(path)) {
                                    paths.add(path);
                                }
                            }
                        }
                        // A null listener discards the result; a null result list yields an empty
                        // path list.
                        if (listener != null) {
                            listener.onResult(paths);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // A cancel is forwarded only when a listener was given.
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                });
    }
}
