// Stand-in for the EngageLab alias operation result (com.engagelab.privates.push.api.AliasMessage), from extras "sequence", "code",
// "alias".
package com.engagelab.privates.push.api;

import android.os.Bundle;

public class AliasMessage {
    private final Bundle extras;

    public AliasMessage(Bundle extras) {
        this.extras = extras == null ? new Bundle() : extras;
    }

    public int getSequence() {
        return extras.getInt("sequence");
    }

    public int getCode() {
        return extras.getInt("code");
    }

    public String getAlias() {
        return extras.getString("alias");
    }

    @Override
    public String toString() {
        return "AliasMessage{sequence=" + getSequence() + ", code=" + getCode() + ", alias=" + getAlias() + "}";
    }
}
