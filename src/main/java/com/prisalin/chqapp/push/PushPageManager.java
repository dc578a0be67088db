/*
 * Sends the user to a screen when a push notification is tapped, reading the target from the
 * extras Bundle. With no pageType, linkType picks the target. "1" opens the titled web view route
 * with linkValue as its url, "3" and "4" open WebActivity with isAction false or true, and "5"
 * reads linkValue as a URI whose path is an ARouter route and whose query parameters become string
 * extras. With a pageType, the plain web view route opens with a url and title built from that
 * pageType.
 */
package com.prisalin.chqapp.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.socks.library.KLog;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.route.Launcher_RoutePath;
import com.prisalin.hybrid.WebActivity;

import java.util.Set;

/**
 * 推送点击事件页面控制
 */

public class PushPageManager {

    private static final String TAG = "PushPageManager";


    /**
     * Only logs when context or extras is null. A linkType other than 1, 3, 4 or 5 does nothing.
     */
    public static void handlePushClick(Context context, Bundle extras) {
        if (context == null || extras == null) {
            KLog.e(TAG, "Invalid parameters");
            return;
        }
        String pageType = extras.getString("pageType");
        // This defaults to an empty string because a switch on a null String would throw. pageType
        // and linkValue can still be null.
        String linkType = extras.getString("linkType", "");
        String linkValue = extras.getString("linkValue");
        if (TextUtils.isEmpty(pageType)) {
            switch (linkType){
                case "1":
                    ARouter.getInstance().build(Launcher_RoutePath.LAUNCHER_WEBVIEW_TITLE_ACTIVITY)
                            .withString("url", linkValue)
                            .navigation(context);
                    break;
                case "3":
                    openHybridWeb(context, linkValue,false);
                    break;
                case "4"://外部链接
                    openHybridWeb(context, linkValue,true);
                    break;
                case "5"://安卓原生页面
                    Uri uri = Uri.parse(linkValue);
                    String path = uri.getPath();
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    Postcard build = ARouter.getInstance().build(path);
                    Set<String> names = uri.getQueryParameterNames();
                    for (String name : names) {
                        build.withString(name, uri.getQueryParameter(name));
                    }
                    build.navigation(context);
                    break;
            }
        } else {
            String url = "";
            // The host depends on whether the configured environment is production.
            String serviceName = ConfigReader.envFlag == ConfigReader.environment.PRO ? "https://prod.example:9527" : "http://test.example:35529";
            String title = "";
            // Only businessDailyExamine sets a url and title. Any other non-empty pageType still
            // opens the web view, but with both strings empty.
            if ("businessDailyExamine".equals(pageType)){
                url = serviceName +"/online/dzg_h5/networkBranch.html#/businessDailyExamine/gather";
                title ="业务量考核日清";
            }
            ARouter.getInstance().build(Launcher_RoutePath.LAUNCHER_WEBVIEW_ACTIVITY)
                    .withString("url", url)
                    .withString("title", title)
                    .navigation(context);
        }
    }

    private static void openHybridWeb(Context context, String linkValue,boolean isAction) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("h5Url",linkValue);
        intent.putExtra("isAction",isAction);
        // Starting an activity from a context that is not an Activity, such as a receiver or
        // service, needs FLAG_ACTIVITY_NEW_TASK, or Android refuses to start it.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

}
