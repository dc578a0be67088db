/*
 * Binds the activity_site_list layout, whose root LinearLayout doubles as its container and which
 * holds one RecyclerView. inflate inflates the layout and calls bind. bind needs to look up only
 * rv_site_list, because the container is the root itself. When that id is missing, bind throws
 * with its resource name instead of returning.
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

public final class ActivitySiteListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView, since bind passes the root for both.
     */
    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final RecyclerView rvSiteList;

    private ActivitySiteListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer,
            @NonNull RecyclerView rvSiteList) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.rvSiteList = rvSiteList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySiteListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySiteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root;
        if (!(inflater instanceof LayoutInflater)) {
            // A non-null inflater always passes the type test, so this direct call is bypassed in
            // favour of XMLParseInstrumentation.inflate.
            root = inflater.inflate(R.layout.activity_site_list, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_site_list,
                    parent, false);
        }
        // With attachToParent true, parent must be non-null, because the view is added to it here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySiteListBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be named in the error.
        int id;
        // id is not assigned before the container cast, but every break comes after id is set, so
        // the exception always has an id to name.
        missingId: {
            // The root view itself is the container.
            LinearLayout llContainer = (LinearLayout) rootView;

            // The RecyclerView is the only lookup, so it is the only id that can appear in the
            // error.
            id = R.id.rv_site_list;
            RecyclerView rvSiteList = (RecyclerView) rootView.findViewById(id);
            if (rvSiteList == null) {
                break missingId;
            }

            // The same root is passed twice, once as rootView and once as llContainer.
            return new ActivitySiteListBinding((LinearLayout) rootView, llContainer, rvSiteList);
        }
        // Reached only when rv_site_list was not found, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
