/*
 * Binds the mine_dialog_change_account1 layout: a LinearLayout root holding a Button, a TextView,
 * a LinearLayout and a RelativeLayout, each found by ID. inflate turns the layout resource into a
 * detached view tree, adds it to the parent when asked, and passes the root to bind. bind checks
 * the four IDs in order and builds the binding only if all are present. Otherwise it throws with
 * the name of the first absent ID.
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

public final class MineDialogChangeAccount1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSingle;

    @NonNull
    public final TextView content;

    @NonNull
    public final LinearLayout llBottomBtn;

    @NonNull
    public final RelativeLayout rlBody;

    /**
     * Private, so every instance comes from bind with four checked, non-null children.
     */
    private MineDialogChangeAccount1Binding(@NonNull LinearLayout rootView,
            @NonNull Button btnSingle, @NonNull TextView content,
            @NonNull LinearLayout llBottomBtn, @NonNull RelativeLayout rlBody) {
        this.rootView = rootView;
        this.btnSingle = btnSingle;
        this.content = content;
        this.llBottomBtn = llBottomBtn;
        this.rlBody = rlBody;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineDialogChangeAccount1Binding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attaching; the result is a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineDialogChangeAccount1Binding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root that bind expects;
        // attaching is done by hand on the next lines.
        View root = inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate((LayoutInflater) ((Object) inflater), R.layout.mine_dialog_change_account1, parent, false) : inflater.inflate(R.layout.mine_dialog_change_account1, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null when attachToParent is true, or addView is called on
            // null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineDialogChangeAccount1Binding bind(@NonNull View rootView) {
        // Breaks out to the error path at the first missing view.
        int id;
        missingId: {
            // Checks run in the order btn_single, content, ll_bottom_btn, rl_body, and the first
            // null ends the block.
            id = R.id.btn_single;
            Button btnSingle = rootView.findViewById(id);
            if (btnSingle == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.ll_bottom_btn;
            LinearLayout llBottomBtn = rootView.findViewById(id);
            if (llBottomBtn == null) {
                break missingId;
            }

            id = R.id.rl_body;
            RelativeLayout rlBody = rootView.findViewById(id);
            if (rlBody == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout, even though all four
            // children were found.
            return new MineDialogChangeAccount1Binding((LinearLayout) rootView, btnSingle, content,
                    llBottomBtn, rlBody);
        }
        // id names the failed lookup, e.g. R.id.rl_body when the first three views exist but
        // rl_body does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
