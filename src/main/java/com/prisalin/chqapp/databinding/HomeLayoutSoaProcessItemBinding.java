/*
 * Keeps references to the children of the home_layout_soa_process_item layout: two LinearLayouts
 * and seven TextViews under a LinearLayout root. inflate builds the tree and optionally attaches
 * it before calling bind. bind looks up the nine children one after another, layouts first, and
 * calls the private constructor only when every lookup succeeds. The first null lookup ends the
 * chain with a NullPointerException carrying that id's resource name, so a layout change that
 * drops or renames a view fails at bind time rather than later.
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

public final class HomeLayoutSoaProcessItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llApplicant,llInfo1;

    /**
     * Field names are the camel-case form of the ids: tvProcess and tvStatus come from tv_process
     * and tv_status, and llApplicant and llInfo1 come from ll_applicant and ll_info1.
     */
    @NonNull
    public final TextView tv1,tv2,tv3,tv4,tv5,tvProcess,tvStatus;

    private HomeLayoutSoaProcessItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llApplicant, @NonNull LinearLayout llInfo1, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tvProcess, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.llApplicant = llApplicant;
        this.llInfo1 = llInfo1;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tvProcess = tvProcess;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomeLayoutSoaProcessItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeLayoutSoaProcessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // With the parameter typed as LayoutInflater, this check succeeds for every non-null
        // inflater and routes inflation through XMLParseInstrumentation.inflate.
        if(inflater instanceof LayoutInflater){
            root = XMLParseInstrumentation.inflate(inflater, R.layout.home_layout_soa_process_item, parent, false);
        }else{
            root = inflater.inflate(R.layout.home_layout_soa_process_item, parent, false);
        }
        // Inflation always passes false, so this is the only place the view joins parent; parent
        // must be non-null if attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeLayoutSoaProcessItemBinding bind(@NonNull View rootView) {

        // id is set before each lookup and read only after a failure, so it names the first
        // missing view: if both layouts and tv1 to tv5 are found but tv_process is not, the
        // message reports tv_process.
        int id = R.id.ll_applicant;
        LinearLayout llApplicant = rootView.findViewById(id);
        if (llApplicant != null) {
            id = R.id.ll_info1;
            LinearLayout llInfo1 = rootView.findViewById(id);
            if (llInfo1 != null) {
                id = R.id.tv1;
                TextView tv1 = rootView.findViewById(id);
                if (tv1 != null) {
                    id = R.id.tv2;
                    TextView tv2 = rootView.findViewById(id);
                    if (tv2 != null) {
                        id = R.id.tv3;
                        TextView tv3 = rootView.findViewById(id);
                        if (tv3 != null) {
                            id = R.id.tv4;
                            TextView tv4 = rootView.findViewById(id);
                            if (tv4 != null) {
                                id = R.id.tv5;
                                TextView tv5 = rootView.findViewById(id);
                                if (tv5 != null) {
                                    id = R.id.tv_process;
                                    TextView tvProcess = rootView.findViewById(id);
                                    if (tvProcess != null) {
                                        id = R.id.tv_status;
                                        TextView tvStatus = rootView.findViewById(id);
                                        if (tvStatus != null) {
                                            // The root is cast, not looked up, so a root that is
                                            // not a LinearLayout throws ClassCastException here.
                                            return new HomeLayoutSoaProcessItemBinding((LinearLayout) rootView, llApplicant, llInfo1, tv1, tv2, tv3, tv4, tv5, tvProcess, tvStatus);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
