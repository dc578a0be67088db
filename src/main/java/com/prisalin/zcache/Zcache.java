/*
 * Acts as the entry point to the weex module cache. It is one lazily created instance that reads
 * the Application, gateway URL, app key and device id from YdLocalConfigManage, which must be
 * initialized before init() does anything. init registers a crash callback that clears the cache,
 * then starts copying the bundled zips. The two request methods add identifier fields to the
 * caller's map and send a named gateway request through ZcacheNet. getWeexMixUrl hands URL lookup
 * to WeexUrlExecute.
 */
package com.prisalin.zcache;

import android.app.Application;
import android.content.Context;

import com.prisalin.crashhandler.YdCrashHandler;
import com.prisalin.localconfig.YdLocalConfigManage;
import com.prisalin.log.LogUtils;
import com.prisalin.ydsimplehttp.net.YdWeexRequestParams;
import com.prisalin.zcache.data.ZcacheOnlineRes;
import com.prisalin.zcache.execute.WeexUrlExecute;
import com.prisalin.zcache.execute.ZcacheExcute;
import com.prisalin.zcache.file.DeleteFileUtil;
import com.prisalin.zcache.file.YdWeexException;
import com.prisalin.zcache.net.ZcacheNet;

import java.util.Map;

public class Zcache<T> {

    /**
     * The field is raw-typed and written once under the class lock; volatile lets getInstance's
     * unlocked first check see a fully built object.
     */
    private static volatile Zcache instance;

    /**
     * This field is public and may be null; getAppVersion turns null into an empty string, so read
     * it through the getter.
     */
    public String appVersion = null;

    private Zcache() {
    }

    /**
     * Uses double-checked locking: the second null check inside the lock stops two threads from
     * both creating an instance.
     */
    public static Zcache getInstance() {
        if (instance == null) {
            synchronized (Zcache.class) {
                if (instance == null) {
                    instance = new Zcache();
                }
            }
        }
        return instance;
    }

    public Application getmApplication() {
        return YdLocalConfigManage.getInstance().getApplication();
    }

    /**
     * 如果没有对本地直接配置进行初始化  ，
     */
    public Zcache init() {
        // Returns null instead of this when local config is not initialized, so callers chaining
        // on init() must check for null; in that case neither the crash handler nor the zip copy
        // runs.
        if (!YdLocalConfigManage.getInstance().isInit()) {
            LogUtils.getInstance().e("PrisaLin zcache init failed,Please initialize localConfig first!");
            return null;
        }
        LogUtils.getInstance().e("PrisaLin zcache init successfully!");
        //崩溃处理逻辑
        if (getmApplication() != null) {
            // The crash callback is registered only when an Application is available.
            crashHandler(getmApplication());
        }
        // The startup copy passes false and no listener; initCopy quietly does nothing if the
        // Application is null.
        initCopy(false, null);
        return this;
    }

    private void crashHandler(Application context) {
        YdCrashHandler mYdCrashHandler = new YdCrashHandler();

        // The callback clears the cache through the singleton and catches any exception, so a
        // failed delete is only logged and never escapes the crash path.
        mYdCrashHandler.init(3, 5000L, context, new YdCrashHandler.CrashHandler() {
            @Override
            public void crashHandler() {
                //App崩溃处理
                try {
                    boolean res = getInstance().clearCache(context);
                    LogUtils.getInstance().i("删除: " + res);
                } catch (Exception e) {
                    LogUtils.getInstance().i("删除: " + e.toString());
                }
            }
        });
    }

    public String getGatewayUrl() {
        return YdLocalConfigManage.getInstance().getGatewayUrl();
    }

    public String getAppKey() {
        return YdLocalConfigManage.getInstance().getAppKey();
    }

    public String getDeviceId() {
        return YdLocalConfigManage.getInstance().getDeviceId();
    }

    public String getAppVersion() {
        return appVersion == null ? "" : appVersion;
    }

    /**
     * @param appVersion 例如： v1.1.0
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * 解压file文件夹中的zip到Apps
     */
    public void initCopy(boolean isFgLoadLocalZip, ZcacheExcute.ExecuteCopyListener listener) {
        if (getmApplication() != null) {
            ZcacheExcute excute = new ZcacheExcute();
            excute.copyStart(isFgLoadLocalZip, getmApplication(), listener);
        }
    }

    /**
     * 获取网络配置列表
     *
     * @param map      参数的传入
     * @param listener
     */
    public void getWeexConfig(Map<String, Object> map, ZcacheNet.WeexNetHandlerInterface<String> listener) {
        // A non-null map is changed in place, overwriting any existing deviceId, os and appKey; a
        // null map is passed on without these fields.
        if (map != null) {
            map.put("deviceId", getDeviceId());
            map.put("os", "0");
            map.put("appKey", getAppKey());
        }
        // Names the gateway method and its version for the gray-scale module config request.
        YdWeexRequestParams params = new YdWeexRequestParams(map, "weex.wt.module.grayScaleNew", "V1.0");
        ZcacheNet<String> net = new ZcacheNet<>();
        net.getConfig(getGatewayUrl(), params, listener);
    }

    /**
     * 得到线上的请参数
     *
     * @param listener
     */
    public void getWeexOnlineUrl(Map<String, Object> map, ZcacheNet.WeexNetHandlerInterface<ZcacheOnlineRes.OnlineRes> listener) {

        if (map != null) {
            // Same as getWeexConfig, except the device id is sent under utdId instead of deviceId.
            map.put("utdId", getDeviceId());
            map.put("os", "0");
            map.put("appKey", getAppKey());
        }
        YdWeexRequestParams params = new YdWeexRequestParams(map, "weex.wt.module.onLineAddress", "V1.0");
        ZcacheNet<ZcacheOnlineRes.OnlineRes> net = new ZcacheNet<>();
        // The response is parsed as ZcacheOnlineRes and handed to the listener, which is typed for
        // its OnlineRes.
        net.getWeexOnlineUrl(getGatewayUrl(), params, ZcacheOnlineRes.class, listener);
    }

    public boolean clearCache(Context context) {
        return DeleteFileUtil.clearCache(context);
    }


    /**
     * The interface GetWeexUrlListener
     */
    public interface GetWeexUrlListener {
        void getWeexUr(boolean isOnline, String url);

        void onFailure(YdWeexException e);
    }


    /**
     * Get weex mix url.
     *
     * @param fileName the file name
     * @param listener the listener
     */
    public void getWeexMixUrl(String fileName, final GetWeexUrlListener listener) {
        // A new WeexUrlExecute is created for each lookup, so no state is kept between calls.
        WeexUrlExecute weexUrlExecute = new WeexUrlExecute();
        weexUrlExecute.getWeexMixUrl(fileName, listener);
    }


}
