// Stand-in for DCloud uni-MP SDK's entry (io.dcloud.feature.sdk.DCUniMPSDK): no mini-app runtime; releases a wgt (zip) into the run path, and "opens" an app by showing UniMPHostActivity, which names what was opened.
package io.dcloud.feature.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import io.dcloud.common.util.BaseInfo;
import io.dcloud.feature.sdk.Interface.ICapsuleCloseButtonClickCallBack;
import io.dcloud.feature.sdk.Interface.IDCUniMPPreInitCallback;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.sdk.Interface.IUniMPOnCloseCallBack;
import io.dcloud.feature.unimp.config.IUniMPReleaseCallBack;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DCUniMPSDK {
    private static final String TAG = "DCUniMPSDK";
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Handle> opened = new HashMap<>();
    private Context appContext;
    private DCSDKInitConfig initConfig;
    private IUniMPOnCloseCallBack onCloseCallBack;
    private ICapsuleCloseButtonClickCallBack capsuleCloseCallBack;

    private DCUniMPSDK() {
    }

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, DCSDKInitConfig config, IDCUniMPPreInitCallback callback) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        initConfig = config;
        Log.i(TAG, "initialize");
        if (callback != null) {
            // Always reports success: with no mini-app runtime to start, nothing here can fail.
            mainHandler.post(() -> callback.onInitFinished(true));
        }
    }

    public boolean isInitialize() {
        return appContext != null;
    }

    public DCSDKInitConfig getInitConfig() {
        return initConfig;
    }

    /** 小程序运行目录（以 / 结尾），每个小程序在其下的 appId 目录 */
    public String getAppBasePath(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator + "unimp" + File.separator + "apps" + File.separator;
    }

    private File wwwDir(String appId) {
        return new File(getAppBasePath(appContext) + appId + File.separator + BaseInfo.APP_WWW_FS_DIR);
    }

    /** 运行目录中是否有该小程序 */
    public boolean isExistsApp(String appId) {
        return appContext != null && !TextUtils.isEmpty(appId) && new File(wwwDir(appId), BaseInfo.sConfigXML).isFile();
    }

    /** 把 wgt 包解压到该小程序的运行目录（替换旧的），后台线程执行，结果在主线程回调：1 成功，-1 失败 */
    public void releaseWgtToRunPath(final String appId, final UniMPReleaseConfiguration configuration,
                                    final IUniMPReleaseCallBack callBack) {
        new Thread(() -> {
            int code;
            Object detail;
            try {
                if (appContext == null) {
                    throw new IOException("SDK not initialized");
                }
                if (TextUtils.isEmpty(appId) || configuration == null || TextUtils.isEmpty(configuration.wgtPath)) {
                    throw new IOException("appId and wgtPath must not be empty");
                }
                File wgt = new File(configuration.wgtPath);
                if (!wgt.isFile()) {
                    throw new IOException("wgt not found: " + configuration.wgtPath);
                }
                File www = wwwDir(appId);
                deleteTree(www);
                unzip(wgt, www);
                if (!new File(www, BaseInfo.sConfigXML).isFile()) {
                    deleteTree(www);
                    throw new IOException("wgt has no " + BaseInfo.sConfigXML);
                }
                code = 1;
                detail = www.getAbsolutePath();
                Log.i(TAG, "released " + appId + " to " + detail);
            } catch (IOException e) {
                code = -1;
                detail = e.getMessage();
                Log.w(TAG, "release " + appId + " failed: " + detail);
            }
            final int resultCode = code;
            final Object resultDetail = detail;
            if (callBack != null) {
                mainHandler.post(() -> callBack.onCallBack(resultCode, resultDetail));
            }
        }, "unimp-release").start();
    }

    private static void unzip(File zip, File target) throws IOException {
        String root = target.getCanonicalPath() + File.separator;
        if (!target.mkdirs() && !target.isDirectory()) {
            throw new IOException("cannot create " + target);
        }
        try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(target, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("bad entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** 打开已释放的小程序；未初始化或未释放时抛出异常 */
    public IUniMP openUniMP(Context context, String appId, UniMPOpenConfiguration configuration) throws Exception {
        if (appContext == null) {
            throw new IllegalStateException("SDK not initialized");
        }
        if (!isExistsApp(appId)) {
            throw new IllegalStateException("app not released: " + appId);
        }
        Handle handle;
        synchronized (opened) {
            handle = opened.get(appId);
            if (handle == null) {
                handle = new Handle(appId);
                opened.put(appId, handle);
            }
        }
        // The path and extra data are only kept on the handle; getCurrentPageUrl returns this
        // opening path, not a page the app moved to later.
        handle.path = configuration == null ? null : configuration.path;
        handle.extraData = configuration == null || configuration.extraData == null ? null : configuration.extraData.toString();
        handle.running = true;
        handle.start(context);
        return handle;
    }

    /** 以小程序任务栈启动 intent */
    public void startActivityForUniMPTask(String appId, Intent intent) {
        if (appContext == null || intent == null) {
            return;
        }
        // The appId is ignored: the intent starts in a new task from the application context, not
        // in a mini-app task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    public void setUniMPOnCloseCallBack(IUniMPOnCloseCallBack callBack) {
        this.onCloseCallBack = callBack;
    }

    public void setCapsuleCloseButtonClickCallBack(ICapsuleCloseButtonClickCallBack callBack) {
        this.capsuleCloseCallBack = callBack;
    }

    String readManifest(String appId) {
        File manifest = new File(wwwDir(appId), BaseInfo.sConfigXML);
        try (InputStream in = new java.io.FileInputStream(manifest)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    Handle handle(String appId) {
        synchronized (opened) {
            return opened.get(appId);
        }
    }

    /** UniMPHostActivity 被关闭（返回键）时：小程序结束，通知关闭回调 */
    void onHostClosed(String appId, UniMPHostActivity host) {
        Handle handle = handle(appId);
        if (handle == null || handle.host != host) {
            return;
        }
        handle.host = null;
        if (handle.hiding) {
            return;
        }
        handle.stop();
    }

    /** 胶囊关闭按钮 */
    void onCapsuleClose(String appId) {
        if (capsuleCloseCallBack != null && initConfig != null && initConfig.isEnableBackground()) {
            capsuleCloseCallBack.onClick(appId);
        } else {
            Handle handle = handle(appId);
            if (handle != null) {
                handle.closeUniMP();
            }
        }
    }

    /** 已打开的小程序 */
    final class Handle implements IUniMP {
        final String appId;
        String path;
        String extraData;
        volatile boolean running;
        boolean hiding;
        UniMPHostActivity host;
        final java.util.List<String> events = new java.util.ArrayList<>();

        Handle(String appId) {
            this.appId = appId;
        }

        void start(Context context) {
            hiding = false;
            Intent intent = new Intent(context, UniMPHostActivity.class);
            intent.putExtra(UniMPHostActivity.EXTRA_APP_ID, appId);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        void stop() {
            boolean wasRunning = running;
            running = false;
            synchronized (opened) {
                opened.remove(appId);
            }
            if (host != null) {
                UniMPHostActivity h = host;
                host = null;
                h.finish();
            }
            if (wasRunning && onCloseCallBack != null) {
                onCloseCallBack.onClose(appId);
            }
        }

        @Override
        public String getCurrentPageUrl() {
            return path == null ? "" : path;
        }

        @Override
        public boolean closeUniMP() {
            if (!running) {
                return false;
            }
            stop();
            return true;
        }

        @Override
        public boolean hideUniMP() {
            if (!running) {
                return false;
            }
            // Hiding finishes the host activity but leaves running set, so showUniMP can start a
            // new host; no page state is kept in between.
            hiding = true;
            if (host != null) {
                UniMPHostActivity h = host;
                host = null;
                h.finish();
            }
            return true;
        }

        @Override
        public boolean showUniMP() {
            if (!running || appContext == null) {
                return false;
            }
            if (host == null) {
                start(appContext);
            }
            return true;
        }

        @Override
        public boolean isRuning() {
            return running;
        }

        @Override
        public boolean isRunning() {
            return running;
        }

        @Override
        public boolean sendUniMPEvent(String event, Object data) {
            if (!running) {
                return false;
            }
            // Events are only logged and kept in this list, and no mini-app receives them; running
            // is the only condition for returning true.
            synchronized (events) {
                events.add(event + " " + data);
            }
            Log.i(TAG, "event to " + appId + ": " + event + " " + data);
            return true;
        }

        @Override
        public String getAppid() {
            return appId;
        }
    }
}
