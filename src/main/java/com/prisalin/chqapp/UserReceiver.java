/*
 * Receives push SDK callbacks as an MTCommonReceiver subclass. Connection and notification status
 * changes are stored in GlobeConstant flags and forwarded to the StatusObserver listener when one
 * is registered, so other parts of the app can read or react to them. On a successful connection
 * the registration id is saved under the key registrationId and passed to RemoteLog, and custom
 * messages are handed to RemoteLog.triggerLog. The remaining callbacks log the message with KLog
 * under TAG.
 */
package com.prisalin.chqapp;

import android.content.Context;

import com.engagelab.privates.common.component.MTCommonReceiver;
import com.engagelab.privates.core.api.MTCorePrivatesApi;
import com.engagelab.privates.core.api.WakeMessage;
import com.engagelab.privates.push.api.AliasMessage;
import com.engagelab.privates.push.api.CustomMessage;
import com.engagelab.privates.push.api.MobileNumberMessage;
import com.engagelab.privates.push.api.NotificationMessage;
import com.engagelab.privates.push.api.PlatformTokenMessage;
import com.engagelab.privates.push.api.TagMessage;
import com.socks.library.KLog;
import com.prisalin.chqapp.contant.GlobeConstant;
import com.prisalin.chqapp.listener.StatusObserver;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.remote_log.RemoteLog;

import java.util.Arrays;

public class UserReceiver extends MTCommonReceiver {

    private static final String TAG = "JIGUANG";

    @Override
    public void onConnectStatus(Context context, boolean connectStatus) {
        KLog.i(TAG, "onConnectState:" + connectStatus);
        // The flag is set before the listener runs, so a listener that reads GlobeConstant already
        // sees the new value.
        GlobeConstant.isConnectEnable = connectStatus;
        if (StatusObserver.getInstance().getListener() != null) {
            StatusObserver.getInstance().getListener().onConnectStatus(connectStatus);
        }
        // The registration id is fetched only on connect; a disconnect leaves the stored id as it
        // was.
        if (connectStatus) {
            String registrationId = MTCorePrivatesApi.getRegistrationId(context);
            KLog.i(TAG, "registrationId:" + registrationId);
            SPController.getInstance().setValue("registrationId", registrationId);
            RemoteLog.INSTANCE.onReceiveClientId(context, registrationId);

        }
    }

    @Override
    public void onNotificationStatus(Context context, boolean notificationStatus) {
        KLog.i(TAG, "onNotificationStatus:" + notificationStatus);
        GlobeConstant.isNotificationEnable = notificationStatus;

        // Same order as connection status: flag first, then the listener if one is registered.
        if (StatusObserver.getInstance().getListener() != null) {
            StatusObserver.getInstance().getListener().onNotificationStatus(notificationStatus);
        }
    }

    @Override
    public void onNotificationArrived(Context context, NotificationMessage notificationMessage) {
        KLog.i(TAG, "onNotificationArrived:" + notificationMessage.toString());


    }

    @Override
    public void onNotificationClicked(Context context, NotificationMessage notificationMessage) {
        KLog.i(TAG, "onNotificationClicked:" + notificationMessage.toString());
        // 通知被点击
        notificationMessage.getExtras();


    }

    @Override
    public void onNotificationDeleted(Context context, NotificationMessage notificationMessage) {
        KLog.i(TAG, "onNotificationDeleted:" + notificationMessage.toString());

    }

    @Override
    public void onCustomMessage(Context context, CustomMessage customMessage) {
        KLog.i(TAG, "onCustomMessage:" + customMessage.toString());
        // Content type and content are passed to RemoteLog as received; this receiver does not
        // interpret them.
        RemoteLog.INSTANCE.triggerLog(context, customMessage.getContentType(), customMessage.getContent());
    }

    @Override
    public void onTagMessage(Context context, TagMessage tagMessage) {
        KLog.i(TAG, "onTagMessage:" + tagMessage.toString());
        // Branches on the request sequence number: 1004 reads the queried tag and its validity,
        // 1005 reads only the result code, and the other listed sequences read the code and turn
        // the tag array into text.
        switch (tagMessage.getSequence()) {
            case 1001:
                int code = tagMessage.getCode();
                String[] tags = tagMessage.getTags();
                String tagStr = Arrays.toString(tags);
                break;
            case 1002:
                code = tagMessage.getCode();
                tags = tagMessage.getTags();
                tagStr = Arrays.toString(tags);
                break;
            case 1003:
                code = tagMessage.getCode();
                tags = tagMessage.getTags();
                tagStr = Arrays.toString(tags);
                break;
            case 1004:
                code = tagMessage.getCode();
                String tag = tagMessage.getQueryTag();
                boolean valid = tagMessage.isQueryTagValid();
                break;
            case 1005:
                code = tagMessage.getCode();
                break;
            case 1006:
                code = tagMessage.getCode();
                tags = tagMessage.getTags();
                tagStr = Arrays.toString(tags);
                break;
            default:
                tagMessage.toString();
        }
    }

    @Override
    public void onAliasMessage(Context context, AliasMessage aliasMessage) {
        KLog.i(TAG, "onAliasMessage:" + aliasMessage.toString());
        int action = aliasMessage.getSequence();
        // Sequences 1007 to 1009 each read the result code and the alias; any other sequence falls
        // to the default branch.
        switch (action) {
            case 1007:
                int code = aliasMessage.getCode();
                String alias = aliasMessage.getAlias();
                break;
            case 1008:
                code = aliasMessage.getCode();
                alias = aliasMessage.getAlias();
                break;
            case 1009:
                code = aliasMessage.getCode();
                alias = aliasMessage.getAlias();
                break;
            default:
                aliasMessage.toString();
        }
    }

    @Override
    public void onPlatformToken(Context context, PlatformTokenMessage platformTokenMessage) {
        KLog.i(TAG, "onPlatformToken:" + platformTokenMessage.toString());
        if (platformTokenMessage != null) {
            String token = platformTokenMessage.getToken();

        }
    }

    @Override
    public void onMobileNumber(Context context, MobileNumberMessage mobileNumberMessage) {
        KLog.i(TAG, "onMobileNumber:" + mobileNumberMessage.toString());

    }

    @Override
    public void onWake(Context context, WakeMessage wakeMessage) {
        KLog.i(TAG, "onWake:" + wakeMessage.toString());

    }
}
