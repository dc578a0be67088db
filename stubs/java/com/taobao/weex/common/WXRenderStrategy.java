// Stand-in for the Weex SDK's render strategy (com.taobao.weex.common.WXRenderStrategy).
package com.taobao.weex.common;

public enum WXRenderStrategy {
    /** 异步渲染：结果经 IWXRenderListener 稍后回调 */
    APPEND_ASYNC
}
