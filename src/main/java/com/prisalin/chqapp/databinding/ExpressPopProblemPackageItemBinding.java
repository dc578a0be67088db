/*
 * Binds a popup item layout, exposing an iv_reason ImageView, a tv_reason TextView and
 * llDescription, which is the root LinearLayout itself rather than a child. Inflation produces the
 * root, optionally attaches it, and hands it to bind. bind looks up the two id-bearing children in
 * order and throws a NullPointerException naming the first one missing.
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

public final class ExpressPopProblemPackageItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivReason;

    @NonNull
    public final LinearLayout llDescription;

    @NonNull
    public final TextView tvReason;

    /**
     * llDescription and rootView receive the same object from bind, so getRoot() and llDescription
     * refer to one view.
     */
    private ExpressPopProblemPackageItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivReason, @NonNull LinearLayout llDescription,
            @NonNull TextView tvReason) {
        this.rootView = rootView;
        this.ivReason = ivReason;
        this.llDescription = llDescription;
        this.tvReason = tvReason;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpressPopProblemPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpressPopProblemPackageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // The instanceof test is true for every non-null inflater, so
        // XMLParseInstrumentation.inflate is called with attach false and attaching is left to the
        // next step.
        root = ((Object) inflater) instanceof LayoutInflater ? XMLParseInstrumentation.inflate((LayoutInflater) ((Object) inflater), R.layout.express_pop_problem_package_item, parent, false) : inflater.inflate(R.layout.express_pop_problem_package_item, parent, false);
        if (attachToParent) {
            // A null parent here with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpressPopProblemPackageItemBinding bind(@NonNull View rootView) {
        int id;
        // A missing view stores its id and breaks to the throw below; only iv_reason and tv_reason
        // can trigger it.
        missingId: {
            ImageView ivReason = (ImageView) rootView.findViewById(R.id.iv_reason);
            if (ivReason == null) {
                id = R.id.iv_reason;
                break missingId;
            }

            // No lookup is needed because the root view is this field, so it can never be missing;
            // the cast needs the root to be a LinearLayout.
            LinearLayout llDescription = (LinearLayout) rootView;

            TextView tvReason = (TextView) rootView.findViewById(R.id.tv_reason);
            if (tvReason == null) {
                id = R.id.tv_reason;
                break missingId;
            }

            // Reached only when both lookups succeeded, which keeps every @NonNull field non-null.
            return new ExpressPopProblemPackageItemBinding((LinearLayout) rootView, ivReason,
                    llDescription, tvReason);
        }
        // Builds the message from the resource name of whichever id failed first, e.g. iv_reason
        // when both children are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
