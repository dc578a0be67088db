/*
 * String keys, state markers and fixed values shared by the H5 offline-module code: config section
 * and field names, the download and unzip state markers, file suffixes and a default version.
 * Every member is a static final constant, and the private constructor keeps the class from being
 * instantiated.
 */
package com.prisalin.h5zcache.config;

/**
 * H5相关常量
 */
public class H5Constants {
    public static final int LENGTH = 1024;// 零时数据缓冲大小
    public static final String H5_EXTRA_SECTION = "h5ExtraConfig";
    public static final String H5_SECTION = "h5Config";
    /**
     * Key name only; the state values stored under keys like this are the marker strings
     * H5_APP_UNDOWNLOAD, H5_APP_DOWNLOADED and H5_APP_ZIPED below.
     */
    public static final String H5_APP_DOWNLOAD_STATE = "h5_app_download_state";
    public static final String H5_SECTION_APPS = "apps";
    public static final String H5_APP_MODULE_TYPE = "type";//app的类型
    public static final String H5_APP_MODULE_LATEST_VERSION = "latestVersion";
    public static final String H5_APP_MODULE_STATE = "state";
    public static final String H5_APP_MODULE_MD5 = "md5";
    public static final String H5_APP_MODULE_PATH = "path";//存储本地绝对路径
    public static final String H5_APP_MODULE_LATEST_PATH = "latestPath";//存储路径相对zip
    public static final String H5_APP_MODULE_ZIPPATH = "zipPath";//存储zip绝对路径
    /**
     * The state markers are strings, not ints, so they must be compared with equals; the intended
     * progression is "0" then "1" then "2".
     */
    public static final String H5_APP_DOWNLOADED = "1";//下载成功
    public static final String H5_APP_UNDOWNLOAD = "0";//初始
    public static final String H5_APP_ZIPED = "2";//解压成功
    public static final String H5_APP_NAME = "name";
    public static final String H5_APP_MODULE_ONLINEPATH = "onlineUrl";
    public static final String H5_APP_ZIP_VERSION = "version";
    public static final String H5_APP_ZIP_URL = "url";
    public static final String H5_APP_MODULE_PRIORITY = "sequenceNum";
    public static final String H5_APP_PRE_LOAD = "preLoad";
    public static final String H5_APP_COMMON = "h5_common_module";
    /**
     * Three-part dotted form, used when no version is known yet.
     */
    public static final String DEFAULT_VERSION = "0.0.0";
    public static final String APP_VERSION_CODE = "appVersionCode";
    public static final String APP_VERSION_NAME = "appVersionName";
    public static final String DELETE_MODULES = "deleteModules";
    public static final String SUFFIX_CSS = ".css";
    public static final String SUFFIX_JS = ".js";
    /**
     * Unlike the string state markers above, this unzip status is an int code.
     */
    public static final int UNZIP_SUCCESS = 0X1110;//解压成功状态值
    public static final String ONLINE = "online";
    private H5Constants() {

    }

}
