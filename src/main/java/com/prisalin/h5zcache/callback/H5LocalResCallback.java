package com.prisalin.h5zcache.callback;

/**
 * 离线资源查询结果
 */
public interface H5LocalResCallback {

    /**
     * @param res        本地文件路径；没有离线包时为在线地址（http 开头）或空
     * @param moduleName 模块名
     * @param version    离线包版本，没有离线包时为 null
     */
    void onResult(String res, String moduleName, String version);
}
