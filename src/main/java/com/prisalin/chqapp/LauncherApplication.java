package com.prisalin.chqapp;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.starter.FeedbackStarter;
import com.prisalin.chqapp.starter.HybridStarter;
import com.prisalin.chqapp.starter.WtConfigManager;
import com.prisalin.chqapp.uni.UniAppInitHelper;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.crashhandler.YdCrashHandler;
import com.prisalin.localconfig.YdLocalConfigManage;
import com.prisalin.ydweex.YdWeexInit;
import com.prisalin.ydweex.YdWxSdkManager;
import com.prisalin.remote_log.RemoteLog;

import org.xutils.x;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用入口：初始化本地存储、崩溃日志、远程日志、网络（xUtils）、路由（ARouter）和意见反馈
 */
public class LauncherApplication extends Application {

    public static Context getContext() {
        return CommonApplication.getContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CommonApplication.init(this);
        SPController.getInstance().init(this);
        new YdCrashHandler().init(3, 60 * 1000, this, null);//崩溃日志
        // 远程日志：推送的取日志指令到达时把 Logan 日志上传到日志服务
        RemoteLog.init(this, ConfigReader.getConfig("LOGAN_SERVER_URL"), null, null, null, null,
                SPController.getInstance().getCurrentUser().getEmpCode());
        x.Ext.init(this);
        // 路由表不从 dex 扫描：init 之前按根表逐组注册（含 ARouter 自带的 arouter 组，init 要用它的拦截器服务）
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$app().loadInto(groups);
        new ARouter$$Root$$arouterapi().loadInto(groups);
        for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
            try {
                LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        ARouter.init(this);
        FeedbackStarter.start();//意见反馈
        // 网关配置：HybridInit 取其中的 Application，配置中心与离线包经网关拉取（{action, version, appid, data} 报文，非 3 版网关）
        YdLocalConfigManage.getInstance().init(this, ConfigReader.getConfig("HttpServerUrl"),
                ConfigReader.getConfig("appid"), ConfigReader.getConfig("appkey"), 1);
        HybridStarter.start(this);//混合页引擎
        WtConfigManager.getRemoteConfig();//h5 远程配置与离线包
        YdWeexInit.getInstance().init();//Weex 页面引擎：路由、离线包、模块注册（assets/weex_default）
        YdWeexInit.getInstance().initWeexModuleNet(new NetWeex());//Weex 页面的 http 模块经 HttpManager 发请求
        YdWxSdkManager.getInstance().setEnv(() -> ConfigReader.envFlag.name());//Weex 页面的 common.getCurrentEnv：UAT/PRO
        UniAppInitHelper.initMainProcess(this);//小程序（主进程）
        CallPhoneManager.init(this);//SIP 网络电话服务（拨号框注册监听时要用）
    }
}
