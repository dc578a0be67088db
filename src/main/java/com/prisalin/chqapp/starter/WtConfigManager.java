/*
 * Pulls remote configuration for the current user's company by sending the company code as tags in
 * the request header; the outcome is only logged, and nothing is stored or retried here.
 */
package com.prisalin.chqapp.starter;

import com.socks.library.KLog;
import com.prisalin.chqapp.bean.TagBean;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.configuration.YdConfigManage;

import java.util.HashMap;
import java.util.Map;

public class WtConfigManager {
    // wt配置项
    public static void getRemoteConfig() {
        Map<String, Object> header = new HashMap<>();
        // getCurrentUser() must return a user here; the company code is wrapped in a TagBean under
        // the tags key.
        header.put("tags", new TagBean(SPController.getInstance().getCurrentUser().getCpCode()));
        YdConfigManage.getInstance().pullConfig(header, new YdConfigManage.OnPullConfigListener() {
            @Override
            public void onSuccess(String s) {
                KLog.i("zjj", "拉取h5远程配置成功");
            }

            @Override
            public void onFail(String s) {
                KLog.i("zjj", "拉取h5远程配置失败 ：" + s);
            }
        });
    }
}
