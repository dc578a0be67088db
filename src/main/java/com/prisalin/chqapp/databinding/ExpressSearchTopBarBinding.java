/*
 * Binds a search top bar layout: a root LinearLayout holding a ClearEditText, an iv_left
 * ImageView, LinearLayouts with ids left, ll_scan and right, and a tv_right TextView. Inflation
 * creates the root and may attach it to a parent before handing it to bind. bind finds the six
 * children by id in declaration order and returns a binding only when all are present; otherwise
 * it throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.view.ClearEditText;

/**
 * Holds only final references, so a binding cannot be pointed at another view tree after bind
 * returns it.
 */
public final class ExpressSearchTopBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ClearEditText clearEditText;

    @NonNull
    public final ImageView ivLeft;

    /**
     * left and right are children found by id, separate from the root LinearLayout returned by
     * getRoot().
     */
    @NonNull
    public final LinearLayout left;

    @NonNull
    public final LinearLayout llScan;

    @NonNull
    public final LinearLayout right;

    @NonNull
    public final TextView tvRight;

    /**
     * The three LinearLayout parameters left, llScan and right share a type, so their order in the
     * call from bind must match this signature or they would be assigned to the wrong fields
     * without a compile error.
     */
    private ExpressSearchTopBarBinding(@NonNull LinearLayout rootView,
            @NonNull ClearEditText clearEditText, @NonNull ImageView ivLeft,
            @NonNull LinearLayout left, @NonNull LinearLayout llScan,
            @NonNull LinearLayout right, @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.clearEditText = clearEditText;
        this.ivLeft = ivLeft;
        this.left = left;
        this.llScan = llScan;
        this.right = right;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpressSearchTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpressSearchTopBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // For every non-null inflater the instanceof test is true, so
        // XMLParseInstrumentation.inflate is used with attach false; the optional attach follows.
        root = ((Object) inflater) instanceof LayoutInflater ? XMLParseInstrumentation.inflate((LayoutInflater) ((Object) inflater), R.layout.express_search_top_bar, parent, false) : inflater.inflate(R.layout.express_search_top_bar, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpressSearchTopBarBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup stores its id and breaks out of this block to reach the single throw.
        // Because checks run in field order, a layout lacking both iv_left and tv_right reports
        // iv_left.
        missingId: {
            // The cast requires the view with this id to be a ClearEditText or subclass; a plain
            // EditText there would throw ClassCastException rather than the missing-id error.
            ClearEditText clearEditText = (ClearEditText) rootView.findViewById(R.id.clearEditText);
            if (clearEditText == null) {
                id = R.id.clearEditText;
                break missingId;
            }

            ImageView ivLeft = (ImageView) rootView.findViewById(R.id.iv_left);
            if (ivLeft == null) {
                id = R.id.iv_left;
                break missingId;
            }

            LinearLayout left = (LinearLayout) rootView.findViewById(R.id.left);
            if (left == null) {
                id = R.id.left;
                break missingId;
            }

            LinearLayout llScan = (LinearLayout) rootView.findViewById(R.id.ll_scan);
            if (llScan == null) {
                id = R.id.ll_scan;
                break missingId;
            }

            LinearLayout right = (LinearLayout) rootView.findViewById(R.id.right);
            if (right == null) {
                id = R.id.right;
                break missingId;
            }

            TextView tvRight = (TextView) rootView.findViewById(R.id.tv_right);
            if (tvRight == null) {
                id = R.id.tv_right;
                break missingId;
            }

            // The root cast needs the layout's root to be a LinearLayout.
            return new ExpressSearchTopBarBinding((LinearLayout) rootView, clearEditText, ivLeft,
                    left, llScan, right, tvRight);
        }
        // getResourceName turns the failing numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
