/*
 * Opens a Weex page chosen by the routed "action" string. A value containing "http" is loaded
 * directly as the page address. Any other value is first resolved through
 * YdWxSdkManager.getJsInfo. The title comes from substrings of the same value.
 */
package com.prisalin.chqapp.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.ydweex.YdWxSdkManager;
import com.prisalin.ydweex.base.YdWeexActivity;

public class TestActivity extends YdWeexActivity {

    String action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before action is read. Otherwise action stays null and no page loads.
        ARouter.getInstance().inject(this);
        if (!StringUtils.isEmpty(action)) {
            if(action.contains("http")){
                createWeex(action);
            }else {
                createWeex(YdWxSdkManager.getInstance().getJsInfo(action));
            }
            // The checks run in order and the first match wins. A value containing both "wlsc" and
            // "cntd" gets the first title, and a value matching none keeps the default title.
            if(action.contains("wlsc")){
                setTitle("物料商城");
            }else if(action.contains("cntd")){
                setTitle("菜鸟天地");
            }else if(action.contains("zdxt")){
                setTitle("站点协同");
            }
        }
    }
}
