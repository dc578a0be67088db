/*
 * Binds the arbitration_layout_arbitration_receipt_detail_item layout, whose LinearLayout root
 * holds ll3 and TextViews tv1 to tv8. The inflate overloads create the tree from that layout and
 * pass its root to bind. bind resolves ll3, uses the root itself for llItem, then resolves tv1 to
 * tv8. The private constructor runs only after all of these are found, so a binding never holds a
 * null view. A missing id instead ends in a NullPointerException carrying that id's resource name.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ArbitrationLayoutArbitrationReceiptDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll3;

  /**
   * Same object as rootView: bind fills it by casting the root, not by searching for an id.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  /**
   * Reached only through bind, after every lookup returned a view.
   */
  private ArbitrationLayoutArbitrationReceiptDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ll3, @NonNull LinearLayout llItem, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8) {
    this.rootView = rootView;
    this.ll3 = ll3;
    this.llItem = llItem;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArbitrationLayoutArbitrationReceiptDetailItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The false flag keeps the inflater from attaching, while a non-null parent still decides the
   * root's layout params. Attaching happens through addView only when attachToParent is true, and
   * needs parent to be non-null there.
   */
  @NonNull
  public static ArbitrationLayoutArbitrationReceiptDetailItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (inflater instanceof LayoutInflater) {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.arbitration_layout_arbitration_receipt_detail_item, parent, false);
    } else {
      root = inflater.inflate(R.layout.arbitration_layout_arbitration_receipt_detail_item, parent, false);
    }if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so an id missing from the layout fails here
    // in either case.
    return bind(root);
  }

  @NonNull
  public static ArbitrationLayoutArbitrationReceiptDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException. That happens only
      // once ll3 has been found, because the ll3 lookup runs first.
      LinearLayout llItem = (LinearLayout) rootView;

      // tv1 to tv8 are checked in that order, and the first missing one stops the search.
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = rootView.findViewById(id);
      if (tv8 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout for rootView as well as for llItem.
      return new ArbitrationLayoutArbitrationReceiptDetailItemBinding((LinearLayout) rootView, ll3,
          llItem, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8);
    }
    // id keeps the value of the last lookup attempted, which is the one that returned null, so the
    // exception names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
