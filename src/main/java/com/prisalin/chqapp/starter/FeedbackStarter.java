/*
 * Initializes the feedback SDK with the configured app ID and key when start is called.
 */
package com.prisalin.chqapp.starter;

import android.app.Application;

import com.prisalin.chqapp.LauncherApplication;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.feedback.FeedBackSDK;

public class FeedbackStarter {

    public static void start() {
        String appId = ConfigReader.getConfig("appid");
        String appKey = ConfigReader.getConfig("appkey");
        // LauncherApplication.getContext() must return an Application instance or this cast throws
        // ClassCastException; the final flag is true only when ConfigReader.envFlag equals UAT.
        FeedBackSDK.getInstance().init((Application) LauncherApplication.getContext(), appId, appKey, ConfigReader.envFlag == ConfigReader.environment.UAT);

    }
}
