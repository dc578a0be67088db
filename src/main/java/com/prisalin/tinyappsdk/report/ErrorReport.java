/*
 * Sends crash stack text to the SDK logger at error level, and logs where crash log files are
 * expected. The crash directory sits under the DCloud crash log path when external storage is
 * mounted, and under the app cache directory otherwise.
 */
package com.prisalin.tinyappsdk.report;

import android.content.Context;
import android.os.Environment;

import com.prisalin.tinyappsdk.core.TinyAppSDK;
import com.prisalin.tinyappsdk.util.AppUtil;

import io.dcloud.common.util.BaseInfo;

import java.io.File;

public class ErrorReport {

    private static final String CRASH_DIRECTORY = "crash/";

    public static void commitErrorLog(final String stacks) {
        TinyAppSDK.INSTANCE.getLogger().e(stacks);
    }

    /**
     * 输出崩溃日志文件路径
     */
    public static void logCrashFilePath() {
        Context rootContext = AppUtil.getAppContext();
        File baseDirectory = null;
        if (Environment.MEDIA_MOUNTED.equalsIgnoreCase(Environment.getExternalStorageState())) {
            // Plain string concatenation: crash/ is appended directly to whatever path BaseInfo
            // returns.
            baseDirectory = new File(BaseInfo.getCrashLogsPath(rootContext) + CRASH_DIRECTORY);
        } else {
            // File(parent, child) inserts the separator itself.
            baseDirectory = new File(rootContext.getCacheDir(), CRASH_DIRECTORY);
        }
        TinyAppSDK.INSTANCE.getLogger().d("UniErrorLog File Path is " + baseDirectory.getAbsolutePath());
    }

}
