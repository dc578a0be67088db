/*
 * Loads an image synchronously through Glide and returns its bytes, or null on any failure. The
 * get() calls block the calling thread until loading finishes.
 */
package com.prisalin.h5_img_cache;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;

public class GlideUtil {

    /**
     * 同步加载
     * @param resType 后缀名
     */
    public static byte[] syncLoad(Context context, String url, String resType){
        // resType must be non-null. A GIF is decoded as a GifDrawable and returned as its raw
        // bytes rather than re-encoded.
        if (resType.endsWith("gif")) {
            try {
                return Glide.with(context)
                        .as(byte[].class)
                        .load(url)
                        .decode(GifDrawable.class)
                        .submit()
                        .get();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        RequestOptions options = new RequestOptions();
        options.optionalCenterCrop();

        FutureTarget<Bitmap> target = Glide.with(context).asBitmap().load(url).submit();
        try {
            Bitmap bitmap = target.get();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Every other type is decoded to a Bitmap and re-encoded as PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100 ,baos);
            return baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The target is released after every attempt, whether it succeeded or failed.
            Glide.with(context).clear(target);
        }

        return null;
    }
}
