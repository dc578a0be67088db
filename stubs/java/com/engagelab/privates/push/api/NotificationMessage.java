// Stand-in for the EngageLab notification message (com.engagelab.privates.push.api.NotificationMessage), read from the broadcast's
// extras: "messageId", "title", "content", and every extra is also returned by getExtras().
package com.engagelab.privates.push.api;

import android.os.Bundle;

public class NotificationMessage {
    private final Bundle extras;

    public NotificationMessage(Bundle extras) {
        this.extras = extras == null ? new Bundle() : extras;
    }

    public String getMessageId() {
        return extras.getString("messageId");
    }

    public String getTitle() {
        return extras.getString("title");
    }

    public String getContent() {
        return extras.getString("content");
    }

    public Bundle getExtras() {
        return extras;
    }

    @Override
    public String toString() {
        return "NotificationMessage{messageId=" + getMessageId() + ", title=" + getTitle() + ", content=" + getContent()
                + ", extras=" + extras.keySet() + "}";
    }
}
