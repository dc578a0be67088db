/*
 * Gives typed access to tool_fragment_applet_list, a ConstraintLayout root with one RecyclerView
 * under id recycler_applet_list. inflate creates the tree, optionally attaches it to the parent,
 * and passes the root to bind. bind returns a holder only if that RecyclerView is present.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ToolFragmentAppletListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Non-null once constructed, because the only constructor call follows the null check in bind.
     */
    @NonNull
    public final RecyclerView recyclerAppletList;

    private ToolFragmentAppletListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerAppletList) {
        this.rootView = rootView;
        this.recyclerAppletList = recyclerAppletList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolFragmentAppletListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolFragmentAppletListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // For a LayoutInflater instance, inflation goes through XMLParseInstrumentation.inflate
        // and passes false for attach.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.tool_fragment_applet_list, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, R.layout.tool_fragment_applet_list,
                    parent, false);
        }
        // attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolFragmentAppletListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recycler_applet_list;
            RecyclerView recyclerAppletList = (RecyclerView) rootView.findViewById(id);
            if (recyclerAppletList == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast.
            return new ToolFragmentAppletListBinding((ConstraintLayout) rootView,
                    recyclerAppletList);
        }
        // Reached only on the break. The message names recycler_applet_list by its full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
