// Stand-in for the EngageLab push SDK's callback receiver (com.engagelab.privates.common.component.MTCommonReceiver). There is no
// push channel here: whoever plays the SDK's part sends this receiver a broadcast with one of the ACTION_* actions below and the
// message fields as extras, and onReceive hands it to the matching callback.
package com.engagelab.privates.common.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.engagelab.privates.core.api.WakeMessage;
import com.engagelab.privates.push.api.AliasMessage;
import com.engagelab.privates.push.api.CustomMessage;
import com.engagelab.privates.push.api.MobileNumberMessage;
import com.engagelab.privates.push.api.NotificationMessage;
import com.engagelab.privates.push.api.PlatformTokenMessage;
import com.engagelab.privates.push.api.TagMessage;

public abstract class MTCommonReceiver extends BroadcastReceiver {
    public static final String ACTION_CONNECT_STATUS = "com.engagelab.privates.stub.CONNECT_STATUS";           // extra boolean "status"
    public static final String ACTION_NOTIFICATION_STATUS = "com.engagelab.privates.stub.NOTIFICATION_STATUS"; // extra boolean "status"
    public static final String ACTION_NOTIFICATION_ARRIVED = "com.engagelab.privates.stub.NOTIFICATION_ARRIVED";
    public static final String ACTION_NOTIFICATION_CLICKED = "com.engagelab.privates.stub.NOTIFICATION_CLICKED";
    public static final String ACTION_NOTIFICATION_DELETED = "com.engagelab.privates.stub.NOTIFICATION_DELETED";
    public static final String ACTION_CUSTOM_MESSAGE = "com.engagelab.privates.stub.CUSTOM_MESSAGE";   // "contentType", "content"
    public static final String ACTION_TAG_MESSAGE = "com.engagelab.privates.stub.TAG_MESSAGE";
    public static final String ACTION_ALIAS_MESSAGE = "com.engagelab.privates.stub.ALIAS_MESSAGE";
    public static final String ACTION_PLATFORM_TOKEN = "com.engagelab.privates.stub.PLATFORM_TOKEN";   // "token"

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        switch (intent.getAction()) {
            case ACTION_CONNECT_STATUS:
                onConnectStatus(context, extras.getBoolean("status"));
                break;
            case ACTION_NOTIFICATION_STATUS:
                onNotificationStatus(context, extras.getBoolean("status"));
                break;
            case ACTION_NOTIFICATION_ARRIVED:
                onNotificationArrived(context, new NotificationMessage(extras));
                break;
            case ACTION_NOTIFICATION_CLICKED:
                onNotificationClicked(context, new NotificationMessage(extras));
                break;
            case ACTION_NOTIFICATION_DELETED:
                onNotificationDeleted(context, new NotificationMessage(extras));
                break;
            case ACTION_CUSTOM_MESSAGE:
                onCustomMessage(context, new CustomMessage(extras));
                break;
            case ACTION_TAG_MESSAGE:
                onTagMessage(context, new TagMessage(extras));
                break;
            case ACTION_ALIAS_MESSAGE:
                onAliasMessage(context, new AliasMessage(extras));
                break;
            case ACTION_PLATFORM_TOKEN:
                onPlatformToken(context, new PlatformTokenMessage(extras));
                break;
            default:
                break;
        }
    }

    public void onConnectStatus(Context context, boolean connectStatus) {
    }

    public void onNotificationStatus(Context context, boolean notificationStatus) {
    }

    public void onNotificationArrived(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotificationClicked(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotificationDeleted(Context context, NotificationMessage notificationMessage) {
    }

    public void onCustomMessage(Context context, CustomMessage customMessage) {
    }

    public void onTagMessage(Context context, TagMessage tagMessage) {
    }

    public void onAliasMessage(Context context, AliasMessage aliasMessage) {
    }

    public void onPlatformToken(Context context, PlatformTokenMessage platformTokenMessage) {
    }

    public void onMobileNumber(Context context, MobileNumberMessage mobileNumberMessage) {
    }

    public void onWake(Context context, WakeMessage wakeMessage) {
    }
}
