/*
 * Holds typed references into the home_layout_package_title layout: three ImageViews, five
 * LinearLayouts and seven TextViews beneath a LinearLayout root. inflate produces the view tree,
 * adds it to a parent only on request, and passes it to bind. bind performs fifteen findViewById
 * lookups in a fixed order, images first, then layouts, then text views, and constructs the object
 * only after all of them return a view. The first null stops the chain and becomes a
 * NullPointerException naming that id. After construction nothing is looked up again, so the
 * fields stay tied to this one inflated tree.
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

public final class HomeLayoutPackageTitleBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv2,iv4,iv6;

    @NonNull
    public final LinearLayout ll2,ll4,ll5,ll6,ll7;

    @NonNull
    public final TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7;



    /**
     * Private, so instances come only from bind, which reaches this call only after every argument
     * has been found non-null.
     */
    private HomeLayoutPackageTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv2, @NonNull ImageView iv4, @NonNull ImageView iv6, @NonNull LinearLayout ll2, @NonNull LinearLayout ll4, @NonNull LinearLayout ll5, @NonNull LinearLayout ll6, @NonNull LinearLayout ll7, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7) {
        this.rootView = rootView;
        this.iv2 = iv2;
        this.iv4 = iv4;
        this.iv6 = iv6;
        this.ll2 = ll2;
        this.ll4 = ll4;
        this.ll5 = ll5;
        this.ll6 = ll6;
        this.ll7 = ll7;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomeLayoutPackageTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeLayoutPackageTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root ;
        // The declared parameter type makes this test true whenever inflater is non-null, so
        // XMLParseInstrumentation.inflate does the inflation in that case.
        if(inflater instanceof LayoutInflater){
            root = XMLParseInstrumentation.inflate(inflater, R.layout.home_layout_package_title, parent, false);
        }else{
            root = inflater.inflate(R.layout.home_layout_package_title, parent, false);
        }
        // Both inflation calls pass false, so attaching is done only by this addView; a null
        // parent with attachToParent true throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeLayoutPackageTitleBinding bind(@NonNull View rootView) {

        // id is reassigned just before every lookup and read only on failure, which lets one error
        // path serve all fifteen checks: if iv2, iv4 and iv6 are found but ll_2 is not, id equals
        // R.id.ll_2 and the message names it.
        int id = R.id.iv2;
        ImageView iv2 = rootView.findViewById(id);
        if (iv2 != null) {
            id = R.id.iv4;
            ImageView iv4 = rootView.findViewById(id);
            if (iv4 != null) {
                id = R.id.iv6;
                ImageView iv6 = rootView.findViewById(id);
                if (iv6 != null) {
                    // Layout ids carry an underscore, ll_2 through ll_7, while the matching fields
                    // drop it.
                    id = R.id.ll_2;
                    LinearLayout ll2 = rootView.findViewById(id);
                    if (ll2 != null) {
                        id = R.id.ll_4;
                        LinearLayout ll4 = rootView.findViewById(id);
                        if (ll4 != null) {
                            id = R.id.ll_5;
                            LinearLayout ll5 = rootView.findViewById(id);
                            if (ll5 != null) {
                                id = R.id.ll_6;
                                LinearLayout ll6 = rootView.findViewById(id);
                                if (ll6 != null) {
                                    id = R.id.ll_7;
                                    LinearLayout ll7 = rootView.findViewById(id);
                                    if (ll7 != null) {
                                        // Text view lookups start only once all three images and
                                        // all five layouts have been found.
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
                                                            id = R.id.tv6;
                                                            TextView tv6 = rootView.findViewById(id);
                                                            if (tv6 != null) {
                                                                id = R.id.tv7;
                                                                TextView tv7 = rootView.findViewById(id);
                                                                if (tv7 != null) {
                                                                    // The root is cast here rather than looked up, so a
                                                                    // root that is not a LinearLayout throws
                                                                    // ClassCastException even after every child was
                                                                    // found.
                                                                    return new HomeLayoutPackageTitleBinding((LinearLayout) rootView, iv2, iv4, iv6, ll2, ll4, ll5, ll6, ll7, tv1, tv2, tv3, tv4, tv5, tv6, tv7);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


        // Reached when any lookup returns null; getResourceName turns the stored numeric id into
        // its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
