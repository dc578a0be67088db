/*
 * Process-wide singleton that decides whether a WebView resource URL is an intercepted image. It
 * rewrites the URL through a ResInterceptor, loads the bytes with GlideUtil and wraps them in a
 * WebResourceResponse. A null return lets the WebView load the resource itself. The interceptor
 * defaults to DefalutResInterceptor, and setCacheAdapter can replace it; passing null there
 * disables interception.
 */
package com.prisalin.h5_img_cache;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.MimeTypeMap;

import java.io.ByteArrayInputStream;

public class H5ImgCacheManager {
    //缓存接口
    private ResInterceptor interceptor;
    private Context mContext;
    /**
     * volatile is required for the double-checked locking in getInstance, so other threads never
     * see a partly built instance.
     */
    private volatile static H5ImgCacheManager instance;

    private H5ImgCacheManager(Context context) {
        this.interceptor = new DefalutResInterceptor();
        // Keeping only the application context stops the singleton from holding an Activity; only
        // the first caller's context is ever used.
        this.mContext = context.getApplicationContext();
    }

    public static H5ImgCacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (H5ImgCacheManager.class) {
                if (instance == null) {
                    instance = new H5ImgCacheManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 拦截资源，并返回一个webResouceResponse
     * 这里可以控制每一个拦截的图片url的获取方式：内存、本地磁盘，网络
     * @return resouceResponse
     */
    public WebResourceResponse interceptWebResByRequest(WebResourceRequest request) {
        String url = request.getUrl().toString();
        // Requests whose URL is not selected, or whose rewritten URL is empty, return null.
        if (interceptor != null && interceptor.isInterceptor(url)) {
            String requestUrl = interceptor.getRequestUrl(url);
            if (!TextUtils.isEmpty(requestUrl)) {
                return interceptWebResRequest(requestUrl);
            }
        }
        return null;
    }

    /**
     * 拦截资源，并返回一个webResouceResponse
     * @return resouceResponse
     */
    public WebResourceResponse interceptWebResByUrl(String url) {
        if (interceptor != null && interceptor.isInterceptor(url)) {
            String requestUrl = interceptor.getRequestUrl(url);
            if (!TextUtils.isEmpty(requestUrl)) {
                return interceptWebResRequest(requestUrl);
            }
        }
        return null;
    }

    private WebResourceResponse interceptWebResRequest(String url){
        // The extension drives both the MIME type and GlideUtil's GIF branch, e.g. ".../a.gif"
        // gives "gif" and "image/gif".
        String resType = MimeTypeMap.getFileExtensionFromUrl(url);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(resType);
        byte[] imgBytes = GlideUtil.syncLoad(mContext, url, resType);
        // 加载失败时不拦截，交给 WebView 自行加载
        if (imgBytes == null) {
            return null;
        }

        // The image bytes are served from memory through a fresh stream on each call.
        return new WebResourceResponse(mimeType, "UTF-8", new ByteArrayInputStream(imgBytes));
    }

    public void setCacheAdapter(ResInterceptor interceptor) {
        this.interceptor = interceptor;
    }
}
