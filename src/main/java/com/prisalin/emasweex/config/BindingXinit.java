/*
 * Registers the BindingX plugin with Weex; a WXException is printed and swallowed, so callers
 * continue without BindingX.
 */
package com.prisalin.emasweex.config;

import com.alibaba.android.bindingx.plugin.weex.BindingX;
import com.taobao.weex.common.WXException;

/**
 * className BindingXinit
 */

public class BindingXinit {
    /**
     * 注册BindingX插件
     */
    public static void init(){
        try {
            BindingX.register();
        } catch (WXException e) {
            e.printStackTrace();
        }
    }
}
