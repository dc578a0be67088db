/*
 * Builds a plain-text crash report and writes it to a log file under a directory named after the
 * app's package. saveCatchInfo2File calls three collectors in order: application details from
 * PackageManager, the declared fields of Build read by reflection, and the throwable's stack
 * traces. It joins their output under a timestamp line and section headers. Each collector catches
 * its own errors and returns whatever it gathered, so a failing section comes out empty and the
 * report is still written. exitApp ends the current process and is not called by the report code.
 */
package com.prisalin.crashhandler.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashUtil {
    /**
     * Log tag used by every log call in this class.
     */
    public static final String TAG = "YDCrash--";

    public static void sysCaughtException(Thread t, Throwable e) {
    }

    public static String saveCatchInfo2File(Context context, Throwable ex) {

        StringBuilder builder = new StringBuilder();

        try {
            String appInfo = collectAppInfo(context);
            String deviceInfo = collectDeviceInfo();
            String crashInfo = collectCrashInfo(ex);

            // The header time and the file name below each call new Date() separately.
            builder.append("崩溃时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "\n");
            //应用信息
            builder.append("\n");
            builder.append("--------------应用信息--------------\n");
            builder.append("\n");
            builder.append(appInfo);
            builder.append("\n");

            //设备信息
            builder.append("--------------设备信息--------------\n");
            builder.append("\n");
            builder.append(deviceInfo);
            builder.append("\n");

            //日志信息
            builder.append("--------------系统日志--------------\n");
            builder.append("\n");
            builder.append(crashInfo);
            builder.append("\n");


            // The name has one-second resolution. Two reports in the same second share a name, and
            // the later one replaces the earlier because the stream below is opened without
            // append.
            String fileName = "crash-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date()) + ".log";

            // The result of mkdirs is not checked. If the directory cannot be made, the
            // FileOutputStream constructor throws, and the catch below logs it and returns null.
            String path = "data/data/" + context.getPackageName() + "/crash_log/";
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // The stream is closed in finally even when the write fails. The text is encoded with
            // the platform default charset.
            FileOutputStream outputStream = new FileOutputStream(path + fileName);
            try {
                outputStream.write(builder.toString().getBytes());
            } finally {
                outputStream.close();
            }

            // Only the bare file name is returned, without the directory; any Exception on the way
            // yields null instead.
            return fileName;

        } catch (Exception e) {
            Log.e(TAG, "an error occured while writing file...", e);
        }
        return null;

    }


    /**
     * 收集应用信息
     */
    public static String collectAppInfo(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            PackageManager packageManager = context.getPackageManager();
            // A missing package throws NameNotFoundException, which is caught below, so the method
            // returns whatever was appended, here an empty string.
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                String appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                // Null package and version names are written as the literal text "null" so that
                // each of the four lines is always present.
                String packageName = packageInfo.packageName == null ? "null" : packageInfo.packageName;
                String versionName = packageInfo.versionName == null ? "null" : packageInfo.versionName;
                String versionCode = packageInfo.versionCode + "";

                stringBuilder.append("appName" + " : " + appName);
                stringBuilder.append("\n");
                stringBuilder.append("packageName" + " : " + packageName);
                stringBuilder.append("\n");
                stringBuilder.append("versionName" + " : " + versionName);
                stringBuilder.append("\n");
                stringBuilder.append("versionCode" + " : " + versionCode);
                stringBuilder.append("\n");


            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "an error occured when collect package info", e);
        }
        return stringBuilder.toString();
    }

    /**
     * 收集设备信息(Build中静态类信息)
     */
    public static String collectDeviceInfo() {


        StringBuilder stringBuilder = new StringBuilder();
        // getDeclaredFields includes private and non-static fields of Build, not only the public
        // constants.
        Field[] fields = Build.class.getDeclaredFields();

        for (Field field : fields) {
            try {
                // setAccessible lets private fields be read, and get(null) reads a static field. A
                // non-static field, or a static one holding null, throws inside this try, so that
                // field is logged and skipped while the loop goes on.
                field.setAccessible(true);
                stringBuilder.append(field.getName() + " : " + field.get(null).toString());
                stringBuilder.append("\n");
            } catch (Exception e) {
                Log.e(TAG, "an error occured when collect Device info", e);
            }
        }
        Log.d(TAG, "设备信息： " + stringBuilder.toString());
        return stringBuilder.toString();
    }

    public static String collectCrashInfo(Throwable ex) {

        StringBuilder stringBuilder = new StringBuilder();

        try {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            // Prints the full trace of ex first.
            ex.printStackTrace(printWriter);
            Throwable cause = ex.getCause();
            // Then walks the cause chain outermost first and appends each cause's own trace after
            // it.
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            printWriter.close();
            stringBuilder.append(stringWriter.toString());
        } catch (Exception e) {
            // A null ex throws NullPointerException here, which is caught, so the method returns
            // an empty string.
            Log.e(TAG, "an error occured when collect crash info", e);
        }
        return stringBuilder.toString();
    }

    public static void exitApp() {
        // Killing its own pid normally ends the process at once, so System.exit(1) runs only if
        // killProcess returns.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }


}
