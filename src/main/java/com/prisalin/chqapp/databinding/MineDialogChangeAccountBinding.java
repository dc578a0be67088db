/*
 * Holds the seven child views of the mine_dialog_change_account layout, whose root is a
 * LinearLayout: two Buttons, two LinearLayouts, a RelativeLayout, a TextView and a plain View.
 * Creation always ends in bind, called either directly on an existing tree or from inflate.
 * inflate first inflates the layout detached and optionally adds it to a parent. bind looks up the
 * children in a fixed order and returns a binding only when all seven are found; the first missing
 * ID stops the search and is reported in a NullPointerException.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class MineDialogChangeAccountBinding implements ViewBinding {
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
    public final RelativeLayout rlBody;

    @NonNull
    public final TextView title;

    /**
     * Declared as View, so bind accepts any view type under the view_line ID.
     */
    @NonNull
    public final View viewLine;

    /**
     * Reachable only from bind, which never passes null here.
     */
    private MineDialogChangeAccountBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnNegative, @NonNull Button btnPositive,
            @NonNull LinearLayout llBottomBtn, @NonNull LinearLayout llDouble,
            @NonNull RelativeLayout rlBody, @NonNull TextView title, @NonNull View viewLine) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.llBottomBtn = llBottomBtn;
        this.llDouble = llDouble;
        this.rlBody = rlBody;
        this.title = title;
        this.viewLine = viewLine;
    }

    /**
     * Narrows the root type to LinearLayout for callers, so no cast is needed.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineDialogChangeAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so no attaching happens and the result is a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineDialogChangeAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot true would return the parent, not the layout root, so
        // attaching is left to the next step.
        View root = inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate((LayoutInflater) ((Object) inflater), R.layout.mine_dialog_change_account, parent, false) : inflater.inflate(R.layout.mine_dialog_change_account, parent, false);
        if (attachToParent) {
            // parent must be non-null if attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineDialogChangeAccountBinding bind(@NonNull View rootView) {
        // Breaks out to the error path at the first missing view.
        int id;
        missingId: {
            // Each step first stores the ID in id, so a break leaves id pointing at the view just
            // found missing.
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

            id = R.id.rl_body;
            RelativeLayout rlBody = rootView.findViewById(id);
            if (rlBody == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // The root cast throws ClassCastException for any view other than a LinearLayout.
            return new MineDialogChangeAccountBinding((LinearLayout) rootView, btnNegative,
                    btnPositive, llBottomBtn, llDouble, rlBody, title, viewLine);
        }
        // getResourceName yields the full name, for example one ending in id/title when title is
        // the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
