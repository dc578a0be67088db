/*
 * Static entry point the host calls once to set up the module. It stores the Application, a
 * main-thread Handler and the app type, binds SPController to the application, and builds the
 * configuration passed to YYSmsSdk. All state is in static fields, so getContext and getAppType
 * return null until init has run. getMainHandler instead builds its Handler on demand.
 */
package com.prisalin.sms_sdk.msg.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.prisalin.yysmsnewsdk.core.YYSmsData;
import com.prisalin.yysmsnewsdk.core.YYSmsSdk;

/**
 * 短信通知模块的初始化：保存宿主 Application，把账号与环境参数交给短信网关 SDK。
 */
public class RhApplication {
    private static Application sApplication;
    private static Handler sMainHandler;
    /** 宿主应用类型，如 "dzg" */
    private static String sAppType;

    private RhApplication() {
    }

    /**
     * @param application 宿主 Application
     * @param appType     宿主应用类型
     * @param token       登录 token
     * @param appId       网关分配的应用 id
     * @param accessKey   网关访问密钥（原样交给 SDK）
     * @param environment 环境（含 UAT / PRO）
     * @param user        工号
     * @param company     网点编码
     * @param mobile      手机号
     * @param loginName   登录名
     */
    public static void init(Application application, String appType, String token, String appId, String accessKey,
                            String environment, String user, String company, String mobile, String loginName) {
        sApplication = application;
        // A Handler on the main Looper lets code on any thread post work to the UI thread.
        sMainHandler = new Handler(Looper.getMainLooper());
        sAppType = appType;
        // SPController is bound before the SDK is configured, so preferences are already usable
        // during the SDK's own init.
        SPController.getInstance().init(application);
        // The same appId is passed both as the app id and as the new-platform app id, and the app
        // version comes from the package's versionName.
        YYSmsData data = new YYSmsData.Builder()
                .setContext(application)
                .setAppId(appId)
                .setYyNewPlatformAppId(appId)
                .setAppVersion(getVersionName(application))
                .setAccessKey(accessKey)
                .setEnvironment(environment)
                .setUser(user)
                .setCompany(company)
                .setMobile(mobile)
                .setLoginName(loginName)
                .setToken(token)
                .build();
        YYSmsSdk.getInstance().init(data);
    }

    private static String getVersionName(Context context) {
        try {
            // Flag 0 asks for basic package info only, which is enough for versionName.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** 未初始化时为 null */
    public static Context getContext() {
        return sApplication;
    }

    public static Handler getMainHandler() {
        // Lazy creation lets callers get a main-thread Handler even before init has run.
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    public static String getAppType() {
        return sAppType;
    }
}
