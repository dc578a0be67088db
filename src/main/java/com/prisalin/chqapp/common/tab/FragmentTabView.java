/*
 * Switches between tab fragments inside this FrameLayout. setup() must run first: it stores the
 * manager and array, hides any fragment already found under its tab_ tag after a state restore,
 * swaps it into the array, then shows tab 0. setCurrentTab hides the current fragment and either
 * shows the target or adds it under its tag, and currentIndex tracks the visible one.
 */
package com.prisalin.chqapp.common.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 放 tab 页的容器：每个 tab 一个 Fragment，第一次切到时才加入，之后切换只做 show/hide，页面状态保留。
 */
public class FragmentTabView extends FrameLayout {

    private FragmentManager fragmentManager;
    private Fragment[] fragments;
    private int currentIndex = -1;

    public FragmentTabView(Context context) {
        super(context);
    }

    public FragmentTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FragmentTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 绑定 FragmentManager 与各 tab 的页面，并显示第一个。容器需要有 id。
     */
    public void setup(FragmentManager fragmentManager, Fragment... fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        // Reset so that setCurrentTab(0) below is not skipped as a repeat of an old index.
        currentIndex = -1;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // The tag matches the one setCurrentTab adds with; reusing the fragment the manager
            // already holds keeps the new instance in the array from being added as a second copy.
            Fragment restored = fragmentManager.findFragmentByTag("tab_" + i);
            if (restored != null) {
                transaction.hide(restored);
                fragments[i] = restored;
            }
        }
        transaction.commitAllowingStateLoss();
        if (fragments.length > 0) {
            setCurrentTab(0);
        }
    }

    /**
     * 切到第 index 个 tab
     */
    public void setCurrentTab(int index) {
        // Repeating the current index does nothing, as does any call before setup() or with an
        // index outside 0 to length-1.
        if (fragmentManager == null || fragments == null || index < 0 || index >= fragments.length || index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentIndex >= 0) {
            transaction.hide(fragments[currentIndex]);
        }
        Fragment target = fragments[index];
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(getId(), target, "tab_" + index);
        }
        transaction.commitAllowingStateLoss();
        currentIndex = index;
    }

    public int getCurrentTab() {
        return currentIndex;
    }

    public Fragment getCurrentFragment() {
        return currentIndex < 0 ? null : fragments[currentIndex];
    }
}
