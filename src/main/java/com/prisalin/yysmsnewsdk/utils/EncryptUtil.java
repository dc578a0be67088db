/*
 * Static helpers around the native encryption libraries. One sets up the native engine from SDK
 * data and platform configuration, one encrypts a request body, and one decrypts the body field of
 * a JSON reply. Each turns failure into a return value (false, an empty string, or the input)
 * instead of throwing.
 */
package com.prisalin.yysmsnewsdk.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bonree.sdk.agent.engine.external.JSONObjectInstrumentation;
import com.prisalin.dp.newydedcrption.NewNativeEncryption;
import com.prisalin.yysmsnewsdk.config.NewPlafromConfiguration;
import com.prisalin.yysmsnewsdk.core.YYSmsData;
import com.prisalin.yysmsnewsdk.core.YYSmsSdk;
import com.prisalin.yysmsnewsdk.encrypt.LocalNativeEncryption;

import org.json.JSONObject;

public class EncryptUtil {

    private static final String TAG = "EncryptUtil";

    /**
     * The context is checked for null on the SDK data, but the context parameter is the one passed
     * to native code. Any empty argument or setting returns false before native code runs.
     */
    public static boolean initEncyptLibNewPlatform(Context context, String new_token, String public_key) {
        YYSmsData data = YYSmsSdk.getInstance().getYySmsData();
        Context cont = data.getContext();
        if (cont == null || StringUtils.isEmpty(new_token, public_key, data.getAppVersion(),
                NewPlafromConfiguration.getNewPlaFromAppId(), data.getEnvironment())) {
            LogUtils.i(TAG, "初始化重要参数为空");
            return false;
        }
        String cur_version = data.getAppVersion();
        String thrfirm_appid = NewPlafromConfiguration.getNewPlaFromAppId();
        // The environment value is what goes into the last native argument under this name.
        String yy_sdk_privatekey = data.getEnvironment();
        //加密对象初始化
        int ret = -1;
        // An exception leaves ret at -1, so it reports false just as a nonzero native result does.
        try {
            ret = LocalNativeEncryption.JNI_EDCodeInstance(context, NewPlafromConfiguration.getNewPlaFromIP(), NewPlafromConfiguration.getNewPlaFromPort(),
                    new_token, cur_version, public_key,
                    thrfirm_appid, yy_sdk_privatekey);
        } catch (Exception e2) {
        }

        if (ret == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns "" for null input, for an empty native result and on any exception; otherwise it
     * returns the native output.
     */
    public static String encryptNewPlatforms(Context context, String responeBodyStr, String appId) {
        if (responeBodyStr == null) {
            return "";
        }
        String sReq = null;
        try {
            sReq = LocalNativeEncryption.JNI_IEncrypt(context, responeBodyStr, appId);
            if (StringUtils.isEmpty(sReq))
                return "";
        } catch(Exception e){
            e.printStackTrace();
            return "";
        }
        return sReq;
    }

    public static String decrypt(Context context, String data, String appId) {
        if (TextUtils.isEmpty(data)) return "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            String body = jsonObject.optString("body");
            if (StringUtils.isEmpty(body)) return data;
            // Only the exact string "true" in isCipher triggers decryption. For example,
            // {"isCipher":"false","body":"x"} comes back unchanged.
            boolean needEcrypt = "true".equals(jsonObject.optString("isCipher"));
            if (needEcrypt) {
                String bodyData = NewNativeEncryption.JNI_IDecrypt(context, body, appId);
                if (StringUtils.isEmpty(bodyData)) return "";
                // The decrypted text must be a JSON object. Otherwise the exception is caught
                // below and the original, still encrypted data is returned.
                jsonObject.put("body", new JSONObject(bodyData));
                return jsonObject instanceof JSONObject ? JSONObjectInstrumentation.toString(jsonObject) : jsonObject.toString();
            }
            return data;
        } catch (Exception e) {
            Log.e("TAG", "decrypt data failed", e);
        }
        return data;
    }
}
