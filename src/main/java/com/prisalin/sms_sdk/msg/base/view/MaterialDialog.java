/*
 * Builds its whole view tree in code: a vertical white panel holding the title, message, a
 * custom-content container and a button row. The title, message and buttons start hidden and are
 * shown only once given content, so an unused part takes no space. The setters return the dialog
 * for chaining, and the window background is made transparent so only the panel's white shows.
 */
package com.prisalin.sms_sdk.msg.base.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示框：标题、内容（文字或自定义视图）和最多两个按钮，按钮点击后由调用方决定是否关闭。
 */
public class MaterialDialog extends Dialog {
    private final TextView mTitleView;
    private final TextView mMessageView;
    private final LinearLayout mContentLayout;
    private final Button mPositiveButton;
    private final Button mNegativeButton;

    public MaterialDialog(Context context) {
        super(context);
        // Example: at density 3, 16dp is 48px of padding on all sides; the message gets half of
        // that above and below.
        int pad = dp(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setTextColor(Color.BLACK);
        mTitleView.setVisibility(View.GONE);
        root.addView(mTitleView);

        mMessageView = new TextView(context);
        mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mMessageView.setPadding(0, pad / 2, 0, pad / 2);
        mMessageView.setVisibility(View.GONE);
        root.addView(mMessageView);

        mContentLayout = new LinearLayout(context);
        mContentLayout.setOrientation(LinearLayout.VERTICAL);
        mContentLayout.setGravity(Gravity.CENTER);
        root.addView(mContentLayout);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        mNegativeButton = new Button(context);
        mNegativeButton.setVisibility(View.GONE);
        mPositiveButton = new Button(context);
        mPositiveButton.setVisibility(View.GONE);
        // The negative button is added first, so it sits to the left of the positive one, and END
        // gravity pushes both to the right.
        buttons.addView(mNegativeButton);
        buttons.addView(mPositiveButton);
        root.addView(buttons);

        // super is needed because the override below puts views into mContentLayout, not into the
        // window.
        super.setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private static int dp(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 15dp at density 1.5 gives
        // 22.5 + 0.5, so 23.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
        // A null or empty title hides the view instead of leaving an empty line.
        mTitleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public MaterialDialog setMessage(CharSequence message) {
        mMessageView.setText(message);
        mMessageView.setVisibility(message == null || message.length() == 0 ? View.GONE : View.VISIBLE);
        return this;
    }

    /** 自定义内容视图，放在文字下面 */
    @Override
    public void setContentView(View view) {
        // Any earlier custom view is removed, so only one is shown at a time.
        mContentLayout.removeAllViews();
        mContentLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public MaterialDialog setPositiveButton(String text, View.OnClickListener listener) {
        mPositiveButton.setText(text);
        // The listener replaces the button's click handling; nothing here dismisses the dialog, so
        // the listener must do that.
        mPositiveButton.setOnClickListener(listener);
        mPositiveButton.setVisibility(View.VISIBLE);
        return this;
    }

    public MaterialDialog setNegativeButton(String text, View.OnClickListener listener) {
        mNegativeButton.setText(text);
        mNegativeButton.setOnClickListener(listener);
        mNegativeButton.setVisibility(View.VISIBLE);
        return this;
    }
}
