package com.prisalin.hybrid.callback;

import java.util.Map;

/**
 * h5 页面的加载方式
 */
public interface H5LoadContact {

    /**
     * @param url            地址，isActionRouter 为 true 时为 action
     * @param isActionRouter 是否按路由 action 加载
     * @param optionsMap     同步到 cookie 并以 navigatorInfo 注入页面的参数
     */
    void loadDirectPushWithBefore(String url, boolean isActionRouter, Map<String, Object> optionsMap,
                                  H5LoadCallback h5LoadCallback, IBeforeLoadCallback iBeforeLoadCallback);

    /**
     * 加载某个模块首页
     */
    void loadModuleWithBefore(String moduleName, Map<String, Object> optionsMap, H5LoadCallback h5LoadCallback,
                              IBeforeLoadCallback iBeforeLoadCallback);

    /**
     * 路由方式加载：http 地址直接加载，其它按本地 html 路由解析
     */
    void loadRouterPushWithBefore(String url, Map<String, Object> optionsMap, H5LoadCallback h5LoadCallback,
                                  IBeforeLoadCallback iBeforeLoadCallback);
}
