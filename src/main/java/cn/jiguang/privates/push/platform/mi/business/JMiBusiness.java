/*
 * Connects the app to Xiaomi push. init reads the Xiaomi app id and key from manifest meta-data
 * and registers only on devices where MiPushClient says MIUI push should be used, then forwards
 * any registration id it already has. Tokens, whether they come from init or from the receiver
 * callbacks, become a PlatformTokenMessage sent to the main process under code 3021. Notification
 * payloads become a NotificationMessage sent under the action code the caller passed in. The
 * isSupport flag set by init gates the later turn-on, turn-off and clear calls, so they do nothing
 * until init has succeeded.
 */
package cn.jiguang.privates.push.platform.mi.business;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.privates.common.api.JCommonPrivatesApi;
import cn.jiguang.privates.common.global.JGlobal;
import cn.jiguang.privates.common.log.JCommonLog;
import cn.jiguang.privates.push.api.NotificationMessage;
import cn.jiguang.privates.push.api.PlatformTokenMessage;
import cn.jiguang.privates.push.utils.NotificationUtil;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.json.JSONObject;

public class JMiBusiness {

    private static final String TAG = "JMiBusiness";

    private static final String XIAOMI_APPID = "XIAOMI_APPID";
    private static final String XIAOMI_APPKEY = "XIAOMI_APPKEY";

    /**
     * volatile, so the double-checked locking in getInstance never hands another thread a partly
     * built object.
     */
    private static volatile JMiBusiness instance;

    /**
     * Stays false until init passes every check, and any exception in init resets it to false.
     */
    private boolean isSupport;

    public static JMiBusiness getInstance() {
        if (null == instance) {
            synchronized (JMiBusiness.class) {
                if (null == instance) {
                    instance = new JMiBusiness();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        try {
            // meta-data values carry a 3-character prefix that is stripped here
            String appId = JGlobal.getMetaData(context, XIAOMI_APPID);
            // A value shorter than three characters makes substring throw, which lands in the
            // catch below and leaves push unsupported.
            appId = appId.substring(3);
            if (TextUtils.isEmpty(appId)) {
                JCommonLog.d(TAG, "not support xiaomi push, xiaomi appId is empty");
                return;
            }

            String appKey = JGlobal.getMetaData(context, XIAOMI_APPKEY);
            appKey = appKey.substring(3);
            if (TextUtils.isEmpty(appKey)) {
                JCommonLog.d(TAG, "not support xiaomi push, xiaomi appKey is empty");
                return;
            }

            // Reached only when both credentials are present, so a missing id or key returns
            // before the flag is set.
            isSupport = MiPushClient.shouldUseMIUIPush(context);
            if (!isSupport) {
                JCommonLog.d(TAG, "not support xiaomi push");
                return;
            }

            JCommonLog.d(TAG, "support xiaomi push");
            MiPushClient.registerPush(context, appId, appKey);
            // The id may still be empty right after registerPush; onToken then only logs, and the
            // id can arrive later through JMiCallback's register result.
            String token = MiPushClient.getRegId(context);
            onToken(context, token);
        } catch (Throwable e) {
            isSupport = false;
            JCommonLog.w(TAG, "init failed " + e.getMessage());
        }
    }

    public void onToken(Context context, String token) {
        // Null or empty tokens are dropped, so the main process only ever receives a non-empty
        // token.
        if (TextUtils.isEmpty(token)) {
            JCommonLog.d(TAG, "onTokenFailed: token is empty");
            return;
        }
        JCommonLog.d(TAG, "onTokenSuccess: token is " + token);
        PlatformTokenMessage message = new PlatformTokenMessage()
                .setPlatform((byte) 1)
                .setToken(token);
        Bundle bundle = new Bundle();
        bundle.putParcelable("message", message);
        JCommonPrivatesApi.sendMessageToMainProcess(context.getApplicationContext(),
                3021, bundle);
    }

    /**
     * action is passed straight through as the message code for the main process; the receiver
     * uses 3002 for arrival and 3003 for a click. Content that is not valid JSON throws in the
     * JSONObject constructor and is caught and logged below.
     */
    public void onNotificationMessage(Context context, int action, MiPushMessage message) {
        try {
            String content = message.getContent();
            JCommonLog.d(TAG, "onNotificationMessage:" + message.toString());
            if (TextUtils.isEmpty(content)) {
                return;
            }
            JSONObject jsonObject = new JSONObject(content);
            switch (action) {
                case 3002:
                    JCommonLog.d(TAG, "onNotificationMessageArrived:" + JCommonLog.toLogString(jsonObject));
                    break;
                case 3003:
                    JCommonLog.d(TAG, "onNotificationMessageClicked:" + JCommonLog.toLogString(jsonObject));
                    break;
                default:
                    JCommonLog.d(TAG, "onNotificationMessage:" + JCommonLog.toLogString(jsonObject));
                    break;
            }

            // A payload without an id from NotificationUtil, or without an m_content object,
            // produces no message and is only logged.
            String messageId = NotificationUtil.getMessageId(jsonObject);
            if (TextUtils.isEmpty(messageId)) {
                return;
            }

            JSONObject mContent = jsonObject.optJSONObject("m_content");
            if (null == mContent) {
                return;
            }

            // optString yields an empty string when a key is absent, so title or content may be
            // empty but never null.
            String title = mContent.optString("n_title");
            String notifyContent =mContent.optString("n_content");
            JSONObject nExtras = mContent.optJSONObject("n_extras");
            Bundle extras = NotificationUtil.convertJsonToBundle(nExtras);

            // Carries both the id read from the JSON payload and Xiaomi's own message id and
            // notify id.
            NotificationMessage notificationMessage = new NotificationMessage()
                    .setMessageId(messageId)
                    .setPlatform((byte) 1)
                    .setPlatformMessageId(message.getMessageId())
                    .setNotificationId(message.getNotifyId())
                    .setTitle(title)
                    .setContent(notifyContent)
                    .setExtras(extras);

            Bundle bundle = new Bundle();
            bundle.putParcelable("message", notificationMessage);
            JCommonPrivatesApi.sendMessageToMainProcess(context.getApplicationContext(), action, bundle);
        } catch (Throwable e) {
            e.printStackTrace();
            JCommonLog.w(TAG, "onNotificationMessage failed " + e.getMessage());
        }
    }

    public void turnOnPush(Context context) {
        try {
            // Calls made before init succeeds, or after it failed, return without touching
            // MiPushClient.
            if (!isSupport) {
                return;
            }
            MiPushClient.resumePush(context, null);
        } catch (Throwable e) {
            JCommonLog.w(TAG, "turnOnPush failed " + e.getMessage());
        }
    }

    public void turnOffPush(Context context) {
        try {
            if (!isSupport) {
                return;
            }
            MiPushClient.pausePush(context, null);
        } catch (Throwable e) {
            JCommonLog.w(TAG, "turnOffPush failed " + e.getMessage());
        }
    }

    public void clearNotification(Context context, Bundle entity) {
        try {
            if (!isSupport) {
                return;
            }
            // Bundle.getInt returns 0 when "notification_id" is missing, so 0 is passed on; a null
            // entity throws and is caught below.
            int notifyId = entity.getInt("notification_id");
            MiPushClient.clearNotification(context, notifyId);
        } catch (Throwable e) {
            JCommonLog.w(TAG, "clearNotification failed " + e.getMessage());
        }
    }
}
