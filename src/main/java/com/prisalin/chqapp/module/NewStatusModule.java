/*
 * Lets the page set the status bar's background colour and font darkness. Both values are read
 * from a JSON object and applied by StatusBarUtil on the hosting Activity's UI thread. A non-JSON
 * argument or a non-Activity context leaves the status bar unchanged.
 */
package com.prisalin.chqapp.module;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.prisalin.hybrid.utils.StatusBarUtil;
import com.prisalin.ydx5webview.jsbridge.module.BaseH5Module;

import org.json.JSONObject;

public class NewStatusModule extends BaseH5Module {

    @JavascriptInterface
    public void setStatusBarStyle(Object object) {
        if (object instanceof JSONObject) {
            JSONObject dataObject = (JSONObject) object;
            // Missing keys give an empty string and false, and these are still passed on to
            // StatusBarUtil.
            String bgColor = dataObject.optString("bgColor");
            boolean isDarkFont = dataObject.optBoolean("isDarkFont");
            try {
                if (getH5SdkInstance().getContext() instanceof Activity) {
                    Activity activity = (Activity) getH5SdkInstance().getContext();
                    // Window changes must run on the UI thread, so the update is posted there with
                    // the values already captured.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            StatusBarUtil.setStatusUi(activity, bgColor, isDarkFont);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
