/*
 * Binds a bottom tab layout whose root ConstraintLayout holds a dot View, an iv_image ImageView,
 * an ll_tab LinearLayout and tv_name and tv_num TextViews; rlRoot is the root itself. Inflation
 * produces the root, optionally attaches it, and passes it to bind. bind checks the five
 * id-bearing children in declaration order and throws a NullPointerException naming the first one
 * absent, so a returned binding always has every field set.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class HiTabBottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view type carrying this id is accepted without a cast.
     */
    @NonNull
    public final View dot;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final LinearLayout llTab;

    /**
     * The same object as rootView: bind assigns the root here rather than looking it up, so rlRoot
     * and getRoot() are interchangeable.
     */
    @NonNull
    public final ConstraintLayout rlRoot;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    /**
     * rootView and rlRoot receive the same object from bind; tvName and tvNum share a type, so
     * their order in the call must match this signature.
     */
    private HiTabBottomBinding(@NonNull ConstraintLayout rootView, @NonNull View dot,
            @NonNull ImageView ivImage, @NonNull LinearLayout llTab,
            @NonNull ConstraintLayout rlRoot, @NonNull TextView tvName, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.dot = dot;
        this.ivImage = ivImage;
        this.llTab = llTab;
        this.rlRoot = rlRoot;
        this.tvName = tvName;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HiTabBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HiTabBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // For any non-null inflater the instanceof test holds, so XMLParseInstrumentation.inflate
        // does the inflation with attach false, leaving attaching to the next step.
        root = ((Object) inflater) instanceof LayoutInflater ? XMLParseInstrumentation.inflate((LayoutInflater) ((Object) inflater), R.layout.hi_tab_bottom, parent, false) : inflater.inflate(R.layout.hi_tab_bottom, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HiTabBottomBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup records its id and breaks to the throw below; a layout missing both
        // dot and tv_num reports dot, because dot is checked first.
        missingId: {
            // No cast, so this lookup can only fail by returning null, never by
            // ClassCastException.
            View dot = rootView.findViewById(R.id.dot);
            if (dot == null) {
                id = R.id.dot;
                break missingId;
            }

            ImageView ivImage = (ImageView) rootView.findViewById(R.id.iv_image);
            if (ivImage == null) {
                id = R.id.iv_image;
                break missingId;
            }

            LinearLayout llTab = (LinearLayout) rootView.findViewById(R.id.ll_tab);
            if (llTab == null) {
                id = R.id.ll_tab;
                break missingId;
            }

            // Needs no null check because the root passed to bind is used directly; the cast needs
            // the root to be a ConstraintLayout.
            ConstraintLayout rlRoot = (ConstraintLayout) rootView;

            TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                id = R.id.tv_name;
                break missingId;
            }

            TextView tvNum = (TextView) rootView.findViewById(R.id.tv_num);
            if (tvNum == null) {
                id = R.id.tv_num;
                break missingId;
            }

            return new HiTabBottomBinding((ConstraintLayout) rootView, dot, ivImage, llTab, rlRoot,
                    tvName, tvNum);
        }
        // The failing id's resource name makes the exception text readable instead of a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
