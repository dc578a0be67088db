/*
 * Lazily created singleton that stores an Application and then initializes Fresco with
 * downsampling followed by EmasWeex with a default config. setmApplication returns the instance
 * and must run before initWeex, since both initializers read mApplication.
 */
package com.prisalin.emasweex.config;

import android.app.Application;

import com.emas.weex.EmasWeex;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.taobao.weex.common.WXException;

/**
 * className EmasInit
 */

public class EmasInit {
    private static final String TAG = "EmasInit";
    private Application mApplication;
    /**
     * Holder class: the instance is created once, when getInstance first loads it.
     */
    private static class CreateInstance {
        private static EmasInit instance = new EmasInit();
    }

    private EmasInit() {
    }

    public static EmasInit getInstance() {
        return CreateInstance.instance;
    }

    public EmasInit setmApplication(Application prisalinApplication) {
        mApplication = prisalinApplication;
        return this;
    }

    /**
     * 开始初始化weex相关
     */
    public void initWeex() {
        // Only a WXException is caught, printed and not rethrown; Fresco is already initialized by
        // the time EmasWeex can fail.
        try {
            // weex fresco 图片库
            ImagePipelineConfig config = ImagePipelineConfig.newBuilder(mApplication)
                    .setDownsampleEnabled(true)
                    .build();
            Fresco.initialize(mApplication, config);
            // emas weex config
            EmasWeex.Config c = new EmasWeex.Config.Builder()
                    .build();
            EmasWeex.getInstance().init(mApplication, c);

        } catch (WXException e) {
            e.printStackTrace();
        }
    }
}
