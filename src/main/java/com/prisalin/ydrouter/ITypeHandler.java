package com.prisalin.ydrouter;

import android.content.Context;

/**
 * 路由类型处理器：每种类型（native、h5、weex、rn、uni-app）一个实现
 */
public interface ITypeHandler {
    /**
     * @param context       上下文
     * @param url           页面地址（h5/weex 为链接或包内路径，native 为页面路径，uni-app 为小程序 appId）
     * @param target        目标容器（ARouter 路径或类名），为空时用默认容器
     * @param navigatorInfo 传给目标页面的参数（JSON 文本）
     * @param requestCode   请求码
     * @return 是否已处理
     */
    boolean push(Context context, String url, String target, String navigatorInfo, int requestCode);
}
