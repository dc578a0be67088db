/*
 * Holds the active configuration as a string map. initConfig reads the app's signature md5 and
 * package name from the Context, picks DevConfig, UatConfig or ProConfig by Environment, and
 * stores the map that class fills. getConfig then looks values up by the key constants declared
 * here. It returns "" before initConfig has run, and null for a key the map lacks.
 */
package com.prisalin.ydtbox.ydtb.config;

import android.content.Context;
import android.util.Log;

import com.prisalin.ydtbox.ydtb.util.MoheAppUtils;

import java.util.Map;

public class YdtbConfig {

    //app 的唯一标识
    public static final String YDTB_APP_ID = "APP_ID";
    //sdk 提供的唯一识别符
    public static final String YDTB_APP_KEY = "YDTB_APP_KEY";
    //app密钥
    public static final String YDTB_APP_SECRET = "YDTB_APP_SECRET";
    //开发者所在的 app的包名
    public static final String APP_PAGEKAGE = "APP_PAGEKAGE";
    //开发者app 的签名md5
    public static final String APP_MD5 = "APP_MD5";
    //开发者设置的 环境
    public static final String FACE_2_FACE = "FACE_2_FACE";
    //服务器的地址
    public static final String CONFIG_KEY_HTTP_SERVER_URL = "http_server_url";

    public enum Environment {
    	/**
    	 * getEnvironment returns text equal to the constant's name, and initConfig stores that
    	 * text under FACE_2_FACE.
    	 */
    	UAT("UAT"),PRO("PRO"),DEV("DEV");
    	private String environment;
    	private Environment(String environment){
    		this.environment = environment;
    	}
		public String getEnvironment() {
			return environment;
		}
    }

    public static Map<String, String> mMap;

    /**
     * 初始化配置
     *
     * @param face2face 环境
     * @param appId     开发者id
     * @param ydtbKey   软件包唯一标识
     * @param appSecret app密钥
     */
    public static void initConfig(Environment face2face, Context context, String appId, String ydtbKey, String appSecret) {
        String md5 = MoheAppUtils.getRawSignature(context);
        Log.e(YdtbConfig.class.getSimpleName(), "md5    :     " + md5);
        // Only DEV reads the package name through MoheAppUtils; UAT and PRO use
        // context.getPackageName(). A null face2face throws NullPointerException at this switch.
        switch(face2face){
             case DEV:
                 mMap = DevConfig.getDevConfig(face2face.getEnvironment(), appId, ydtbKey, appSecret, MoheAppUtils.getPackageName(context), md5);
                 break;
             case UAT:
                 mMap = UatConfig.getUatConfig(face2face.getEnvironment(), appId, ydtbKey, appSecret, context.getPackageName(), md5);
                 break;
             case PRO:
                 mMap = ProConfig.getProConfig(face2face.getEnvironment(), appId, ydtbKey, appSecret, context.getPackageName(), md5);
                 break;
         }
    }

    public static String getConfig(String key) {
        return mMap != null ? mMap.get(key) : "";
    }
}
