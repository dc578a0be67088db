package com.prisalin.ydx5webview.jsbridge.net;

/**
 * 类描述: h5 网络加解密实现，按类型 key 通过 YdH5SdkManager.setH5EncryptionMap 注入
 */
public interface H5Encryption {
}
