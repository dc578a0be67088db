/*
 * Keeps each weex module's local copy in step with the weex_app config section. loadConfig reads
 * the section; initDownloadState merges the apps list into a per-module state object and writes it
 * back; checkModuleConfig then downloads modules with no state or a changed version, unzips those
 * in state "1", and skips those in state "2". A download records "1" and unzips; a successful
 * unzip deletes the zip and other version folders and records "2" with the extracted folder.
 * getWeexLocalUrl serves a local template, otherwise an online URL, and resets a module whose
 * recorded folder is gone.
 */
package com.prisalin.zcache.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation;
import com.prisalin.configuration.ConfigCenterHelper;
import com.prisalin.configuration.registerlibrary.MultiLevelRegister;
import com.prisalin.configuration.registerlibrary.RegisterManager;
import com.prisalin.download.YdDownLoadManager;
import com.prisalin.download.bean.DownloadInfo;
import com.prisalin.filemanager.file.FileUtils;
import com.prisalin.filemanager.zipfile.UnzipCallBack;
import com.prisalin.filemanager.zipfile.ZipTask;
import com.prisalin.log.LogUtils;
import com.prisalin.zcache.Zcache;
import com.prisalin.zcache.callback.YdWeexCallBackManager;
import com.prisalin.zcache.config.bean.WeexConfig;
import com.prisalin.zcache.config.bean.WeexLocalStatusInfo;
import com.prisalin.zcache.config.download.DownloadZipImpl;
import com.prisalin.zcache.file.FileChecks;
import com.prisalin.zcache.file.WxFileUtils;
import com.prisalin.zcache.file.YdWeexException;
import com.prisalin.zcache.thread.CacheFixedThreadPool;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * H5配置信息的操作  ,下载，安装，获取本地数据地址
 */

public class WeexConfigOperate {


    public static final String TAG = "H5Config";

    /**
     * When true, onDownloadSucess compares the zip's MD5 with the configured value before
     * recording the download; it is off by default.
     */
    private boolean startMd5Verfy = false;

    /**
     * Holds the application context rather than the passed context, so the long-lived singleton
     * does not keep the caller's context.
     */
    private Context mContext;

    private static volatile WeexConfigOperate instance;

    private WeexConfigOperate(Context context) {
        this.mContext = context.getApplicationContext();
    }


    /**
     * Only the first caller's context is used; contexts passed on later calls are ignored.
     */
    public static WeexConfigOperate getInstance(Context context) {
        if (instance == null) {
            synchronized (WeexConfigOperate.class) {
                if (instance == null) {
                    instance = new WeexConfigOperate(context);
                }
            }
        }
        return instance;
    }


    public void setStartMd5Verfy(boolean startMd5Verfy) {
        this.startMd5Verfy = startMd5Verfy;
    }

    /**
     * 启动
     */
    public void start() {
        // Runs one check-and-update pass; later passes come from onConfigKeyEvent once
        // registerSubscibleModule has registered this instance.
        loadConfig();
    }

    /**
     * 监听模块是否发生改变
     *
     * @param mainKey
     * @param subKey
     * @param value
     */
    @MultiLevelRegister(MainKey = WeexConstants.WEEX_SECTION, MultiLevelKey = WeexConstants.WEEX_SECTION_APPS)
    public void onConfigKeyEvent(String mainKey, List<String> subKey, String value) {
        //H5配置发生变化
        loadConfig();
    }


