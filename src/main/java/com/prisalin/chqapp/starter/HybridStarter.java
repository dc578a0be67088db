/*
 * Sets up the hybrid web container when start is called. It first builds a global UI configuration
 * and initializes the container with it. It then registers native modules with the H5 module
 * manager under the names that page scripts use to reach them. start always runs these two steps
 * in that order.
 */
package com.prisalin.chqapp.starter;

import android.content.Context;

import com.prisalin.chqapp.R;
import com.prisalin.chqapp.module.BackModifyOrderModule;
import com.prisalin.chqapp.module.ClipboardModule;
import com.prisalin.chqapp.module.DzgH5PushModule;
import com.prisalin.chqapp.module.H5FileModule;
import com.prisalin.chqapp.module.NewStatusModule;
import com.prisalin.chqapp.module.OpenFileModule;
import com.prisalin.chqapp.module.TodoModule;
import com.prisalin.chqapp.module.YdAppTokenModule;
import com.prisalin.chqapp.module.YdPayModule;
import com.prisalin.chqapp.module.YdPictureModule;
import com.prisalin.chqapp.module.YdWxModule;
import com.prisalin.hybrid.HybridInit;
import com.prisalin.hybrid.config.ButtonConfig;
import com.prisalin.hybrid.config.UiConfig;
import com.prisalin.potentialmap.StatusBarModule;
import com.prisalin.ydx5webview.jsbridge.YdH5ModuleManager;

public class HybridStarter {
    public static void start(Context context) {
        initHybrid(context);
        setModule();
    }

    private static void initHybrid(Context context) {
        UiConfig.Builder builder = new UiConfig.Builder();
        // The action bar and status bar get the same hex color string, so the two bars match.
        builder.setActionBarColor("#1678FF");
        builder.setStatusBarColor("#1678FF");
        builder.setStatusDarkFont(false);
        ButtonConfig titleConfig = new ButtonConfig();
        titleConfig.setTitleColor("#ffffffff");
        builder.setTitleArea(titleConfig);
        // The context must be able to resolve R.drawable.ic_baseline_arrow_back from the app's
        // resources; getDrawable on Context needs API level 21 or later.
        builder.setBackIcon(context.getDrawable(R.drawable.ic_baseline_arrow_back));
        UiConfig uiConfig = builder.build();
        // The builder chain sets the web server port before calling init(), then applies the UI
        // config, debug mode and image-load blocking to the object that init() returns.
        HybridInit.getInstance().setWebServerPort(9987).init()
                .setGlobalUiConfig(uiConfig)
                .setDebug(true)
                .setBlockImageLoad(true);
    }

    private static void setModule() {
        // Each call maps a script-facing name to a module class; YdAppTokenModule is registered
        // twice, under appToken and zhike, so both names reach the same class.
        YdH5ModuleManager.getInstance().registerModule(YdAppTokenModule.class, "appToken");
        YdH5ModuleManager.getInstance().registerModule(YdAppTokenModule.class, "zhike");
        YdH5ModuleManager.getInstance().registerModule(YdPictureModule.class, "picture");
        YdH5ModuleManager.getInstance().registerModule(OpenFileModule.class, "openFile");
        YdH5ModuleManager.getInstance().registerModule(DzgH5PushModule.class, "dzgH5Push");
        // StatusBarModule is registered as statusBar and NewStatusModule separately as
        // YdStatusBar, so the two status-bar names stay distinct.
        YdH5ModuleManager.getInstance().registerModule(StatusBarModule.class, "statusBar");
        YdH5ModuleManager.getInstance().registerModule(H5FileModule.class, "dzgH5File");
        YdH5ModuleManager.getInstance().registerModule(TodoModule.class, "todo");
        YdH5ModuleManager.getInstance().registerModule(YdPayModule.class, "YdPayModule");
        YdH5ModuleManager.getInstance().registerModule(YdWxModule.class, "YDWeChat");
        YdH5ModuleManager.getInstance().registerModule(ClipboardModule.class, "clipboard");
        YdH5ModuleManager.getInstance().registerModule(BackModifyOrderModule.class, "backModifyOrder");
        YdH5ModuleManager.getInstance().registerModule(NewStatusModule.class, "YdStatusBar");
    }
}
