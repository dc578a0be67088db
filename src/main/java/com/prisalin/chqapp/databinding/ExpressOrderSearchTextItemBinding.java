/*
 * Binds a list item layout whose root LinearLayout holds an ll_delete LinearLayout and a tv_detail
 * TextView, exposing both as final fields. Either inflate overload inflates the layout, optionally
 * adds it to a parent, and passes the root to bind, which finds each child by id and fails fast on
 * the first one that is absent.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ExpressOrderSearchTextItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final TextView tvDetail;

    /**
     * All three references are fixed at construction, so a binding always points at the same view
     * tree it was built from.
     */
    private ExpressOrderSearchTextItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llDelete, @NonNull TextView tvDetail) {
        this.rootView = rootView;
        this.llDelete = llDelete;
        this.tvDetail = tvDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpressOrderSearchTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpressOrderSearchTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // For any non-null inflater the instanceof test holds, so XMLParseInstrumentation.inflate
        // does the inflation; the parent is used for layout params only, because attaching is done
        // separately below.
        root = ((Object) inflater) instanceof LayoutInflater ? XMLParseInstrumentation.inflate((LayoutInflater) ((Object) inflater), R.layout.express_order_search_text_item, parent, false) : inflater.inflate(R.layout.express_order_search_text_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpressOrderSearchTextItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup record its id and jump to the single throw
        // below. Lookups run in field order, so if both ll_delete and tv_detail are absent the
        // message names ll_delete.
        missingId: {
            // findViewById searches the root and its descendants; a view with this id that is not
            // a LinearLayout throws ClassCastException instead of the missing-id error.
            LinearLayout llDelete = (LinearLayout) rootView.findViewById(R.id.ll_delete);
            if (llDelete == null) {
                id = R.id.ll_delete;
                break missingId;
            }

            TextView tvDetail = (TextView) rootView.findViewById(R.id.tv_detail);
            if (tvDetail == null) {
                id = R.id.tv_detail;
                break missingId;
            }

            return new ExpressOrderSearchTextItemBinding((LinearLayout) rootView, llDelete,
                    tvDetail);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception text
        // is readable rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
