/*
 * Process-wide static settings for remote logging, filled by init and read directly by other
 * classes such as the push service and the network managers. init stores the supplied values and
 * the context, then reads the package name and app label through the package manager.
 */
package com.prisalin.remote_log.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class LogConfig {
  //天网上的认证id
  public static String gtAppId;
  //天网获取认证token地址
  public static String gtBaseUrl;
  //加密的 key
  public static String encryptKey16;
  //加密的 iv
  public static String encryptIV16;
  //logan上传url
  public static String loganBaseUrl;
  //logan的token
  public static String loganToken;
    //网推UserKey
  public static String wtappKey;
    //个推鉴权
  public static String authToken;
  //上下文
  public static Context mCotext;
  /**
   * These default to 60. init leaves these two fields, loganToken and authToken unchanged.
   */
  public static Long connectTimeout = 60L;
  public static Long readTimeout = 60L;
  public static String appName = "";
  public static String packageName = "";
  public static String uesrid = "";
  private static final String TAG = LogConfig.class.getSimpleName();
  private LogConfig() {
  }
  public static  void init(Context context,String gtBaseUrl,String gtAppId,String encryptKey16,String encryptIV16, String loganBaseUrl, String wtappKey,String uesrid){
    LogConfig.gtBaseUrl = gtBaseUrl;
    LogConfig.gtAppId = gtAppId;
    LogConfig.encryptKey16 = encryptKey16;
    LogConfig.encryptIV16 = encryptIV16;
    LogConfig.loganBaseUrl = loganBaseUrl;
    LogConfig.wtappKey = wtappKey;
    LogConfig.mCotext = context;
    LogConfig.uesrid = uesrid;
    parseManifests(context);
  }
    /**
     * 获取application信息.
     *
     * @param context
     */
    private static void parseManifests(Context context) {
        // packageName is set before the lookup, so it holds even if the label lookup fails. On
        // failure appName keeps its previous value, initially empty, and the error is only logged.
        packageName = context.getPackageName();
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager()
                .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            appName = appInfo.loadLabel(context.getPackageManager()).toString();
        } catch (Exception e) {
            Log.i(TAG, "parse manifest failed = " + e);
        }
    }
}
