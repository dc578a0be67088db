// Stand-in for the EngageLab vendor-channel token message (com.engagelab.privates.push.api.PlatformTokenMessage), from extras
// "platform", "token".
package com.engagelab.privates.push.api;

import android.os.Bundle;

public class PlatformTokenMessage {
    private final Bundle extras;

    public PlatformTokenMessage(Bundle extras) {
        this.extras = extras == null ? new Bundle() : extras;
    }

    public int getPlatform() {
        return extras.getInt("platform");
    }

    public String getToken() {
        return extras.getString("token");
    }

    @Override
    public String toString() {
        return "PlatformTokenMessage{platform=" + getPlatform() + ", token=" + getToken() + "}";
    }
}
