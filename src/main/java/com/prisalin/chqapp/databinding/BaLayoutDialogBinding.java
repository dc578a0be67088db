/*
 * Binds the ba_layout_dialog layout, a LinearLayout root with seventeen child views: buttons, text
 * views, edit fields, nested layouts and a plain View. inflate creates the tree from the resource
 * and hands it to bind. bind checks every child ID in a fixed order and builds the binding only
 * after all are found. The first missing ID stops the whole bind with a NullPointerException
 * carrying its resource name, so a layout that lacks any one of these views cannot be bound by
 * this class.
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

public final class BaLayoutDialogBinding implements ViewBinding {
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

  /**
   * Declared as ClearEditText, so bind needs the et_deliver_no view to be that class, not just any
   * EditText.
   */
  @NonNull
  public final ClearEditText etDeliverNo;

  @NonNull
  public final EditText etWritePhon;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final LinearLayout llDouble;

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
  public final TextView title;

  /**
   * Typed as plain View, so a view of any class under view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private BaLayoutDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnNegative, @NonNull Button btnPositive, @NonNull Button btnSingle,
      @NonNull TextView dialogContent, @NonNull ClearEditText etDeliverNo,
      @NonNull EditText etWritePhon, @NonNull LinearLayout llBottomBtn,
      @NonNull LinearLayout llDouble, @NonNull LinearLayout llWritePhoneNo,
      @NonNull RelativeLayout rlBody, @NonNull RelativeLayout rlEditBox,
      @NonNull RelativeLayout rlEdittextS, @NonNull RelativeLayout terms,
      @NonNull TextView termsWarning, @NonNull TextView title, @NonNull View viewLine) {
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
    this.llWritePhoneNo = llWritePhoneNo;
    this.rlBody = rlBody;
    this.rlEditBox = rlEditBox;
    this.rlEdittextS = rlEdittextS;
    this.terms = terms;
    this.termsWarning = termsWarning;
    this.title = title;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaLayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaLayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (inflater instanceof LayoutInflater) {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.ba_layout_dialog, parent, false);
    } else {
      // With attachToRoot false, LayoutInflater returns the layout's own root rather than the
      // parent, and bind then casts it.
      root = inflater.inflate(R.layout.ba_layout_dialog, parent, false);
    }
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaLayoutDialogBinding bind(@NonNull View rootView) {
    int id;
    // The seventeen lookups run in field order, and each sets id first. The first null therefore
    // breaks out with id naming that view, and later IDs are never checked.
    missingId: {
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
      // The generic findViewById casts at this assignment. A view under et_deliver_no that is not
      // a ClearEditText throws ClassCastException rather than the missing-ID error.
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

      // The resource name keeps its mixed case, so a miss here reports ll_write_phoneNo exactly as
      // spelled.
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
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Only View is required here, so this step fails only if view_line is absent.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views; the root cast is the last
      // check.
      return new BaLayoutDialogBinding((LinearLayout) rootView, btnClose, btnNegative, btnPositive,
          btnSingle, dialogContent, etDeliverNo, etWritePhon, llBottomBtn, llDouble, llWritePhoneNo,
          rlBody, rlEditBox, rlEdittextS, terms, termsWarning, title, viewLine);
    }
    // For example, if btn_single is absent, the three earlier buttons resolve and the message ends
    // with id/btn_single.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
