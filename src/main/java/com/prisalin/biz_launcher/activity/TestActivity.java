/*
 * Opens a Weex page chosen by the action field that ARouter injects. An action containing "http"
 * is used as the URL as is; any other action is resolved through YdWxSdkManager.getJsInfo. An
 * empty action creates no page.
 */
package com.prisalin.biz_launcher.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.ydweex.YdWxSdkManager;
import com.prisalin.ydweex.base.YdWeexActivity;

public class TestActivity extends YdWeexActivity {

    String action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before action is read below.
        ARouter.getInstance().inject(this);
        if (!StringUtils.isEmpty(action)) {
            String url;
            if (action.contains("http")) {
                url = action;
            } else {
                url = YdWxSdkManager.getInstance().getJsInfo(action);
            }
            createWeex(url);
        }
    }

}
