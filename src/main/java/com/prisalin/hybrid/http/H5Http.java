package com.prisalin.hybrid.http;

/**
 * H5 容器的网络请求类。
 * 目前工程里只有 potentialmap 的 ZkHttp 用它的 Class 对象做单例初始化的锁。
 */
public class H5Http {
}
