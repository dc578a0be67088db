// Stand-in for the EngageLab custom (pass-through) message (com.engagelab.privates.push.api.CustomMessage), from extras
// "messageId", "contentType", "content".
package com.engagelab.privates.push.api;

import android.os.Bundle;

public class CustomMessage {
    private final Bundle extras;

    public CustomMessage(Bundle extras) {
        this.extras = extras == null ? new Bundle() : extras;
    }

    public String getMessageId() {
        return extras.getString("messageId");
    }

    public String getContentType() {
        return extras.getString("contentType");
    }

    public String getContent() {
        return extras.getString("content");
    }

    @Override
    public String toString() {
        return "CustomMessage{messageId=" + getMessageId() + ", contentType=" + getContentType() + ", content=" + getContent() + "}";
    }
}
