/*
 * Builds one growing styled string; getSpanText returns the live builder itself, so later appends
 * still change it.
 */
package com.prisalin.sms_sdk.msg.base.view.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 拼接带样式的文字：每段文字追加在末尾，样式只作用于该段。
 */
public class AndroidSpan {
    private SpannableStringBuilder mSpanBuilder = new SpannableStringBuilder();

    /**
     * 追加一段指定前景色的文字
     */
    public AndroidSpan drawForegroundColor(String text, int color) {
        // Captured before appending: with "ab" already present, adding "cd" colors range 2 to 4
        // only.
        int start = mSpanBuilder.length();
        mSpanBuilder.append(text);
        mSpanBuilder.setSpan(new ForegroundColorSpan(color), start, mSpanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder getSpanText() {
        return mSpanBuilder;
    }
}
