/*
 * Removes the whole Weex cache directory for this app in one recursive delete.
 */
package com.prisalin.zcache.file;

import android.content.Context;

import com.prisalin.zcache.config.FileConstants;

import java.io.File;

/**
 * 清理 Weex 缓存
 */
public class DeleteFileUtil {

    /**
     * 删除 /data/data/包名/files_weex 整个目录（下载的 zip、解压的模块、预置包）
     *
     * @return 目录不存在或删除成功时为 true
     */
    public static boolean clearCache(Context context) {
        // The path is built from the internal storage base, the package name and the Weex
        // directory name, joined with the platform separator.
        File dir = new File(FileConstants.H5_INTERAL_STORAGE_DIR + File.separator + context.getPackageName()
                + File.separator + FileConstants.H5_EXTERAL_DIR);
        if (!dir.exists()) {
            return true;
        }
        // false when the top directory is still there after deleting, which happens if any entry
        // inside it could not be removed.
        return WxFileUtils.deleteFile(dir);
    }
}
