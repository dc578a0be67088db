// Stand-in for the EngageLab mobile number result (com.engagelab.privates.push.api.MobileNumberMessage).
package com.engagelab.privates.push.api;

public class MobileNumberMessage {
    private int sequence;
    private int code;

    public int getSequence() {
        return sequence;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "MobileNumberMessage{sequence=" + sequence + ", code=" + code + "}";
    }
}
