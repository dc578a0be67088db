/*
 * Binds a layout that has no id-bearing children, so the binding carries only its root View.
 * Inflation creates that root, optionally attaches it, and bind wraps it after a null check.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

/**
 * The root is typed as plain View, so the layout's root may be any view type and no cast is
 * needed.
 */
public final class HiBottomLayoutBgBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private HiBottomLayoutBgBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HiBottomLayoutBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HiBottomLayoutBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // XMLParseInstrumentation.inflate is chosen for every non-null inflater, since the
        // instanceof test on the Object cast always holds then.
        root = ((Object) inflater) instanceof LayoutInflater ? XMLParseInstrumentation.inflate((LayoutInflater) ((Object) inflater), R.layout.hi_bottom_layout_bg, parent, false) : inflater.inflate(R.layout.hi_bottom_layout_bg, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HiBottomLayoutBgBinding bind(@NonNull View rootView) {
        // Without child lookups nothing else would dereference rootView, so this check is what
        // keeps a null root from producing a binding whose getRoot() returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new HiBottomLayoutBgBinding(rootView);
    }
}
