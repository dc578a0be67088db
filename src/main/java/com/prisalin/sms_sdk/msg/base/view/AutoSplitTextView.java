/*
 * setText records the caller's text, and onMeasure turns that text into a string with explicit
 * line breaks for the width now on offer. It then sets that string as the shown text before the
 * normal measure runs. The rewrapped text is set while mSplitting is true, so the recorded raw
 * text is not replaced by its wrapped copy. Wrapping happens only when the width mode is not
 * UNSPECIFIED, the inner width is positive and the raw text is not Spanned.
 */
package com.prisalin.sms_sdk.msg.base.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 按字符折行的 TextView：中英文、数字混排时系统按单词折行会在行尾留下大片空白，
 * 这里按控件宽度逐字断行，每行尽量排满。带样式的文字（Spanned）不做处理。
 */
public class AutoSplitTextView extends TextView {
    /**
     * 调用方设置的原文，折行后的文字由它重新算出
     */
    private CharSequence mRawText;
    /**
     * True only while onMeasure sets the wrapped text, so that setText leaves mRawText alone.
     */
    private boolean mSplitting;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!mSplitting) {
            mRawText = text;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && width > 0
                && mRawText != null && !(mRawText instanceof Spanned)) {
            String split = autoSplitText(mRawText.toString(), getPaint(), width);
            // Text is only set again when it changed, so measuring with the same width does not
            // trigger another setText and relayout.
            if (!split.contentEquals(getText())) {
                mSplitting = true;
                setText(split);
                mSplitting = false;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 逐字累加宽度，超出可用宽度就换行；原有换行保留
     */
    private static String autoSplitText(String rawText, Paint paint, float width) {
        // \r is removed, and the limit -1 keeps trailing empty lines, so "a\n" still ends with a
        // line break.
        String[] lines = rawText.replaceAll("\r", "").split("\n", -1);
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            if (paint.measureText(line) <= width) {
                result.append(line);
            } else {
                float lineWidth = 0;
                for (int c = 0; c < line.length(); c++) {
                    char ch = line.charAt(c);
                    float chWidth = paint.measureText(String.valueOf(ch));
                    // lineWidth > 0 means a single character wider than the whole width still goes
                    // on its own line instead of producing empty lines. Example: width 100,
                    // characters 40 wide each, "abcd" becomes "ab\ncd".
                    if (lineWidth + chWidth > width && lineWidth > 0) {
                        result.append('\n');
                        lineWidth = 0;
                    }
                    result.append(ch);
                    lineWidth += chWidth;
                }
            }
            if (i != lines.length - 1) {
                result.append('\n');
            }
        }
        return result.toString();
    }
}
