/*
 * Gives typed access to rebuild_dialogutils, a RelativeLayout root holding six TextViews, three
 * ImageViews and two LinearLayouts. inflate builds the tree, optionally attaches it, and passes
 * the root to bind. bind resolves all eleven children in a fixed order and fails on the first
 * missing one. The returned holder keeps every child as a final field, so callers can show, hide
 * or fill them without further lookups.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class RebuildDialogutilsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as TextView, so the layout may place a TextView or any subclass of it, such as Button,
     * under btn_ok.
     */
    @NonNull
    public final TextView btnOk;

    @NonNull
    public final TextView btnOne;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final ImageView ivTipIcon;

    /**
     * Typed as LinearLayout, so the cast in bind accepts that type or a subclass and throws
     * ClassCastException for anything else.
     */
    @NonNull
    public final LinearLayout llTwoBtn;

    @NonNull
    public final TextView showRule;

    @NonNull
    public final LinearLayout showRuleLl;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitles;

    /**
     * Private, and bind is its only caller. bind passes references only after each one has passed
     * its null check.
     */
    private RebuildDialogutilsBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnOk,
            @NonNull TextView btnOne, @NonNull ImageView close, @NonNull ImageView ivCancel,
            @NonNull ImageView ivTipIcon, @NonNull LinearLayout llTwoBtn,
            @NonNull TextView showRule, @NonNull LinearLayout showRuleLl,
            @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvTitles) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.btnOne = btnOne;
        this.close = close;
        this.ivCancel = ivCancel;
        this.ivTipIcon = ivTipIcon;
        this.llTwoBtn = llTwoBtn;
        this.showRule = showRule;
        this.showRuleLl = showRuleLl;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvTitles = tvTitles;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RebuildDialogutilsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RebuildDialogutilsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // Every LayoutInflater instance goes through XMLParseInstrumentation.inflate, and both
        // paths pass false for attach.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.rebuild_dialogutils, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, R.layout.rebuild_dialogutils,
                    parent, false);
        }
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RebuildDialogutilsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order the ids are assigned below. id is overwritten before each one,
        // so after a break it holds the first id not found.
        missingId: {
            id = R.id.btn_ok;
            TextView btnOk = (TextView) rootView.findViewById(id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.btn_one;
            TextView btnOne = (TextView) rootView.findViewById(id);
            if (btnOne == null) {
                break missingId;
            }

            // If close is missing, btn_ok and btn_one have already been found, but they are
            // discarded when the block is left.
            id = R.id.close;
            ImageView close = (ImageView) rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.iv_cancel;
            ImageView ivCancel = (ImageView) rootView.findViewById(id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.iv_tip_icon;
            ImageView ivTipIcon = (ImageView) rootView.findViewById(id);
            if (ivTipIcon == null) {
                break missingId;
            }

            id = R.id.ll_two_btn;
            LinearLayout llTwoBtn = (LinearLayout) rootView.findViewById(id);
            if (llTwoBtn == null) {
                break missingId;
            }

            id = R.id.show_rule;
            TextView showRule = (TextView) rootView.findViewById(id);
            if (showRule == null) {
                break missingId;
            }

            id = R.id.show_rule_ll;
            LinearLayout showRuleLl = (LinearLayout) rootView.findViewById(id);
            if (showRuleLl == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_titles;
            TextView tvTitles = (TextView) rootView.findViewById(id);
            if (tvTitles == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed. The root must be a RelativeLayout for
            // this cast.
            return new RebuildDialogutilsBinding((RelativeLayout) rootView, btnOk, btnOne, close,
                    ivCancel, ivTipIcon, llTwoBtn, showRule, showRuleLl, tvCancel, tvContent,
                    tvTitles);
        }
        // Example: a layout lacking show_rule_ll breaks at the eighth lookup. tv_cancel,
        // tv_content and tv_titles are then never searched, and the message ends in
        // id/show_rule_ll.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