    /**
     * 从配置文件中信息进行判断，是否需要更新，如果需要更新，执行下载
     */
    private void loadConfig() {
        //重新请求最新的配置文件信息
        ConfigCenterHelper.getInstance().getConfig(WeexConstants.WEEX_SECTION, new ConfigCenterHelper.ConfigListener() {
            @Override
            public void onSuccess(final String weexConfigList) {
                //更新最新的download状态
                try {
                    // checkModuleConfig parses the string that the write listener receives,
                    // expecting both the apps array and weex_app_download_state; a failed write
                    // skips the check entirely.
                    initDownloadState(weexConfigList, new ConfigCenterHelper.ConfigListener() {
                        @Override
                        public void onSuccess(String s) {
                            //开始获取本地的下载状态
                            checkModuleConfig(s);
                        }

                        @Override
                        public void onFail(String s) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed config read ends the pass with no retry.
            @Override
            public void onFail(String s) {
            }
        });
    }

    /**
     * 判断是否初始化download
     */
    public void initDownloadState(String configJsonStr, final ConfigCenterHelper.ConfigListener listener) {

        //构建default_download
        JSONObject weexJsonObj = JSONObject.parseObject(configJsonStr);

        // Returns without calling the listener when apps is missing or empty, so checkModuleConfig
        // does not run in that pass.
        if (!weexJsonObj.containsKey(WeexConstants.WEEX_SECTION_APPS)) {
            return;
        }
        JSONArray weexModuleArray = weexJsonObj.getJSONArray(WeexConstants.WEEX_SECTION_APPS);
        if (weexModuleArray == null || weexModuleArray.isEmpty()) {
            return;
        }
        //1. 先为每个模块构建默认状态
        JSONObject defaultJson = new JSONObject();
        // Builds a fresh state "0" entry, with empty path and zipPath, for each named module;
        // unnamed entries are skipped and a later duplicate name replaces an earlier one.
        for (int j = 0; j < weexModuleArray.size(); j++) {
            JSONObject object = weexModuleArray.getJSONObject(j);
            String name = object.getString(WeexConstants.H5_APP_NAME);
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            WeexLocalStatusInfo itemBean = new WeexLocalStatusInfo();
            itemBean.setName(name);
            itemBean.setUrl(object.getString(WeexConstants.H5_APP_ZIP_URL));
            itemBean.setVersion(object.getString(WeexConstants.H5_APP_ZIP_VERSION));
            itemBean.setOnlinePath(object.getString(WeexConstants.WEEX_APP_MODULE_ONLINEPATH));
            itemBean.setMd5(object.getString(WeexConstants.H5_APP_MODULE_MD5));
            itemBean.setPath("");
            itemBean.setZipPath("");
            itemBean.setState(WeexConstants.H5_APP_UNDOWNLOAD);
            //先写入一个默认对象。
            defaultJson.put(name, itemBean);
        }

        //2.判断出存在weex_APP_download_state
        if (weexJsonObj.containsKey(WeexConstants.H5_APP_DOWNLOAD_STATE)) {
            JSONObject downloadJson = weexJsonObj.getJSONObject(WeexConstants.H5_APP_DOWNLOAD_STATE);
            // A cached entry is kept only when its version matches the configured one. For
            // example, if apps lists home at 2 and the cache holds home at 2 in state "2", the
            // cache stays. If the cache holds home at 1, it is replaced by the fresh "0" entry,
            // which later forces a download. An empty configured version always overwrites, and
            // cached modules no longer listed in apps remain.
            Iterator<Map.Entry<String, Object>> it = defaultJson.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Object> entry = it.next();
                if (downloadJson.containsKey(entry.getKey().toString())) {
                    //假如weex_APP_download_state 已经存在了一些信息 那么再进行初始化的时候，我会判断 是否存在key 以及判断最新的
                    //如果存在key并且 key中的version 和   defaultJson 中key对应的version相等，那就不需要做任何处理 其余的数据直接放到defaultJson中
                    //如果存在key并且 key中的version 和 defaultJson  中对应的key比，version不相等   重置覆盖掉defaultJson中key对应值

                    String newVersion = defaultJson.getJSONObject(entry.getKey().toString()).getString("version");
                    String cacheVersion = downloadJson.getJSONObject(entry.getKey().toString()).getString("version");
                    if (TextUtils.isEmpty(newVersion) || !newVersion.equals(cacheVersion)) {
                        //直接覆盖掉
                        downloadJson.put(entry.getKey().toString(), entry.getValue());
                    }

                } else {
                    //相当于没有缓存过
                    //就直接盖上去
                    downloadJson.put(entry.getKey().toString(), entry.getValue());
                }

            }
            //使用缓存处理后的值
            defaultJson = downloadJson;
        }
        String module = FastJsonInstrumentation.toJSONString(defaultJson);
        // Writes the merged object, or the fresh defaults when no cache existed, under
        // weex_app_download_state of the weex_app section.
        ConfigCenterHelper.getInstance().setConfig(WeexConstants.WEEX_SECTION, module, listener, "weex_app_download_state");
    }

    /**
     * 对比模块配置与本地下载状态：没有下载状态或版本不一致时执行下载，
     * 否则按当前状态继续处理
     *
     * @param weexConfigListJsonStr
     */
    private void checkModuleConfig(String weexConfigListJsonStr) {

        // Empty input is ignored; because the try wraps the whole loop, an exception for one
        // module also skips every module after it.
        if (TextUtils.isEmpty(weexConfigListJsonStr)) {
            return;
        }
        try {
            JSONObject weexJsonObj = JSONObject.parseObject(weexConfigListJsonStr);
            if (!weexJsonObj.containsKey(WeexConstants.WEEX_SECTION_APPS)) {
                return;
            }
            JSONArray weexModuleArray = weexJsonObj.getJSONArray(WeexConstants.WEEX_SECTION_APPS);
            if (weexModuleArray == null || weexModuleArray.size() == 0) {
                LogUtils.getInstance().i("当前模块为空");
                return;
            }

            for (int j = 0; j < weexModuleArray.size(); j++) {
                JSONObject object = weexModuleArray.getJSONObject(j);
                String name = object.getString(WeexConstants.H5_APP_NAME);
                if (TextUtils.isEmpty(name)) {
                    continue;
                }

                //获取到当前修改的模块 的配置文件
                WeexConfig itemBean = new WeexConfig();
                itemBean.setName(name);
                itemBean.setUrl(object.getString(WeexConstants.H5_APP_ZIP_URL));
                itemBean.setVersion(object.getString(WeexConstants.H5_APP_ZIP_VERSION));
                itemBean.setOnlinePath(object.getString(WeexConstants.WEEX_APP_MODULE_ONLINEPATH));
                itemBean.setMd5(object.getString(WeexConstants.H5_APP_MODULE_MD5));

                // With no state object at all, every listed module is downloaded.
                if (!weexJsonObj.containsKey(WeexConstants.H5_APP_DOWNLOAD_STATE)) {
                    LogUtils.getInstance().i("当前没有download state");
                    //认为是第一次。直接
                    execDownload(itemBean);
                    continue;
                } else {
                    JSONObject downloadJson = weexJsonObj.getJSONObject(WeexConstants.H5_APP_DOWNLOAD_STATE);
                    if (!downloadJson.containsKey(name)) {
                        execDownload(itemBean);
                        continue;
                    } else {
                        //应该拿到当前的状态

                        JSONObject itemJson = downloadJson.getJSONObject(name);
                        boolean hasVersion = itemJson.containsKey(WeexConstants.H5_APP_ZIP_VERSION);
                        boolean isVersionEmpty = TextUtils.isEmpty(itemJson.getString(WeexConstants.H5_APP_ZIP_VERSION));
                        boolean isSameVersion = TextUtils.equals(itemBean.getVersion(), itemJson.getString(WeexConstants.H5_APP_ZIP_VERSION));

                        //表示当前版本错误
                        if (!hasVersion || isVersionEmpty || !isSameVersion) {
                            execDownload(itemBean);
                            continue;
                        }

                        //判断当前状态。是 downloading（什么都不用处理），downloaded（要直接解压） ziped(可以调用success方法)
                        String nowState = itemJson.getString(WeexConstants.H5_APP_MODULE_STATE);
                        String zipPath = itemJson.getString(WeexConstants.H5_APP_MODULE_ZIPPATH);
                        // Only entries whose version matches reach the state switch; the cached
                        // zipPath is used only when the state is "1".
                        checkH5ModuleState(itemBean, nowState, zipPath);
                    }
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.getInstance().i("e+" + e.toString());
        }
    }


    /**
     * <p>
     * 判断当前模块的状态
     *
     * @param itemConfig
     * @param status
     */
    private void checkH5ModuleState(WeexConfig itemConfig, String status, String zipPath) {

        // A state value other than the three constants falls through with no action, as does state
        // "2", whose extracted folder is already recorded.
        switch (status) {
            //0 从未下载
            case WeexConstants.H5_APP_UNDOWNLOAD:
                execDownload(itemConfig);
                break;
            //从下载好的状态开始修改
            case WeexConstants.H5_APP_DOWNLOADED:
                execUnzip(itemConfig, zipPath);
                break;
            //2 已经解压完成 正常链接
            case WeexConstants.H5_APP_ZIPED:
                //不做任何处理
                break;
        }

    }

    /**
     * 执行解压
     */
    public void execUnzip(final WeexConfig moduleInfo, final String zipSrcPath) {

        // Throws instead of returning, so callers must pass a module and a non-empty zip path.
        if (moduleInfo == null || TextUtils.isEmpty(zipSrcPath)) {
            throw new IllegalArgumentException("moduleInfo为空或 zipSrcPath为空");
        }

        //执行解压
        final String downloadZipDir = FileConstants.H5_INTERAL_STORAGE_DIR + File.separator
                + mContext.getPackageName() + File.separator + FileConstants.H5_EXTERAL_DIR + File.separator
                + FileConstants.H5_DOWNLOAD_DIR + File.separator + FileConstants.H5_APPS_DIR + File.separator
                + moduleInfo.getName();

        // Each version extracts into its own folder; for example, module home at version 1.2 goes
        // to .../weex_download/apps/home/1.2, and that folder is recorded as the module's path
        // after success.
        final String subDownloadZipDir = downloadZipDir + File.separator
                + moduleInfo.getVersion();

        File unzipDirFile = new File(subDownloadZipDir);

        if (!unzipDirFile.exists()) {
            unzipDirFile.mkdirs();
        }


        // The unzip is submitted to the shared pool, so this method returns before extraction
        // finishes.
        CacheFixedThreadPool.getInstance().execute(new ZipTask(zipSrcPath, unzipDirFile.getAbsolutePath(), new UnzipCallBack() {
            @Override
            public void onUnzipSucess(String destFilePath) {
                // On success the steps run in order: notify the listener, delete the zip, remove
                // sibling version folders, then record state "2" with the extracted folder;
                // startCheck is false, so no new pass starts.
                LogUtils.getInstance().i("解压完成：" + destFilePath);

                if (YdWeexCallBackManager.getInstance().getUnzipListener() != null) {
                    YdWeexCallBackManager.getInstance().getUnzipListener().onUnzipSucess();
                }

                //解压成之后 。在这里删除 压缩包
                FileUtils.deleteFile(zipSrcPath);
                //删除老版本
                deleteOthersVersion(downloadZipDir, moduleInfo.getVersion());
                //更新ConfigCenter
                modifyConfigFile(moduleInfo, subDownloadZipDir, WeexConstants.H5_APP_ZIPED, zipSrcPath, false);
            }

            @Override
            public void onUnzipFilure(String errMsg) {
                // Failure only notifies; the stored state stays as it was, e.g. "1" after a
                // download, so the next pass retries the unzip from the same zip path.
                if (YdWeexCallBackManager.getInstance().getUnzipListener() != null) {
                    YdWeexCallBackManager.getInstance().getUnzipListener().onUnzipFailure();
                }
            }

            @Override
            public void onUnzipProgress(int progress) {
            }

        }));
    }

    /**
     * Deletes each entry in the module folder whose name is not newVersion; for example, with 1.0,
     * 1.1 and 1.2 present and newVersion 1.2, it removes 1.0 and 1.1.
     */
    private void deleteOthersVersion(String downloadZipDir, String newVersion) {
        File zipsFiles = new File(downloadZipDir);
        if (!zipsFiles.exists()) {
            return;
        }
        String[] version = zipsFiles.list();
        for (String ver : version) {
            if (ver.equals(newVersion)) {
                continue;
            }
            FileUtils.deleteFile(zipsFiles.getAbsolutePath() + File.separator + ver);
        }
    }


    /**
     * 执行下载
     */
    private void execDownload(final WeexConfig moduleInfo) {
        // All modules download into one shared zips folder, each file named after its module, e.g.
        // home.zip.
        final String downloadZipsDirStr = FileConstants.H5_INTERAL_STORAGE_DIR + File.separator
                + mContext.getPackageName() + File.separator + FileConstants.H5_EXTERAL_DIR + File.separator
                + FileConstants.H5_DOWNLOAD_DIR + File.separator + FileConstants.H5_ZIPS_DIR;

        File downloadDir = new File(downloadZipsDirStr);
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }


        DownloadInfo info = new DownloadInfo();
        info.setPath(downloadDir.getAbsolutePath() + "/");
        info.setName(moduleInfo.getName() + ".zip");
        info.setUrl(moduleInfo.getUrl());
        LogUtils.getInstance().i("开始下载：" + info.getName());

        // On success the state becomes "1" before the unzip starts, so a pass that finds "1" later
        // unzips without downloading again.
        YdDownLoadManager.getInstance().downloadExcute(info, mContext, new DownloadZipImpl() {
            @Override
            public void onDownloadFailed(String url, String error) {

                if (YdWeexCallBackManager.getInstance().getDownloadZipListener() != null) {
                    YdWeexCallBackManager.getInstance().getDownloadZipListener().onFailure();
                }
            }

            @Override
            public void onDownloadSucess(String url, final String filePath) {
                LogUtils.getInstance().i("下载完成：" + filePath);
                //如果下载完成，进行下载MD5 校验
                if (startMd5Verfy) {
                    File file = new File(filePath);
                    String md5File = FileChecks.getFileMd5(file);
                    if (!md5File.equals(moduleInfo.getMd5())) {
                        FileUtils.deleteFile(filePath);
                        if (YdWeexCallBackManager.getInstance().getDownloadZipListener() != null) {
                            YdWeexCallBackManager.getInstance().getDownloadZipListener().onFailure();
                        }
                        return;
                    }
                }
                //这个地方可以更新ConfigCenter
                modifyConfigFile(moduleInfo, "", WeexConstants.H5_APP_DOWNLOADED, filePath, false);
                // The unzip starts right after the write is requested, not in the write's
                // callback, so the two run independently.
                execUnzip(moduleInfo, filePath);
            }
        });

    }

    /**
     * 更新configCenter
     *
     * @param moduleInfo
     * @param downloadState
     */
    private void modifyConfigFile(final WeexConfig moduleInfo, final String localPath, String downloadState, String zipPath, final boolean startCheck) {
        // Writes one module's full status entry under weex_app_download_state and the module name.
        // When startCheck is true, a successful write starts a new loadConfig pass;
        // resetModuleStatus relies on this to download again.
        WeexLocalStatusInfo info = new WeexLocalStatusInfo();
        info.setMd5(moduleInfo.getMd5());
        info.setName(moduleInfo.getName());
        info.setOnlinePath(moduleInfo.getOnlinePath());
        info.setUrl(moduleInfo.getUrl());
        info.setVersion(moduleInfo.getVersion());
        info.setState(downloadState);
        info.setZipPath(zipPath);
        info.setPath(localPath);
        String model = FastJsonInstrumentation.toJSONString(info);
        // A failed write is ignored, so the stored state can lag behind the files on disk.
        ConfigCenterHelper.getInstance().setConfig(WeexConstants.WEEX_SECTION, model, new ConfigCenterHelper.ConfigListener() {
            @Override
            public void onSuccess(String result) {
                if (startCheck) {
                    loadConfig();
                }
            }

            @Override
            public void onFail(String result) {

            }
        }, WeexConstants.H5_APP_DOWNLOAD_STATE, moduleInfo.getName());
    }

    public void registerSubscibleModule() {
        // Pair this with unRegisterSubscibleModule; onConfigKeyEvent is the annotated handler for
        // changes to weex_app/apps.
        RegisterManager.getInstance().register(this);
    }

    public void unRegisterSubscibleModule() {
        RegisterManager.getInstance().unregister(this);
    }


    /**
     * Requests the module's entry and answers on the main thread. It first tries the local file at
     * path/fileName if it exists and is non-empty, with isOnline false and the file's text passed
     * instead of a URL. Otherwise it tries onlinePath/fileName with isOnline true, and otherwise
     * calls onFailure.
     */
    public void getWeexLocalUrl(final String moduleName, final String fileName, final Zcache.GetWeexUrlListener callback) {
        ConfigCenterHelper.getInstance().getConfig(WeexConstants.WEEX_SECTION, new ConfigCenterHelper.ConfigListener() {
            @Override
            public void onSuccess(final String localConfig) {
                //开始获取本地的下载状态

                if (TextUtils.isEmpty(localConfig)) {
                    getUrlError(callback, new YdWeexException("Weex config is empty!"));
                    return;
                }

                try {
                    //先取local地址
                    JSONObject localObject = JSONObject.parseObject(localConfig);
                    if (localObject.containsKey(WeexConstants.WEEX_APP_MODULE_PATH)) {
                        // If the file is missing but a path is recorded, the module is reset to
                        // state "0" and this call still falls through to the online address; an
                        // existing but empty file falls through without a reset.
                        String localPathStr = localObject.getString(WeexConstants.WEEX_APP_MODULE_PATH) + File.separator + fileName;
                        //假如本地的url存在
                        if (FileUtils.exists(localPathStr)) {
                            File f = new File(localPathStr);
                            final String template = WxFileUtils.readFile(f);
                            if (!TextUtils.isEmpty(template)) {
                                // Posting to the main looper means success and error callbacks
                                // alike reach the listener on the UI thread.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {
                                            callback.getWeexUr(false, template);
                                        }
                                    }
                                });
                                //直接返回本地地址
                                return;
                            }
                        } else if (!TextUtils.isEmpty(localObject.getString(WeexConstants.WEEX_APP_MODULE_PATH))) {
                            //恢复当前的的状态
                            resetModuleStatus(moduleName);
                        }
                    }

                    //再取在线的地址
                    if (localObject.containsKey(WeexConstants.WEEX_APP_MODULE_ONLINEPATH)) {
                        final String onlinePathStr = localObject.getString(WeexConstants.WEEX_APP_MODULE_ONLINEPATH);
                        if (!TextUtils.isEmpty(onlinePathStr)) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.getWeexUr(true, onlinePathStr + File.separator + fileName);
                                    }
                                }
                            });
                            //返回在线地址
                            return;
                        }
                    }

