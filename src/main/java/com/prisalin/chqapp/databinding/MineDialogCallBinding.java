/*
 * Wraps the mine_dialog_call layout, rooted at a LinearLayout, and exposes two Buttons, two inner
 * LinearLayouts, two TextViews and a plain View as final fields. Callers get an instance from
 * inflate, or from bind called directly on an already inflated tree. inflate inflates the layout
 * detached, attaches it to the parent only on request, then calls bind. bind resolves the seven
 * children by ID one after another and throws NullPointerException with the resource name of the
 * first it cannot find, so all fields are non-null once a binding exists.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class MineDialogCallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnNegative;

    @NonNull
    public final Button btnPositive;

    @NonNull
    public final LinearLayout llBottomBtn;

    @NonNull
    public final LinearLayout llDouble;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed only as View, so any view class carrying the view_line ID satisfies bind.
     */
    @NonNull
    public final View viewLine;

    /**
     * Only bind calls this, after checking every argument for null.
     */
    private MineDialogCallBinding(@NonNull LinearLayout rootView, @NonNull Button btnNegative,
            @NonNull Button btnPositive, @NonNull LinearLayout llBottomBtn,
            @NonNull LinearLayout llDouble, @NonNull TextView tvContent, @NonNull TextView tvTitle,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.llBottomBtn = llBottomBtn;
        this.llDouble = llDouble;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    /**
     * Returns the LinearLayout root that bind was given, narrower than the View type that
     * ViewBinding declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineDialogCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineDialogCallBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, so the result is the layout root that bind needs. For a
        // non-null inflater the instanceof test is always true, and
        // XMLParseInstrumentation.inflate does the inflation.
        View root = inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate((LayoutInflater) ((Object) inflater), R.layout.mine_dialog_call, parent, false) : inflater.inflate(R.layout.mine_dialog_call, parent, false);
        if (attachToParent) {
            // Precondition: parent is non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineDialogCallBinding bind(@NonNull View rootView) {
        // Breaks out to the error path at the first missing view.
        int id;
        missingId: {
            // The seven lookups run in field order. If btn_positive and view_line were both
            // missing, only btn_positive would be reported, because the break happens at the first
            // null.
            id = R.id.btn_negative;
            Button btnNegative = rootView.findViewById(id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.btn_positive;
            Button btnPositive = rootView.findViewById(id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.ll_bottom_btn;
            LinearLayout llBottomBtn = rootView.findViewById(id);
            if (llBottomBtn == null) {
                break missingId;
            }

            id = R.id.ll_double;
            LinearLayout llDouble = rootView.findViewById(id);
            if (llDouble == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast needs rootView to be a LinearLayout and throws ClassCastException
            // otherwise.
            return new MineDialogCallBinding((LinearLayout) rootView, btnNegative, btnPositive,
                    llBottomBtn, llDouble, tvContent, tvTitle, viewLine);
        }
        // Reached only through a break, when id holds the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
