/*
 * Copies the prepackaged Weex bundle out of the app's assets, unpacks it, and registers its module
 * configuration and download records. copyStart fetches the stored weex_app config and uses the
 * version saved in ZcacheSpUtils to decide whether to run executeCopy. executeCopy runs
 * copyBuildInZip on CacheFixedThreadPool and reports to the listener on the main thread.
 * copyBuildInZip copies the zip into the zips folder and calls unzipZip, which unpacks into
 * default_zip, deletes the zip and calls copyAndUnZip. That step saves the module config to the
 * config center, lets WeexConfigOperate set download states, and then copyZip hands each matching
 * module archive to execUnzip.
 */
package com.prisalin.zcache.execute;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prisalin.configuration.ConfigCenterHelper;
import com.prisalin.filemanager.zipfile.UnzipCallBack;
import com.prisalin.filemanager.zipfile.UnzipImpl;
import com.prisalin.log.LogUtils;
import com.prisalin.zcache.Zcache;
import com.prisalin.zcache.config.WeexConfigOperate;
import com.prisalin.zcache.config.bean.WeexLocalStatusInfo;
import com.prisalin.zcache.file.WxFileUtils;
import com.prisalin.zcache.thread.CacheFixedThreadPool;
import com.prisalin.zcache.util.AppUtil;
import com.prisalin.zcache.util.ZcacheSpUtils;

import java.io.File;

public class ZcacheExcute {

    /**
     * Completion callback for a copy run. executeCopy calls it on the main thread and accepts a
     * null listener.
     */
    public interface ExecuteCopyListener {
        void onSuccess();

        void onFailure(String errorMsg);
    }

    /**
     * Decides whether to copy. Worked case: installed 2.1.0 with code 210, stored 2.1.0 and 210,
     * config present and isReMove false, so nothing happens and copyListener is never called.
     * After an upgrade to 2.2.0 the names differ and the copy runs. An empty config or a failed
     * config fetch always copies, whatever isReMove is.
     */
    public void copyStart(final boolean isReMove, final Application mApplication, final ExecuteCopyListener copyListener) {
        final String versionName = AppUtil.getAppVersionName(mApplication);
        final String versionCode = AppUtil.getAppVersionCode(mApplication);
        // The "0" defaults stand for no recorded copy, so a first run copies unless both installed
        // values are "0"; executeCopy writes real values only after a successful copy.
        final String spName = (String) ZcacheSpUtils.get(mApplication, "versionName", "0");
        final String spCode = (String) ZcacheSpUtils.get(mApplication, "versionCode", "0");

        // Looks up the weex_app config with "apps" as the last argument. Only whether the returned
        // text is empty matters here.
        ConfigCenterHelper.getInstance().
                getConfig(
                        "weex_app",
                        new ConfigCenterHelper.ConfigListener() {
                            @Override
                            public void onSuccess(String config) {
                                if (TextUtils.isEmpty(config)) {
                                    //如果配置文件是空，就执行copy
                                    executeCopy(mApplication, copyListener);
                                    return;
                                }

                                //非强制复制
                                if (!isReMove) {
                                    if (versionName.equals(spName) && versionCode.equals(spCode)) {
                                        //版本未变化，不处理
                                        return;
                                    }
                                }

                                executeCopy(mApplication, copyListener);
                            }

                            @Override
                            public void onFail(String errorMsg) {
                                executeCopy(mApplication, copyListener);
                            }
                        },
                        "apps");

    }

