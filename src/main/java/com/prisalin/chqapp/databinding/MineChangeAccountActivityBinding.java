/*
 * Binds the mine_change_account_activity layout, rooted at a RelativeLayout, to three typed
 * fields: a LoadingView, a RecyclerView and a TextView. The inflate overloads feed the inflated
 * root into bind. bind finds each child by ID in a fixed order and either builds the binding or
 * throws, naming the first view not found. The constructor is private, so every instance comes
 * from bind with all fields set.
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
import com.prisalin.chqapp.view.LoadingView;

public final class MineChangeAccountActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvMobile;

    private MineChangeAccountActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull LoadingView loadingView, @NonNull RecyclerView rv, @NonNull TextView tvMobile) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.rv = rv;
        this.tvMobile = tvMobile;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers get
     * the concrete root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineChangeAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineChangeAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached during inflation, so the returned view is the layout root
        // itself; attaching, if asked, happens on the next lines.
        View root = inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate((LayoutInflater) ((Object) inflater), R.layout.mine_change_account_activity, parent, false) : inflater.inflate(R.layout.mine_change_account_activity, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineChangeAccountActivityBinding bind(@NonNull View rootView) {
        // Breaks out to the error path at the first missing view.
        int id;
        missingId: {
            id = R.id.loadingView;
            // findViewById searches rootView and all its descendants, so an ID carried by the root
            // itself would also match.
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

            // The root must be a RelativeLayout, or this cast throws ClassCastException after all
            // three lookups have passed.
            return new MineChangeAccountActivityBinding((RelativeLayout) rootView, loadingView, rv,
                    tvMobile);
        }
        // For example, if loadingView and rv are found but tv_mobile is not, id equals
        // R.id.tv_mobile here and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
