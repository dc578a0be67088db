/*
 * Replaces the private mProjectMap of a HttpRequestHelper through reflection. The new map has one
 * entry, from the given url to its "project" query value, AES-encrypted and then URL-encoded
 * twice. If the url has no project parameter, the helper is left unchanged.
 */
package com.prisalin.cms;

import android.net.Uri;
import android.text.TextUtils;

import com.sensorsdata.sf.core.http.HttpRequestHelper;
import com.prisalin.cms.utils.Aes;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 通过反射修改 HttpRequestHelper 的工具类
 */
public class CmsHookUtil {
    private static final String C_KEY = "YOUR_AES_KEY";

    /**
     * 把cms加密过的project设置到mProjectMap中
     */
    public static void hookHttpUrl(HttpRequestHelper requestHelper, String url) {
        try {
            Field field = HttpRequestHelper.class.getDeclaredField("mProjectMap");
            field.setAccessible(true);
            // A fresh map replaces the old one, so only the most recent url's project stays
            // mapped.
            Map<String, String> projectMap = new HashMap();
            String project = Uri.parse(url).getQueryParameter("project");
            if (TextUtils.isEmpty(project)) {
                return;
            }
            // If encryption throws, the plain project value goes on through encoding and is stored
            // anyway.
            try {
                project = Aes.aesEncrypt(project, C_KEY);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Uri.encode runs twice, so a "+" in the encrypted text becomes "%2B" and then
            // "%252B".
            project = Uri.encode(Uri.encode(project));
            projectMap.put(url, project);
            field.set(requestHelper, projectMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
