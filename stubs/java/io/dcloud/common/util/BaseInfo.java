// Stand-in for DCloud uni-MP SDK's io.dcloud.common.util.BaseInfo (run-path names of a released mini-app).
package io.dcloud.common.util;

import android.content.Context;

import java.io.File;

public class BaseInfo {
    /** 小程序运行目录下的 www 目录 */
    public static final String APP_WWW_FS_DIR = "www/";
    /** 小程序的配置文件 */
    public static String sConfigXML = "manifest.json";

    /** 崩溃日志目录（以 / 结尾） */
    public static String getCrashLogsPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator + "unimp" + File.separator;
    }
}
