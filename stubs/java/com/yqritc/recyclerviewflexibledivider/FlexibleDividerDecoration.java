// Stand-in for recyclerview-flexibledivider (com.yqritc) FlexibleDividerDecoration: shared base of the two dividers.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Draws a solid line of a set color and thickness beside each item except the last row/column. */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    protected final Paint paint = new Paint();
    protected final int size;
    protected final int marginStart;
    protected final int marginEnd;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        size = builder.size;
        marginStart = builder.marginStart;
        marginEnd = builder.marginEnd;
    }

    /** True if the item at this adapter position gets no divider (it ends the list on that axis). */
    protected abstract boolean isLast(RecyclerView parent, int position, int itemCount);

    protected abstract void setOffsets(Rect outRect);

    protected abstract void drawFor(Canvas c, View child, RecyclerView.LayoutParams lp);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        if (position == RecyclerView.NO_POSITION || isLast(parent, position, count)) {
            outRect.set(0, 0, 0, 0);
        } else {
            setOffsets(outRect);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || isLast(parent, position, count)) {
                continue;
            }
            drawFor(c, child, (RecyclerView.LayoutParams) child.getLayoutParams());
        }
    }

    /** Span group (row of a vertical grid) of a position, or the position itself for a list. */
    static int group(RecyclerView parent, int position) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            return grid.getSpanSizeLookup().getSpanGroupIndex(position, grid.getSpanCount());
        }
        return position;
    }

    static boolean isVerticalGrid(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager
                && ((GridLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
    }

    static boolean isVerticalList(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return !(manager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        protected final Context context;
        /**
         * Without colorResId the line is this fixed light grey, 2 px thick, whereas the library
         * falls back to the theme's list divider drawable.
         */
        int color = 0xFFDDDDDD;
        int size = 2;
        int marginStart;
        int marginEnd;

        protected Builder(Context context) {
            this.context = context;
        }

        public B colorResId(int colorId) {
            color = ContextCompat.getColor(context, colorId);
            return (B) this;
        }

        public B sizeResId(int sizeId) {
            size = Math.max(1, context.getResources().getDimensionPixelSize(sizeId));
            return (B) this;
        }

        /** Insets the line from its two ends (left/right for a horizontal line). */
        public B marginResId(int startId, int endId) {
            marginStart = context.getResources().getDimensionPixelSize(startId);
            marginEnd = context.getResources().getDimensionPixelSize(endId);
            return (B) this;
        }
    }
}
