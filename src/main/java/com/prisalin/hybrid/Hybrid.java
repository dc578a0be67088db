/*
 * Resolves an H5 page or asset to a URL and reports it through HybridlResCallback with its module,
 * version and an online flag. getLocalUrl is the hub. When HybridInit reports the local server
 * running, it asks H5ConfigOperate for an offline-package URL; otherwise it uses the given online
 * URL or reads one from the config center. getMixUrl matches a URL to an action, getMixUrlByAction
 * looks the action up in the router config, and getLocalUrlByHtml splits the found js into module
 * and file before calling getLocalUrl. Most results are posted to the main thread through
 * mHandler.
 */
package com.prisalin.hybrid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prisalin.configuration.ConfigCenterHelper;
import com.prisalin.h5zcache.callback.H5LocalResCallback;
import com.prisalin.h5zcache.config.H5ConfigOperate;
import com.prisalin.h5zcache.config.H5Constants;
import com.prisalin.hybrid.callback.HybridlResCallback;
import com.prisalin.hybrid.utils.StringUtils;
import com.prisalin.log.LogUtils;

public class Hybrid {
    /**
     * Volatile so the double-checked locking in getInstance never exposes a partly built instance.
     */
    private static volatile Hybrid instace;
    private Context mContext;
    private Handler mHandler;
    /**
     * Minimum number of matched parts: a module or action plus one more item.
     */
    public static final int SIZE_2 = 2;

