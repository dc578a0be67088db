/*
 * Singleton driven by start() and onConfigKeyEvent(): both re-read the whole h5 section through
 * ConfigCenterHelper and, per app, either save only its online address or call checkModule(). A
 * download runs through YdDownLoadManager, whose main-thread success callback moves the MD5 check
 * and state save onto the ConfigFixedThreadPool thread, which then queues extraction on a private
 * single-thread executor. mWorking holds a name@version key from download start until the final
 * success or failure, so repeated config events do not start the same package twice.
 * getH5LocalUrl() answers lookups from the same saved states and, in preload mode, triggers
 * downloads on demand.
 */
package com.prisalin.h5zcache.config;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prisalin.configuration.ConfigCenterHelper;
import com.prisalin.configuration.registerlibrary.MultiLevelRegister;
import com.prisalin.configuration.thread.ConfigFixedThreadPool;
import com.prisalin.download.YdDownLoadManager;
import com.prisalin.download.bean.DownloadInfo;
import com.prisalin.download.download.DownLoadListener;
import com.prisalin.filemanager.file.FileUtils;
import com.prisalin.filemanager.zipfile.UnzipCallBack;
import com.prisalin.filemanager.zipfile.ZipTask;
import com.prisalin.h5zcache.callback.H5LocalResCallback;
import com.prisalin.h5zcache.file.FileConstants;
import com.prisalin.h5zcache.messager.Messager;
import com.prisalin.h5zcache.messager.MessagerModel;
import com.prisalin.h5zcache.webserver.ResponseManager;
import com.prisalin.log.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * h5 离线包管理
 * <p>
 * Reads the module list from config module {@link H5Constants#H5_SECTION} node
 * {@link H5Constants#H5_SECTION_APPS} (each: name, version, url, md5, onlineUrl, preLoad), downloads
 * each new version's zip, checks its MD5 (when enabled and given), unzips it to
 * {@code files/h5_zcache/apps/<name>/<version>/}, removes the other versions, and records each
 * module's state under node {@link H5Constants#H5_APP_DOWNLOAD_STATE}.&lt;name&gt; ("0" initial, "1"
 * downloaded, "2" unzipped). Progress is also pushed through {@link Messager}.
 */
public class H5ConfigOperate {

    /**
     * 配置变化时下载全部模块
     */
    public static final int LOAD_STRATEGY_ALL = 0;
    /**
     * 配置变化时只下载 preLoad 的模块，其它模块首次打开时下载
     */
    public static final int LOAD_STRATEGY_PRELOAD = 1;

    private static volatile H5ConfigOperate instance;

    private final Context mContext;
    /**
     * volatile because these flags may be set from any thread and are read later on the
     * config-center thread and inside config callbacks.
     */
    private volatile boolean startMd5Verify = true;
    private volatile int loadStrategy = LOAD_STRATEGY_ALL;
    /**
     * 正在下载或解压的 模块@版本，避免重复下载
     */
    private final Set<String> mWorking = ConcurrentHashMap.newKeySet();
    /**
     * One thread, so extractions run one at a time in the order their downloads passed
     * verification.
     */
    private final ExecutorService mUnzipExecutor = Executors.newSingleThreadExecutor();

    private H5ConfigOperate(Context context) {
        // Only the application context is kept, since this singleton outlives any Activity.
        mContext = context.getApplicationContext();
    }

    public static H5ConfigOperate getInstance(Context context) {
        if (instance == null) {
            synchronized (H5ConfigOperate.class) {
                if (instance == null) {
                    // The first caller's context wins; later calls ignore their argument.
                    instance = new H5ConfigOperate(context);
                }
            }
        }
        return instance;
    }

    public void setStartMd5Verify(boolean startMd5Verify) {
        this.startMd5Verify = startMd5Verify;
    }

    public void setLoadStrategy(int loadStrategy) {
        this.loadStrategy = loadStrategy;
    }

    /**
     * 按当前配置检查并下载离线包
     */
    public void start() {
        loadConfig();
    }

    /**
     * 配置中心 h5Config/apps 变化
     */
    @MultiLevelRegister(MainKey = H5Constants.H5_SECTION, MultiLevelKey = H5Constants.H5_SECTION_APPS)
    public void onConfigKeyEvent(String mainKey, List<String> keys, String value) {
        LogUtils.getInstance().i("H5", "h5 离线包配置变化:" + value);
        // The pushed value is only logged; the whole section is re-read so the saved download
        // states are compared as well.
        loadConfig();
    }

    private void loadConfig() {
        ConfigCenterHelper.getInstance().getConfig(H5Constants.H5_SECTION, new ConfigCenterHelper.ConfigListener() {
            @Override
            public void onSuccess(String result) {
                // parse() never returns null, so a missing or malformed section simply yields no
                // apps.
                JSONObject section = parse(result);
                JSONArray apps = section.getJSONArray(H5Constants.H5_SECTION_APPS);
                if (apps == null) {
                    return;
                }
                // States are keyed by module name, e.g. {"demo":{...}}, in the same section the
                // app list comes from.
                JSONObject states = section.getJSONObject(H5Constants.H5_APP_DOWNLOAD_STATE);
                for (int i = 0; i < apps.size(); i++) {
                    JSONObject app = apps.getJSONObject(i);
                    // Entries without a name are skipped, since the name keys both the saved state
                    // and the directories.
                    if (app == null || TextUtils.isEmpty(app.getString(H5Constants.H5_APP_NAME))) {
                        continue;
                    }
                    JSONObject state = states == null ? null : states.getJSONObject(app.getString(H5Constants.H5_APP_NAME));
                    // In preload mode an app without preLoad true only has its online address
                    // recorded; getBooleanValue treats a missing key as false.
                    if (loadStrategy == LOAD_STRATEGY_PRELOAD && !app.getBooleanValue(H5Constants.H5_APP_PRE_LOAD)) {
                        saveOnlineOnly(app, state);
                        continue;
                    }
                    checkModule(app, state);
                }
            }

            @Override
            public void onFail(String result) {
                LogUtils.getInstance().e("H5", "读取h5配置失败:" + result);
            }
        });
    }

    /**
     * Returns an empty object instead of null for null, blank or invalid JSON, so callers can
     * chain getJSONArray and getJSONObject without checks.
     */
    private static JSONObject parse(String text) {
        try {
            JSONObject json = JSON.parseObject(text);
            return json == null ? new JSONObject() : json;
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * Ready means the saved version equals the configured one, the saved state equals
     * H5_APP_ZIPED, and the recorded module directory still exists; e.g. config version "3" with
     * saved version "2" is not ready and leads to a download.
     */
    private boolean isReady(JSONObject app, JSONObject state) {
        if (state == null) {
            return false;
        }
        String version = app.getString(H5Constants.H5_APP_ZIP_VERSION);
        // The directory check makes a module whose files were removed from disk count as not ready
        // again.
        return TextUtils.equals(version, state.getString(H5Constants.H5_APP_ZIP_VERSION))
                && H5Constants.H5_APP_ZIPED.equals(state.getString(H5Constants.H5_APP_MODULE_STATE))
                && FileUtils.exists(state.getString(H5Constants.H5_APP_MODULE_PATH));
    }

    /**
     * 版本未就绪时下载
     */
    private void checkModule(JSONObject app, JSONObject state) {
        if (isReady(app, state)) {
            return;
        }
        // Without a url or version there is nothing to fetch, so only the online address is saved.
        if (TextUtils.isEmpty(app.getString(H5Constants.H5_APP_ZIP_URL))
                || TextUtils.isEmpty(app.getString(H5Constants.H5_APP_ZIP_VERSION))) {
            saveOnlineOnly(app, state);
            return;
        }
        download(app);
    }

    /**
     * 只记录在线地址（没有离线包或暂不下载）
     */
    private void saveOnlineOnly(JSONObject app, JSONObject state) {
        // Reuses the existing state object so a previously unzipped module keeps its version and
        // path; only name and online path are overwritten.
        JSONObject newState = state == null ? new JSONObject() : state;
        newState.put(H5Constants.H5_APP_NAME, app.getString(H5Constants.H5_APP_NAME));
        newState.put(H5Constants.H5_APP_MODULE_ONLINEPATH, app.getString(H5Constants.H5_APP_MODULE_ONLINEPATH));
        // An already set state, e.g. unzipped, is kept; only a module with no state yet gets the
        // undownloaded value.
        if (!newState.containsKey(H5Constants.H5_APP_MODULE_STATE)) {
            newState.put(H5Constants.H5_APP_MODULE_STATE, H5Constants.H5_APP_UNDOWNLOAD);
        }
        saveState(app.getString(H5Constants.H5_APP_NAME), newState);
    }

    /**
     * Builds a fresh state from the configured app, so fields of the previous state such as zip
     * path or module path are dropped unless added afterwards.
     */
    private JSONObject stateOf(JSONObject app, String state) {
        JSONObject json = new JSONObject();
        json.put(H5Constants.H5_APP_NAME, app.getString(H5Constants.H5_APP_NAME));
        json.put(H5Constants.H5_APP_ZIP_VERSION, app.getString(H5Constants.H5_APP_ZIP_VERSION));
        json.put(H5Constants.H5_APP_ZIP_URL, app.getString(H5Constants.H5_APP_ZIP_URL));
        json.put(H5Constants.H5_APP_MODULE_MD5, app.getString(H5Constants.H5_APP_MODULE_MD5));
        json.put(H5Constants.H5_APP_MODULE_ONLINEPATH, app.getString(H5Constants.H5_APP_MODULE_ONLINEPATH));
        json.put(H5Constants.H5_APP_MODULE_STATE, state);
        return json;
    }

    /**
     * Results are not reported back to the caller; a failed save is only logged.
     */
    private void saveState(final String name, JSONObject state) {
        ConfigCenterHelper.getInstance().setConfig(H5Constants.H5_SECTION, state.toJSONString(),
                new ConfigCenterHelper.ConfigListener() {
                    @Override
                    public void onSuccess(String result) {
                    }

                    @Override
                    public void onFail(String result) {
                        LogUtils.getInstance().e("H5", "保存" + name + "状态失败:" + result);
                    }
                }, H5Constants.H5_APP_DOWNLOAD_STATE, name);
    }

    private void download(final JSONObject app) {
        final String name = app.getString(H5Constants.H5_APP_NAME);
        final String version = app.getString(H5Constants.H5_APP_ZIP_VERSION);
        // The key includes the version, e.g. "demo@3", so a newer version can start while an older
        // one of the same module is still in progress.
        final String workKey = name + "@" + version;
        // add() on this concurrent set is atomic, so of two simultaneous calls for the same key
        // only one proceeds.
        if (!mWorking.add(workKey)) {
            return;
        }
        // The zip is saved as <zips dir>/<name>/<version>.zip, e.g. demo/3.zip; the trailing
        // separator matches DownloadInfo's path rule.
        File zipDir = new File(FileConstants.getH5ZipsDir(mContext), name);
        DownloadInfo info = new DownloadInfo();
        info.setUrl(app.getString(H5Constants.H5_APP_ZIP_URL));
        info.setPath(zipDir.getAbsolutePath() + File.separator);
        info.setName(version + ".zip");
        LogUtils.getInstance().i("H5", "开始下载离线包:" + workKey);
        // The listener runs on the main thread, so hashing and extraction are moved off it below.
        YdDownLoadManager.getInstance().downloadExcute(info, mContext, new DownLoadListener() {
            @Override
            public void onDownloadSucess(String url, final String path) {
                ConfigFixedThreadPool.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        String md5 = app.getString(H5Constants.H5_APP_MODULE_MD5);
                        // MD5 is checked only when verification is on and the config gives a
                        // value; case is ignored, so an uppercase hex value still matches
                        // fileMd5's lowercase output.
                        if (startMd5Verify && !TextUtils.isEmpty(md5)) {
                            // A read failure returns "", which never equals a non-empty md5, so it
                            // counts as a mismatch.
                            String fileMd5 = fileMd5(new File(path));
                            if (!md5.equalsIgnoreCase(fileMd5)) {
                                FileUtils.deleteFile(path);
                                // Releasing the key lets a later config event retry this version.
                                mWorking.remove(workKey);
                                LogUtils.getInstance().e("H5", "离线包MD5校验失败:" + workKey);
                                Messager.pushMessage(new MessagerModel(MessagerModel.TYPE_DOWNLOAD_FAIL, name, version, "md5校验失败"));
                                return;
                            }
                        }
                        // This state is not ready, so a config event arriving now would try again,
                        // but mWorking still blocks it until extraction ends.
                        JSONObject downloaded = stateOf(app, H5Constants.H5_APP_DOWNLOADED);
                        downloaded.put(H5Constants.H5_APP_MODULE_ZIPPATH, path);
                        saveState(name, downloaded);
                        Messager.pushMessage(new MessagerModel(MessagerModel.TYPE_DOWNLOAD_SUCCESS, name, version, path));
                        // workKey is still held here; the unzip callbacks release it.
                        unzip(app, path, workKey);
                    }
                });
            }

            @Override
            public void onDownloading(String url, int progress) {
            }

            @Override
            public void onDownloadFailed(String url, String message) {
                // Releasing the key on failure lets the next config event or preload lookup try
                // again.
                mWorking.remove(workKey);
                LogUtils.getInstance().e("H5", "离线包下载失败:" + workKey + " " + message);
                Messager.pushMessage(new MessagerModel(MessagerModel.TYPE_DOWNLOAD_FAIL, name, version, message));
            }
        });
    }

    private void unzip(final JSONObject app, final String zipPath, final String workKey) {
        final String name = app.getString(H5Constants.H5_APP_NAME);
        final String version = app.getString(H5Constants.H5_APP_ZIP_VERSION);
        final File moduleDir = new File(FileConstants.getH5AppsDir(mContext), name);
        final File versionDir = new File(moduleDir, version);
        // Runs on the config-center thread before queuing, so files from an earlier extraction of
        // the same version are not mixed with the new ones.
        FileUtils.deleteFile(versionDir.getAbsolutePath());
        // Queued on mUnzipExecutor, so the UnzipCallBack methods below run on that thread, not the
        // main or config-center thread.
        mUnzipExecutor.execute(new ZipTask(zipPath, versionDir.getAbsolutePath(), new UnzipCallBack() {
            @Override
            public void onUnzipSucess(String destFilePath) {
                FileUtils.deleteFile(zipPath);
                // Deletes every other entry in the module directory, e.g. version 2 once 3 is
                // unzipped, leaving only the new version.
                File[] others = moduleDir.listFiles();
                if (others != null) {
                    for (File other : others) {
                        if (!other.getName().equals(version)) {
                            FileUtils.deleteFile(other.getAbsolutePath());
                        }
                    }
                }
                // Saved only after extraction completes, so a lookup sees this version as unzipped
                // only once its files exist.
                JSONObject ziped = stateOf(app, H5Constants.H5_APP_ZIPED);
                ziped.put(H5Constants.H5_APP_MODULE_PATH, versionDir.getAbsolutePath());
                saveState(name, ziped);
                mWorking.remove(workKey);
                LogUtils.getInstance().i("H5", "离线包解压完成:" + workKey);
                Messager.pushMessage(new MessagerModel(MessagerModel.TYPE_UNZIP_SUCCESS, name, version, destFilePath));
            }

            @Override
            public void onUnzipFilure(String errMsg) {
                FileUtils.deleteFile(zipPath);
                FileUtils.deleteFile(versionDir.getAbsolutePath());
                // Resets to the undownloaded state so the next config event downloads again.
                saveState(name, stateOf(app, H5Constants.H5_APP_UNDOWNLOAD));
                mWorking.remove(workKey);
                LogUtils.getInstance().e("H5", "离线包解压失败:" + workKey + " " + errMsg);
                Messager.pushMessage(new MessagerModel(MessagerModel.TYPE_UNZIP_FAIL, name, version, errMsg));
            }

            @Override
            public void onUnzipProgress(int progress) {
            }
        }));
    }

    /**
     * @return 文件 MD5（小写 16 进制），读取失败时为 ""
     */
    public static String fileMd5(File file) {
        // Streams the file in 8192-byte chunks, so large archives are hashed without loading them
        // whole.
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    digest.update(buffer, 0, len);
                }
            } finally {
                in.close();
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Two lowercase hex digits per byte give 32 characters for the 16-byte MD5 digest;
                // Locale.US keeps the digits ASCII.
                sb.append(String.format(Locale.US, "%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 查询模块的离线文件
     *
     * @param url        调用方的在线地址（未使用离线包时由调用方自行使用）
     * @param moduleName 模块名
     * @param fileName   模块内文件，如 index.html
     * @param callback   有离线包时返回本地文件路径与版本；否则返回配置的在线地址（可能为空）
     */
    public void getH5LocalUrl(final String url, final String moduleName, final String fileName, final H5LocalResCallback callback) {
        ConfigCenterHelper.getInstance().getConfig(H5Constants.H5_SECTION, new ConfigCenterHelper.ConfigListener() {
            @Override
            public void onSuccess(String result) {
                JSONObject section = parse(result);
                JSONObject states = section.getJSONObject(H5Constants.H5_APP_DOWNLOAD_STATE);
                JSONObject state = states == null ? null : states.getJSONObject(moduleName);
                // Only an unzipped state can serve a local file; any other state falls through to
                // the online address.
                if (state != null && H5Constants.H5_APP_ZIPED.equals(state.getString(H5Constants.H5_APP_MODULE_STATE))) {
                    String version = state.getString(H5Constants.H5_APP_ZIP_VERSION);
                    // fileName gets a leading "/", e.g. index.html becomes /index.html, before
                    // being resolved with the apps directory, module name and saved version.
                    String local = ResponseManager.dealOfflinePacakgeRelativeFile("/" + fileName,
                            FileConstants.getH5AppsDir(mContext).getAbsolutePath(), moduleName, version);
                    // The resolved file must exist; otherwise the lookup falls back to online even
                    // though the state says unzipped.
                    if (!TextUtils.isEmpty(local) && new File(local).exists()) {
                        JSONObject current = findApp(section.getJSONArray(H5Constants.H5_SECTION_APPS), moduleName);
                        // In preload mode a served module is still checked against the current
                        // config, so a newer version downloads in the background while this one is
                        // used.
                        if (current != null && loadStrategy == LOAD_STRATEGY_PRELOAD) {
                            checkModule(current, state);
                        }
                        callback.onResult(local, moduleName, version);
                        return;
                    }
                }
                // The saved online path is preferred; the configured app entry fills in when it is
                // empty.
                String onlineUrl = state == null ? null : state.getString(H5Constants.H5_APP_MODULE_ONLINEPATH);
                JSONObject app = findApp(section.getJSONArray(H5Constants.H5_SECTION_APPS), moduleName);
                if (TextUtils.isEmpty(onlineUrl) && app != null) {
                    onlineUrl = app.getString(H5Constants.H5_APP_MODULE_ONLINEPATH);
                }
                if (app != null && loadStrategy == LOAD_STRATEGY_PRELOAD) {
                    // 按需下载：本次走在线地址，下次打开使用离线包
                    checkModule(app, state);
                }
                // Version is null on this path, marking the result as online; onlineUrl may also
                // be null.
                callback.onResult(onlineUrl, moduleName, null);
            }

            @Override
            public void onFail(String result) {
                // A failed config read is reported as a null result rather than an error.
                callback.onResult(null, moduleName, null);
            }
        });
    }

    /**
     * Linear search that returns the first entry whose name matches; null entries are skipped and
     * a null array gives null.
     */
    private static JSONObject findApp(JSONArray apps, String name) {
        if (apps == null) {
            return null;
        }
        for (int i = 0; i < apps.size(); i++) {
            JSONObject app = apps.getJSONObject(i);
            if (app != null && TextUtils.equals(name, app.getString(H5Constants.H5_APP_NAME))) {
                return app;
            }
        }
        return null;
    }
}
