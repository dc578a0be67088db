/*
 * Builds notifications on one channel, with settings stored through chained setters and applied
 * when getNotification runs; on Android 8.0 and later the constructor registers that channel
 * first. Settings persist on the instance and apply to every later build. clearNotification
 * cancels the notification with id 1.
 */
package com.prisalin.chqapp.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

/**
 * 通知栏工具：链式设置点击意图、自定义布局等，再生成通知（8.0 以上自动建渠道）
 */
public class NotificationUtils extends ContextWrapper {
    public static final String CHANNEL_ID = "app_update";
    public static final String CHANNEL_NAME = "应用升级";
    private static final int NOTIFY_ID = 1;

    /**
     * Fetched on first use by getManager, so the constructor and clearNotification share one
     * manager.
     */
    private NotificationManager mManager;
    private PendingIntent contentIntent;
    private RemoteViews contentView;
    private int flags;
    private boolean onlyAlertOnce;

    public NotificationUtils(Context base) {
        super(base);
        // Channels exist only from API 26; earlier versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance shows the notification without sound.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            getManager().createNotificationChannel(channel);
        }
    }

    public NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }

    public NotificationUtils setContentIntent(PendingIntent intent) {
        this.contentIntent = intent;
        return this;
    }

    public NotificationUtils setContent(RemoteViews remoteViews) {
        this.contentView = remoteViews;
        return this;
    }

    public NotificationUtils setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public NotificationUtils setOnlyAlertOnce(boolean onlyAlertOnce) {
        this.onlyAlertOnce = onlyAlertOnce;
        return this;
    }

    public Notification getNotification(String title, String content, int icon) {
        // Setters must be called before this; later changes affect only notifications built
        // afterwards.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(icon)
                .setOnlyAlertOnce(onlyAlertOnce)
                .setAutoCancel(true);
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        if (contentView != null) {
            builder.setContent(contentView);
        }
        Notification notification = builder.build();
        // OR-ing keeps flags the builder already set, such as auto-cancel, and adds the caller's.
        notification.flags |= flags;
        return notification;
    }

    /**
     * 清除本工具发出的通知
     */
    public void clearNotification() {
        // Cancels id 1 only; notifications posted under other ids stay.
        getManager().cancel(NOTIFY_ID);
    }
}
