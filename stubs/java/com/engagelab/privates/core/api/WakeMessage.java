// Stand-in for the EngageLab wake message (com.engagelab.privates.core.api.WakeMessage).
package com.engagelab.privates.core.api;

public class WakeMessage {
    @Override
    public String toString() {
        return "WakeMessage{}";
    }
}
