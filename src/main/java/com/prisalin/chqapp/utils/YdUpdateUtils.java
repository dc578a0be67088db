/*
 * Gives the download location for update packages and launches the system installer on a
 * downloaded file. installNormal expects a path like the one from getLocalApkDownSavePath. It
 * builds a content URI on Android 7.0 and later and a file URI before that, and the installer then
 * opens the package.
 */
package com.prisalin.chqapp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 安装包的保存路径与安装
 */
public class YdUpdateUtils {
    private static final String TAG = "YdUpdateUtils";
    private static final String APK_DIR = "dzg_apk";

    /**
     * 外部存储 Download/dzg_apk/ 下的 apkName
     */
    public static String getLocalApkDownSavePath(String apkName) {
        // The package lives in the public Downloads directory, so it can still be installed by
        // hand. mkdirs is tried when the folder is missing, and the path is returned either way.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), APK_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, apkName).getAbsolutePath();
    }

    /**
     * 调起系统安装界面；7.0 以上经 FileProvider（authority 为 包名.fileprovider）授权
     */
    public static void installNormal(Context context, String apkPath) {
        if (context == null || apkPath == null) {
            return;
        }
        File apk = new File(apkPath);
        if (!apk.exists()) {
            Log.e(TAG, "安装包不存在: " + apkPath);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // This flag is required because the context passed in may be something other than an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
        } catch (IllegalArgumentException e) {
            // getUriForFile throws IllegalArgumentException when the authority is unknown or the
            // file lies outside the provider's configured paths. In that case the user is told to
            // install by hand.
            Log.e(TAG, "FileProvider 未配置", e);
            Toast.makeText(context, "安装失败，请到下载目录手动安装", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
