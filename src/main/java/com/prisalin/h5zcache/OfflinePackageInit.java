/*
 * Lazily created singleton whose configCenterInit() registers the shared H5ConfigOperate with
 * RegisterManager, built from the Application held by YdLocalConfigManage, which must already be
 * set.
 */
package com.prisalin.h5zcache;

import com.prisalin.configuration.registerlibrary.RegisterManager;
import com.prisalin.h5zcache.config.H5ConfigOperate;
import com.prisalin.localconfig.YdLocalConfigManage;

/**
 * 离线包初始化：订阅配置中心的 h5Config/apps 节点，配置变化时 H5ConfigOperate 下载更新离线包
 */
public class OfflinePackageInit {

    private static volatile OfflinePackageInit instance;

    private OfflinePackageInit() {
    }

    public static OfflinePackageInit getInstance() {
        if (instance == null) {
            synchronized (OfflinePackageInit.class) {
                if (instance == null) {
                    instance = new OfflinePackageInit();
                }
            }
        }
        return instance;
    }

    /**
     * @throws NullPointerException YdLocalConfigManage 未初始化时
     */
    public void configCenterInit() {
        if (YdLocalConfigManage.getInstance().getApplication() == null) {
            throw new NullPointerException("请先初始化YdLocalConfigManage");
        }
        // H5ConfigOperate.getInstance keeps the first context it receives, so whichever call
        // creates it fixes the context for all later offline package work.
        RegisterManager.getInstance().register(
                H5ConfigOperate.getInstance(YdLocalConfigManage.getInstance().getApplication()));
    }
}
