/*
 * Gives typed access to an ImageView and a TextView inside the home_layout_soa_process_grid_item
 * layout, whose root is a LinearLayout. Inflation feeds bind, and bind builds the instance only
 * when both children are present; otherwise it throws naming the missing id.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class HomeLayoutSoaProcessGridItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by id iv under the root; bind stops before construction if it is missing, which is why
     * the field can be declared non-null.
     */
    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView tv;

    private HomeLayoutSoaProcessGridItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv, @NonNull TextView tv) {
        this.rootView = rootView;
        this.iv = iv;
        this.tv = tv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomeLayoutSoaProcessGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeLayoutSoaProcessGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root ;
        // Any non-null inflater passes this test, as it is already a LayoutInflater, so the
        // XMLParseInstrumentation.inflate branch runs.
        if(inflater instanceof  LayoutInflater){
            root = XMLParseInstrumentation.inflate(inflater, R.layout.home_layout_soa_process_grid_item, parent, false);
        }else{
            root = inflater.inflate(R.layout.home_layout_soa_process_grid_item, parent, false);
        }
        // Only this addView attaches the view, and a null parent here throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeLayoutSoaProcessGridItemBinding bind(@NonNull View rootView) {

        // If iv is missing, id still holds R.id.iv and the tv lookup is skipped; if only tv is
        // missing, id holds R.id.tv.
        int id = R.id.iv;
        ImageView iv = rootView.findViewById(id);
        if (iv != null) {
            id = R.id.tv;
            TextView tv = rootView.findViewById(id);
            if (tv != null) {
                return new HomeLayoutSoaProcessGridItemBinding((LinearLayout) rootView, iv, tv);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
