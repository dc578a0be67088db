/*
 * Holds typed references to the views of the mine_activity_webview layout, whose root must be a
 * LinearLayout. Both inflate overloads inflate the layout without attaching it, attach it
 * afterwards if asked, and pass the root to bind. bind looks up each required child by ID and
 * throws if one is absent, so a returned binding never holds a null view.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class MineActivityWebviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final TextView tv;

    private MineActivityWebviewBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flContainer, @NonNull TextView tv) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.tv = tv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the attach branch is skipped and the root gets no
        // LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching is requested, because inflating with true
        // would return the parent rather than the layout's own root, and bind needs that root. For
        // any non-null inflater the instanceof test holds, so XMLParseInstrumentation.inflate does
        // the inflation.
        View root = inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate((LayoutInflater) ((Object) inflater), R.layout.mine_activity_webview, parent, false) : inflater.inflate(R.layout.mine_activity_webview, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; with null this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineActivityWebviewBinding bind(@NonNull View rootView) {
        // Breaks out to the error path at the first missing view.
        int id;
        missingId: {
            id = R.id.fl_container;
            FrameLayout flContainer = rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given view is not a LinearLayout; it runs
            // only after both lookups have succeeded.
            return new MineActivityWebviewBinding((LinearLayout) rootView, flContainer, tv);
        }
        // id still holds the ID of the first view not found, e.g. R.id.tv when fl_container exists
        // but tv does not, and getResourceName turns it into its full package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
