/*
 * Wraps an inflated home_layout_package_item2 view tree and keeps direct references to its
 * LinearLayout root and four TextViews. Either inflate overload builds the tree and passes it to
 * bind. bind looks up each required child by id and calls the private constructor only when every
 * lookup succeeds; a missing child ends in a NullPointerException naming its id. The fields are
 * final, so one instance serves only the tree it was bound to.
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

public final class HomeLayoutPackageItem2Binding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView tv1, tv2, tv3, tv4;

    private HomeLayoutPackageItem2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4) {
        this.rootView = rootView;
        this.llItem = llItem;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomeLayoutPackageItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeLayoutPackageItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // Because the parameter is declared as LayoutInflater, this test is true for any non-null
        // inflater, so inflation runs through XMLParseInstrumentation.inflate.
        if(inflater instanceof LayoutInflater){
            root = XMLParseInstrumentation.inflate(inflater, R.layout.home_layout_package_item2, parent, false);
        }else{
            root = inflater.inflate(R.layout.home_layout_package_item2, parent, false);
        }
        // Both inflate calls pass false, so the view is attached only here; parent must be
        // non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeLayoutPackageItem2Binding bind(@NonNull View rootView) {
        LinearLayout llItem = (LinearLayout) rootView;

        // id is updated before each lookup, so on failure it names the first missing view: if tv1
        // and tv2 are present but tv3 is absent, the message reports tv3.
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
                        return new HomeLayoutPackageItem2Binding((LinearLayout) rootView, llItem, tv1, tv2, tv3, tv4);
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
