/*
 * Applies the public state field to its timeline children while measuring, not when state is
 * written. A new state value therefore takes effect only at the row's next measure pass.
 */
package com.prisalin.chqapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.prisalin.chqapp.R;

/**
 * 物流轨迹的一行：左侧时间轴（line1 上半段竖线、iv 节点、line2 下半段竖线）+ 右侧内容。
 * state 为 0 表示最新的一个节点：上半段竖线不画，节点高亮（selected）；其他值为普通节点。
 */
public class LogisticsLayout extends LinearLayout {

    /**
     * Defaults to 1, an ordinary node, and callers write it directly.
     */
    public int state = 1;

    public LogisticsLayout(Context context) {
        super(context);
    }

    public LogisticsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LogisticsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // state 在绑定数据时改写，测量前按它设置时间轴
        View line1 = findViewById(R.id.line1);
        if (line1 != null) {
            // INVISIBLE is used rather than GONE so the line keeps its space and the rest of the
            // timeline does not shift.
            line1.setVisibility(state == 0 ? INVISIBLE : VISIBLE);
        }
        // Children are looked up by id on each pass, and a layout that lacks line1 or iv simply
        // skips that step.
        View node = findViewById(R.id.iv);
        if (node != null) {
            node.setSelected(state == 0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
