// Stand-in for the DingTalk share API factory (com.android.dingtalk.share.ddsharemodule.DDShareApiFactory). DingTalk counts as installed
// when its package is on the device; sendReq then opens DingTalk with the message fields as extras.
package com.android.dingtalk.share.ddsharemodule;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;

public final class DDShareApiFactory {
    private static final String DD_PACKAGE = "com.alibaba.android.rimet";

    private DDShareApiFactory() {
    }

    /**
     * checkSignature is never read here, so no signing check of the installed DingTalk is made,
     * unlike the DingTalk SDK when it is true.
     */
    public static IDDShareApi createDDShareApi(Context context, String appId, boolean checkSignature) {
        final Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        return new IDDShareApi() {
            @Override
            public boolean isDDAppInstalled() {
                try {
                    app.getPackageManager().getPackageInfo(DD_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(SendMessageToDD.Req req) {
                // Sharing only opens DingTalk's launcher activity with plain extras, not the SDK's
                // own share entry and protocol.
                Intent launch = app.getPackageManager().getLaunchIntentForPackage(DD_PACKAGE);
                if (launch == null || req == null || req.mMediaMessage == null) {
                    return false;
                }
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launch.putExtra("appId", appId);
                launch.putExtra("title", req.mMediaMessage.mTitle);
                launch.putExtra("content", req.mMediaMessage.mContent);
                if (req.mMediaMessage.mMediaObject instanceof DDWebpageMessage) {
                    launch.putExtra("url", ((DDWebpageMessage) req.mMediaMessage.mMediaObject).mUrl);
                }
                app.startActivity(launch);
                return true;
            }
        };
    }
}
