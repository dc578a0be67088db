/*
 * Shared launch logic for JS-based route handlers. push asks the subclass for an Intent through
 * createIntent, sorts the url into an online or local bundle extra by its scheme, attaches the
 * extras and starts the screen. A null Intent, or any exception while adding extras or starting,
 * makes push return false; otherwise it returns true.
 */
package com.prisalin.ydrouter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

 public abstract class BaseJsTypeHandler implements ITypeHandler {

    protected void execJump(Intent intent, Context context, String navigatorInfo, int requestCode) {
        // Starting from an Activity uses startActivityForResult so requestCode can come back; any
        // other Context needs FLAG_ACTIVITY_NEW_TASK, and that path uses no requestCode.
        if (context instanceof Activity){
            Activity activity = (Activity) context;
            activity.startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    protected void injectParams(Intent intent, String bundleUrl, String bundleUrlOnline, String navigatorInfo) {
        if (!TextUtils.isEmpty(bundleUrl)) {
            intent.putExtra("ydBundleUrl", bundleUrl);
        }
        if (!TextUtils.isEmpty(bundleUrlOnline)) {
            intent.putExtra("mBundleUrlOnline", bundleUrlOnline);
        }
        // navigatorInfo is added even when it is empty, unlike the two URLs, which are skipped
        // when null or empty.
        if (navigatorInfo != null) {
            intent.putExtra("navigatorInfo", navigatorInfo);
        }
    }
    @Override
    public boolean push(Context context, String url, String target, String navigatorInfo, int requestCode) {
        Intent intent = createIntent(context, target);
        if (intent == null) {
            return false;
        }
        String bundleUrl = null;
        String bundleUrlOnline = null;
        if (url.trim().startsWith("https://") || url.trim().startsWith("http://")) {
            bundleUrlOnline = url;
        } else {
            bundleUrl = url;
        }
        // Launch errors are printed and push returns false.
        try {
            injectParams(intent, bundleUrl, bundleUrlOnline, navigatorInfo);
            execJump(intent, context, navigatorInfo, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public abstract Intent createIntent(Context context, String target);
}
