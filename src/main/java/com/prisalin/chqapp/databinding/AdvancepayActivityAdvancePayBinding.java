/*
 * Binds the advancepay_activity_advance_pay layout: a root RelativeLayout and six children,
 * including two FrameLayouts, a LinearLayout, a ProgressBar, the app's DraggingButton and an
 * XTabLayout. Both inflate overloads inflate the layout without attaching and then call bind. bind
 * looks up each id in turn and stops at the first that is absent, throwing with that id's name.
 * Every field of a returned binding is therefore non-null and final.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.androidkun.xtablayout.XTabLayout;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.view.DraggingButton;

public final class AdvancepayActivityAdvancePayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout llChongzhi;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Typed as the app's DraggingButton; bind casts the view with id restore to it.
     */
    @NonNull
    public final DraggingButton restore;

    @NonNull
    public final XTabLayout xTablayout;

    /**
     * Private constructor; bind calls it once all six lookups have succeeded.
     */
    private AdvancepayActivityAdvancePayBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flContainer, @NonNull FrameLayout frameLayout,
            @NonNull LinearLayout llChongzhi, @NonNull ProgressBar progressBar,
            @NonNull DraggingButton restore, @NonNull XTabLayout xTablayout) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.frameLayout = frameLayout;
        this.llChongzhi = llChongzhi;
        this.progressBar = progressBar;
        this.restore = restore;
        this.xTablayout = xTablayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdvancepayActivityAdvancePayBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the RelativeLayout root is returned unattached and without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdvancepayActivityAdvancePayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // Any non-null inflater is already a LayoutInflater, so this direct branch is passed over
        // and XMLParseInstrumentation.inflate is used.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.advancepay_activity_advance_pay, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, R.layout.advancepay_activity_advance_pay,
                    parent, false);
        }
        // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdvancepayActivityAdvancePayBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be named in the error.
        int id;
        // Lookups go fl_container, frameLayout, ll_chongzhi, progressBar, restore, xTablayout; if
        // progressBar and xTablayout were both missing, only progressBar would be named.
        missingId: {
            id = R.id.fl_container;
            FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            // A second FrameLayout, separate from fl_container, looked up by its own id.
            id = R.id.frameLayout;
            FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.ll_chongzhi;
            LinearLayout llChongzhi = (LinearLayout) rootView.findViewById(id);
            if (llChongzhi == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.restore;
            DraggingButton restore = (DraggingButton) rootView.findViewById(id);
            if (restore == null) {
                break missingId;
            }

            id = R.id.xTablayout;
            // The cast assumes the view with this id is an XTabLayout; a different type throws
            // ClassCastException before the null check.
            XTabLayout xTablayout = (XTabLayout) rootView.findViewById(id);
            if (xTablayout == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, matching the declared type of rootView and
            // getRoot.
            return new AdvancepayActivityAdvancePayBinding((RelativeLayout) rootView, flContainer, frameLayout,
                    llChongzhi, progressBar, restore, xTablayout);
        }
        // Builds the message from the name of the id that failed, not from its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
