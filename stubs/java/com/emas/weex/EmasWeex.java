// Stand-in for the EMAS Weex container (com.emas.weex.EmasWeex): its init starts the Weex stand-in engine.
package com.emas.weex;

import android.app.Application;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;

public class EmasWeex {
    private static final EmasWeex INSTANCE = new EmasWeex();
    private Config mConfig;

    private EmasWeex() {
    }

    public static EmasWeex getInstance() {
        return INSTANCE;
    }

    public void init(Application application, Config config) throws WXException {
        if (application == null) {
            throw new WXException("application is null");
        }
        mConfig = config;
        WXSDKEngine.initialize(application);
    }

    public Config getConfig() {
        return mConfig;
    }

    public static class Config {
        private Config() {
        }

        public static class Builder {
            public Config build() {
                return new Config();
            }
        }
    }
}
