/*
 * Selects URLs containing "y-image" for interception and takes the real image URL as the second
 * "&"-separated segment.
 */
package com.prisalin.h5_img_cache;

import android.text.TextUtils;

public class DefalutResInterceptor implements ResInterceptor {
    @Override
    public String getRequestUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return getRealImgUrl(url);
    }

    @Override
    public boolean isInterceptor(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.contains("y-image");
    }

    private String getRealImgUrl(String url){
        if(!TextUtils.isEmpty(url)){
            // For "a&b&c" this returns "b"; a URL with no "&" is returned unchanged.
            String[] split = url.split("&");
            if(split != null && split.length >= 2){
                return split[1];
            }
        }
        return url;
    }
}
