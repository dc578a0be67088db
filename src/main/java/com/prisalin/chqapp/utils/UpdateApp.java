/*
 * Entry point for app upgrades. A lazily created singleton passes an AppUpdate's force flag,
 * version code, download URL, notes and a file name to YdUpdateFragment, which shows the upgrade
 * dialog. The file name is worked out here from the URL.
 */
package com.prisalin.chqapp.utils;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.prisalin.chqapp.bean.AppUpdate;
import com.prisalin.chqapp.view.YdUpdateFragment;

/**
 * 升级入口：弹出升级对话框，由对话框负责下载与安装
 */
public class UpdateApp {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile UpdateApp instance;

    private UpdateApp() {
    }

    public static UpdateApp getInstance() {
        if (instance == null) {
            synchronized (UpdateApp.class) {
                if (instance == null) {
                    instance = new UpdateApp();
                }
            }
        }
        return instance;
    }

    public void startUpdate(FragmentActivity activity, AppUpdate appUpdate) {
        // Nothing is shown for a finishing activity or when the update data is missing.
        if (activity == null || activity.isFinishing() || appUpdate == null) {
            return;
        }
        YdUpdateFragment.getInstance().showFragment(activity, appUpdate.isForceUpdate(), appUpdate.getNewVersionCode(),
                appUpdate.getNewVersionUrl(), apkName(appUpdate), appUpdate.getUpdateInfo());
    }

    /**
     * 安装包文件名：取下载地址最后一段，不是 .apk 结尾时用 "包名_版本.apk"
     */
    private static String apkName(AppUpdate appUpdate) {
        String url = appUpdate.getNewVersionUrl();
        String path = url;
        // The query string is cut off first, so a URL ending in /release.apk?t=1 gives
        // release.apk. A last path segment that is empty or lacks .apk falls back to
        // app_<versionCode>.apk, or app_new.apk when the code is null.
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String last = path.substring(path.lastIndexOf('/') + 1);
        if (!TextUtils.isEmpty(last) && last.toLowerCase().endsWith(".apk")) {
            return last;
        }
        return "app_" + (appUpdate.getNewVersionCode() == null ? "new" : appUpdate.getNewVersionCode()) + ".apk";
    }
}
