// Stand-in for the QQ open SDK entry (com.tencent.tauth.Tencent). QQ counts as installed when its package is on the device; a share
// then opens QQ with the share fields as extras (QQ's answer does not come back to this stand-in). Without QQ the listener gets an error.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Tencent {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(QQ_PACKAGE);
        if (launch == null) {
            if (listener != null) {
                listener.onError(new UiError(-6, "QQ not installed", null));
            }
            return;
        }
        launch.putExtras(params);
        launch.putExtra("appId", appId);
        activity.startActivity(launch);
    }
}
