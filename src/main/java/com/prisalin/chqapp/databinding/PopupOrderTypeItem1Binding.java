/*
 * Gives typed access to popup_order_type_item1, whose whole layout is a single TextView. bind
 * casts the root and stores it as both the root and tv, with no child lookup.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class PopupOrderTypeItem1Binding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView, so setting text through either changes the one view.
     */
    @NonNull
    public final TextView tv;

    private PopupOrderTypeItem1Binding(@NonNull TextView rootView, @NonNull TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupOrderTypeItem1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupOrderTypeItem1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.popup_order_type_item1, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, R.layout.popup_order_type_item1,
                    parent, false);
        }
        // parent must be non-null when attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupOrderTypeItem1Binding bind(@NonNull View rootView) {
        // No id is looked up here, so a null view is rejected with the name rootView instead of a
        // resource name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView, or a subclass of one, throws ClassCastException.
        TextView tv = (TextView) rootView;

        return new PopupOrderTypeItem1Binding((TextView) rootView, tv);
    }
}
