/*
 * Builds a confirmation dialog from one inflated layout whose optional parts are shown or hidden
 * by setters. These parts are the title, the main text, two "from/to" rows and an edit box. Each
 * button calls its listener first and then dismisses the dialog, unless setDonotAutoDismiss(true)
 * was called. Every dismissal hides the soft keyboard. Setting any of the four sub-contents hides
 * the main text, so the dialog shows either the plain message or the rows, not both.
 */
package com.prisalin.chqapp.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisalin.chqapp.R;

/**
 * 面单分配/修改用的确认弹窗：标题、内容（或"原 -> 新"四段内容）、确定/取消两个按钮。
 * 与 CommonDialog 不同，构造时并不显示，需调用 show()/showDialog()。
 */
public class YDDialog extends Dialog {

    /**
     * These are handles into the inflated layout, all looked up once in initView. The setters
     * below only change their text and visibility.
     */
    private TextView title, textContent;
    private TextView contentSub1, contentSub2, contentSub3, contentSub4;
    private LinearLayout llContentSub1, llContentSub2;
    private ClearEditText et_deliver_no;
    private RelativeLayout rl_editBox;
    private Button btn_positive, btn_negative, btn_single;
    private View ll_double;
    /**
     * Used for inflation and to get the input method service in showSoftInput.
     */
    private final Context context;
    /** true 时点击按钮后不自动消失，由监听自行 dismiss */
    private boolean donotAutoDismiss = false;

    /**
     * Either listener may stay null, since the click handlers check for null before calling it.
     */
    private PositonButtonOnclickListener positonButtonOnclickListener;
    private NegativeButtonOnclickListener negativeButtonOnclickListener;

    public YDDialog(Context context) {
        super(context, R.style.common_Dialog);
        this.context = context;
        initView();
    }

    private void initView() {
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(context).inflate(R.layout.ba_dialog_mannul_input, null);
        title = view.findViewById(R.id.title);
        textContent = view.findViewById(R.id.dialog_content);
        contentSub1 = view.findViewById(R.id.dialog_content_sub1);
        contentSub2 = view.findViewById(R.id.dialog_content_sub2);
        contentSub3 = view.findViewById(R.id.dialog_content_sub3);
        contentSub4 = view.findViewById(R.id.dialog_content_sub4);
        llContentSub1 = view.findViewById(R.id.ll_content_sub1);
        llContentSub2 = view.findViewById(R.id.ll_content_sub2);
        et_deliver_no = view.findViewById(R.id.et_deliver_no);
        rl_editBox = view.findViewById(R.id.rl_editBox);
        btn_positive = view.findViewById(R.id.btn_positive);
        btn_negative = view.findViewById(R.id.btn_negative);
        btn_single = view.findViewById(R.id.btn_single);
        ll_double = view.findViewById(R.id.ll_double);

        // 默认：双按钮、无编辑框、无分段内容
        btn_single.setVisibility(View.GONE);
        rl_editBox.setVisibility(View.GONE);
        llContentSub1.setVisibility(View.GONE);
        llContentSub2.setVisibility(View.GONE);

        // The listener runs before the automatic dismiss, so it can still read the edit box and
        // other views while the dialog is showing.
        btn_positive.setOnClickListener(v -> {
            if (positonButtonOnclickListener != null) {
                positonButtonOnclickListener.onClick(v);
            }
            if (!donotAutoDismiss) {
                dismiss();
            }
        });
        // Unlike the positive listener, the negative one receives no View argument.
        btn_negative.setOnClickListener(v -> {
            if (negativeButtonOnclickListener != null) {
                negativeButtonOnclickListener.onClick();
            }
            if (!donotAutoDismiss) {
                dismiss();
            }
        });

        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Hides the keyboard on every dismissal, whether it comes from a button, the back
                // key or an outside touch.
                showSoftInput(false);
            }
        });
    }

    /**
     * This overloads Dialog.setTitle(CharSequence). A String argument resolves here, so it writes
     * the layout's title view rather than the window title and makes that view visible.
     */
    public void setTitle(String title) {
        this.title.setText(title);
        this.title.setVisibility(View.VISIBLE);
    }

    public void setContent(String content) {
        textContent.setText(content);
        textContent.setVisibility(View.VISIBLE);
    }

    public void setContent(Spanned content) {
        textContent.setText(content);
        textContent.setVisibility(View.VISIBLE);
    }

    /**
     * Exposed so callers can style the main text beyond what the two setContent overloads allow.
     */
    public TextView getTextContent() {
        return textContent;
    }

    /** 原分配对象 */
    public void setContentSub1(String content) {
        // Sub1 and sub2 share the first row. Either setter reveals the whole row and hides the
        // main text.
        contentSub1.setText(content);
        llContentSub1.setVisibility(View.VISIBLE);
        textContent.setVisibility(View.GONE);
    }

    /** 原分配数量 */
    public void setContentSub2(String content) {
        contentSub2.setText(content);
        llContentSub1.setVisibility(View.VISIBLE);
        textContent.setVisibility(View.GONE);
    }

    /** 新分配对象 */
    public void setContentSub3(String content) {
        // Sub3 and sub4 share the second row, which is revealed the same way.
        contentSub3.setText(content);
        llContentSub2.setVisibility(View.VISIBLE);
        textContent.setVisibility(View.GONE);
    }

    /** 新分配数量 */
    public void setContentSub4(String content) {
        contentSub4.setText(content);
        llContentSub2.setVisibility(View.VISIBLE);
        textContent.setVisibility(View.GONE);
    }

    /** 编辑框是否显示 */
    public void isUseEditText(boolean isUse) {
        // Only toggles visibility; the keyboard is raised separately through showSoftInput(true).
        rl_editBox.setVisibility(isUse ? View.VISIBLE : View.GONE);
    }

    public void setPositionButtonTitle(String text) {
        btn_positive.setText(text);
    }

    public void setNegativeButtonTitle(String text) {
        btn_negative.setText(text);
    }

    /** 点击按钮后是否不自动消失 */
    public void setDonotAutoDismiss(boolean donotAutoDismiss) {
        // When true, both button handlers leave the dialog open, and the listeners must dismiss it
        // themselves.
        this.donotAutoDismiss = donotAutoDismiss;
    }

    /** 显示或隐藏软键盘 */
    public void showSoftInput(boolean isShow) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (isShow) {
            // The edit box is made focusable, including in touch mode, before the keyboard request
            // targets it.
            et_deliver_no.setFocusable(true);
            et_deliver_no.setFocusableInTouchMode(true);
            imm.showSoftInput(et_deliver_no, 0);
        } else {
            // Hiding goes through the edit box's window token, which is this dialog's window.
            imm.hideSoftInputFromWindow(et_deliver_no.getWindowToken(), 0);
        }
    }

    public void showDialog() {
        show();
    }

    /**
     * Replaces any earlier listener; passing null leaves only the automatic dismiss.
     */
    public void setPosionClickListener(PositonButtonOnclickListener listener) {
        this.positonButtonOnclickListener = listener;
    }

    public void setNegativeClickListener(NegativeButtonOnclickListener listener) {
        this.negativeButtonOnclickListener = listener;
    }

    /** 确定按钮的点击事件 */
    public interface PositonButtonOnclickListener {
        void onClick(View v);
    }

    /** 取消按钮的点击事件 */
    public interface NegativeButtonOnclickListener {
        void onClick();
    }
}
