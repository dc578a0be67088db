/*
 * Binds the ba_dialog_mannul_input layout, a dialog body with close, negative, positive and single
 * buttons, content text views, a ClearEditText and an EditText inside several layout containers.
 * inflate builds the tree and hands its root to bind. bind resolves all 23 child views in a fixed
 * order and only then calls the private constructor, so a binding either has every field set or is
 * never created. Callers read and change the views through the public final fields, and the
 * binding keeps no other state.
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

public final class BaDialogMannulInputBinding implements ViewBinding {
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
  public final TextView dialogContentSub1;

  @NonNull
  public final TextView dialogContentSub2;

  @NonNull
  public final TextView dialogContentSub3;

  @NonNull
  public final TextView dialogContentSub4;

  /**
   * ClearEditText is a view class from this app's own view package. bind assigns the lookup
   * straight to this type, so the view under et_deliver_no must be that class or a subclass.
   */
  @NonNull
  public final ClearEditText etDeliverNo;

  @NonNull
  public final EditText etWritePhon;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final LinearLayout llContentSub1;

  @NonNull
  public final LinearLayout llContentSub2;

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
   * Typed as a plain View, so any view class under view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  /**
   * The only caller is bind, after all 23 lookups have succeeded; each argument is stored as given
   * in its field.
   */
  private BaDialogMannulInputBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnNegative, @NonNull Button btnPositive, @NonNull Button btnSingle,
      @NonNull TextView dialogContent, @NonNull TextView dialogContentSub1,
      @NonNull TextView dialogContentSub2, @NonNull TextView dialogContentSub3,
      @NonNull TextView dialogContentSub4, @NonNull ClearEditText etDeliverNo,
      @NonNull EditText etWritePhon, @NonNull LinearLayout llBottomBtn,
      @NonNull LinearLayout llContentSub1, @NonNull LinearLayout llContentSub2,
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
    this.dialogContentSub1 = dialogContentSub1;
    this.dialogContentSub2 = dialogContentSub2;
    this.dialogContentSub3 = dialogContentSub3;
    this.dialogContentSub4 = dialogContentSub4;
    this.etDeliverNo = etDeliverNo;
    this.etWritePhon = etWritePhon;
    this.llBottomBtn = llBottomBtn;
    this.llContentSub1 = llContentSub1;
    this.llContentSub2 = llContentSub2;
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
  public static BaDialogMannulInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the returned root is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaDialogMannulInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if(inflater instanceof LayoutInflater){
    // Always inflates with attach set to false; attaching, when asked for, is done by addView
    // below, so root is the layout's own root and bind receives that root.
    root = XMLParseInstrumentation.inflate(inflater, R.layout.ba_dialog_mannul_input, parent, false);
    }else{
    root = inflater.inflate(R.layout.ba_dialog_mannul_input, parent, false);
    }
    // A true attachToParent with a null parent makes addView run on null and throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaDialogMannulInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom, and each one first writes its id. For example, a layout without
    // rl_body stops at that check and reports rl_body, even if views checked after it are also
    // missing.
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

      id = R.id.dialog_content_sub1;
      TextView dialogContentSub1 = rootView.findViewById(id);
      if (dialogContentSub1 == null) {
        break missingId;
      }

      id = R.id.dialog_content_sub2;
      TextView dialogContentSub2 = rootView.findViewById(id);
      if (dialogContentSub2 == null) {
        break missingId;
      }

      id = R.id.dialog_content_sub3;
      TextView dialogContentSub3 = rootView.findViewById(id);
      if (dialogContentSub3 == null) {
        break missingId;
      }

      id = R.id.dialog_content_sub4;
      TextView dialogContentSub4 = rootView.findViewById(id);
      if (dialogContentSub4 == null) {
        break missingId;
      }

      id = R.id.et_deliver_no;
      // findViewById is generic, so this assignment inserts a cast. A view under et_deliver_no
      // that is not a ClearEditText fails with ClassCastException, not with the missing-view
      // message.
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

      id = R.id.ll_content_sub1;
      LinearLayout llContentSub1 = rootView.findViewById(id);
      if (llContentSub1 == null) {
        break missingId;
      }

      id = R.id.ll_content_sub2;
      LinearLayout llContentSub2 = rootView.findViewById(id);
      if (llContentSub2 == null) {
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

      // terms is expected to be a RelativeLayout and terms_warning a TextView. Each id must exist
      // with a matching type, or bind fails.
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

      // title is found like every other child, by id below the root, and its absence aborts the
      // whole bind.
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

      // The root is cast to LinearLayout only here, after every child has been found.
      return new BaDialogMannulInputBinding((LinearLayout) rootView, btnClose, btnNegative,
          btnPositive, btnSingle, dialogContent, dialogContentSub1, dialogContentSub2,
          dialogContentSub3, dialogContentSub4, etDeliverNo, etWritePhon, llBottomBtn,
          llContentSub1, llContentSub2, llDouble, llWritePhoneNo, rlBody, rlEditBox, rlEdittextS,
          terms, termsWarning, title, viewLine);
    }
    // Builds the message from the resource name of the id left by the failed lookup, for example
    // one ending in :id/btn_close when the close button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
