/*
 * Selects URLs to intercept and maps each to the URL actually loaded.
 */
package com.prisalin.h5_img_cache;

public interface ResInterceptor {

    String getRequestUrl(String url);

    boolean isInterceptor(String url);
}
