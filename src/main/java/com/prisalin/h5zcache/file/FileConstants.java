/*
 * Builds the two storage locations for offline H5 packages under the app's private files
 * directory, creating each on demand: zips holds downloaded archives and apps holds unpacked ones.
 * Both getters share the H5_ROOT_DIR parent and differ only in the last path segment.
 */
package com.prisalin.h5zcache.file;

import android.content.Context;

import java.io.File;

/**
 * h5 离线包目录：files/h5_zcache/zips/模块/版本.zip 下载，files/h5_zcache/apps/模块/版本/ 解压
 */
public class FileConstants {

    public static final String H5_ROOT_DIR = "h5_zcache";
    public static final String H5_APPS_DIR = "apps";
    public static final String H5_ZIPS_DIR = "zips";
    /**
     * ResponseManager looks for this file to decide which directory is a package's root.
     */
    public static final String H5_INDEX_FILE = "index.html";

    private FileConstants() {
    }

    public static File getH5AppsDir(Context context) {
        File dir = new File(new File(context.getFilesDir(), H5_ROOT_DIR), H5_APPS_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getH5ZipsDir(Context context) {
        File dir = new File(new File(context.getFilesDir(), H5_ROOT_DIR), H5_ZIPS_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
