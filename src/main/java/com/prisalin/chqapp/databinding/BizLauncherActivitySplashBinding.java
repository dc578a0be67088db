/*
 * Wraps R.layout.biz_launcher_activity_splash, whose LinearLayout root is the only view it holds,
 * because no child ids are required. inflate builds the tree and may attach it, and bind just
 * null-checks the root and casts it.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class BizLauncherActivitySplashBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only bind calls this, after the root's null check.
     */
    private BizLauncherActivitySplashBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BizLauncherActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BizLauncherActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = !(inflater instanceof LayoutInflater)
                ? inflater.inflate(R.layout.biz_launcher_activity_splash, parent, false)
                : XMLParseInstrumentation.inflate(inflater,
                        R.layout.biz_launcher_activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does no lookups here, so it fails only on a null root or on a root that is not a
        // LinearLayout.
        return bind(root);
    }

    @NonNull
    public static BizLauncherActivitySplashBinding bind(@NonNull View rootView) {
        // The @NonNull annotation does not stop a null at runtime, so this explicit check throws
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        return new BizLauncherActivitySplashBinding((LinearLayout) rootView);
    }
}
