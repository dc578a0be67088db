/*
 * Starts a companion app's SDK splash activity, picked by the hard-coded package and class names,
 * for one of four flows: scan, password-free login, registration or face recognition. The flows
 * differ only in the integer extra sdk_user_func_type, numbered 1 to 4. Each launcher first checks
 * that the package is installed and otherwise shows a toast. The host activity must forward its
 * onActivityResult here. That method decrypts the returned "data" extra and saves the text under
 * key "user" in the "auth_account" store. The getters re-read that string, parse it with Gson into
 * AuthUserInfo and return null until something is stored.
 */
package com.prisalin.ydtbox.ydtb.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.prisalin.ydtbox.ydtb.config.YdtbConfig;
import com.prisalin.ydtbox.ydtb.net.bean.AuthUserInfo;

import org.json.JSONObject;

public class YdTbUtils {

    /**
     * Each launcher passes its own *_REQUEST_CODE to startActivityForResult so the host can tell
     * which flow returned. The *_RESULT_CODE fields are not read in this class, and none of these
     * fields is final.
     */
    public static int AUTH_LOGIN_REQUEST_CODE = 0xD21;
    public static int AUTH_LOGIN_RESULT_CODE = 0xD22;

    public static int QR_REQUEST_CODE = 0xD23;
    public static int QR_RESULT_CODE = 0xD24;

    public static int FACE_RECOGNITION_REQUEST_CODE = 0xD25;
    public static int FACE_RECOGNITION__RESULT_CODE = 0xD26;

    public static int REGISTER_REQUEST_CODE = 0xD27;
    public static int REGISTER_RESULT_CODE = 0xD28;


    //判断是否安装app
    public static boolean isInstallYDTB(Activity activity) {
        PackageManager manager = activity.getPackageManager();
        // A non-null launch intent stands in for "installed", because getLaunchIntentForPackage
        // returns null when the package is absent or has no launcher entry.
        Intent intent = manager.getLaunchIntentForPackage("com.prisalin.ydbox");
        if (intent == null) {
            return false;
        } else {
            return true;
        }
    }

