/*
 * Gives typed access to mine_list_item_image, whose root is itself an ImageView. bind does no
 * child lookup. It casts the root and stores that same object as both the root and ivImg.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class MineListItemImageBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    /**
     * Same object as rootView, so a change made through either field shows through both.
     */
    @NonNull
    public final ImageView ivImg;

    private MineListItemImageBinding(@NonNull ImageView rootView, @NonNull ImageView ivImg) {
        this.rootView = rootView;
        this.ivImg = ivImg;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static MineListItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineListItemImageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root;
        // For a LayoutInflater instance, this goes through XMLParseInstrumentation.inflate. attach
        // is always false there and is handled below.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.mine_list_item_image, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, R.layout.mine_list_item_image,
                    parent, false);
        }
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineListItemImageBinding bind(@NonNull View rootView) {
        // With no child lookup there is no id to report, so a null view is rejected by the name
        // rootView here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not an ImageView, for example the root of
        // another layout.
        ImageView ivImg = (ImageView) rootView;

        return new MineListItemImageBinding((ImageView) rootView, ivImg);
    }
}
