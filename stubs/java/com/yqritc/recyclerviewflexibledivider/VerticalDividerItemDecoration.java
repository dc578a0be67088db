// Stand-in for recyclerview-flexibledivider (com.yqritc) VerticalDividerItemDecoration.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A vertical line right of each item, except the last column (or last item of a horizontal list). */
public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    private VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected boolean isLast(RecyclerView parent, int position, int itemCount) {
        if (isVerticalGrid(parent)) {
            GridLayoutManager grid = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int spanCount = grid.getSpanCount();
            return lookup.getSpanIndex(position, spanCount) + lookup.getSpanSize(position) >= spanCount;
        }
        if (isVerticalList(parent)) {
            return true;
        }
        return position >= itemCount - 1;
    }

    @Override
    protected void setOffsets(Rect outRect) {
        outRect.set(0, 0, size, 0);
    }

    @Override
    protected void drawFor(Canvas c, View child, RecyclerView.LayoutParams lp) {
        int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
        int top = child.getTop() - lp.topMargin + marginStart + Math.round(child.getTranslationY());
        int bottom = child.getBottom() + lp.bottomMargin - marginEnd + Math.round(child.getTranslationY());
        if (bottom > top) {
            c.drawRect(left, top, left + size, bottom, paint);
        }
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
