/*
 * Wraps R.layout.biz_launcher_activity_search, a LinearLayout root holding a status bar layout, a
 * RadioGroup with four RadioButtons, and an androidx ViewPager. inflate builds the tree and
 * optionally attaches it, and bind resolves all seven ids in order before building the holder. The
 * first id that is not found ends bind with a NullPointerException naming it. The buttons and the
 * pager are exposed as separate fields, so any link between a button and a page is set up by the
 * caller.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class BizLauncherActivitySearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llStatusBar;

    /**
     * Looked up with the id radio_group; rb1 to rb4 are looked up from rootView, not from this
     * group, so bind does not check that they sit inside it.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton rb1;

    @NonNull
    public final RadioButton rb2;

    @NonNull
    public final RadioButton rb3;

    @NonNull
    public final RadioButton rb4;

    /**
     * androidx ViewPager, looked up with the snake_case id view_pager.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Private; bind passes only views that are already non-null.
     */
    private BizLauncherActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llStatusBar,
            @NonNull RadioGroup radioGroup, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
            @NonNull RadioButton rb3, @NonNull RadioButton rb4, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.llStatusBar = llStatusBar;
        this.radioGroup = radioGroup;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rb3 = rb3;
        this.rb4 = rb4;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BizLauncherActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BizLauncherActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Any non-null inflater passes the instanceof test, so inflation runs through
        // XMLParseInstrumentation.inflate with attachToRoot false.
        View root = !(inflater instanceof LayoutInflater)
                ? inflater.inflate(R.layout.biz_launcher_activity_search, parent, false)
                : XMLParseInstrumentation.inflate(inflater,
                        R.layout.biz_launcher_activity_search, parent, false);
        // attachToParent true with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BizLauncherActivitySearchBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so the error can name the missing one.
        int id;
        // Lookups go from ll_status_bar through rb1 to rb4 and then view_pager; the first null
        // exits with id set to it.
        missingId: {
            id = R.id.ll_status_bar;
            LinearLayout llStatusBar = rootView.findViewById(id);
            if (llStatusBar == null) {
                break missingId;
            }

            id = R.id.radio_group;
            RadioGroup radioGroup = rootView.findViewById(id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.rb1;
            RadioButton rb1 = rootView.findViewById(id);
            if (rb1 == null) {
                break missingId;
            }

            id = R.id.rb2;
            RadioButton rb2 = rootView.findViewById(id);
            if (rb2 == null) {
                break missingId;
            }

            id = R.id.rb3;
            RadioButton rb3 = rootView.findViewById(id);
            if (rb3 == null) {
                break missingId;
            }

            id = R.id.rb4;
            RadioButton rb4 = rootView.findViewById(id);
            if (rb4 == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new BizLauncherActivitySearchBinding((LinearLayout) rootView, llStatusBar, radioGroup, rb1,
                    rb2, rb3, rb4, viewPager);
        }
        // Gives the failing id's package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
