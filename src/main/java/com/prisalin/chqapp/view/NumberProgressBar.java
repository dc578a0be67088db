/*
 * A horizontal ProgressBar for XML layouts. It passes the platform's horizontal style attribute as
 * the default style, so the bar draws as a line rather than a spinner.
 */
package com.prisalin.chqapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 更新对话框里的横向下载进度条
 */
public class NumberProgressBar extends ProgressBar {

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
