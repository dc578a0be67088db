// Stand-in for the EngageLab tag operation result (com.engagelab.privates.push.api.TagMessage), from extras "sequence", "code",
// "tags" (String[]), "queryTag", "queryTagValid".
package com.engagelab.privates.push.api;

import android.os.Bundle;

import java.util.Arrays;

public class TagMessage {
    private final Bundle extras;

    public TagMessage(Bundle extras) {
        this.extras = extras == null ? new Bundle() : extras;
    }

    public int getSequence() {
        return extras.getInt("sequence");
    }

    public int getCode() {
        return extras.getInt("code");
    }

    public String[] getTags() {
        String[] tags = extras.getStringArray("tags");
        return tags == null ? new String[0] : tags;
    }

    public String getQueryTag() {
        return extras.getString("queryTag");
    }

    public boolean isQueryTagValid() {
        return extras.getBoolean("queryTagValid");
    }

    @Override
    public String toString() {
        return "TagMessage{sequence=" + getSequence() + ", code=" + getCode() + ", tags=" + Arrays.toString(getTags()) + "}";
    }
}
