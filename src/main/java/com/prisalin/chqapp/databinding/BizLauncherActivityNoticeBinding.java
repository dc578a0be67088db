/*
 * Wraps R.layout.biz_launcher_activity_notice, a LinearLayout root with seven required children:
 * two LinearLayouts and five TextViews. inflate creates the tree and may attach it to a parent,
 * and bind resolves the ids in a fixed order. A missing id aborts bind with a NullPointerException
 * that names it, so a holder is returned only when every field is present. Callers show getRoot
 * and reach the text views through the fields.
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

public final class BizLauncherActivityNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llStatusBar;

    /**
     * The layout id is llUpdate in camel case while the status bar id is ll_status_bar; bind uses
     * these exact names, so renaming an id in the layout means changing the R.id reference here
     * too.
     */
    @NonNull
    public final LinearLayout llUpdate;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    /**
     * Field and id keep the spelling tvCancle; any rename has to change both the layout and the
     * lookup in bind.
     */
    @NonNull
    public final TextView tvCancle;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Reached only from bind, with every argument already checked for null.
     */
    private BizLauncherActivityNoticeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llStatusBar,
            @NonNull LinearLayout llUpdate, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
            @NonNull TextView tvCancle, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.llStatusBar = llStatusBar;
        this.llUpdate = llUpdate;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvCancle = tvCancle;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BizLauncherActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, giving a detached root with default layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BizLauncherActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // For any non-null inflater the instanceof check is true, so
        // XMLParseInstrumentation.inflate performs the inflation, always with attachToRoot false.
        View root = !(inflater instanceof LayoutInflater)
                ? inflater.inflate(R.layout.biz_launcher_activity_notice, parent, false)
                : XMLParseInstrumentation.inflate(inflater,
                        R.layout.biz_launcher_activity_notice, parent, false);
        // A null parent here throws NullPointerException, so pass one whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BizLauncherActivityNoticeBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so the error can name the missing one.
        int id;
        // The first failed lookup exits with id holding that view's id; the order runs from
        // ll_status_bar to tvConfirm.
        missingId: {
            id = R.id.ll_status_bar;
            LinearLayout llStatusBar = rootView.findViewById(id);
            if (llStatusBar == null) {
                break missingId;
            }

            id = R.id.llUpdate;
            LinearLayout llUpdate = rootView.findViewById(id);
            if (llUpdate == null) {
                break missingId;
            }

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

            id = R.id.tv3;
            TextView tv3 = rootView.findViewById(id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tvCancle;
            TextView tvCancle = rootView.findViewById(id);
            if (tvCancle == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The LinearLayout cast throws ClassCastException if the layout root has another type.
            return new BizLauncherActivityNoticeBinding((LinearLayout) rootView, llStatusBar, llUpdate, tv1, tv2,
                    tv3, tvCancle, tvConfirm);
        }
        // Resolves the id to its package:type/entry name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
