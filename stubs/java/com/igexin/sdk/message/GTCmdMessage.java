// Stand-in for the Getui command result message (com.igexin.sdk.message.GTCmdMessage).
package com.igexin.sdk.message;

public class GTCmdMessage {
    private int action;

    public int getAction() {
        return action;
    }
}
