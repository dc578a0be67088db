/*
 * Binds a range setting layout whose root LinearLayout holds a RangeSeekBar and four TextViews
 * with ids tv, tv_range, tv_submit and tv_tip, exposing each as a final field. Either inflate
 * overload inflates the layout, optionally attaches it to a parent, and sends the root to bind.
 * bind resolves the five children in a fixed order and builds the binding only when all are found,
 * otherwise throwing a NullPointerException with the first missing id's resource name.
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
import com.jaygoo.widget.RangeSeekBar;
import com.prisalin.chqapp.R;

/**
 * Instances exist only after bind has found every child, so the public fields are safe to
 * dereference.
 */
public final class HomeActivityAlertRangeSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The RangeSeekBar comes from an imported widget library; bind requires the view with this id
     * to be that type or a subclass.
     */
    @NonNull
    public final RangeSeekBar rangeSeekBar;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvRange;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTip;

    /**
     * The four TextView parameters are positional and share a type, so the call from bind must
     * list them in this exact order or views land in the wrong fields without a compile error.
     */
    private HomeActivityAlertRangeSettingBinding(@NonNull LinearLayout rootView,
            @NonNull RangeSeekBar rangeSeekBar, @NonNull TextView tv, @NonNull TextView tvRange,
            @NonNull TextView tvSubmit, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.rangeSeekBar = rangeSeekBar;
        this.tv = tv;
        this.tvRange = tvRange;
        this.tvSubmit = tvSubmit;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeActivityAlertRangeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeActivityAlertRangeSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // Since the instanceof test is true for every non-null inflater,
        // XMLParseInstrumentation.inflate is used, always with attach false.
        root = ((Object) inflater) instanceof LayoutInflater ? XMLParseInstrumentation.inflate((LayoutInflater) ((Object) inflater), R.layout.home_activity_alert_range_setting, parent, false) : inflater.inflate(R.layout.home_activity_alert_range_setting, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeActivityAlertRangeSettingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block routes every failed lookup to one throw. Order matters for the
        // message: if both rangeSeekBar and tv_tip are absent, rangeSeekBar is reported, since it
        // is checked first.
        missingId: {
            // A view with this id that is not a RangeSeekBar throws ClassCastException instead of
            // the missing-id error.
            RangeSeekBar rangeSeekBar = (RangeSeekBar) rootView.findViewById(R.id.rangeSeekBar);
            if (rangeSeekBar == null) {
                id = R.id.rangeSeekBar;
                break missingId;
            }

            TextView tv = (TextView) rootView.findViewById(R.id.tv);
            if (tv == null) {
                id = R.id.tv;
                break missingId;
            }

            TextView tvRange = (TextView) rootView.findViewById(R.id.tv_range);
            if (tvRange == null) {
                id = R.id.tv_range;
                break missingId;
            }

            TextView tvSubmit = (TextView) rootView.findViewById(R.id.tv_submit);
            if (tvSubmit == null) {
                id = R.id.tv_submit;
                break missingId;
            }

            TextView tvTip = (TextView) rootView.findViewById(R.id.tv_tip);
            if (tvTip == null) {
                id = R.id.tv_tip;
                break missingId;
            }

            // The root cast requires the layout's root to be a LinearLayout.
            return new HomeActivityAlertRangeSettingBinding((LinearLayout) rootView, rangeSeekBar,
                    tv, tvRange, tvSubmit, tvTip);
        }
        // getResourceName converts the failing id into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
