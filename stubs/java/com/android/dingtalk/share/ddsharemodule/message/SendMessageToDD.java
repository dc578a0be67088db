// Stand-in for the DingTalk send request (com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD).
package com.android.dingtalk.share.ddsharemodule.message;

public final class SendMessageToDD {
    private SendMessageToDD() {
    }

    public static class Req {
        public DDMediaMessage mMediaMessage;
    }
}
