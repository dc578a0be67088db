/*
 * GridView that measures itself tall enough for every row, so the scroll container around it does
 * the scrolling.
 */
package com.prisalin.potentialmap.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 如果GridView要在ScrollView中使用 必须 使用该类
 *
 */
public class AntGridView extends GridView{
    public AntGridView(Context context) {
        super(context);
    }
    public AntGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public AntGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is shifted right by two because MeasureSpec keeps the mode in the top two bits.
        // AT_MOST with this huge bound lets the grid report its full content height.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
