/*
 * Gives typed access to the views of the activity_hello_boss layout: its root LinearLayout, a
 * FrameLayout and a second LinearLayout. Both inflate overloads end in bind, and bind can also be
 * called directly on a root that is already inflated. bind looks up each child by id and stops at
 * the first one it cannot find, so an instance exists only when every view was found.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ActivityHelloBossBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final LinearLayout llStatusBar;

    /**
     * Private, so bind is the only place instances are made, and only after every lookup has
     * passed.
     */
    private ActivityHelloBossBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
            @NonNull LinearLayout llStatusBar) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.llStatusBar = llStatusBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelloBossBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelloBossBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root;
        // inflater is declared as LayoutInflater, so any non-null inflater passes this test and
        // inflation goes through XMLParseInstrumentation.inflate.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.activity_hello_boss, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_hello_boss,
                    parent, false);
        }
        // The inflation calls are always given false, so attaching happens only here; parent must
        // be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelloBossBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be named in the error.
        int id;
        // A break out of this labelled block skips the return and falls through to the exception
        // below, with id still holding the view that was not found.
        missingId: {
            id = R.id.fl_container;
            FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.ll_status_bar;
            LinearLayout llStatusBar = (LinearLayout) rootView.findViewById(id);
            if (llStatusBar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of another type throws
            // ClassCastException here.
            return new ActivityHelloBossBinding((LinearLayout) rootView, flContainer, llStatusBar);
        }
        // Turns the numeric id back into its resource name; if fl_container is missing, the
        // message ends with its name, for example ":id/fl_container".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
