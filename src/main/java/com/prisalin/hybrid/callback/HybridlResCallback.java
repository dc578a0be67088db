package com.prisalin.hybrid.callback;

/**
 * 地址解析结果
 */
public interface HybridlResCallback {
    /**
     * @param url        在线地址或本地文件路径
     * @param moduleName 离线包模块名（在线时可为 null）
     * @param version    离线包版本（在线时可为 null）
     * @param isOnline   true 加载 url；false 由本地服务按模块与版本加载
     */
    void onResultListener(String url, String moduleName, String version, boolean isOnline);
}
