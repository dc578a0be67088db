/*
 * A DialogFragment whose view is a centred LinearLayout; for the "loading" type it also holds a
 * spinner. The type travels in the arguments bundle, which Android keeps when it recreates the
 * fragment. mOutCancel is a plain field and is applied to the dialog in onStart.
 */
package com.prisalin.sms_sdk.msg.base.view.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 通用弹框（DialogFragment）。newInstance("loading") 为加载中的转圈框。
 */
public class CommonDialog extends DialogFragment {
    private static final String KEY_TYPE = "type";
    public static final String TYPE_LOADING = "loading";

    /**
     * 点击弹框外部是否关闭，默认关闭
     */
    private boolean mOutCancel = true;

    public static CommonDialog newInstance(String type) {
        CommonDialog dialog = new CommonDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TYPE, type);
        dialog.setArguments(args);
        return dialog;
    }

    public CommonDialog setOutCancel(boolean outCancel) {
        mOutCancel = outCancel;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setGravity(Gravity.CENTER);
        // Missing arguments or any type other than "loading" give an empty layout.
        if (TYPE_LOADING.equals(getArguments() == null ? null : getArguments().getString(KEY_TYPE))) {
            root.addView(new ProgressBar(getContext()));
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Applied in onStart, once the dialog exists, so setOutCancel takes effect when it is
            // called before show.
            dialog.setCanceledOnTouchOutside(mOutCancel);
            if (dialog.getWindow() != null) {
                // The transparent window background leaves only the spinner visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    public CommonDialog show(FragmentManager manager) {
        // The tag is the current time in milliseconds, so each call usually gets its own tag.
        show(manager, String.valueOf(System.currentTimeMillis()));
        return this;
    }
}
