/*
 * Gives typed access to the mine_learn_activity layout, a LinearLayout root with a RecyclerView
 * under id rv. inflate builds the tree, and bind resolves the RecyclerView once. bind stores it
 * next to the root, so callers reach it as a field.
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

public final class MineLearnActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind resolves this once and never queries it again, so if the view is later replaced in the
     * hierarchy, this final field still points at the old one.
     */
    @NonNull
    public final RecyclerView rv;

    private MineLearnActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineLearnActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineLearnActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root;
        // For any inflater that is a LayoutInflater instance, inflation runs through
        // XMLParseInstrumentation.inflate with the same layout and parent and with attach set to
        // false.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.mine_learn_activity, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, R.layout.mine_learn_activity,
                    parent, false);
        }
        // parent must be non-null when attachToParent is true. addView places the root as the
        // parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineLearnActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv;
            RecyclerView rv = (RecyclerView) rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a view of another type fails with
            // ClassCastException.
            return new MineLearnActivityBinding((LinearLayout) rootView, rv);
        }
        // Reached only after a break. The resource name makes the message name the missing id, for
        // example one ending in id/rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
