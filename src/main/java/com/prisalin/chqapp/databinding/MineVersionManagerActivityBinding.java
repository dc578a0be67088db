/*
 * Gives typed access to mine_version_manager_activity, a LinearLayout root with one RecyclerView
 * under id rv_list. inflate builds the views and passes the root to bind. bind checks for that
 * RecyclerView and returns a holder exposing it as rvList.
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

public final class MineVersionManagerActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Non-null on every instance, since the only constructor call in bind comes after the null
     * check.
     */
    @NonNull
    public final RecyclerView rvList;

    private MineVersionManagerActivityBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineVersionManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineVersionManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // Any LayoutInflater instance takes the XMLParseInstrumentation.inflate path. attach is
        // passed as false on both paths.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.mine_version_manager_activity, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater,
                    R.layout.mine_version_manager_activity, parent, false);
        }
        // Attaching is done by hand after inflation, so parent must be non-null when this flag is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineVersionManagerActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_list;
            RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            return new MineVersionManagerActivityBinding((LinearLayout) rootView, rvList);
        }
        // Only reached through the break, so the exception text always carries the full resource
        // name of rv_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
