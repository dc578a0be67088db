/*
 * Keys and state codes for the weex_app config section, which holds an apps array of module
 * descriptors and a weex_app_download_state object keyed by module name. A module's state moves
 * from "0" (not downloaded) to "1" (zip downloaded) to "2" (extracted). WeexConfigOperate switches
 * on these string values, so they must stay compile-time constants, and the stored JSON must use
 * exactly these field names.
 */
package com.prisalin.zcache.config;

public interface WeexConstants {
    /**
     * 所有H5模块的Json文件key
     */
    public static final String WEEX_SECTION = "weex_app";

    /**
     * 记录当前所有的模块配置信息 1.name,2.url,3.version,4.onlinePath
     */
    public static final String WEEX_SECTION_APPS = "apps";


    /**
     * 模块的name
     */
    public static final String H5_APP_NAME = "name";

    /**
     * 模块zip下载地址
     */
    public static final String H5_APP_ZIP_URL = "url";

    /**
     * 模块版本
     */
    public static final String H5_APP_ZIP_VERSION = "version";


    /**
     * 存放每个模块的下载状态信息 => 1.name,2.url,3.version,4.state，5.path,6.onlinePath 7.md5
     */
    public static final String H5_APP_DOWNLOAD_STATE = "weex_app_download_state";

    /**
     * 未下载
     */
    public static final String H5_APP_UNDOWNLOAD = "0";

    /**
     * 已下载
     */
    public static final String H5_APP_DOWNLOADED = "1";


    /***
     * 解压完成
     */
    public static final String H5_APP_ZIPED = "2";


    /**
     * 当前模块的状态
     */
    public static final String H5_APP_MODULE_STATE = "state";

    /**
     * 当前模块下载之后zip包 的本地路径
     */
    public static final String H5_APP_MODULE_ZIPPATH = "zipPath";


    /**
     * 模块线上地址地址
     */
    public static final String WEEX_APP_MODULE_ONLINEPATH = "onlinePath";


    /**
     * 模块本地地址
     */
    public static final String WEEX_APP_MODULE_PATH = "path";

    /**
     * app Md5
     */
    public static final String H5_APP_MODULE_MD5 = "md5";

}
