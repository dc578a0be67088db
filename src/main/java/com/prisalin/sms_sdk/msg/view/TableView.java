/*
 * Vertical LinearLayout that draws a simple grid: an optional bold header row followed by content
 * rows of equal-width cells. setHeader, addContent and clearTableContents only change the stored
 * arrays. Nothing appears until refreshTable discards all child views and builds one horizontal
 * row per stored array via createRow. Each cell is a centered TextView with its own bordered
 * background, so the borders of neighbouring cells form the grid lines.
 */
package com.prisalin.sms_sdk.msg.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单表格：一行表头加若干内容行，各列等宽、带格线。
 * 先 setHeader/addContent 填数据，再 refreshTable() 生成界面。
 */
public class TableView extends LinearLayout {
    private static final int LINE_COLOR = Color.parseColor("#E5E5E5");
    private static final int HEADER_COLOR = Color.parseColor("#F5F5F5");

    private String[] mHeader;
    private final List<String[]> mContents = new ArrayList<>();

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * 清空表头和内容行（界面在 refreshTable 时更新）
     */
    public TableView clearTableContents() {
        mHeader = null;
        mContents.clear();
        return this;
    }

    public TableView setHeader(String... header) {
        mHeader = header;
        return this;
    }

    public TableView addContent(String... content) {
        // The array is stored without copying, so later changes to it show on the next refresh.
        mContents.add(content);
        return this;
    }

    /**
     * 按当前表头和内容重建表格
     */
    public void refreshTable() {
        removeAllViews();
        if (mHeader != null) {
            addView(createRow(mHeader, true));
        }
        for (String[] content : mContents) {
            addView(createRow(content, false));
        }
    }

    private LinearLayout createRow(String[] cells, boolean header) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        int padding = dp(10);
        // Each row uses its own cell count. A content row with fewer cells than the header gets
        // wider cells, because width is split by weight within that row only.
        for (String cell : cells) {
            TextView tv = new TextView(getContext());
            tv.setText(cell);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(header ? Color.BLACK : Color.parseColor("#666666"));
            if (header) {
                tv.setTypeface(Typeface.DEFAULT_BOLD);
            }
            tv.setPadding(padding / 2, padding, padding / 2, padding);
            GradientDrawable border = new GradientDrawable();
            border.setColor(header ? HEADER_COLOR : Color.WHITE);
            // Stroke is half a dp but at least 1 px. At density 4, dp(1) is 4 and 4/2 gives 2; at
            // density 1, 1/2 is 0 and the max lifts it to 1.
            border.setStroke(Math.max(1, dp(1) / 2), LINE_COLOR);
            tv.setBackground(border);
            // Zero width with weight 1 gives every cell an equal share of the row width.
            row.addView(tv, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        row.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
