/*
 * Initializes Zcache and then the Weex stack, but only after the local config manager reports it
 * is initialized; otherwise it logs an error and returns.
 */
package com.prisalin.emasweex.config;

import com.prisalin.localconfig.YdLocalConfigManage;
import com.prisalin.log.LogUtils;
import com.prisalin.zcache.Zcache;

/**
 * className YdEmasConfig Zcache及weex的初始化
 *  需先初始化localConfig 否则会初始化失败
 */

public class YdEmasConfig {
    public static void init() {
        if (!YdLocalConfigManage.getInstance().isInit()) {
            LogUtils.getInstance().e("PrisaLin zcache init failed,Please initialize localConfig first!");
            return;
        }
        Zcache.getInstance().init();

        // Without an Application, Weex and BindingX setup is skipped silently though Zcache is
        // already initialized.
        if (YdLocalConfigManage.getInstance().getApplication()!=null){
                   EmasInit.getInstance().setmApplication(YdLocalConfigManage.getInstance().getApplication()).initWeex();
                   BindingXinit.init();
           }
    }
}
