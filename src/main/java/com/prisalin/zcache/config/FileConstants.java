/*
 * Holds the directory and file names that WeexConfigOperate joins into storage paths. Downloaded
 * zips go to /data/data/<package>/files_weex/weex_download/zips. A module extracts to
 * /data/data/<package>/files_weex/weex_download/apps/<name>/<version>. The remaining names cover
 * bundled default zips and default config keys.
 */
package com.prisalin.zcache.config;

public interface FileConstants {
    /**
     * 内部存储根目录
     */
    public static final String H5_INTERAL_STORAGE_DIR = "/data/data";
    /**
     * 当前应用中存放的"weex"文件夹名称
     */
    public static final String H5_EXTERAL_DIR = "files_weex";
    /**
     * 下载的定义目录
     */
    public static final String H5_DOWNLOAD_DIR = "weex_download";
    /**
     * 模块文件夹名称,模块的模块名称
     */
    public static final String H5_APPS_DIR = "apps";

    /**
     * 存放zip的文件夹名称
     */
    public static final String H5_ZIPS_DIR = "zips";

    /**
     * 默认存放的`zip文件名称
     */
    public static final String WEEX_DEFAULT_ZIP = "weex_pre_apps.zip";

    /**
     * assert中默认存放的zip文件夹名称
     */
    public static final String WEEX_ZIPS_DEFAULT = "default_zip";

    /**
     * weex 默认配置信息文件名
     */
    public static final String WEEX_DEFAULT_CONFIG = "weex_module_config";

    /**
     * weex  默认配置download文件key
     */
    public static final String WEEX_DEFAULT_DOWNLOAD = "weex_module_download";
}