    /**
     * The work runs on CacheFixedThreadPool so file copying stays off the caller's thread. Each
     * listener call is posted to the main Looper.
     */
    public void executeCopy(final Application mApplication, final ExecuteCopyListener copyListener) {
        CacheFixedThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean isSucess = copyBuildInZip(mApplication);
                    if (isSucess) {

                        // onSuccess is posted before the versions are saved, so the listener can
                        // run before ZcacheSpUtils holds the new values.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (copyListener != null) {
                                    copyListener.onSuccess();
                                }
                            }
                        });


                        String versionName = AppUtil.getAppVersionName(mApplication);
                        String versionCode = AppUtil.getAppVersionCode(mApplication);

                        // Because the version is recorded only after a successful copy, a failed
                        // copy is retried on the next copyStart.
                        ZcacheSpUtils.put(mApplication, "versionName", versionName);
                        ZcacheSpUtils.put(mApplication, "versionCode", versionCode);
                    } else {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (copyListener != null) {
                                    copyListener.onFailure("处理失败");
                                }
                            }
                        });
                    }

                    LogUtils.getInstance().i(" 复制assets 下zip ： " + isSucess);
                } catch (Exception e) {
                    e.printStackTrace();

                    // Any exception, including one thrown while saving the versions after
                    // onSuccess was already posted, is reported as onFailure with the exception
                    // text.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (copyListener != null) {
                                copyListener.onFailure(e.toString());
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * Returns true as soon as doAssetsCopy reports success. The unzip and config steps that follow
     * do not change the result, and an exception raised after a successful copy still leaves true.
     */
    public boolean copyBuildInZip(Application mApplication) {
        boolean isSucess = false;
        try {
            //复制assets目录下的文件
            isSucess = WxFileUtils.doAssetsCopy(
                    mApplication,
                    "weex_pre_apps.zip",
                    "/data/data" + File.separator + mApplication.getPackageName() + File.separator + "files_weex"
                            + File.separator + "weex_download" + File.separator + "zips" + File.separator);

            //开始解压 ---先解压预制zip文件，再copy配置文件名到本地
            if (isSucess) {
                // Unpacking starts only after the zip is in the zips folder, because unzipZip
                // reads it from that exact path.
                unzipZip(mApplication);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSucess;
    }


    /**
     * Source and target paths are rebuilt from the package name and must match the folder used by
     * copyBuildInZip. Both outcomes delete the zip, so a failed unpack needs a fresh asset copy
     * before it can be retried.
     */
    public void unzipZip(final Application mApplication) {

        final String zipSourcePath = "/data/data" + File.separator + mApplication.getPackageName() + File.separator
                + "files_weex" + File.separator + "weex_download" + File.separator + "zips" + File.separator
                + "weex_pre_apps.zip";
        final String zipUnSourcePath = "/data/data" + File.separator + mApplication.getPackageName() + File.separator
                + "files_weex" + File.separator + "weex_download" + File.separator + "default_zip" + File.separator;
        LogUtils.getInstance().i("开始解压预置文件...");
        new UnzipImpl().unzip(zipSourcePath, zipUnSourcePath, new UnzipCallBack() {
            @Override
            public void onUnzipSucess(String filePath) {
                LogUtils.getInstance().i("预置文件解压完毕... " + filePath);
                //删除压缩包
                WxFileUtils.deleteFile(zipSourcePath);
                try {
                    // Uses the Application held by Zcache rather than mApplication. Errors here
                    // are only printed and never reach the copy listener.
                    copyAndUnZip(Zcache.getInstance().getmApplication(), zipUnSourcePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUnzipFilure(String errMsg) {
                LogUtils.getInstance().i("解压失败...");
                //删除压缩包
                WxFileUtils.deleteFile(zipSourcePath);
            }

            @Override
            public void onUnzipProgress(int progress) {

            }
        });


    }

    /**
     * Returns false and does nothing when the context is null, rootPath is empty or missing, or
     * default_zip/weex_module_config is absent or empty. Only rootPath's existence is checked; the
     * config folder path is built from the package name on its own. A true result means the save
     * was started, not that it finished.
     */
    public static boolean copyAndUnZip(Context context, String rootPath) throws Exception {
        if (context == null || TextUtils.isEmpty(rootPath) || !new File(rootPath).exists()) {
            return false;
        }

        //配置信息
        String configFilePath = "/data/data" + File.separator + context.getPackageName() + File.separator + "files_weex"
                + File.separator + "weex_download" + File.separator + "default_zip" + File.separator
                + "weex_module_config";
        File file = new File(configFilePath);
        if (!file.exists()) {
            return false;
        }

        File[] files = file.listFiles();
        if (files.length == 0) {
            return false;
        }
        //配置json文件
        File jsonFile = files[0];
        // Only the first entry returned by listFiles is read, and File.listFiles guarantees no
        // order, so with several files it is not fixed which one is used.
        copyConfig(context, jsonFile);
        return true;
    }


    //解析配置文件 --保存到配置中心
    private static void copyConfig(final Context context, File jsonFile) {
        // The file text is wrapped as apps plus the parsed value before saving; a file holding
        // [{...}] is saved as {"apps":[{...}]}. Text that fails to parse is caught below and
        // logged, and nothing is saved.
        String config = WxFileUtils.readFile(jsonFile);
        //保存到配置中心
        JSONObject appsConfig = null;
        try {
            appsConfig = new JSONObject();
            appsConfig.put("apps", JSON.parse(config));

            //更新记录
            LogUtils.getInstance().i("配置 ----- saveConfig: " + appsConfig.toJSONString());

            // The saved config goes to initDownloadState, and its result string drives copyZip
            // only when non-empty. Failures at either step are only logged or ignored.
            ConfigCenterHelper.getInstance().
                    saveConfig(
                            "weex_app",
                            appsConfig.toJSONString(),
                            new ConfigCenterHelper.ConfigListener() {
                                @Override
                                public void onSuccess(String config) {
                                    LogUtils.getInstance().i("预置配置文件同步成功");
                                    //重新初始化本地配置，改下载状态

                                    WeexConfigOperate.getInstance(context).initDownloadState(config, new ConfigCenterHelper.ConfigListener() {
                                        @Override
                                        public void onSuccess(String config) {
                                            LogUtils.getInstance().i("修改状态配置 ----- mConfig: " + config);

                                            if (!TextUtils.isEmpty(config)) {
                                                //复制压缩包到下载目录
                                                try {
                                                    copyZip(context, config);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFail(String errorMsg) {

                                        }
                                    });

                                }

                                @Override
                                public void onFail(String errorMsg) {
                                    LogUtils.getInstance().i("预置配置文件同步失败" + errorMsg);
                                }
                            });

        } catch (Exception e) {
            LogUtils.getInstance().i("预置配置文件同步失败", "" + e.toString());
            e.printStackTrace();
        }


    }

    //解压预置模块压缩包--同步设备下载记录
    private static void copyZip(Context context, String config) throws Exception {
        // Without a weex_app_download_state object there is nothing to match archives against, so
        // the method returns before listing files.
        JSONObject jsonObject = JSONObject.parseObject(config);
        if (!jsonObject.containsKey("weex_app_download_state")) {
            return;
        }
        JSONObject downState = jsonObject.getJSONObject("weex_app_download_state");


        //预置模块压缩包目录
        String filePath = "/data/data" + File.separator + context.getPackageName() + File.separator + "files_weex"
                + File.separator + "weex_download" + File.separator + "default_zip" + File.separator
                + "weex_module_download";
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        File[] files = file.listFiles();
        //按文件名(去掉扩展名)匹配下载状态
        for (File srcFile : files) {
            String srcFileName = srcFile.getAbsolutePath();
            // Strips only the last extension: "news.zip" gives "news", "news.v2.zip" gives
            // "news.v2", and a name with no dot stays unchanged.
            String fileName = srcFile.getName().replaceAll("[.][^.]+$", "");

            LogUtils.getInstance().i("模块压缩包 srcFileName: " + srcFileName + " fileName: " + fileName);

            // Archives with no matching entry are skipped. A match is parsed into
            // WeexLocalStatusInfo and unpacked by WeexConfigOperate from the archive's current
            // path.
            if (downState.containsKey(fileName)) {
                LogUtils.getInstance().i(" downState.getString(fileName): " + downState.getString(fileName));
                WeexLocalStatusInfo statusInfo = JSONObject.parseObject(downState.getString(fileName), WeexLocalStatusInfo.class);

                WeexConfigOperate.getInstance(context).execUnzip(statusInfo, srcFileName);
            }
        }


    }
}
