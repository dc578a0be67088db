/*
 * Loads an image URL into an ImageView through a RequestManager supplied by the caller, so the
 * load follows that caller's lifecycle.
 */
package com.prisalin.sms_sdk.msg.util;

import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

/**
 * 图片加载
 */
public class GlideUtil {
    private GlideUtil() {
    }

    /**
     * 用调用方的 RequestManager（随页面生命周期）把 url 加载进 imageView
     */
    public static void loadImage(RequestManager requestManager, String url, ImageView imageView) {
        // A missing manager or view skips the load silently. A null url is passed on to Glide as
        // is.
        if (requestManager == null || imageView == null) {
            return;
        }
        requestManager.load(url).into(imageView);
    }
}
