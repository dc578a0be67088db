// Stand-in for the Weex SDK's callback to page script (com.taobao.weex.bridge.JSCallback).
package com.taobao.weex.bridge;

public interface JSCallback {
    /** 回调一次，之后回调失效 */
    void invoke(Object data);

    /** 回调且保留，可再次回调 */
    void invokeAndKeepAlive(Object data);
}
