/*
 * Builds the entry address of an offline package on the local web server, joining the port from
 * HybridInit with the WebServer path constants.
 */
package com.prisalin.hybrid.utils;

import com.prisalin.h5zcache.webserver.WebServer;
import com.prisalin.hybrid.HybridInit;

/**
 * 本地 web 服务地址
 */
public class LocalServerUtil {

    private LocalServerUtil() {
    }

    /**
     * @return 离线包入口地址 http://localhost:端口/ydH5/模块/版本/ydH5IndexPage
     */
    public static String getLocalServerUrl(String moduleName, String version) {
        return "http://localhost:" + HybridInit.getInstance().getWebServerPort() + "/" + WebServer.URL_PATH
                + "/" + moduleName + "/" + version + "/" + WebServer.INDEX_PATH;
    }
}
