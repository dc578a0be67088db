/*
 * Builds a two-button prompt dialog from a view-binding layout, hiding the layout's single-button
 * and rule views, and returns it unshown for the caller to show.
 */
package com.prisalin.chqapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.prisalin.chqapp.databinding.RebuildDialogutilsBinding;

/**
 * 通用提示弹框
 */
public class RebuildDialogUtils {

    /**
     * 带标题、内容、左右两个按钮和关闭图标的弹框，点任一按钮先关闭弹框再回调
     *
     * @param rightText     右按钮文字
     * @param leftText      左按钮文字
     * @param rightListener 右按钮监听
     * @param leftListener  左按钮监听
     */
    public static Dialog createDialogClose(Context context, String title, String content,
                                           String rightText, String leftText,
                                           final View.OnClickListener rightListener,
                                           final View.OnClickListener leftListener) {
        final Dialog dialog = new Dialog(context);
        // Inflated with no parent; the dialog takes the root through setContentView below.
        RebuildDialogutilsBinding binding = RebuildDialogutilsBinding.inflate(LayoutInflater.from(context));
        binding.tvTitles.setText(title);
        binding.tvContent.setText(content);
        binding.btnOk.setText(rightText);
        binding.tvCancel.setText(leftText);
        // The single button and rule views are hidden, leaving only the two-button layout visible.
        binding.btnOne.setVisibility(View.GONE);
        binding.showRule.setVisibility(View.GONE);
        binding.showRuleLl.setVisibility(View.GONE);
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so the listener may safely open
                // another dialog or finish the screen.
                dialog.dismiss();
                if (rightListener != null) {
                    rightListener.onClick(v);
                }
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A null listener just closes the dialog.
                if (leftListener != null) {
                    leftListener.onClick(v);
                }
            }
        });
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon only dismisses; neither button listener runs.
                dialog.dismiss();
            }
        });
        dialog.setContentView(binding.getRoot());
        // Cancelable lets back press or an outside touch close it without any listener running.
        dialog.setCancelable(true);
        return dialog;
    }
}
