// Stand-in for the EngageLab push service's side (its connection, server and notification display on the phone), which the
// app never calls: it hands the app's receiver (the MTCommonReceiver that the manifest declares) the connection state and each
// message as a broadcast with one of MTCommonReceiver's ACTION_* actions. A notification is shown in the phone's notification
// shade; its click is reported to the receiver and opens the message's "intentUri" (else the app's launcher activity) with the
// message's fields and its "extras" (as JSON text) as extras. The connection comes up before the first message, as it does.
package com.engagelab.privates.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.engagelab.privates.common.component.MTCommonReceiver;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.UUID;

public final class PushChannel {
    private static final String CHANNEL = "engagelab_push";
    private static Context connected;
    private static Bundle lastShown;
    private static int lastId;

    private PushChannel() {
    }

    /** The connection comes up: connected, notifications allowed. */
    public static synchronized void connect(Context context) throws Exception {
        Context app = context.getApplicationContext();
        if (connected == app) {
            return;
        }
        connected = app;
        Bundle on = new Bundle();
        on.putBoolean("status", true);
        deliver(app, MTCommonReceiver.ACTION_CONNECT_STATUS, on);
        deliver(app, MTCommonReceiver.ACTION_NOTIFICATION_STATUS, on);
    }

    /** A notification message arrives: shown in the notification shade and reported to the receiver. */
    public static synchronized String notification(Context context, String json) throws Exception {
        connect(context);
        Context app = context.getApplicationContext();
        JSONObject message = json == null || json.trim().isEmpty() ? new JSONObject() : new JSONObject(json);
        Bundle fields = fields(message);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "推送", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(app, CHANNEL);
        } else {
            builder = new Notification.Builder(app);
        }
        lastId++;
        manager.notify(lastId, builder.setSmallIcon(app.getApplicationInfo().icon)
                .setContentTitle(fields.getString("title"))
                .setContentText(fields.getString("content"))
                .setAutoCancel(true)
                .build());
        lastShown = fields;
        deliver(app, MTCommonReceiver.ACTION_NOTIFICATION_ARRIVED, fields);
        return "notification " + lastId + ": " + fields.getString("title") + " " + fields.getString("content");
    }

    /** The user taps the last notification shown: the click is reported and the message's page opens. */
    public static synchronized String click(Context context) throws Exception {
        Context app = context.getApplicationContext();
        if (lastShown == null) {
            throw new IllegalStateException("no push notification shown");
        }
        Bundle fields = lastShown;
        lastShown = null;
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(lastId);
        deliver(app, MTCommonReceiver.ACTION_NOTIFICATION_CLICKED, fields);
        String uri = fields.getString("intentUri");
        Intent page = uri == null || uri.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : Intent.parseUri(uri, 0);
        page.putExtras(fields).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(page);
        return "opened " + page.getComponent();
    }

    /** A custom (pass-through) message arrives: handed to the receiver only. */
    public static synchronized String custom(Context context, String json) throws Exception {
        connect(context);
        Bundle fields = fields(new JSONObject(json));
        deliver(context.getApplicationContext(), MTCommonReceiver.ACTION_CUSTOM_MESSAGE, fields);
        return "custom message " + fields.getString("messageId");
    }

    /** A message's fields as extras: its text fields as they are, "extras" as JSON text, a message id when it has none. */
    private static Bundle fields(JSONObject message) throws Exception {
        Bundle fields = new Bundle();
        for (Iterator<String> keys = message.keys(); keys.hasNext(); ) {
            String key = keys.next();
            fields.putString(key, String.valueOf(message.get(key)));
        }
        if (!fields.containsKey("messageId")) {
            fields.putString("messageId", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        }
        return fields;
    }

    /** Broadcasts to the receiver that the manifest declares for the push callbacks. */
    private static void deliver(Context app, String action, Bundle extras) throws Exception {
        PackageManager pm = app.getPackageManager();
        ActivityInfo[] receivers = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
        for (ActivityInfo r : receivers == null ? new ActivityInfo[0] : receivers) {
            if (MTCommonReceiver.class.isAssignableFrom(Class.forName(r.name, false, app.getClassLoader()))) {
                app.sendBroadcast(new Intent(action).setComponent(new ComponentName(r.packageName, r.name)).putExtras(extras));
                return;
            }
        }
        throw new IllegalStateException("no push receiver in the manifest");
    }
}
