/*
 * Keeps one shared SDK object that stores the host app's id, key and name, and picks the debug or
 * release set of page URLs when init runs. Callers must run init with a non-empty id and key
 * before any start method. Each start method opens FeedBackActivity with one of three page URLs
 * and the caller's string map. If init never succeeded, the start methods only log an error and
 * return.
 */
package com.prisalin.feedback;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.prisalin.feedback.ui.FeedBackActivity;
import com.prisalin.feedback.utils.AppUtils;
import com.prisalin.log.LogUtils;
import com.prisalin.ydx5webview.jsbridge.YdX5Manager;

import java.util.HashMap;

public class FeedBackSDK {

    private static final String DEV_HOST_URL = "http://feedback-test.example:35529/appsfdbk";

    private static final String PRO_HOST_URL = "http://feedback.example:32752";

    /**
     * Each page URL is its host plus a hash route, so the debug and release sets differ only by
     * host.
     */
    private static final String DEV_FEEDBACK_URL = DEV_HOST_URL + "/#/up_feedback";
    private static final String PRO_FEEDBACK_URL = PRO_HOST_URL + "/#/up_feedback";

    private static final String DEV_TEMP_URL = DEV_HOST_URL + "/#/up_report";
    private static final String PRO_TEMP_URL = PRO_HOST_URL + "/#/up_report";


    private static final String DEV_SELECT_URL = DEV_HOST_URL + "/#/select";
    private static final String PRO_SElECT_URL = PRO_HOST_URL + "/#/select";

    public static final String TAG = "FeedBackSDK";


    /**
     * Intent extra keys that FeedBackActivity reads back: the page address and the caller's
     * serializable map.
     */
    public static final String  URL_KEY = "page_url";
    public static final String  DATA = "data";

    private Application mApplication;

    private String appId;
    private String appKey;
    private String appName;

    /**
     * Set only at the end of a successful init, and never reset. A later init with an empty id or
     * key returns before touching the stored values, so an earlier good setup stays in force.
     */
    private boolean initSuccess = false;

    private String selectUrl;
    private String tempUrl ;
    private String feedBackUrl;


    private FeedBackSDK() {
    }

    /**
     * The instance is built when this holder class is first loaded, on the first getInstance call.
     * The JVM's class initialisation makes that creation happen only once, even across threads.
     */
    public static class SingletonHolder {
        public static final FeedBackSDK instance = new FeedBackSDK();

        private SingletonHolder() {
        }
    }

    public static FeedBackSDK getInstance() {
        return FeedBackSDK.SingletonHolder.instance;
    }

    /**
     * These getters return an empty string before a successful init, so FeedBackActivity never
     * puts null credentials into its page parameters.
     */
    public String getAppId() {
      return    appId == null ? "" : appId;
    }

    public String getAppKey() {
        return appKey == null ? "" :appKey;
    }

    public String getAppName() {
        return appName == null ? "" : appName;
    }


    public void init(Application application, String appId, String appKey, boolean isDebug) {
        mApplication = application;
        // The application is stored before these checks, but the id, key, URLs and success flag
        // are left untouched when either check fails.
        if (TextUtils.isEmpty(appId)) {
            LogUtils.getInstance().e(TAG, "请传入正确的 appId");
            return;
        }
        if (TextUtils.isEmpty(appKey)) {
            LogUtils.getInstance().e(TAG, "请传入正确的 appKey");
            return;
        }
        this.appKey = appKey;
        this.appId = appId;
        // For example, isDebug true selects the three DEV_ URLs, so a later startTempUpload opens
        // the DEV_TEMP_URL page.
        if (isDebug) {
            feedBackUrl = DEV_FEEDBACK_URL;
            tempUrl = DEV_TEMP_URL;
            selectUrl = DEV_SELECT_URL;
        } else {
            feedBackUrl = PRO_FEEDBACK_URL;
            tempUrl = PRO_TEMP_URL;
            selectUrl = PRO_SElECT_URL;
        }
        appName = AppUtils.getAppName(application);
        // The flag is set before YdX5Manager.init runs, so the start methods are unlocked from
        // this point.
        initSuccess = true;
        YdX5Manager.init();
        LogUtils.getInstance().i(TAG, "AppName:" + appName + " init success");
    }

    /**
     * 通过url跳转 并穿透参数
     */
    public void startFeedBack(Activity activity, HashMap<String, String> args) {
        if (!initSuccess) {
            LogUtils.getInstance().e(TAG, "init failed return ");
            return;
        }
        // A HashMap is Serializable, so putExtra stores it whole. FeedBackActivity reads it back
        // with getSerializableExtra and uses an empty map when args is null.
        Intent intent = new Intent(activity, FeedBackActivity.class);
        intent.putExtra(URL_KEY, feedBackUrl);
        intent.putExtra(DATA, args);
        activity.startActivity(intent);
    }

    /**
     * Same as startFeedBack except that it opens the select page.
     */
    public void startSelectUpload(Activity activity, HashMap<String, String> args) {
        if (!initSuccess) {
            LogUtils.getInstance().e(TAG, "init failed return ");
            return;
        }
        Intent intent = new Intent(activity, FeedBackActivity.class);
        intent.putExtra(URL_KEY, selectUrl);
        intent.putExtra(DATA, args);
        activity.startActivity(intent);
    }

    /**
     * Same as startFeedBack except that it opens the report page held in tempUrl.
     */
    public void startTempUpload(Activity activity, HashMap<String, String> args) {
        if (!initSuccess) {
            LogUtils.getInstance().e(TAG, "init failed return ");
            return;
        }
        Intent intent = new Intent(activity, FeedBackActivity.class);
        intent.putExtra(URL_KEY, tempUrl);
        intent.putExtra(DATA, args);
        activity.startActivity(intent);
    }
}
