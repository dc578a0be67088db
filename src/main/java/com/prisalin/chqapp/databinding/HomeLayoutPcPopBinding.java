/*
 * Binds the home_layout_pc_pop layout, exposing a view with id pop_mask and a RecyclerView under a
 * LinearLayout root. inflate creates the tree and hands it to bind, which requires both children
 * and throws a NullPointerException naming the first absent id.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class HomeLayoutPcPopBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so the lookup accepts any view class carrying the pop_mask id.
     */
    @NonNull
    public final View popMask;

    @NonNull
    public final RecyclerView rv;

    private HomeLayoutPcPopBinding(@NonNull LinearLayout rootView, @NonNull View popMask, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.popMask = popMask;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomeLayoutPcPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeLayoutPcPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // True for every non-null inflater given the parameter type, so
        // XMLParseInstrumentation.inflate is used.
        if(inflater instanceof LayoutInflater){
            root = XMLParseInstrumentation.inflate(inflater, R.layout.home_layout_pc_pop, parent, false);
        }else{
            root = inflater.inflate(R.layout.home_layout_pc_pop, parent, false);
        }
        // Attachment is left to this step; parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeLayoutPcPopBinding bind(@NonNull View rootView) {

        // id tracks the current lookup: if pop_mask exists but rv does not, the error reports rv.
        int id = R.id.pop_mask;
        View popMask = rootView.findViewById(id);
        if (popMask != null) {
            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv != null) {
                // Casting the root throws ClassCastException if it is not a LinearLayout.
                return new HomeLayoutPcPopBinding((LinearLayout) rootView, popMask, rv);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
