/*
 * Wraps the root FrameLayout of the activity_push_handler layout, which has no child views to
 * bind. The inflate overloads inflate that layout and pass the result to bind, which only checks
 * the root for null and casts it.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ActivityPushHandlerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Private; instances are made only through bind.
     */
    private ActivityPushHandlerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPushHandlerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPushHandlerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root;
        // Non-null inflaters always take the XMLParseInstrumentation.inflate path, since the
        // declared type already satisfies this test.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.activity_push_handler, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_push_handler,
                    parent, false);
        }
        // parent must be non-null when attachToParent is true, because the view is added to it
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPushHandlerBinding bind(@NonNull View rootView) {
        // There are no ids to look up, so the null check on the root is the only validation bind
        // does.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a FrameLayout.
        return new ActivityPushHandlerBinding((FrameLayout) rootView);
    }
}
