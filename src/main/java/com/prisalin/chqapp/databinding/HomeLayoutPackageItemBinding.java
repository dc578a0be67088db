/*
 * Binds the home_layout_package_item layout, a LinearLayout root holding six TextViews that
 * callers reach through public final fields. The inflate overloads inflate the layout, add it to a
 * parent only on request, then defer to bind. bind checks tv1 through tv6 in order and builds the
 * instance only when all six are found; otherwise it throws a NullPointerException carrying the
 * resource name of the first one missing.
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

public final class HomeLayoutPackageItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same LinearLayout as rootView, because bind fills it by casting the root
     * rather than by a child lookup.
     */
    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView tv1,tv2,tv3,tv4,tv5,tv6;

    private HomeLayoutPackageItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6) {
        this.rootView = rootView;
        this.llItem = llItem;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomeLayoutPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeLayoutPackageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root ;
        // For any non-null inflater this instanceof test succeeds, since the parameter type is
        // LayoutInflater itself, so the XMLParseInstrumentation.inflate branch is the one taken.
        if(inflater instanceof LayoutInflater){
            root = XMLParseInstrumentation.inflate(inflater, R.layout.home_layout_package_item, parent, false);
        }else{
            root = inflater.inflate(R.layout.home_layout_package_item, parent, false);
        }
        // Attaching happens only here, after inflation with false; if attachToParent is true and
        // parent is null, addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeLayoutPackageItemBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the bound root is not a LinearLayout.
        LinearLayout llItem = (LinearLayout) rootView;

        // Each nested check reassigns id before its lookup, so if tv1 to tv4 exist but tv5 does
        // not, id still equals R.id.tv5 when the error is built.
        int id = R.id.tv1;
        TextView tv1 = rootView.findViewById(id);
        if (tv1 != null) {
            id = R.id.tv2;
            TextView tv2 = rootView.findViewById(id);
            if (tv2 != null) {
                id = R.id.tv3;
                TextView tv3 = rootView.findViewById(id);
                if (tv3 != null) {
                    id = R.id.tv4;
                    TextView tv4 = rootView.findViewById(id);
                    if (tv4 != null) {
                        id = R.id.tv5;
                        TextView tv5 = rootView.findViewById(id);
                        if (tv5 != null) {
                            id = R.id.tv6;
                            TextView tv6 = rootView.findViewById(id);
                            if (tv6 != null) {
                                return new HomeLayoutPackageItemBinding((LinearLayout) rootView, llItem, tv1, tv2, tv3, tv4, tv5, tv6);
                            }
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
