package com.prisalin.ydrouter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * native 类型：url（或 target）为 ARouter 路径或类名，参数以 navigatorInfo 传入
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
            intent.putExtra("navigatorInfo", navigatorInfo);
            intent.putExtra("params", navigatorInfo);
        }
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return true;
    }
}
