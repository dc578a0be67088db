/*
 * Binds the advancepay_activity_bill_detail_query layout, giving typed access to its root
 * RelativeLayout. It also exposes a FrameLayout, a RecyclerView, a RadioGroup, two TextViews and
 * two RadioButtons. inflate inflates the layout without attaching, optionally adds it to a parent,
 * and passes it to bind. bind looks up the seven ids one after another and throws at the first
 * that is missing, naming it. A binding is returned only when all seven were found, and its fields
 * cannot be reassigned afterwards.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class AdvancepayActivityBillDetailQueryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout mFrameLayout;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final RadioGroup selectGroup;

    @NonNull
    public final TextView tvDate;

    /**
     * tvSelect1 and tvSelect2 are typed as RadioButton, even though their names begin with tv.
     */
    @NonNull
    public final RadioButton tvSelect1;

    @NonNull
    public final RadioButton tvSelect2;

    @NonNull
    public final TextView tvTotal;

    /**
     * Private; instances come only from bind, after all seven views have been found.
     */
    private AdvancepayActivityBillDetailQueryBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout mFrameLayout, @NonNull RecyclerView rv, @NonNull RadioGroup selectGroup,
            @NonNull TextView tvDate, @NonNull RadioButton tvSelect1, @NonNull RadioButton tvSelect2,
            @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.mFrameLayout = mFrameLayout;
        this.rv = rv;
        this.selectGroup = selectGroup;
        this.tvDate = tvDate;
        this.tvSelect1 = tvSelect1;
        this.tvSelect2 = tvSelect2;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdvancepayActivityBillDetailQueryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdvancepayActivityBillDetailQueryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // For any non-null inflater this negated type test is false, so the layout is inflated
        // through XMLParseInstrumentation.inflate.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.advancepay_activity_bill_detail_query, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater,
                    R.layout.advancepay_activity_bill_detail_query, parent, false);
        }
        // The view is attached here, not during inflation, so a true attachToParent needs a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdvancepayActivityBillDetailQueryBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be named in the error.
        int id;
        // The seven lookups run in a fixed order; with tv_date and tv_total both missing, the
        // error names tv_date because the search stops there.
        missingId: {
            id = R.id.mFrameLayout;
            FrameLayout mFrameLayout = (FrameLayout) rootView.findViewById(id);
            if (mFrameLayout == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = (RecyclerView) rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            // The RadioGroup is looked up separately from its RadioButtons, so each radio view
            // must carry its own id.
            id = R.id.select_group;
            RadioGroup selectGroup = (RadioGroup) rootView.findViewById(id);
            if (selectGroup == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = (TextView) rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            // A view with this id that is not a RadioButton throws ClassCastException instead of
            // the missing-view error.
            id = R.id.tv_select1;
            RadioButton tvSelect1 = (RadioButton) rootView.findViewById(id);
            if (tvSelect1 == null) {
                break missingId;
            }

            id = R.id.tv_select2;
            RadioButton tvSelect2 = (RadioButton) rootView.findViewById(id);
            if (tvSelect2 == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = (TextView) rootView.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; a layout whose root is another type fails here
            // with ClassCastException.
            return new AdvancepayActivityBillDetailQueryBinding((RelativeLayout) rootView, mFrameLayout, rv,
                    selectGroup, tvDate, tvSelect1, tvSelect2, tvTotal);
        }
        // Resolves the failed id, for example tv_total, to its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
