/*
 * Sends a two-entry map holding messageCode and messageInfo to a Weex JS callback, and does
 * nothing when the callback is null.
 */
package com.prisalin.ydweex.utils;

import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.Map;

public class WeexUtils {


    /**
     * 给JS发送消息通知
     * @param mJSCallback mJSCallback
     * @param code messageCode
     * @param info messageInfo
     */
    public static void sendMeg2Weex(JSCallback mJSCallback, int code, String info) {
        if (mJSCallback != null) {
            Map<String, Object> resultMap = new HashMap<>(2);
            resultMap.put("messageCode", code);
            resultMap.put("messageInfo", info);
            // invokeAndKeepAlive leaves the callback usable, so the same callback can receive
            // several messages.
            mJSCallback.invokeAndKeepAlive(resultMap);
        }
    }
}
