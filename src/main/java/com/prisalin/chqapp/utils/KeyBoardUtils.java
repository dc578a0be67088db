/*
 * Shows and hides the soft keyboard for a view and remembers the result of the last call made
 * through here in one static flag read by isShow.
 */
package com.prisalin.chqapp.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘的显示与隐藏
 */
public class KeyBoardUtils {
    /**
     * 最近一次由这里打开（true）或关闭（false）软键盘
     */
    private static boolean show;

    public static void showKeyboard(View view) {
        // The view takes focus first, because the input method is shown for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput returns whether the request was accepted, so the flag can stay false when
        // it was refused.
        show = imm != null && imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Cleared even if there is no input method manager.
        show = false;
    }

    /**
     * 输入框获得焦点时不弹出软键盘
     */
    public static void disableShowSoftInput(EditText editText) {
        // Focus and the cursor still work; only the automatic keyboard on focus is stopped.
        editText.setShowSoftInputOnFocus(false);
    }

    public static boolean isShow() {
        return show;
    }
}
