/*
 * Process-wide holder of one SharedPreferences file named after the app package, with typed
 * getters and setters that commit each write synchronously. init must run first. Until then,
 * getters return null, 0 or false whatever default is given, and setters and removeValue return
 * false without writing. saveSmsData and getSmsData copy the login fields of YYSmsData to and from
 * this file under the key names in the nested id class.
 */
package com.prisalin.yysmsnewsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.yysmsnewsdk.core.YYSmsData;
import com.prisalin.yysmsnewsdk.imp.YYEventHandler;

/**
 * 描述：SP操作
 */
public class SPController {

    /**
     * sp and editor are set together in init, and all setters reuse the one editor.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Checked by every read and write; only init sets it.
     */
    private boolean inited = false;

    private static SPController instance = null;

    /**
     * Created lazily on the first call; the instance is usable only after init.
     */
    public static SPController getInstance() {
        if (instance == null)
            instance = new SPController();
        return instance;
    }

    private SPController() {

    }

    /**
     * 初始化
     *
     * @param context
     */
    public void init(Context context) {
        // One file per app, named by its package and opened in private mode.
        String name = context.getPackageName();
        // The test holds for any non-null context, so the file is opened through
        // XMLParseInstrumentation. A null context fails earlier, on getPackageName.
        sp = context instanceof Context
                ? XMLParseInstrumentation.getSharedPreferences(context, name, Context.MODE_PRIVATE)
                : context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = sp.edit();
        inited = true;
    }

    /**
     * Before init this returns null rather than defaultValue, so a caller such as OkHttpDns.lookup
     * gets null even when it passes "".
     */
    public String getValue(String key, String defaultValue) {
        if (inited == false)
            return null;
        return sp.getString(key, defaultValue);
    }

    public int getValueint(String key, int defaultValue) {
        if (inited == false)
            return 0;
        return sp.getInt(key, defaultValue);
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        if (inited == false)
            return false;
        return sp.getBoolean(key, defaultValue);
    }

    /**
     * Rejects a null or empty key. commit writes to disk before returning, and its result (true on
     * success) is passed back.
     */
    public boolean setValue(String key, String value) {
        if (inited == false)
            return false;
        if (key == null || "".equals(key))
            return false;
        editor.putString(key, value);
        return editor.commit();
    }

    public boolean setValueint(String key, int value) {
        if (inited == false)
            return false;
        if (key == null || "".equals(key))
            return false;
        editor.putInt(key, value);
        return editor.commit();
    }

    public boolean setBooleanValue(String key, boolean value) {
        if (inited == false)
            return false;
        if (key == null || "".equals(key))
            return false;
        editor.putBoolean(key, value);
        return editor.commit();
    }

    /**
     * 删除指定的key
     *
     * @param key
     * @return
     */
    public boolean removeValue(String key) {
        if (inited == false)
            return false;
        // A key that is not stored returns false without touching the editor.
        if (key == null || "".equals(key) || !sp.contains(key))
            return false;
        editor.remove(key);
        return editor.commit();
    }

    /**
     * Key names for the preference file. saveSmsData and getSmsData both use them, so renaming a
     * value leaves data saved earlier under the old key.
     */
    public static class id {
        //环境
        public static final String ENVIRONMENT = "yy_environment";
        //账号
        public static final String ACCESSKEY = "yy_accesskey";
        //应用id
        public static final String APP_ID = "yy_app_id";
        //用户名
        public static final String USER = "yy_user";
        //电话
        public static final String MOBILE = "yy_mobile";
        //companyId
        public static final String COMPANY = "yy_company";
        //登录名
        public static final String LOGINNAME = "yy_loginname";
        //token
        public static final String USER_TOKEN = "yy_user_token";
        //应用版本号
        public static final String APP_VER = "yy_app_ver";
        //公钥
        public static final String USER_PUBLIC_KEY = "yy_user_publickey";
        //正则表达式
        public static final String EXPRESS_REGULAR = "express_regular";
        //手机号正则表达式
        public static final String MOBILE_REGULAR = "mobile_regular";

        //接口返回错误记录信息
        public static final String ERRORCALLINFO = "yy_error_callinfo";

        //新平台分配的appid
        public static final String NEWPLATFORMAPPID = "yy_newPlatformAppId";



    }
    /**
     * 保存通道登录的用户数据
     */

    public static void saveSmsData(YYSmsData dat) {
        // Each field is committed separately, so this makes ten synchronous writes; before init
        // every one returns false and nothing is stored. The public key is not written here.
        String yy_app_id = dat.getAppId();
        SPController.getInstance().setValue(SPController.id.APP_ID, yy_app_id);
        SPController.getInstance().setValue(SPController.id.APP_VER, dat.getAppVersion());
        SPController.getInstance().setValue(SPController.id.ENVIRONMENT, dat.getEnvironment());
        SPController.getInstance().setValue(SPController.id.ACCESSKEY, dat.getAccessKey());
        SPController.getInstance().setValue(SPController.id.USER, dat.getUser());
        SPController.getInstance().setValue(SPController.id.COMPANY, dat.getCompany());
        SPController.getInstance().setValue(SPController.id.MOBILE, dat.getMobile());
        SPController.getInstance().setValue(SPController.id.LOGINNAME, dat.getLoginName());
        SPController.getInstance().setValue(SPController.id.NEWPLATFORMAPPID, dat.getYyNewPlatformAppId());
        SPController.getInstance().setValue(SPController.id.USER_TOKEN, dat.getToken());
    }

    public static YYSmsData getSmsData() {
        // Missing keys read as "". The public key comes from whatever else wrote USER_PUBLIC_KEY.
        // Before init every getValue returns null, so the builder receives nulls.
        String yy_app_id = SPController.getInstance().getValue(SPController.id.APP_ID, "");
        String yy_app_ver = SPController.getInstance().getValue(SPController.id.APP_VER, "");
        String yy_environment = SPController.getInstance().getValue(SPController.id.ENVIRONMENT, "");
        String yy_accesskey = SPController.getInstance().getValue(SPController.id.ACCESSKEY, "");
        String yy_user = SPController.getInstance().getValue(SPController.id.USER, "");
        String yy_company = SPController.getInstance().getValue(SPController.id.COMPANY, "");
        String yy_mobile = SPController.getInstance().getValue(SPController.id.MOBILE, "");
        String yy_loginname = SPController.getInstance().getValue(SPController.id.LOGINNAME, "");
        String yy_user_token = SPController.getInstance().getValue(SPController.id.USER_TOKEN, "");
        String yy_user_publickey = SPController.getInstance().getValue(SPController.id.USER_PUBLIC_KEY, "");
        String yy_newPlatformAppId = SPController.getInstance().getValue(SPController.id.NEWPLATFORMAPPID, "");

        return new YYSmsData.Builder().setAppVersion(yy_app_ver).setAppId(yy_app_id)
                .setAccessKey(yy_accesskey).setEnvironment(yy_environment).setCompany(yy_company)
                .setUser(yy_user).setMobile(yy_mobile).setLoginName(yy_loginname)
                .setToken(yy_user_token).setYyNewPlatformAppId(yy_newPlatformAppId)
                .setPublicKey(yy_user_publickey)
                .setEventCallback(new YYEventHandler() {
                    // Both handlers are empty, so events on a loaded YYSmsData are dropped.
                    @Override
                    public void onSuccess(String message) {

                    }

                    @Override
                    public void onError(String message) {

                    }
                })
                .build();
    }
}
