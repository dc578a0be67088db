/*
 * Binds the home_layout_tab_item layout, a LinearLayout root with two TextViews found by the ids
 * tv_content and tv_title. inflate creates the view tree and passes it to bind, which returns an
 * instance only if both views exist and otherwise throws a NullPointerException naming the missing
 * id.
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

public final class HomeLayoutTabItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent, tvTitle;

    private HomeLayoutTabItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomeLayoutTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeLayoutTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // Given the declared parameter type, any non-null inflater makes this true, so
        // XMLParseInstrumentation.inflate performs the inflation.
        if(inflater instanceof LayoutInflater){
            root = XMLParseInstrumentation.inflate(inflater, R.layout.home_layout_tab_item, parent, false);
        }else{
            root = inflater.inflate(R.layout.home_layout_tab_item, parent, false);
        }

        // Attaching is done only by this call; a null parent with attachToParent true makes it
        // throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeLayoutTabItemBinding bind(@NonNull View rootView) {

        // tv_content is checked before tv_title, so if both are absent the message names
        // tv_content.
        int id = R.id.tv_content;
        TextView tvContent = rootView.findViewById(id);
        if (tvContent != null) {
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle != null) {
                // A root that is not a LinearLayout makes this cast throw ClassCastException.
                return new HomeLayoutTabItemBinding((LinearLayout) rootView, tvContent, tvTitle);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