    /*
    条形码解析
     */
    public static void qr(Activity activity) {
        if (isInstallYDTB(activity)) {
            Intent intent = new Intent();
            ComponentName cn = new ComponentName("com.prisalin.ydbox", "com.prisalin.ydbox.function.sdk.SdkSplashActivity");
            intent.setComponent(cn);
            // Type 1 selects the scan flow. The other launchers send 2, 3 and 4 to the same
            // component.
            intent.putExtra("sdk_user_func_type", 1);
            activity.startActivityForResult(intent, QR_REQUEST_CODE);
        } else {
            Toast.makeText(activity, "请安装魔盒app", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * 免密码登陆
     */
    public static void authLogin(Activity activity) {
        if (isInstallYDTB(activity)) {
            Intent intent = new Intent();
            ComponentName cn = new ComponentName("com.prisalin.ydbox", "com.prisalin.ydbox.function.sdk.SdkSplashActivity");
            intent.setComponent(cn);
            // Only login sends the caller's identity: the JSON from getJsonObject goes as a string
            // in the "message" extra.
            JSONObject jsonObject = getJsonObject(activity);
            intent.putExtra("message", jsonObject.toString());
            intent.putExtra("sdk_user_func_type", 2);
            activity.startActivityForResult(intent, AUTH_LOGIN_REQUEST_CODE);
        } else {
            Toast.makeText(activity, "请安装魔盒app", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * 拉起魔盒注册页面
     *
     */
    public static void register(Activity activity) {
        if (isInstallYDTB(activity)) {
            Intent intent = new Intent();
            ComponentName cn = new ComponentName("com.prisalin.ydbox", "com.prisalin.ydbox.function.sdk.SdkSplashActivity");
            intent.setComponent(cn);
            intent.putExtra("sdk_user_func_type", 3);
            activity.startActivityForResult(intent, REGISTER_REQUEST_CODE);
        } else {
            Toast.makeText(activity, "请安装魔盒app", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * 拉起调用人脸识别页面
     *
     * @param activity
     */
    public static void faceRecognise(Activity activity, String mobileNo) {
        if (isInstallYDTB(activity)) {
            Intent intent = new Intent();
            ComponentName cn = new ComponentName("com.prisalin.ydbox", "com.prisalin.ydbox.function.sdk.SdkSplashActivity");
            intent.setComponent(cn);
            intent.putExtra("sdk_user_func_type", 4);
            intent.putExtra("mobileNo", mobileNo);
            activity.startActivityForResult(intent, FACE_RECOGNITION_REQUEST_CODE);
        } else {
            Toast.makeText(activity, "请安装魔盒app", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the caller description for login from YdtbConfig values and app info. The icon is
     * added as Base64 text only when a bitmap could be obtained.
     */
    protected static JSONObject getJsonObject(Activity activity) {

        Bitmap bitmap = MoheAppUtils.getBitmap2(activity);
        JSONObject json = new JSONObject();
        try {
            if (bitmap != null) {
                json.put("icon", MoheAppUtils.bitmapToBase64(bitmap));
            }
            json.put("appId", YdtbConfig.getConfig("APP_ID"));
            json.put("appName", MoheAppUtils.getAppName(activity));
            json.put("appcationId", YdtbConfig.getConfig("APP_PAGEKAGE"));
            json.put("appType", "1");
            json.put("appMD5", YdtbConfig.getConfig("APP_MD5"));
            json.put("ydtbAppkey", YdtbConfig.getConfig("YDTB_APP_KEY"));
            json.put("ydtbAppSecret",YdtbConfig.getConfig("YDTB_APP_SECRET"));
        } catch (Exception e) {
            // A failure while filling the object is only logged. The method still returns whatever
            // keys were put before it, possibly an empty object.
            Log.d(ConstantUtil.TAG, e.getMessage(), e);
        }

        return json;
    }


    /**
     * 调用onActivityResult
     */
    public static void onActivityResult( int requestCode, int resultCode, Intent data, Context context) {
        // With no result Intent nothing is stored, and any earlier login stays in place.
        if (data == null) {
            Log.e("ydtbLib","授权数据有误");
            return;
        }
        // requestCode and resultCode are not examined, so any result that carries an Intent goes
        // through decrypt-and-store, whichever flow produced it.
        String content = data.getStringExtra("data");
        // The extra is DES-decrypted with the fixed key given here. A missing extra passes null
        // content, and the outcome then rests on what DESUtil returns.
        String s = DESUtil.decrypt("YOUR_DES_KEY",content);
        if((s != null)&&(!s.trim().isEmpty()))
        {
            // The decrypted text overwrites any previous value. All getters read the same store
            // name and key, so these strings must stay in step.
            SpUtils user = new SpUtils("auth_account",context);
            user.put("user",s);
        }
        else
        {
            Log.e("ydtbLib","授权数据有误");
        }
    }


    /***
     获取授权信息
     */
    public static AuthUserInfo getAuthUserInfo(Context context)
    {
        // Returns null both when nothing was stored and when the stored text is blank. Otherwise
        // Gson maps the JSON fields onto AuthUserInfo.
        SpUtils user = new SpUtils("auth_account",context);
        String   us = user.getString("user");
        if((us != null)&&(!us.trim().isEmpty()))
        {
            Gson gson = new Gson();
            AuthUserInfo userinfo = gson.fromJson(us, AuthUserInfo.class);
            return userinfo;
        }
        else{
            Log.e("ydtbLib","还未授权");
            return null;
        }

    }


    /**
     * 获取Token
     */
    public static String getToken(Context context)
    {

        // Reparses the whole stored JSON on each call. getMobileNo and getUserId repeat these
        // steps and differ only in the getter they call.
        SpUtils user = new SpUtils("auth_account",context);
        String   us = user.getString("user");
        if((us != null)&&(!us.trim().isEmpty()))
        {
            Gson gson = new Gson();
            AuthUserInfo userinfo = gson.fromJson(us, AuthUserInfo.class);
            String authToken = userinfo.getAuthToken();
            return authToken;
        }
        else{
            Log.e("ydtbLib","还未授权");
            return null;
        }
    }


    /***
     获取授权用户手机号码
     */
    public static String getMobileNo(Context context)
    {
        SpUtils user = new SpUtils("auth_account",context);
        String   us = user.getString("user");
        if((us != null)&&(!us.trim().isEmpty()))
        {
            Gson gson = new Gson();
            AuthUserInfo userinfo = gson.fromJson(us, AuthUserInfo.class);
            String mobileNo = userinfo.getMobileNo();
            return mobileNo;

        }
        else{
            Log.e("ydtbLib","还未授权");
            return null;
        }

    }


    /***
     获取授权用户UserId
     */
    public static String getUserId(Context context)
    {
        SpUtils user = new SpUtils("auth_account",context);
        String   us = user.getString("user");
        if((us != null)&&(!us.trim().isEmpty()))
        {
            Gson gson = new Gson();
            AuthUserInfo userinfo = gson.fromJson(us, AuthUserInfo.class);
            String userId = userinfo.getUserId();
            return userId;

        }
        else{
            Log.e("ydtbLib","还未授权");
            return null;
        }

    }



    /**
     * 清除授权信息
     */
    public static void clearAuthInfo(Context context)
    {
        SpUtils user = new SpUtils("auth_account",context);
        // Once getString yields null or blank text for this key, the getters return null again and
        // log that no authorisation exists.
        user.put("user",null);
    }

}
