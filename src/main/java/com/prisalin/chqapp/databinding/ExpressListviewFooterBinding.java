/*
 * Wraps an inflated footer layout so callers reach its root LinearLayout and the tv_footer
 * TextView through typed fields instead of repeated lookups. Both inflate overloads end in bind,
 * which resolves the child once and builds the instance. The binding keeps no other state, so a
 * view tree needs binding only once and the returned object can be reused.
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

public final class ExpressListviewFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvFooter;

    /**
     * Private, so bind is the only way in, and bind only calls it after tv_footer has been found
     * non-null.
     */
    private ExpressListviewFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFooter) {
        this.rootView = rootView;
        this.tvFooter = tvFooter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpressListviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpressListviewFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // Casting to Object makes the instanceof test true for any non-null inflater, so inflation
        // goes through XMLParseInstrumentation.inflate; attach is passed as false so attaching
        // happens only in the next step.
        root = ((Object) inflater) instanceof LayoutInflater ? XMLParseInstrumentation.inflate((LayoutInflater) ((Object) inflater), R.layout.express_listview_footer, parent, false) : inflater.inflate(R.layout.express_listview_footer, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpressListviewFooterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            TextView tvFooter = (TextView) rootView.findViewById(R.id.tv_footer);
            if (tvFooter == null) {
                id = R.id.tv_footer;
                break missingId;
            }

            // The root of the layout must be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ExpressListviewFooterBinding((LinearLayout) rootView, tvFooter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
