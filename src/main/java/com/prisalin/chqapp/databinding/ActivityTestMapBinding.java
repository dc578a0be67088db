/*
 * Binds the activity_test_map layout: a root FrameLayout holding a Baidu MapView. inflate inflates
 * the layout and calls bind, which looks up bmapView and throws if it is absent. Getting the
 * binding is only the first step; any work on the map goes through the bmapView field.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ActivityTestMapBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MapView bmapView;

    /**
     * Private; bind builds the only instances, after the MapView has been found.
     */
    private ActivityTestMapBinding(@NonNull FrameLayout rootView, @NonNull MapView bmapView) {
        this.rootView = rootView;
        this.bmapView = bmapView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is returned unattached and without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root;
        // The declared type means a non-null inflater always fails this negated test and inflation
        // runs through XMLParseInstrumentation.inflate.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.activity_test_map, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_test_map, parent,
                    false);
        }
        // parent must be non-null when attaching, since the root is added to it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestMapBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be named in the error.
        int id;
        // There is one lookup, so a failed break here can only mean bmapView is missing.
        missingId: {
            id = R.id.bmapView;
            // The cast to MapView assumes the view with this id is a MapView; any other type
            // throws ClassCastException.
            MapView bmapView = (MapView) rootView.findViewById(id);
            if (bmapView == null) {
                break missingId;
            }

            return new ActivityTestMapBinding((FrameLayout) rootView, bmapView);
        }
        // Resolves bmapView's numeric id to its resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
