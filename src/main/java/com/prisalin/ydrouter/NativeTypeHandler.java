/*
 * Starts a native page resolved from target, or from url when target is empty. navigatorInfo is
 * passed both whole and split into string extras.
 */
package com.prisalin.ydrouter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * native 类型：url（或 target）为 ARouter 路径或类名，参数以 navigatorInfo 传入，
 * 其中的字符串字段另作同名 extra 传入
 */
public class NativeTypeHandler implements ITypeHandler {

    @Override
    public boolean push(Context context, String url, String target, String navigatorInfo, int requestCode) {
        if (context == null) {
            return false;
        }
        String page = TextUtils.isEmpty(target) ? url : target;
        Intent intent = TargetResolver.createIntent(context, page);
        if (intent == null) {
            return false;
        }
        if (navigatorInfo != null) {
            try {
                // Only the string values of a JSON object become extras: {"id":"7","n":3} adds
                // id="7" and skips n.
                Object fields = JSON.parse(navigatorInfo);
                if (fields instanceof JSONObject) {
                    for (Map.Entry<String, Object> field : ((JSONObject) fields).entrySet()) {
                        if (field.getValue() instanceof String) {
                            intent.putExtra(field.getKey(), (String) field.getValue());
                        }
                    }
                }
            } catch (Exception ignored) {
                // 非 JSON 对象的参数只以 navigatorInfo/params 传入
            }
            // Put after the loop, so a field named params or navigatorInfo is overwritten by the
            // full text.
            intent.putExtra("navigatorInfo", navigatorInfo);
            intent.putExtra("params", navigatorInfo);
        }
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // A non-Activity context needs NEW_TASK to start an Activity, and requestCode is not
            // used on this path.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return true;
    }
}
