// Stand-in for recyclerview-flexibledivider (com.yqritc) HorizontalDividerItemDecoration.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A horizontal line under each row, except the last row. */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    private HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected boolean isLast(RecyclerView parent, int position, int itemCount) {
        if (itemCount == 0) {
            return true;
        }
        return group(parent, position) >= group(parent, itemCount - 1);
    }

    @Override
    protected void setOffsets(Rect outRect) {
        outRect.set(0, 0, 0, size);
    }

    @Override
    protected void drawFor(Canvas c, View child, RecyclerView.LayoutParams lp) {
        int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
        int left = child.getLeft() - lp.leftMargin + marginStart + Math.round(child.getTranslationX());
        int right = child.getRight() + lp.rightMargin - marginEnd + Math.round(child.getTranslationX());
        if (right > left) {
            c.drawRect(left, top, right, top + size, paint);
        }
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
