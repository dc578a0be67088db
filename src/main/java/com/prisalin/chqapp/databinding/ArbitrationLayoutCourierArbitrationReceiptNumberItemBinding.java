/*
 * Binds the courier receipt-number item layout: a CheckBox, two ImageViews, layout containers and
 * five TextViews inside a LinearLayout root. inflate builds the tree from
 * R.layout.arbitration_layout_courier_arbitration_receipt_number_item, may attach it to a parent,
 * then calls bind. bind resolves ten children by id in declaration order and builds the binding
 * only if all are found; otherwise it throws, naming the first missing id. llCourierItem is the
 * root view itself, so it and getRoot return the same object.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ArbitrationLayoutCourierArbitrationReceiptNumberItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the same instance is also published as llCourierItem.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb3;

  @NonNull
  public final ImageView iv31;

  @NonNull
  public final ImageView ivSort3;

  @NonNull
  public final LinearLayout ll31;

  /**
   * Not looked up: bind assigns the root view here, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout llCourierItem;

  @NonNull
  public final RelativeLayout rlSort3;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tv32;

  @NonNull
  public final TextView tv33;

  @NonNull
  public final TextView tv34;

  @NonNull
  public final TextView tv35;

  /**
   * Private; bind supplies every argument and has already checked each one for null.
   */
  private ArbitrationLayoutCourierArbitrationReceiptNumberItemBinding(
      @NonNull LinearLayout rootView, @NonNull CheckBox cb3, @NonNull ImageView iv31,
      @NonNull ImageView ivSort3, @NonNull LinearLayout ll31, @NonNull LinearLayout llCourierItem,
      @NonNull RelativeLayout rlSort3, @NonNull TextView tv31, @NonNull TextView tv32,
      @NonNull TextView tv33, @NonNull TextView tv34, @NonNull TextView tv35) {
    this.rootView = rootView;
    this.cb3 = cb3;
    this.iv31 = iv31;
    this.ivSort3 = ivSort3;
    this.ll31 = ll31;
    this.llCourierItem = llCourierItem;
    this.rlSort3 = rlSort3;
    this.tv31 = tv31;
    this.tv32 = tv32;
    this.tv33 = tv33;
    this.tv34 = tv34;
    this.tv35 = tv35;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArbitrationLayoutCourierArbitrationReceiptNumberItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArbitrationLayoutCourierArbitrationReceiptNumberItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Either branch inflates with attachToRoot false, so bind gets the layout root rather than the
    // parent.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.arbitration_layout_courier_arbitration_receipt_number_item, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater,
          R.layout.arbitration_layout_courier_arbitration_receipt_number_item, parent, false);
    }
    // Precondition: parent is non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArbitrationLayoutCourierArbitrationReceiptNumberItemBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Every failed lookup jumps past the constructor to the throw, with id naming that lookup.
    missingId: {
      id = R.id.cb3;
      CheckBox cb3 = rootView.findViewById(id);
      if (cb3 == null) {
        break missingId;
      }

      id = R.id.iv31;
      ImageView iv31 = rootView.findViewById(id);
      if (iv31 == null) {
        break missingId;
      }

      id = R.id.iv_sort3;
      ImageView ivSort3 = rootView.findViewById(id);
      if (ivSort3 == null) {
        break missingId;
      }

      id = R.id.ll31;
      LinearLayout ll31 = rootView.findViewById(id);
      if (ll31 == null) {
        break missingId;
      }

      // Uses the root directly without a lookup, so id is not updated; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llCourierItem = (LinearLayout) rootView;

      id = R.id.rl_sort3;
      RelativeLayout rlSort3 = rootView.findViewById(id);
      if (rlSort3 == null) {
        break missingId;
      }

      id = R.id.tv31;
      TextView tv31 = rootView.findViewById(id);
      if (tv31 == null) {
        break missingId;
      }

      id = R.id.tv32;
      TextView tv32 = rootView.findViewById(id);
      if (tv32 == null) {
        break missingId;
      }

      id = R.id.tv33;
      TextView tv33 = rootView.findViewById(id);
      if (tv33 == null) {
        break missingId;
      }

      id = R.id.tv34;
      TextView tv34 = rootView.findViewById(id);
      if (tv34 == null) {
        break missingId;
      }

      id = R.id.tv35;
      TextView tv35 = rootView.findViewById(id);
      if (tv35 == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is passed twice, as rootView and
      // as llCourierItem.
      return new ArbitrationLayoutCourierArbitrationReceiptNumberItemBinding((LinearLayout) rootView,
          cb3, iv31, ivSort3, ll31, llCourierItem, rlSort3, tv31, tv32, tv33, tv34, tv35);
    }
    // Example: if cb3 is absent, the first lookup fails, id holds R.id.cb3, and that resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
