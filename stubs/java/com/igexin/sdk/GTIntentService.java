// Stand-in for the Getui push SDK's receiving service (com.igexin.sdk.GTIntentService). There is no Getui push channel here; the
// service only hands intents it is started with to the callbacks: extra "gt_cid" -> onReceiveClientId, extra "gt_payload"
// (String) -> onReceiveMessageData, extra "gt_online" (boolean) -> onReceiveOnlineState.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;

public abstract class GTIntentService extends Service {

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.hasExtra("gt_cid")) {
                onReceiveClientId(this, intent.getStringExtra("gt_cid"));
            }
            if (intent.hasExtra("gt_payload")) {
                String payload = intent.getStringExtra("gt_payload");
                onReceiveMessageData(this, new GTTransmitMessage(
                        payload == null ? null : payload.getBytes(StandardCharsets.UTF_8)));
            }
            if (intent.hasExtra("gt_online")) {
                onReceiveOnlineState(this, intent.getBooleanExtra("gt_online", false));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
