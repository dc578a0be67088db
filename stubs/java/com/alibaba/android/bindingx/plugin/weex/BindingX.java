// Stand-in for the BindingX Weex plugin (com.alibaba.android.bindingx.plugin.weex.BindingX): registers its module name with the Weex stand-in engine.
package com.alibaba.android.bindingx.plugin.weex;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;

public final class BindingX {
    private BindingX() {
    }

    /** 注册 bindingx 模块（无脚本引擎，动画绑定不执行） */
    public static void register() throws WXException {
        WXSDKEngine.registerModule("bindingx", BindingXModule.class);
    }

    /** 页面的 bindingx 模块 */
    public static class BindingXModule extends WXModule {
    }
}
