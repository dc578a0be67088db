/*
 * Binds the arbitration_layout_arbitration_receipt_detail_item1 layout, whose LinearLayout root
 * holds ll03 and eight TextViews, tv01 through tv08. The inflate overloads build the tree and
 * delegate to bind. bind checks ll03 first, takes the root itself as llItem, then checks tv01 to
 * tv08 in order. Only when every lookup succeeds does the private constructor store all the views;
 * otherwise bind throws NullPointerException naming the first missing id.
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

public final class ArbitrationLayoutArbitrationReceiptDetailItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll03;

  /**
   * llItem is the root view itself, not a child found by id, so it and getRoot() return the same
   * object.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tv05;

  @NonNull
  public final TextView tv06;

  @NonNull
  public final TextView tv07;

  @NonNull
  public final TextView tv08;

  /**
   * Called only from bind, once ll03 and all eight text views were found, so no argument is null.
   */
  private ArbitrationLayoutArbitrationReceiptDetailItem1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ll03, @NonNull LinearLayout llItem, @NonNull TextView tv01,
      @NonNull TextView tv02, @NonNull TextView tv03, @NonNull TextView tv04, @NonNull TextView tv05,
      @NonNull TextView tv06, @NonNull TextView tv07, @NonNull TextView tv08) {
    this.rootView = rootView;
    this.ll03 = ll03;
    this.llItem = llItem;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tv05 = tv05;
    this.tv06 = tv06;
    this.tv07 = tv07;
    this.tv08 = tv08;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArbitrationLayoutArbitrationReceiptDetailItem1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the parent only provides layout params. When attachToParent is
   * true, addView attaches the root, and a null parent then throws NullPointerException.
   */
  @NonNull
  public static ArbitrationLayoutArbitrationReceiptDetailItem1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (inflater instanceof LayoutInflater) {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.arbitration_layout_arbitration_receipt_detail_item1, parent, false);
    } else {
      root = inflater.inflate(R.layout.arbitration_layout_arbitration_receipt_detail_item1, parent, false);
    }if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArbitrationLayoutArbitrationReceiptDetailItem1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll03;
      LinearLayout ll03 = rootView.findViewById(id);
      if (ll03 == null) {
        break missingId;
      }

      // The cast comes after the ll03 lookup. So a root that is not a LinearLayout and also lacks
      // ll03 reports the missing ll03 rather than a ClassCastException.
      LinearLayout llItem = (LinearLayout) rootView;

      // From here the text views are checked in numeric order. If both tv03 and tv06 are missing,
      // only tv03 is named in the exception.
      id = R.id.tv01;
      TextView tv01 = rootView.findViewById(id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv02;
      TextView tv02 = rootView.findViewById(id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv03;
      TextView tv03 = rootView.findViewById(id);
      if (tv03 == null) {
        break missingId;
      }

      id = R.id.tv04;
      TextView tv04 = rootView.findViewById(id);
      if (tv04 == null) {
        break missingId;
      }

      id = R.id.tv05;
      TextView tv05 = rootView.findViewById(id);
      if (tv05 == null) {
        break missingId;
      }

      id = R.id.tv06;
      TextView tv06 = rootView.findViewById(id);
      if (tv06 == null) {
        break missingId;
      }

      id = R.id.tv07;
      TextView tv07 = rootView.findViewById(id);
      if (tv07 == null) {
        break missingId;
      }

      id = R.id.tv08;
      TextView tv08 = rootView.findViewById(id);
      if (tv08 == null) {
        break missingId;
      }

      // The root is cast twice: once for rootView here, and once earlier for llItem. Both casts
      // refer to the same object.
      return new ArbitrationLayoutArbitrationReceiptDetailItem1Binding((LinearLayout) rootView,
          ll03, llItem, tv01, tv02, tv03, tv04, tv05, tv06, tv07, tv08);
    }
    // getResourceName gives the full package:id/entry name of the id that failed, and concat
    // appends it to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
