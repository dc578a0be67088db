/*
 * Singleton that brings up the Weex layer in a fixed order. It checks that the local configuration
 * is ready and has an Application, then initialises the router, Zcache, the Weex engine with
 * BindingX, the "weex_default" config file, and finally the default config on YdConfigManage. The
 * remaining methods forward a network implementation and a navigator dispatcher to YdWxSdkManager,
 * the app version to Zcache, and store a database id.
 */
package com.prisalin.ydweex;

import android.app.Application;
import android.content.Context;

import com.prisalin.configuration.YdConfigManage;
import com.prisalin.database.YDDataBase;
import com.prisalin.emasweex.config.BindingXinit;
import com.prisalin.emasweex.config.EmasInit;
import com.prisalin.localconfig.YdLocalConfigManage;
import com.prisalin.log.LogUtils;
import com.prisalin.ydrouter.YdRouterManager;
import com.prisalin.ydweex.base.AbstractNavigatorDispatcher;
import com.prisalin.ydweex.execute.ConfigExecute;
import com.prisalin.ydweex.net.AbstractNetWeex;
import com.prisalin.zcache.Zcache;

/**
 * YdWeex的初始化
 */
public class YdWeexInit {
    private static final String TAG = "YDWeexInit";// LOG日志的TAG
    private String defaultName = "weex_default";// 默认的配置名
    public String dbId = null;

    private YdWeexInit() {

    }

    /**
     * Holder class: the JVM initialises it on the first getInstance call, so the single instance
     * is created lazily and thread-safely without locking.
     */
    private static class CreateInstance {
        private static YdWeexInit instance = new YdWeexInit();
    }

    /**
     * 获取单例的实例
     */
    public static YdWeexInit getInstance() {
        return CreateInstance.instance;
    }

    /**
     * 初始化YD_Weex，本地配置未初始化时返回null
     */
    public YdWeexInit init() {
        // Returns null instead of this when the local config is not ready, so callers chaining on
        // the result must check for null.
        if (!YdLocalConfigManage.getInstance().isInit() || YdLocalConfigManage.getInstance().getApplication() == null) {
            LogUtils.getInstance().e("Please initialize local first！");
            return null;
        }
        YdRouterManager.getInstance().init();
        initZcache();
        initWeex(YdLocalConfigManage.getInstance().getApplication());
        initConfig(defaultName, YdLocalConfigManage.getInstance().getApplication());
        YdConfigManage.getInstance().setDefaultConfig();
        return this;
    }


    /**
     * 设置网络请求接口
     *
     * @param iNetWeexListener 网络请求接口
     */
    public void initWeexModuleNet(AbstractNetWeex iNetWeexListener) {
        YdWxSdkManager.getInstance().setNetWeex(iNetWeexListener);
    }

    /**
     * 初始化分发器
     */
    public void initWeexDispatcher(AbstractNavigatorDispatcher iNavigatorDispatcher) {
        YdWxSdkManager.getInstance().setNavigatorDispatcher(iNavigatorDispatcher);
    }

    /**
     * 执行config配置的初始化
     *
     * @param name 默认的文件名
     */
    public void initConfig(String name, Context mContext) {
        // The application context is passed on, so config execution is not tied to the lifetime of
        // a shorter-lived context such as an activity.
        new ConfigExecute().startExecuteConfig(name, mContext.getApplicationContext());
    }


    /**
     * 设置DB的id并关闭当前数据库
     */
    public void initDbId(String dbId) {
        // The id is stored before the current database is closed.
        this.dbId = dbId;
        YDDataBase.getInstance().closeDb();
    }

    /**
     * 设置app的版本号
     */
    public void setAppVersion(String appVersion) {
        Zcache.getInstance().setAppVersion(appVersion);
    }

    public void initZcache() {
        Zcache.getInstance().init();
    }

    public void initWeex(Application mApplication) {
        EmasInit.getInstance().setmApplication(mApplication).initWeex();
        BindingXinit.init(); //初始化BindingX
    }


}
