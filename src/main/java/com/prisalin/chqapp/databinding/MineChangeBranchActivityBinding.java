/*
 * Gives typed access to the views of the mine_change_branch_activity layout: its RelativeLayout
 * root, a ClearEditText, a LoadingView, a RecyclerView and a TextView. inflate builds the view
 * tree, optionally adds it to a parent and delegates to bind. bind checks the four children by ID
 * in declaration order. A layout edit that drops or renames one of them therefore fails at bind
 * time with the resource name, not later with a null field.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.view.ClearEditText;
import com.prisalin.chqapp.view.LoadingView;

public final class MineChangeBranchActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ClearEditText clearEditText;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvMobile;

    /**
     * Private, so only bind can create a binding, and only after every lookup has returned
     * non-null.
     */
    private MineChangeBranchActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull ClearEditText clearEditText, @NonNull LoadingView loadingView,
            @NonNull RecyclerView rv, @NonNull TextView tvMobile) {
        this.rootView = rootView;
        this.clearEditText = clearEditText;
        this.loadingView = loadingView;
        this.rv = rv;
        this.tvMobile = tvMobile;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineChangeBranchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the attach branch is skipped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineChangeBranchActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the returned view as the layout root; with true the inflater
        // would return the parent instead, and bind would search the wrong view.
        View root = inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate((LayoutInflater) ((Object) inflater), R.layout.mine_change_branch_activity, parent, false) : inflater.inflate(R.layout.mine_change_branch_activity, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineChangeBranchActivityBinding bind(@NonNull View rootView) {
        // Breaks out to the error path at the first missing view.
        int id;
        missingId: {
            // Lookups run in the order clearEditText, loadingView, rv, tvMobile, and only the
            // first missing one is reported.
            id = R.id.clearEditText;
            ClearEditText clearEditText = rootView.findViewById(id);
            if (clearEditText == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_mobile;
            TextView tvMobile = rootView.findViewById(id);
            if (tvMobile == null) {
                break missingId;
            }

            return new MineChangeBranchActivityBinding((RelativeLayout) rootView, clearEditText,
                    loadingView, rv, tvMobile);
        }
        // getResourceName returns the full resource name, so the message ends in the
        // package:id/tv_mobile form when tv_mobile is the first view missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
