/*
 * Fills the shared static mMap with the dev server URL, read from ConfigReader under
 * "YDTB_DEV_SERVER_URL", and the caller's app values, environment, package name and md5, then
 * returns that same map.
 */
package com.prisalin.ydtbox.ydtb.config;

import com.prisalin.chqapp.config.ConfigReader;

import java.util.HashMap;
import java.util.Map;

public class DevConfig {

    public static final String HTTP_SERVER_URL = ConfigReader.getConfig("YDTB_DEV_SERVER_URL");// dev

    /**
     * Shared across calls: each call overwrites its entries and returns this same instance.
     */
    public static Map<String, String> mMap = new HashMap<>();
    public static Map<String, String> getDevConfig(String face2Face, String appId, String ydtbAppKey, String ydtbAppSecret, String packageName, String md5) {
        mMap.put(YdtbConfig.CONFIG_KEY_HTTP_SERVER_URL, HTTP_SERVER_URL);
        mMap.put(YdtbConfig.YDTB_APP_ID, appId);
        mMap.put(YdtbConfig.YDTB_APP_KEY, ydtbAppKey);
        mMap.put(YdtbConfig.YDTB_APP_SECRET, ydtbAppSecret);
        mMap.put(YdtbConfig.FACE_2_FACE, face2Face);
        mMap.put(YdtbConfig.APP_PAGEKAGE, packageName);
        mMap.put(YdtbConfig.APP_MD5, md5);
        return mMap;
    }
}
