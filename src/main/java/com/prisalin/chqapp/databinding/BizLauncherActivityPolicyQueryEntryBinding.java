/*
 * Wraps R.layout.biz_launcher_activity_policy_query_entry, a LinearLayout root with two required
 * TextViews. inflate builds the tree and passes it to bind, which looks up tv1 and then tv2. bind
 * returns a holder only when both are found and otherwise throws NullPointerException naming the
 * missing id.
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

public final class BizLauncherActivityPolicyQueryEntryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    /**
     * Only bind calls this, after both TextViews have passed their null checks.
     */
    private BizLauncherActivityPolicyQueryEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1,
            @NonNull TextView tv2) {
        this.rootView = rootView;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BizLauncherActivityPolicyQueryEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BizLauncherActivityPolicyQueryEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The instanceof test is true for any non-null inflater, so
        // XMLParseInstrumentation.inflate runs with attachToRoot false.
        View root = !(inflater instanceof LayoutInflater)
                ? inflater.inflate(R.layout.biz_launcher_activity_policy_query_entry, parent, false)
                : XMLParseInstrumentation.inflate(inflater,
                        R.layout.biz_launcher_activity_policy_query_entry, parent, false);
        // Needs a non-null parent when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BizLauncherActivityPolicyQueryEntryBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so the error can name the missing one.
        int id;
        // If both ids are absent, tv1 is checked first, so the message names tv1.
        missingId: {
            id = R.id.tv1;
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = rootView.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the root is a LinearLayout.
            return new BizLauncherActivityPolicyQueryEntryBinding((LinearLayout) rootView, tv1, tv2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
