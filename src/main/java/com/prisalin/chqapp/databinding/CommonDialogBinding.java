/*
 * Holds typed references to the eighteen views of the common_dialog layout so callers need no
 * repeated findViewById lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up each child id in a fixed order and only then calls the private constructor,
 * so every instance has all seventeen child fields set. The root is kept separately and returned
 * by getRoot. If any child id is absent, bind stops at the first one and throws with that id's
 * resource name.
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

/**
 * Instances exist only through bind, since the constructor is private; the fields are final, so
 * the references never change after binding, though the views themselves stay mutable.
 */
public final class CommonDialogBinding implements ViewBinding {
  /**
   * Root of the layout, cast to LinearLayout when bind constructs the instance; a root of any
   * other type fails there with ClassCastException, so no instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is the child found under the matching R.id in bind; for example
   * btnClose comes from R.id.btn_close.
   */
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
   * Declared as the app's ClearEditText, so the view under et_deliver_no must be that class or a
   * subclass, otherwise the typed findViewById assignment in bind throws ClassCastException.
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
   * Typed only as View, so any view class under view_line binds without a cast failure.
   */
  @NonNull
  public final View viewLine;

  private CommonDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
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
    // Returns the same root object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached; the caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A present inflater goes through the Bonree instrumentation
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.common_dialog, parent, false);
    } else {
      // parent is passed only so the inflater can build LayoutParams for the root; false keeps the
      // inflater from attaching, which leaves that to the step below.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.common_dialog, parent, false);
    }
    // Attaching happens after inflation and before bind, so a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind also runs when the root is attached; a missing child then throws after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static CommonDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed;
    // the checks run in declaration order and only the first absent view is reported.
    missingId: {
      id = R.id.btn_close;
      // findViewById searches rootView and all its descendants, so a child may sit at any depth of
      // the layout.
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
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root cast happens here, so a
      // missing child is reported before a wrong root type.
      return new CommonDialogBinding((LinearLayout) rootView, btnClose, btnNegative, btnPositive,
          btnSingle, dialogContent, etDeliverNo, etWritePhon, llBottomBtn, llDouble, llWritePhoneNo,
          rlBody, rlEditBox, rlEdittextS, terms, termsWarning, title, viewLine);
    }
    // The full resource name is reported, e.g. "com.prisalin.chqapp:id/btn_close" when the first
    // lookup fails, so the broken layout can be traced.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
