/*
 * Binds the receipt-number item layout so callers reach its views through typed fields instead of
 * repeated findViewById calls. Both inflate overloads build the tree from
 * R.layout.arbitration_layout_arbitration_receipt_number_item, may add it to a parent, and pass
 * the root to bind. bind looks up each required child by id and constructs the binding only when
 * every lookup succeeds; otherwise it throws. The root also fills the llBranchItem field, so that
 * field and getRoot return the same LinearLayout. All fields are final, so a binding never changes
 * after it is built.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ArbitrationLayoutArbitrationReceiptNumberItemBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot, which is how the ViewBinding interface exposes the
   * top-level view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv21;

  @NonNull
  public final ImageView ivSort2;

  @NonNull
  public final LinearLayout ll21;

  /**
   * Same object as rootView: bind assigns the root itself here rather than searching for a child.
   */
  @NonNull
  public final LinearLayout llBranchItem;

  @NonNull
  public final RelativeLayout rlSort2;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv23;

  @NonNull
  public final TextView tv24;

  @NonNull
  public final TextView tv25;

  @NonNull
  public final TextView tv26;

  /**
   * Private so instances come only from bind, which passes a looked-up, non-null view for every
   * argument.
   */
  private ArbitrationLayoutArbitrationReceiptNumberItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv21, @NonNull ImageView ivSort2, @NonNull LinearLayout ll21,
      @NonNull LinearLayout llBranchItem, @NonNull RelativeLayout rlSort2, @NonNull TextView tv21,
      @NonNull TextView tv22, @NonNull TextView tv23, @NonNull TextView tv24,
      @NonNull TextView tv25, @NonNull TextView tv26) {
    this.rootView = rootView;
    this.iv21 = iv21;
    this.ivSort2 = ivSort2;
    this.ll21 = ll21;
    this.llBranchItem = llBranchItem;
    this.rlSort2 = rlSort2;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tv23 = tv23;
    this.tv24 = tv24;
    this.tv25 = tv25;
    this.tv26 = tv26;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArbitrationLayoutArbitrationReceiptNumberItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArbitrationLayoutArbitrationReceiptNumberItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Both branches inflate the same layout with attachToRoot false, so the returned view is the
    // layout's own root and never the parent; attaching is done separately below.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.arbitration_layout_arbitration_receipt_number_item, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater,
          R.layout.arbitration_layout_arbitration_receipt_number_item, parent, false);
    }
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArbitrationLayoutArbitrationReceiptNumberItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed, skipping
    // the constructor and reaching the throw below.
    missingId: {
      id = R.id.iv21;
      ImageView iv21 = rootView.findViewById(id);
      if (iv21 == null) {
        break missingId;
      }

      id = R.id.iv_sort2;
      ImageView ivSort2 = rootView.findViewById(id);
      if (ivSort2 == null) {
        break missingId;
      }

      id = R.id.ll21;
      LinearLayout ll21 = rootView.findViewById(id);
      if (ll21 == null) {
        break missingId;
      }

      // The root is the item container itself, so no lookup happens and id is left unchanged; the
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llBranchItem = (LinearLayout) rootView;

      id = R.id.rl_sort2;
      RelativeLayout rlSort2 = rootView.findViewById(id);
      if (rlSort2 == null) {
        break missingId;
      }

      id = R.id.tv21;
      TextView tv21 = rootView.findViewById(id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv22;
      TextView tv22 = rootView.findViewById(id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv23;
      TextView tv23 = rootView.findViewById(id);
      if (tv23 == null) {
        break missingId;
      }

      id = R.id.tv24;
      TextView tv24 = rootView.findViewById(id);
      if (tv24 == null) {
        break missingId;
      }

      id = R.id.tv25;
      TextView tv25 = rootView.findViewById(id);
      if (tv25 == null) {
        break missingId;
      }

      id = R.id.tv26;
      TextView tv26 = rootView.findViewById(id);
      if (tv26 == null) {
        break missingId;
      }

      // Reached only when all ten child lookups found a view.
      return new ArbitrationLayoutArbitrationReceiptNumberItemBinding((LinearLayout) rootView, iv21,
          ivSort2, ll21, llBranchItem, rlSort2, tv21, tv22, tv23, tv24, tv25, tv26);
    }
    // Example: if tv23 is absent, id was last set to R.id.tv23, so the message ends with its full
    // resource name in package:id/tv23 form, and the views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
