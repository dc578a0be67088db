/*
 * Base DialogFragment whose subclasses supply a layout id and bind its views in bindView, which
 * onCreateView calls. Window settings are applied in onStart, once the dialog exists: a
 * transparent background, a width of 80% of the screen, and gravity from the chosen Local, with
 * BOTTOM spanning the full width. isCancel controls both setCancelable and the outside-touch
 * setting. show does nothing once the manager's state is saved.
 */
package com.prisalin.chqapp.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 对话框基类：子类给出布局并在 bindView 里绑定控件；位置由 setLocal 决定，isCancel 决定能否点外部或返回键关闭
 */
public abstract class YDBaseDialogFragment extends DialogFragment {

    public enum Local {
        TOP, CENTER, BOTTOM
    }

    /**
     * Must be set before the dialog starts, because onStart reads it.
     */
    private Local local = Local.CENTER;

    public void setLocal(Local local) {
        this.local = local;
    }

    public abstract int getLayoutRes();

    public abstract void bindView(View view);

    /**
     * 能否取消，默认可以
     */
    protected boolean isCancel() {
        return true;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title bar is removed here, before any content view is set, which
        // requestWindowFeature requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setCancelable controls the back key; outside touches are set separately in onStart.
        setCancelable(isCancel());
        View view = inflater.inflate(getLayoutRes(), container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(isCancel());
        Window window = dialog.getWindow();
        // A transparent background lets only the layout's own background show, without the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is 80% of the display, so 1080 px becomes 864.
        params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        switch (local) {
            case TOP:
                params.gravity = Gravity.TOP;
                break;
            case BOTTOM:
                params.gravity = Gravity.BOTTOM;
                // Bottom dialogs replace the 80% width with the full width.
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                break;
            default:
                params.gravity = Gravity.CENTER;
                break;
        }
        window.setAttributes(params);
    }

    public void show(FragmentManager manager) {
        // Showing after the host has saved its state would throw IllegalStateException, so the
        // call is dropped instead.
        if (manager == null || manager.isStateSaved()) {
            return;
        }
        // The simple class name is used as the fragment tag.
        show(manager, getClass().getSimpleName());
    }

    public void dismissDialog() {
        if (getDialog() != null && getDialog().isShowing()) {
            // Allowing state loss lets the dismissal go through even after the host has saved its
            // state.
            dismissAllowingStateLoss();
        }
    }
}
