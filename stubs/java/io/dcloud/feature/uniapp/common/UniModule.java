// Stand-in for DCloud uni-app's module base class (io.dcloud.feature.uniapp.common.UniModule), on the Weex stand-in's WXModule.
package io.dcloud.feature.uniapp.common;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXModule;

public class UniModule extends WXModule {
    /** 调用本模块的页面实例 */
    public WXSDKInstance mUniSDKInstance;

    @Override
    public void bindInstance(WXSDKInstance instance) {
        super.bindInstance(instance);
        this.mUniSDKInstance = instance;
    }
}
