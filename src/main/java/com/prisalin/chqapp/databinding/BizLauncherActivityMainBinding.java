/*
 * Wraps R.layout.biz_launcher_activity_main in a holder of seven typed views under a
 * RelativeLayout root. The flow matches the other bindings: inflate creates the tree and hands it
 * to bind, which resolves every required id or throws NullPointerException naming the first one
 * absent. The layout holds two XTabLayout and NoSlidingViewPager pairs, and each is exposed as a
 * separate field. Because bind checks all of them, every layout variant used with this class must
 * contain both pairs.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.androidkun.xtablayout.XTabLayout;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.view.NoSlidingViewPager;

public final class BizLauncherActivityMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivHelloBoss;

    @NonNull
    public final LinearLayout llStatusBar;

    @NonNull
    public final LinearLayout llTabbar;

    /**
     * XTabLayout comes from the com.androidkun.xtablayout library; the element with id tabLayout1
     * must be that class, or the implicit cast in bind fails.
     */
    @NonNull
    public final XTabLayout tabLayout1;

    @NonNull
    public final XTabLayout tabLayout2;

    /**
     * NoSlidingViewPager is an app class, so the viewPager1 element must be declared with that
     * exact type or a subclass.
     */
    @NonNull
    public final NoSlidingViewPager viewPager1;

    @NonNull
    public final NoSlidingViewPager viewPager2;

    /**
     * Only bind calls this constructor, after each argument has passed its null check.
     */
    private BizLauncherActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHelloBoss,
            @NonNull LinearLayout llStatusBar, @NonNull LinearLayout llTabbar, @NonNull XTabLayout tabLayout1,
            @NonNull XTabLayout tabLayout2, @NonNull NoSlidingViewPager viewPager1,
            @NonNull NoSlidingViewPager viewPager2) {
        this.rootView = rootView;
        this.ivHelloBoss = ivHelloBoss;
        this.llStatusBar = llStatusBar;
        this.llTabbar = llTabbar;
        this.tabLayout1 = tabLayout1;
        this.tabLayout2 = tabLayout2;
        this.viewPager1 = viewPager1;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BizLauncherActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BizLauncherActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // For any non-null inflater the instanceof test holds, so the XMLParseInstrumentation
        // branch runs; attachToRoot stays false in both branches.
        View root = !(inflater instanceof LayoutInflater)
                ? inflater.inflate(R.layout.biz_launcher_activity_main, parent, false)
                : XMLParseInstrumentation.inflate(inflater,
                        R.layout.biz_launcher_activity_main, parent, false);
        // parent must be non-null whenever attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BizLauncherActivityMainBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so the error can name the missing one.
        int id;
        // Checks run in field order from iv_hello_boss to viewPager2; the first null exits with id
        // set to that view's id.
        missingId: {
            id = R.id.iv_hello_boss;
            ImageView ivHelloBoss = rootView.findViewById(id);
            if (ivHelloBoss == null) {
                break missingId;
            }

            id = R.id.ll_status_bar;
            LinearLayout llStatusBar = rootView.findViewById(id);
            if (llStatusBar == null) {
                break missingId;
            }

            id = R.id.ll_tabbar;
            LinearLayout llTabbar = rootView.findViewById(id);
            if (llTabbar == null) {
                break missingId;
            }

            id = R.id.tabLayout1;
            XTabLayout tabLayout1 = rootView.findViewById(id);
            if (tabLayout1 == null) {
                break missingId;
            }

            id = R.id.tabLayout2;
            XTabLayout tabLayout2 = rootView.findViewById(id);
            if (tabLayout2 == null) {
                break missingId;
            }

            id = R.id.viewPager1;
            NoSlidingViewPager viewPager1 = rootView.findViewById(id);
            if (viewPager1 == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            NoSlidingViewPager viewPager2 = rootView.findViewById(id);
            if (viewPager2 == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new BizLauncherActivityMainBinding((RelativeLayout) rootView, ivHelloBoss, llStatusBar,
                    llTabbar, tabLayout1, tabLayout2, viewPager1, viewPager2);
        }
        // Converts the failing int id to a readable package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
