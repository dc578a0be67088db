package com.prisalin.sms_sdk.msg.util;

import android.content.Context;
import android.widget.ProgressBar;

import com.prisalin.sms_sdk.msg.base.view.MaterialDialog;

/**
 * 短信通知模块的弹窗
 */
public class DialogUtils {
    private DialogUtils() {
    }

    /**
     * 加载框：转圈 + 文字，不可点外面取消；只创建，由调用方 show / dismiss
     */
    public static MaterialDialog loaddingDialog(Context context, String msg) {
        MaterialDialog dialog = new MaterialDialog(context);
        dialog.setMessage(msg);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
