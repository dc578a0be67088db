// Stand-in for the AliCom RTC SDK (com.alicom.rtc), not served by any registry: a video call.
package com.alicom.rtc;

public class VideoCall extends Call {
    VideoCall(String callee) {
        super(callee);
    }
}
