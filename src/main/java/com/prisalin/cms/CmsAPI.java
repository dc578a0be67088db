package com.prisalin.cms;

import android.content.Context;

/**
 * CMS（Sensors Focus 弹窗与推送）对外接口
 */
public class CmsAPI {

    /**
     * 由接入方完成 Sensors Analytics 的配置（数据接收地址 saServerUrl 等）
     */
    public interface ISAConfigBuilder {
        void buildSAConfig(Context context, String saServerUrl);
    }
}
