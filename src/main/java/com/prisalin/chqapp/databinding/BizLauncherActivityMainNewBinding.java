/*
 * Wraps R.layout.biz_launcher_activity_main_new, a RelativeLayout root with four required
 * children. It keeps one XTabLayout and adds the app's FragmentTabView. inflate builds the tree
 * and optionally attaches it, then bind resolves each id in order and either returns a fully
 * populated holder or throws NullPointerException naming the first id not found.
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
import com.prisalin.chqapp.common.tab.FragmentTabView;

public final class BizLauncherActivityMainNewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * FragmentTabView is an app class; the layout element with id fragment_tab_view must be that
     * type, or the implicit cast in bind throws ClassCastException.
     */
    @NonNull
    public final FragmentTabView fragmentTabView;

    @NonNull
    public final ImageView ivHelloBoss;

    @NonNull
    public final LinearLayout llStatusBar;

    @NonNull
    public final XTabLayout tabLayout1;

    /**
     * Private; bind passes only views it has already checked for null.
     */
    private BizLauncherActivityMainNewBinding(@NonNull RelativeLayout rootView,
            @NonNull FragmentTabView fragmentTabView, @NonNull ImageView ivHelloBoss,
            @NonNull LinearLayout llStatusBar, @NonNull XTabLayout tabLayout1) {
        this.rootView = rootView;
        this.fragmentTabView = fragmentTabView;
        this.ivHelloBoss = ivHelloBoss;
        this.llStatusBar = llStatusBar;
        this.tabLayout1 = tabLayout1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BizLauncherActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BizLauncherActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null inflater always satisfies the instanceof test, so the XMLParseInstrumentation
        // call is the one taken; the view is never attached here.
        View root = !(inflater instanceof LayoutInflater)
                ? inflater.inflate(R.layout.biz_launcher_activity_main_new, parent, false)
                : XMLParseInstrumentation.inflate(inflater,
                        R.layout.biz_launcher_activity_main_new, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BizLauncherActivityMainNewBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so the error can name the missing one.
        int id;
        // fragment_tab_view is checked first, so when several ids are absent the message names it.
        missingId: {
            id = R.id.fragment_tab_view;
            FragmentTabView fragmentTabView = rootView.findViewById(id);
            if (fragmentTabView == null) {
                break missingId;
            }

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

            id = R.id.tabLayout1;
            XTabLayout tabLayout1 = rootView.findViewById(id);
            if (tabLayout1 == null) {
                break missingId;
            }

            // The RelativeLayout cast fails with ClassCastException for any other root type.
            return new BizLauncherActivityMainNewBinding((RelativeLayout) rootView, fragmentTabView,
                    ivHelloBoss, llStatusBar, tabLayout1);
        }
        // Turns the int id into its package:type/entry name so the message identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
