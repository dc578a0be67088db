package com.prisalin.ydx5webview.jsbridge.callback;

/**
 * 类描述: h5 异步调用的结果回调
 * <p>
 * A module method that takes one of these as its second parameter answers the page through it,
 * now or later, on any thread. complete may be called more than once for one call (for example
 * once per printed record); each call is delivered to the page separately.
 *
 * @param <T> 返回给h5的数据类型，String、Map、List或org.json对象
 */
public interface YdCompletionHandler<T> {

    /**
     * 把结果返回给h5
     *
     * @param retValue 返回值
     */
    void complete(T retValue);
}
