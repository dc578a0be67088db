/*
 * Gives typed access to the mine_layout_type_item layout: a LinearLayout root holding one TextView
 * with id tv. Both inflate overloads build the view tree and pass its root to bind. bind finds the
 * child once and keeps the reference, so callers read tv without their own findViewById.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class MineLayoutTypeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only bind sets this, after a successful lookup, so it is non-null on every instance.
     */
    @NonNull
    public final TextView tv;

    private MineLayoutTypeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineLayoutTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is not attached and gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineLayoutTypeItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root;
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.mine_layout_type_item, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, R.layout.mine_layout_type_item,
                    parent, false);
        }
        // The inflater always receives false, and attaching happens here instead. A null parent
        // with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineLayoutTypeItemBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block leaves id on the view that was not found, for the
        // message below.
        missingId: {
            id = R.id.tv;
            TextView tv = (TextView) rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            return new MineLayoutTypeItemBinding((LinearLayout) rootView, tv);
        }
        // getResourceName gives the full package:type/name form, so the message ends in id/tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
