package com.prisalin.yysmsnewsdk.interfaze;

/**
 * 网关请求结果：onSuccess 网关处理成功（业务结果看 result），onFalse 网关返回失败，onError 网络或解析异常。
 */
public interface YYSmsResultListener<T> {
    void onSuccess(T t);

    void onFalse(T t);

    void onError(String msg);
}
