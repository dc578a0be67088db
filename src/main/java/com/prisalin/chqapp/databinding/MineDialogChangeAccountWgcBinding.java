/*
 * Exposes the nineteen required children of the mine_dialog_change_account_wgc layout as typed
 * final fields beside its LinearLayout root, mixing standard widgets with ClearEditText and
 * MarqueeTextView. inflate turns the layout resource into a detached tree, adds it to a parent
 * when requested and passes the root to bind; bind can also be called on a tree inflated
 * elsewhere. bind walks the IDs in the order of the field list and creates the binding only if all
 * of them resolve. A layout change that removes one of these IDs, or gives it an incompatible view
 * type, therefore fails the first time the dialog is bound.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.view.ClearEditText;
import com.prisalin.chqapp.view.MarqueeTextView;

public final class MineDialogChangeAccountWgcBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnNegative;

    @NonNull
    public final Button btnPositive;

    @NonNull
    public final Button btnSingle;

    @NonNull
    public final TextView dialogContent;

    @NonNull
    public final ClearEditText etDeliverNo;

    @NonNull
    public final EditText etWritePhon;

    @NonNull
    public final LinearLayout llBottomBtn;

    @NonNull
    public final LinearLayout llDouble;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final LinearLayout llWritePhoneNo;

    @NonNull
    public final RelativeLayout rlBody;

    @NonNull
    public final RelativeLayout rlEditBox;

    @NonNull
    public final RelativeLayout rlEdittextS;

    @NonNull
    public final RelativeLayout terms;

    @NonNull
    public final TextView termsWarning;

    @NonNull
    public final MarqueeTextView title;

    @NonNull
    public final TextView type;

    /**
     * Typed as plain View, so any view under view_line passes bind.
     */
    @NonNull
    public final View viewLine;

    /**
     * Arguments arrive in the same order bind looks them up; only bind calls this, with every
     * value already checked.
     */
    private MineDialogChangeAccountWgcBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnClose, @NonNull Button btnNegative, @NonNull Button btnPositive,
            @NonNull Button btnSingle, @NonNull TextView dialogContent,
            @NonNull ClearEditText etDeliverNo, @NonNull EditText etWritePhon,
            @NonNull LinearLayout llBottomBtn, @NonNull LinearLayout llDouble,
            @NonNull LinearLayout llTitle, @NonNull LinearLayout llWritePhoneNo,
            @NonNull RelativeLayout rlBody, @NonNull RelativeLayout rlEditBox,
            @NonNull RelativeLayout rlEdittextS, @NonNull RelativeLayout terms,
            @NonNull TextView termsWarning, @NonNull MarqueeTextView title, @NonNull TextView type,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.btnSingle = btnSingle;
        this.dialogContent = dialogContent;
        this.etDeliverNo = etDeliverNo;
        this.etWritePhon = etWritePhon;
        this.llBottomBtn = llBottomBtn;
        this.llDouble = llDouble;
        this.llTitle = llTitle;
        this.llWritePhoneNo = llWritePhoneNo;
        this.rlBody = rlBody;
        this.rlEditBox = rlEditBox;
        this.rlEdittextS = rlEdittextS;
        this.terms = terms;
        this.termsWarning = termsWarning;
        this.title = title;
        this.type = type;
        this.viewLine = viewLine;
    }

    /**
     * Returns the root as LinearLayout, narrowing the View return type of ViewBinding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineDialogChangeAccountWgcBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so this only inflates and binds.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineDialogChangeAccountWgcBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the call returns the dialog's root rather than the
        // parent. For a non-null inflater the instanceof test is true and
        // XMLParseInstrumentation.inflate is used.
        View root = inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate((LayoutInflater) ((Object) inflater), R.layout.mine_dialog_change_account_wgc, parent, false) : inflater.inflate(R.layout.mine_dialog_change_account_wgc, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        // bind runs after any attaching, so if bind throws, the root has already been added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static MineDialogChangeAccountWgcBinding bind(@NonNull View rootView) {
        // Breaks out to the error path at the first missing view.
        int id;
        missingId: {
            // Nineteen lookups follow in field order, from btn_close to view_line, and only the
            // first one that returns null is reported.
            id = R.id.btn_close;
            Button btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }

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

            id = R.id.btn_single;
            Button btnSingle = rootView.findViewById(id);
            if (btnSingle == null) {
                break missingId;
            }

            id = R.id.dialog_content;
            TextView dialogContent = rootView.findViewById(id);
            if (dialogContent == null) {
                break missingId;
            }

            id = R.id.et_deliver_no;
            // Assigning to a ClearEditText variable casts the found view, so a view of another
            // class under et_deliver_no throws ClassCastException before the null check.
            ClearEditText etDeliverNo = rootView.findViewById(id);
            if (etDeliverNo == null) {
                break missingId;
            }

            id = R.id.et_write_phon;
            EditText etWritePhon = rootView.findViewById(id);
            if (etWritePhon == null) {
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

            id = R.id.ll_title;
            LinearLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.ll_write_phoneNo;
            LinearLayout llWritePhoneNo = rootView.findViewById(id);
            if (llWritePhoneNo == null) {
                break missingId;
            }

            id = R.id.rl_body;
            RelativeLayout rlBody = rootView.findViewById(id);
            if (rlBody == null) {
                break missingId;
            }

            id = R.id.rl_editBox;
            RelativeLayout rlEditBox = rootView.findViewById(id);
            if (rlEditBox == null) {
                break missingId;
            }

            id = R.id.rl_edittext_s;
            RelativeLayout rlEdittextS = rootView.findViewById(id);
            if (rlEdittextS == null) {
                break missingId;
            }

            id = R.id.terms;
            RelativeLayout terms = rootView.findViewById(id);
            if (terms == null) {
                break missingId;
            }

            id = R.id.terms_warning;
            TextView termsWarning = rootView.findViewById(id);
            if (termsWarning == null) {
                break missingId;
            }

            id = R.id.title;
            // As with et_deliver_no, the found view is cast to MarqueeTextView at this assignment,
            // so the view with ID title must be of that type.
            MarqueeTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.type;
            TextView type = rootView.findViewById(id);
            if (type == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // Runs only when all nineteen lookups succeeded; the root cast then requires rootView
            // to be a LinearLayout.
            return new MineDialogChangeAccountWgcBinding((LinearLayout) rootView, btnClose,
                    btnNegative, btnPositive, btnSingle, dialogContent, etDeliverNo, etWritePhon,
                    llBottomBtn, llDouble, llTitle, llWritePhoneNo, rlBody, rlEditBox, rlEdittextS,
                    terms, termsWarning, title, type, viewLine);
        }
        // For instance, if every view through rl_body exists but rl_editBox is missing, id equals
        // R.id.rl_editBox and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
