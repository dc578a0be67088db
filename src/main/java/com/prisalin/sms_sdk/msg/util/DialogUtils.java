/*
 * Builds the SMS module's dialogs: a non-cancelable loading dialog and a two-button prompt. Each
 * method only constructs the dialog, and the caller decides when to show it.
 */
package com.prisalin.sms_sdk.msg.util;

import android.content.Context;
import android.view.View;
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
        // Both back and touch-outside cancelling are turned off, so only the caller's dismiss
        // closes the loading dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 提示框：标题、内容和两个按钮；点任一按钮先关闭提示框，再交给对应的监听。只创建，由调用方 show
     */
    public static MaterialDialog createDialog(Context context, String title, String msg, String positiveText,
                                              String negativeText, final View.OnClickListener positiveListener,
                                              final View.OnClickListener negativeListener) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setPositiveButton(positiveText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs, and it closes even when the listener
                // is null, so a listener can open another dialog without the first one staying on
                // screen.
                dialog.dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
            }
        });
        // The negative button mirrors the positive one, with the same order of dismiss first and
        // then the optional listener.
        dialog.setNegativeButton(negativeText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
            }
        });
        return dialog;
    }
}
