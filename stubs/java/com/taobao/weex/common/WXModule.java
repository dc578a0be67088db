// Stand-in for the Weex SDK's module base class (com.taobao.weex.common.WXModule): the instance sets mWXSDKInstance before each call.
package com.taobao.weex.common;

import android.content.Intent;

import com.taobao.weex.WXSDKInstance;

public class WXModule {
    /** 调用本模块的页面实例，由 WXSDKInstance 在分发调用前设置 */
    public WXSDKInstance mWXSDKInstance;

    /** 由 WXSDKInstance 在创建模块后调用 */
    public void bindInstance(WXSDKInstance instance) {
        this.mWXSDKInstance = instance;
    }

    /** 页面所在 Activity 的 onActivityResult，由 WXSDKInstance 转给它创建过的模块 */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
