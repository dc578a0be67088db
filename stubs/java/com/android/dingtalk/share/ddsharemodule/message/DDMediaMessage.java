// Stand-in for the DingTalk share message (com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage).
package com.android.dingtalk.share.ddsharemodule.message;

public class DDMediaMessage {
    public Object mMediaObject;
    public String mTitle;
    public String mContent;
}
