// Stand-in for XTabLayout (com.androidkun.xtablayout): a scrollable row of tabs with an indicator.
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs in a horizontal strip. Tabs share out spare width when they fit and scroll when they do not;
 * the selected tab's text is highlighted and underlined by an indicator.
 */
public class XTabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** Moves the pager to each tab that gets selected. */
    public static class ViewPagerOnTabSelectedListener implements OnTabSelectedListener {
        private final ViewPager viewPager;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onTabSelected(Tab tab) {
            viewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(Tab tab) {
        }

        @Override
        public void onTabReselected(Tab tab) {
        }
    }

    public static final class Tab {
        private final XTabLayout parent;
        private final FrameLayout view;
        private final TextView textView;
        private CharSequence text;
        private View customView;
        private int position = -1;

        Tab(XTabLayout parent) {
            this.parent = parent;
            Context context = parent.getContext();
            view = new FrameLayout(context);
            int pad = parent.dp(12);
            view.setPadding(pad, 0, pad, 0);
            view.setMinimumHeight(parent.dp(48));
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            textView.setText(text);
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public Tab setCustomView(View custom) {
            if (customView != null) {
                view.removeView(customView);
            }
            customView = custom;
            textView.setVisibility(custom == null ? View.VISIBLE : View.GONE);
            if (custom != null) {
                if (custom.getParent() instanceof ViewGroup) {
                    ((ViewGroup) custom.getParent()).removeView(custom);
                }
                // the tab's width: a custom view that lays its parts out by constraints needs one to draw
                view.addView(custom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        public int getPosition() {
            return position;
        }

        public boolean isSelected() {
            return parent.selected == this;
        }

        public void select() {
            parent.selectTab(this, true);
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private OnTabSelectedListener setListener;
    private final Strip strip;
    private Tab selected;
    private final int textColor;
    private final int selectedTextColor;

    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private DataSetObserver pagerObserver;
    private ViewPager.OnPageChangeListener pageListener;
    private OnTabSelectedListener pagerTabListener;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        selectedTextColor = a.getColor(0, 0xFF3F51B5);
        a.recycle();
        // Text colors, padding, height and indicator are fixed here, and the layout's XML
        // attributes are not read, unlike XTabLayout, which takes them from its own layout
        // attributes.
        textColor = 0xFF666666;
        strip = new Strip(context);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        // Every tab gets weight 1, so tabs share spare width and the row scrolls when they
        // overflow, whatever mode is asked for; XTabLayout keeps its fixed and scrollable modes
        // apart.
        strip.addView(tab.view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        styleTab(tab, false);
        if (setSelected) {
            selectTab(tab, true);
        }
    }

    public void removeAllTabs() {
        strip.removeAllViews();
        tabs.clear();
        selected = null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getSelectedTabPosition() {
        return selected != null ? selected.position : -1;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Sets the one "main" listener (replacing the previous one); added listeners stay. */
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        setListener = listener;
    }

    /** The "main" listener first, then the added ones, as the library calls them. */
    private List<OnTabSelectedListener> allListeners() {
        List<OnTabSelectedListener> all = new ArrayList<>();
        if (setListener != null) {
            all.add(setListener);
        }
        all.addAll(listeners);
        return all;
    }

    void selectTab(Tab tab, boolean notify) {
        Tab old = selected;
        if (old == tab) {
            if (notify && tab != null) {
                for (OnTabSelectedListener l : allListeners()) {
                    l.onTabReselected(tab);
                }
            }
            return;
        }
        selected = tab;
        if (old != null) {
            styleTab(old, false);
        }
        if (tab != null) {
            styleTab(tab, true);
            setScrollPosition(tab.position, 0f, false);
        }
        if (!notify) {
            return;
        }
        if (old != null) {
            for (OnTabSelectedListener l : allListeners()) {
                l.onTabUnselected(old);
            }
        }
        if (tab != null) {
            for (OnTabSelectedListener l : allListeners()) {
                l.onTabSelected(tab);
            }
        }
    }

    private void styleTab(Tab tab, boolean isSelected) {
        tab.view.setSelected(isSelected);
        tab.textView.setTextColor(isSelected ? selectedTextColor : textColor);
    }

    /**
     * Places the indicator at position + offset (for pager swipes) and scrolls it into view; with
     * updateSelectedText the tab at position is shown as selected (no listener is called).
     */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        // The indicator jumps straight to the tab on the next draw, whereas XTabLayout animates it
        // across when a tab is tapped.
        strip.setIndicator(position, positionOffset);
        if (updateSelectedText) {
            Tab tab = tabs.get(position);
            if (selected != tab) {
                if (selected != null) {
                    styleTab(selected, false);
                }
                selected = tab;
                styleTab(tab, true);
            }
        }
        final View target = tabs.get(position).view;
        post(new Runnable() {
            @Override
            public void run() {
                int x = target.getLeft() + target.getWidth() / 2 - getWidth() / 2;
                smoothScrollTo(Math.max(0, x), 0);
            }
        });
    }

    /** Makes one tab per pager page (titled by getPageTitle) and keeps tabs and pages in step. */
    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            if (pageListener != null) {
                viewPager.removeOnPageChangeListener(pageListener);
            }
            if (pagerAdapter != null && pagerObserver != null) {
                pagerAdapter.unregisterDataSetObserver(pagerObserver);
            }
            if (pagerTabListener != null) {
                listeners.remove(pagerTabListener);
            }
        }
        viewPager = pager;
        if (pager == null) {
            return;
        }
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                strip.setIndicator(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && tab != selected) {
                    selectTab(tab, true);
                }
            }
        };
        pager.addOnPageChangeListener(pageListener);
        pagerTabListener = new ViewPagerOnTabSelectedListener(pager);
        listeners.add(pagerTabListener);
        pagerAdapter = pager.getAdapter();
        if (pagerAdapter != null) {
            pagerObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    populateFromPager();
                }
            };
            pagerAdapter.registerDataSetObserver(pagerObserver);
        }
        populateFromPager();
    }

    private void populateFromPager() {
        removeAllTabs();
        if (pagerAdapter == null) {
            return;
        }
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Tab tab = newTab().setText(pagerAdapter.getPageTitle(i));
            addTab(tab, false);
        }
        Tab tab = getTabAt(current);
        if (tab != null) {
            selectTab(tab, false);
        }
    }

    /** The tab row; draws the indicator under the selected tab. */
    private final class Strip extends LinearLayout {
        private final Paint paint = new Paint();
        private int position;
        private float offset;

        Strip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
            paint.setColor(selectedTextColor);
        }

        void setIndicator(int position, float offset) {
            this.position = position;
            this.offset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (selected == null || position >= getChildCount()) {
                return;
            }
            View tab = getChildAt(position);
            float left = tab.getLeft();
            float right = tab.getRight();
            if (offset > 0f && position + 1 < getChildCount()) {
                View next = getChildAt(position + 1);
                left += (next.getLeft() - left) * offset;
                right += (next.getRight() - right) * offset;
            }
            int height = dp(2);
            canvas.drawRect(left, getHeight() - height, right, getHeight(), paint);
        }
    }
}
