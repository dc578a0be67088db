// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad) default load-more row; built in code, no layout file.
package com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Load-more row used when the caller sets none: a spinner with text, or an end message. */
public class SimpleLoadMoreView extends LoadMoreView {
    private final int loadingId = View.generateViewId();
    private final int failId = View.generateViewId();
    private final int endId = View.generateViewId();

    @Override
    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int height = (int) (48 * density);
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        LinearLayout loading = new LinearLayout(context);
        loading.setId(loadingId);
        loading.setGravity(Gravity.CENTER);
        ProgressBar bar = new ProgressBar(context);
        int barSize = (int) (20 * density);
        loading.addView(bar, new LinearLayout.LayoutParams(barSize, barSize));
        TextView loadingText = new TextView(context);
        loadingText.setText("正在加载…");
        loadingText.setPadding((int) (8 * density), 0, 0, 0);
        loading.addView(loadingText);
        root.addView(loading, new FrameLayout.LayoutParams(-1, -1));

        root.addView(centeredText(context, failId, "加载失败"), new FrameLayout.LayoutParams(-1, -1));
        root.addView(centeredText(context, endId, "没有更多了"), new FrameLayout.LayoutParams(-1, -1));
        return root;
    }

    private static TextView centeredText(Context context, int id, String text) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setVisibility(View.GONE);
        return view;
    }

    @Override
    public int getLayoutId() {
        // getLayoutId() gives 0 here, unlike the library, which returns the id of its bundled
        // load-more layout and has the adapter inflate it; this stub overrides createView()
        // instead, so this 0 is never inflated.
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return loadingId;
    }

    @Override
    protected int getLoadFailViewId() {
        return failId;
    }

    @Override
    protected int getLoadEndViewId() {
        return endId;
    }
}
