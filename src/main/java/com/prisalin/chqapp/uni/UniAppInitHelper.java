/*
 * Initializes the mini-program runtime separately for the main process and the mini-program
 * process. In the main process it configures and initializes the DCloud uni-MP SDK and registers
 * login, token and signature commands with the IPC command manager. It then initializes the
 * tiny-app SDK and attaches an update-click handler, the gray-tag provider and interval refresh.
 * The mini-program process only runs UniProcessHelper setup and registers UserModule.
 */
package com.prisalin.chqapp.uni;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dianping.logan.Logan;
import com.prisalin.chqapp.activity.AboutUsActivity;
import com.prisalin.chqapp.uni.command.GetSignCommand;
import com.prisalin.chqapp.uni.command.GetTokenCommand;
import com.prisalin.chqapp.uni.command.LoginCommand;
import com.prisalin.chqapp.uni.module.UserModule;
import com.prisalin.tinyappsdk.core.ClickUpdateAppListener;
import com.prisalin.tinyappsdk.core.TinyAppSDK;
import com.prisalin.tinyappsdk.core.UniProcessHelper;
import com.prisalin.uniapp.ipc.CommandManager;

import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IDCUniMPPreInitCallback;
import io.dcloud.feature.sdk.MenuActionSheetItem;

import java.util.ArrayList;

/**
 * 小程序初始化帮助类
 * <p>
 * 小程序分主、子进程，分别初始化
 */
public class UniAppInitHelper {
    /**
     * 主进程初始化
     */
    public static void initMainProcess(final Application application) {
        Log.i("UniAppInitHelper ", "initMainProcess");

        Logan.w("小程序SDK主进程初始化", 2);

        // 小程序右上角菜单项（为空）
        ArrayList<MenuActionSheetItem> items = new ArrayList<>();
        DCSDKInitConfig config = new DCSDKInitConfig.Builder()
                // 开启胶囊按钮
                .setCapsule(true)
                // 小程序右上角菜单字体大小
                .setMenuDefFontSize("18px")
                // 小程序右上角菜单字体颜色
                .setMenuDefFontColor("#333333")
                // 小程序右上角菜单字体weight
                .setMenuDefFontWeight("normal")
                // 小程序右上角菜单项集合
                .setMenuActionSheetItems(items)
                // 不开启小程序后台运行
                .setEnableBackground(false)
                .build();

        // SDK初始化
        DCUniMPSDK.getInstance().initialize(application, config, new IDCUniMPPreInitCallback() {
            @Override
            public void onInitFinished(boolean isSuccess) {

                // The init result is only logged; the command registrations and tiny-app setup
                // below do not wait for this callback.
                Log.e("unimp", "onInitFinished----" + isSuccess);

            }
        });

        // 注册登录命令
        CommandManager.INSTANCE.registerCommand("login", LoginCommand.class);
        // 注册获取token命令
        CommandManager.INSTANCE.registerCommand("getToken", GetTokenCommand.class);
        // 注册自定义签名命令
        CommandManager.INSTANCE.registerCommand("getSign", GetSignCommand.class);

        // The tiny-app SDK setup follows the three command registrations, and the listener,
        // gray-tag provider and interval refresh are set only after init.
        TinyAppSDK.INSTANCE.init(application, false);
        TinyAppSDK.INSTANCE.setClickUpdateAppListener(new ClickUpdateAppListener() {
            @Override
            public void onClickUpdateApp(Context context) {
                // Tapping the update action in a mini program opens AboutUsActivity, using the
                // context that the SDK passes in.
                context.startActivity(new Intent(context,AboutUsActivity.class));
            }
        });
        // Each gray-tag request reads the current user's company code at that moment, because
        // GrayTagProvider rebuilds its map on every call.
        TinyAppSDK.INSTANCE.setGrayTagProvider(new GrayTagProvider());
        TinyAppSDK.INSTANCE.getRefreshManager().intervalEnable(true);
    }

    /**
     * 子进程初始化
     */
    public static void initUniProcess(Application application) {
        Log.i("UniAppInitHelper ", "initUniProcess");
        // The helper setup runs before UserModule is registered.
        UniProcessHelper.initUniProcess(application);
        // 注册用户module
        try {
            UniProcessHelper.registerUniModule("UserModule", UserModule.class);
        } catch (Exception e) {
            // A failed registration is only printed, so initUniProcess still returns normally and
            // the process carries on without UserModule.
            e.printStackTrace();
        }

    }
}