    private Hybrid(Context context) {
        // Keeps the application context rather than the one passed in.
        this.mContext = context.getApplicationContext();
        this.mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore it.
     */
    public static Hybrid getInstance(Context context) {

        if (instace == null) {
            synchronized (Hybrid.class) {
                if (instace == null) {
                    instace = new Hybrid(context);
                }
            }

        }

        return instace;

    }

    /**
     * 获取本地URLS
     *
     * @param onlineUrl  在线URLS
     * @param moduleName 资源名称
     * @param fileName   文件名称
     * @param callback   回调
     */
    public void getLocalUrl(final String onlineUrl, final String moduleName, final String fileName, final HybridlResCallback callback) {

        try {
            // Exceptions thrown in this block are printed below, and the callback then receives a
            // null url with isOnline false.
            if (TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(fileName)) {
                throw new NullPointerException("moduleName或者fileName不能为空");
            }
            if (mContext == null) {
                throw new NullPointerException("Hybrid中mContext不能为空");
            }
            LogUtils.getInstance().d("getLocalUrl moduleName:" + moduleName + " fileName:" + fileName + "status: " + HybridInit.getInstance().getServerStatus());
            // The local server status decides offline versus online on every call; it is not
            // cached here.
            if (HybridInit.getInstance().getServerStatus()) {//本地资源
                getOfflineH5Url(onlineUrl, moduleName, fileName, callback);
            } else {//在线资源
                if (TextUtils.isEmpty(onlineUrl)) {
                    // No URL was given, so the module's onlineUrl is read from the config center.
                    getConfigOnlineUrl(moduleName, callback);
                } else {
                    // Invoked directly on the caller's thread, unlike the posted results; a null
                    // callback here throws and lands in the catch, which then posts nothing.
                    callback.onResultListener(onlineUrl, null, null, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onResultCallbackDeal(null, null, null, false, callback);
        }
    }

    /**
     * 获取配置中心中的在线URL
     *
     * @param moduleName
     * @param callback
     */
    private void getConfigOnlineUrl(final String moduleName, final HybridlResCallback callback) {
        try {
            // Reads section H5_SECTION with key H5_APP_DOWNLOAD_STATE; the JSON is expected to
            // hold one object per module name, each carrying an onlineUrl field.
            ConfigCenterHelper.getInstance().getConfig(H5Constants.H5_SECTION, new ConfigCenterHelper.ConfigListener() {

                @Override
                public void onSuccess(String config) {
                    JSONObject jsonObject = JSON.parseObject(config);
                    // A missing module entry reports a null URL with isOnline false.
                    if (jsonObject.getJSONObject(moduleName) != null) {
                        String onlineUrl = jsonObject.getJSONObject(moduleName).getString(H5Constants.H5_APP_MODULE_ONLINEPATH);
                        onResultCallbackDeal(onlineUrl, null, null, true, callback);
                    } else {
                        onResultCallbackDeal(null, null, null, false, callback);
                    }
                }

                @Override
                public void onFail(String error) {
                    onResultCallbackDeal(null, null, null, false, callback);
                }

            }, H5Constants.H5_APP_DOWNLOAD_STATE);
        } catch (Exception e) {
            // Failures raised while starting the request are reported the same way as onFail.
            onResultCallbackDeal(null, null, null, false, callback);
        }
    }

    /**
     * 获取离线H5资源
     *
     * @param url
     * @param moduleName
     * @param fileName
     * @param callback
     */
    private void getOfflineH5Url(final String url, final String moduleName, final String fileName, final HybridlResCallback callback) {
        LogUtils.getInstance().d("getOfflineH5Url moduleName:" + moduleName + " fileName:" + fileName);
        H5ConfigOperate.getInstance(mContext).getH5LocalUrl(url, moduleName, fileName, new H5LocalResCallback() {
            @Override
            public void onResult(final String res, final String moduleName, final String version) {
                // No local resource: reports the caller's original url as online, with null module
                // and version.
                if (TextUtils.isEmpty(res)) {
                    if (callback != null && mHandler != null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResultListener(url, null, null, true);
                            }
                        });
                    }
                } else {
                    if (callback != null && mHandler != null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Any res beginning with http, including https, is reported as
                                // online; a local path is reported as offline with its module and
                                // version.
                                boolean isOnline = res.startsWith("http") || res.startsWith("https");
                                callback.onResultListener(res, moduleName, version, isOnline);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 根据模块名称获取资源
     *
     * @param moduleName 模块名称
     * @param callback   在线URL的回调
     */
    public void getMixUrlByModuleName(String moduleName, HybridlResCallback callback) {
        // Loads the module's entry page, with no online fallback URL.
        getLocalUrl(null, moduleName, "index.html", callback);
    }

    /**
     * 根据action获取资源
     *
     * @param action   根据action获取js文件
     * @param callback
     */
    public void getMixUrlByAction(final String action, final HybridlResCallback callback) {

        try {
            if (TextUtils.isEmpty(action)) {
                throw new NullPointerException("action不能为空");
            }
            // Looks up the router config under keys "pages" and action. Only a JSON object with
            // type "h5" and a non-empty js continues to getLocalUrlByHtml; every other case,
            // including onFail, reports a null URL with isOnline false.
            ConfigCenterHelper.getInstance().getConfig("router", new ConfigCenterHelper.ConfigListener() {

                @Override
                public void onSuccess(String config) {
                    //解析获得js文件
                    if (!TextUtils.isEmpty(config)) {
                        JSONObject jsonObject = JSON.parseObject(config);
                        if (jsonObject != null && jsonObject.containsKey("type")) {
                            if ("h5".equals(jsonObject.getString("type"))) {
                                if (jsonObject.containsKey("js")) {
                                    String js = jsonObject.getString("js");
                                    if (!TextUtils.isEmpty(js)) {
                                        getLocalUrlByHtml(js, callback);
                                    } else {
                                        onResultCallbackDeal(null, null, null, false, callback);
                                    }
                                } else {
                                    onResultCallbackDeal(null, null, null, false, callback);
                                }
                            } else {
                                onResultCallbackDeal(null, null, null, false, callback);
                            }
                        } else {
                            onResultCallbackDeal(null, null, null, false, callback);
                        }

                    } else {
                        onResultCallbackDeal(null, null, null, false, callback);
                    }
                }

                @Override
                public void onFail(String error) {
                    onResultCallbackDeal(null, null, null, false, callback);
                }
            }, "pages", action);
        } catch (Exception e) {
            // An empty action throws here and is only printed, so the callback is never called in
            // that case.
            e.printStackTrace();
        }

    }

    /**
     * 根据h5路由信息获取信息
     *
     * @param onlineUrl h5路由信息
     * @param callback
     */
    public void getLocalUrlByHtml(String onlineUrl, HybridlResCallback callback) {
        // items[0] becomes the module name and items[1] the file name.
        String[] items = StringUtils.matchLocalByAction(onlineUrl);
        //获取item
        if (items != null && items.length >= SIZE_2) {
            getLocalUrl(null, items[0], items[1], callback);
        } else {
            // Too few parts reports a null URL flagged online, unlike the other failure paths,
            // which pass false.
            onResultCallbackDeal(null, null, null, true, callback);
        }
    }

    /**
     * @param h5Url    原本有的H5Url
     * @param callback 回调
     */
    public void getMixUrl(final String h5Url, final HybridlResCallback callback) {
        try {
            if (TextUtils.isEmpty(h5Url)) {
                throw new NullPointerException("h5Url不能为空");
            }
            // groups[0] is used as the router action.
            String[] groups = StringUtils.matchLocalResRules(h5Url);
            if (groups != null && groups.length >= SIZE_2) {
                getMixUrlByAction(groups[0], new HybridlResCallback() {
                    @Override
                    public void onResultListener(String url, String moduleName, String version, boolean isOnline) {
                        // When the action lookup yields no URL, the original h5Url is returned as
                        // online, so callers always get a usable URL; this call is not posted, so
                        // it runs on whichever thread delivered the inner result.
                        if (TextUtils.isEmpty(url)) {
                            callback.onResultListener(h5Url, null, null, true);
                        } else {
                            callback.onResultListener(url, moduleName, version, isOnline);
                        }
                    }
                });
            } else {
                // A URL that does not match the local-resource rules is passed back unchanged as
                // online.
                onResultCallbackDeal(h5Url, null, null, true, callback);
            }
        } catch (Exception e) {
            // An empty h5Url only reaches this print; the callback is not called.
            e.printStackTrace();
        }
    }

    private void onResultCallbackDeal(final String url, final String moduleName, final String version, final boolean isOnline, final HybridlResCallback callback) {
        // Posts to the main-thread handler so callbacks run on the main thread; a null callback
        // silently drops the result.
        if (callback != null && mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResultListener(url, moduleName, version, isOnline);
                }
            });

        }

    }

}