                    // Reached when there is neither a readable local file nor a non-empty
                    // onlinePath.
                    getUrlError(callback, new YdWeexException("Weex Config exception!!"));

                } catch (Exception e) {
                    getUrlError(callback, new YdWeexException(e.toString()));
                }
            }

            @Override
            public void onFail(String s) {
                getUrlError(callback, new YdWeexException("获取失败：" + s));
            }
        }, WeexConstants.H5_APP_DOWNLOAD_STATE, moduleName);
    }


    /**
     * 恢复当前的的状态
     */
    private void resetModuleStatus(final String moduleName) {
        // Rereads the entry and rewrites it with state "0" and empty path and zipPath, keeping
        // name, url, version, md5 and onlinePath; startCheck true then runs loadConfig, which
        // downloads the module again.
        ConfigCenterHelper.getInstance().getConfig(WeexConstants.WEEX_SECTION, new ConfigCenterHelper.ConfigListener() {
            @Override
            public void onSuccess(String result) {
                LogUtils.getInstance().i("gx-- 重置weex模块的状态：" + result);
                if (!TextUtils.isEmpty(result)) {
                    WeexLocalStatusInfo localStatus = FastJsonInstrumentation.parseObject(result, WeexLocalStatusInfo.class);
                    WeexConfig moduleInfo = new WeexConfig();
                    moduleInfo.setMd5(localStatus.getMd5());
                    moduleInfo.setOnlinePath(localStatus.getOnlinePath());
                    moduleInfo.setVersion(localStatus.getVersion());
                    moduleInfo.setUrl(localStatus.getUrl());
                    moduleInfo.setName(localStatus.getName());
                    modifyConfigFile(moduleInfo, "", WeexConstants.H5_APP_UNDOWNLOAD, "", true);
                }
            }

            @Override
            public void onFail(String result) {
                LogUtils.getInstance().i("gx-- 重置H5模块的状态失败：" + result);
            }
        }, WeexConstants.H5_APP_DOWNLOAD_STATE, moduleName);
    }

    /**
     * Reports failure on the main thread; with a null listener the error is dropped.
     */
    private void getUrlError(final Zcache.GetWeexUrlListener getWeexUrlListener, final YdWeexException e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (getWeexUrlListener != null) {
                    getWeexUrlListener.onFailure(e);
                }
            }
        });
    }


}
