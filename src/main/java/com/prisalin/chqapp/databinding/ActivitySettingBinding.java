/*
 * Binds the activity_setting layout: a root LinearLayout plus six children, namely a
 * ConstraintLayout, an ImageView and four TextViews. inflate inflates the layout and hands it to
 * bind, and bind looks up the six ids in a fixed order. It throws at the first missing id, so a
 * returned binding has no null fields. Callers keep the binding and read its public final fields;
 * the fields are never reassigned after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clCall;

    @NonNull
    public final ImageView ivCallArrow;

    @NonNull
    public final TextView tvCall;

    @NonNull
    public final TextView tvDownloadQr;

    @NonNull
    public final TextView tvLoginOut;

    @NonNull
    public final TextView tvPersonalInfo;

    /**
     * Private; bind is the only caller and passes views it has already found.
     */
    private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clCall,
            @NonNull ImageView ivCallArrow, @NonNull TextView tvCall, @NonNull TextView tvDownloadQr,
            @NonNull TextView tvLoginOut, @NonNull TextView tvPersonalInfo) {
        this.rootView = rootView;
        this.clCall = clCall;
        this.ivCallArrow = ivCallArrow;
        this.tvCall = tvCall;
        this.tvDownloadQr = tvDownloadQr;
        this.tvLoginOut = tvLoginOut;
        this.tvPersonalInfo = tvPersonalInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the root is neither given layout params by a
        // container nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root;
        // For any non-null inflater this test is false, so inflation goes through
        // XMLParseInstrumentation.inflate with the same layout and parent.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.activity_setting, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_setting,
                    parent, false);
        }
        // Both inflation calls are passed false, so this is where attaching happens; parent must
        // then be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be named in the error.
        int id;
        // Order matters for the error: if tv_call and tv_login_out were both missing, the message
        // would name only tv_call, because the lookup stops at the first failure.
        missingId: {
            // findViewById searches the root and all of its descendants, so these views may be
            // nested at any depth.
            id = R.id.cl_call;
            ConstraintLayout clCall = (ConstraintLayout) rootView.findViewById(id);
            if (clCall == null) {
                break missingId;
            }

            id = R.id.iv_call_arrow;
            ImageView ivCallArrow = (ImageView) rootView.findViewById(id);
            if (ivCallArrow == null) {
                break missingId;
            }

            id = R.id.tv_call;
            TextView tvCall = (TextView) rootView.findViewById(id);
            if (tvCall == null) {
                break missingId;
            }

            id = R.id.tv_download_qr;
            TextView tvDownloadQr = (TextView) rootView.findViewById(id);
            if (tvDownloadQr == null) {
                break missingId;
            }

            id = R.id.tv_login_out;
            TextView tvLoginOut = (TextView) rootView.findViewById(id);
            if (tvLoginOut == null) {
                break missingId;
            }

            id = R.id.tv_personal_info;
            TextView tvPersonalInfo = (TextView) rootView.findViewById(id);
            if (tvPersonalInfo == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a layout whose root is another type throws
            // ClassCastException here instead of returning.
            return new ActivitySettingBinding((LinearLayout) rootView, clCall, ivCallArrow, tvCall, tvDownloadQr,
                    tvLoginOut, tvPersonalInfo);
        }
        // Converts the id left in id into its resource name for the message; the id is always one
        // of the six above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
