/*
 * Binds the views of the home_dialog_waybill_choose layout to typed final fields, so callers reach
 * them without doing their own lookups. Either inflate overload builds the layout and passes its
 * root to bind. bind looks up thirteen child views by id and throws if any is absent. A root that
 * passes every lookup becomes the FrameLayout that getRoot returns. The binding holds no other
 * state, so every call produces a fresh instance over the views it is given.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.view.ClearEditText;

public final class HomeDialogWaybillChooseBinding implements ViewBinding {
  /**
   * Holds the view that bind was given, cast to FrameLayout; getRoot returns this same object
   * unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final Button btnSingle;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final TextView dialogContent;

  /**
   * Typed as the app's ClearEditText, so if the view carrying this id has another class, the
   * assignment in bind fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ClearEditText et;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDouble;

  @NonNull
  public final RelativeLayout rlMask;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewLine;

  /**
   * Called only from bind, once all thirteen lookups have returned non-null views; it stores them
   * as given and does no checks of its own.
   */
  private HomeDialogWaybillChooseBinding(@NonNull FrameLayout rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull Button btnSingle, @NonNull CheckBox cb,
      @NonNull TextView dialogContent, @NonNull ClearEditText et, @NonNull LinearLayout llBottomBtn,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDouble,
      @NonNull RelativeLayout rlMask, @NonNull RecyclerView rv, @NonNull TextView title,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.btnSingle = btnSingle;
    this.cb = cb;
    this.dialogContent = dialogContent;
    this.et = et;
    this.llBottomBtn = llBottomBtn;
    this.llContent = llContent;
    this.llDouble = llDouble;
    this.rlMask = rlMask;
    this.rv = rv;
    this.title = title;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogWaybillChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the returned root has no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogWaybillChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater passes the instanceof test, so inflation goes through
    // XMLParseInstrumentation.inflate; both branches pass attach as false and leave attaching to
    // the step below.
    if(!(inflater instanceof LayoutInflater)){
    root = inflater.inflate(R.layout.home_dialog_waybill_choose, parent, false);}else{ root=XMLParseInstrumentation.inflate(inflater, R.layout.home_dialog_waybill_choose, parent,false);}
    // Attaching here rather than in the inflate call keeps root pointing at the layout's own root,
    // which bind needs; attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogWaybillChooseBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The lookups follow field order, so when several views are absent the error names the
    // earliest; for example, with btn_negative present but btn_positive and cb absent, id is
    // R.id.btn_positive at the break.
    missingId: {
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

      id = R.id.cb;
      CheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.et;
      ClearEditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayout llBottomBtn = rootView.findViewById(id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_double;
      LinearLayout llDouble = rootView.findViewById(id);
      if (llDouble == null) {
        break missingId;
      }

      id = R.id.rl_mask;
      RelativeLayout rlMask = rootView.findViewById(id);
      if (rlMask == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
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

      return new HomeDialogWaybillChooseBinding((FrameLayout) rootView, btnNegative, btnPositive,
          btnSingle, cb, dialogContent, et, llBottomBtn, llContent, llDouble, rlMask, rv, title,
          viewLine);
    }
    // Reached only through a break; getResourceName turns the saved int id into its full
    // package:type/entry name, so the message ends with the missing entry, such as
    // id/btn_positive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
