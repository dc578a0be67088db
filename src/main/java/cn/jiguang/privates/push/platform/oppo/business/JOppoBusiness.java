/*
 * Connects the app to OPPO's Heytap push. init reads the app id, key and secret from manifest
 * meta-data, initialises HeytapPushManager, and registers with a JOppoCallback only when the
 * device supports push. A registration id available right after registering is sent to the main
 * process as a PlatformTokenMessage under code 3021. The isSupport flag set by init gates pausing,
 * resuming and the notification-permission request, which do nothing until init has succeeded.
 */
package cn.jiguang.privates.push.platform.oppo.business;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.privates.common.api.JCommonPrivatesApi;
import cn.jiguang.privates.common.global.JGlobal;
import cn.jiguang.privates.common.log.JCommonLog;
import cn.jiguang.privates.push.api.PlatformTokenMessage;
import cn.jiguang.privates.push.platform.oppo.callback.JOppoCallback;

import com.heytap.msp.push.HeytapPushManager;

public class JOppoBusiness {

    private static final String TAG = "JOppoBusiness";

    private static final String OPPO_APPID = "OPPO_APPID";
    private static final String OPPO_APPKEY = "OPPO_APPKEY";
    private static final String OPPO_APPSECRET = "OPPO_APPSECRET";

    private static volatile JOppoBusiness instance;

    /**
     * False until init passes all checks, and reset to false if init throws.
     */
    private boolean isSupport;

    public static JOppoBusiness getInstance() {
        if (null == instance) {
            synchronized (JOppoBusiness.class) {
                if (null == instance) {
                    instance = new JOppoBusiness();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        try {
            // meta-data values carry a 3-character prefix that is stripped here
            String appId = JGlobal.getMetaData(context, OPPO_APPID);
            appId = appId.substring(3);
            if (TextUtils.isEmpty(appId)) {
                JCommonLog.d(TAG, "not support oppo push, oppo appId is empty");
                return;
            }

            String appKey = JGlobal.getMetaData(context, OPPO_APPKEY);
            appKey = appKey.substring(3);
            if (TextUtils.isEmpty(appKey)) {
                JCommonLog.d(TAG, "not support oppo push, oppo appKey is empty");
                return;
            }

            String appSecret = JGlobal.getMetaData(context, OPPO_APPSECRET);
            // As with the id and key, a value under three characters throws and is caught below,
            // so init stops with push unsupported.
            appSecret = appSecret.substring(3);
            if (TextUtils.isEmpty(appSecret)) {
                JCommonLog.d(TAG, "not support oppo push, oppo appSecret is empty");
                return;
            }

            // HeytapPushManager is initialised before isSupportPush is asked, and only after all
            // three credentials are present.
            HeytapPushManager.init(context, true);

            isSupport = HeytapPushManager.isSupportPush();
            if (!isSupport) {
                JCommonLog.d(TAG, "not support oppo push");
                return;
            }

            JCommonLog.d(TAG, "support oppo push");
            // The app id is read and checked, but only the key and secret go to register.
            HeytapPushManager.register(context, appKey, appSecret, new JOppoCallback(context));
            // getRegisterID may still be empty right after register; onToken then only logs.
            String token = HeytapPushManager.getRegisterID();
            onToken(context, token);
        } catch (Throwable e) {
            isSupport = false;
            JCommonLog.w(TAG, "init failed " + e.getMessage());
        }
    }

    public void onToken(Context context, String token) {
        // Null or empty tokens never reach the main process.
        if (TextUtils.isEmpty(token)) {
            JCommonLog.d(TAG, "onTokenFailed: token is empty");
            return;
        }
        JCommonLog.d(TAG, "onTokenSuccess: token is " + token);
        PlatformTokenMessage message = new PlatformTokenMessage()
                .setPlatform((byte) 4)
                .setToken(token);
        Bundle bundle = new Bundle();
        bundle.putParcelable("message", message);
        JCommonPrivatesApi.sendMessageToMainProcess(context.getApplicationContext(),
                3021, bundle);
    }

    public void turnOnPush(Context context) {
        try {
            // Calls made before a successful init return early and leave HeytapPushManager
            // untouched.
            if (!isSupport) {
                return;
            }
            HeytapPushManager.resumePush();
        } catch (Throwable e) {
            JCommonLog.w(TAG, "turnOnPush failed " + e.getMessage());
        }
    }

    public void turnOffPush(Context context) {
        try {
            if (!isSupport) {
                return;
            }
            HeytapPushManager.pausePush();
        } catch (Throwable e) {
            JCommonLog.w(TAG, "turnOffPush failed " + e.getMessage());
        }
    }

    public void requestNotificationPermission(Context context) {
        if (!isSupport) {
            return;
        }
        // Unlike the pause and resume calls, this one is not wrapped in a try block, so an
        // exception here reaches the caller.
        HeytapPushManager.requestNotificationPermission();
    }
}
