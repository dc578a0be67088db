/*
 * Binds the home_layout_number_keyboard1 tree to its LinearLayout root and six fields: three
 * LinearLayouts, a plain View, a RecyclerView and a TextView. One of the LinearLayouts, llPop1, is
 * the root itself rather than a looked-up child. The other fields come from findViewById in bind,
 * which inflate calls after building the tree.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class HomeLayoutNumberKeyboard1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDrop;

  /**
   * Always the same object as rootView, assigned by bind without a lookup.
   */
  @NonNull
  public final LinearLayout llPop1;

  @NonNull
  public final LinearLayout llTotal1;

  @NonNull
  public final View popMask;

  @NonNull
  public final RecyclerView rvKeyboard;

  @NonNull
  public final TextView tvTotal1;

  private HomeLayoutNumberKeyboard1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDrop, @NonNull LinearLayout llPop1, @NonNull LinearLayout llTotal1,
      @NonNull View popMask, @NonNull RecyclerView rvKeyboard, @NonNull TextView tvTotal1) {
    this.rootView = rootView;
    this.llDrop = llDrop;
    this.llPop1 = llPop1;
    this.llTotal1 = llTotal1;
    this.popMask = popMask;
    this.rvKeyboard = rvKeyboard;
    this.tvTotal1 = tvTotal1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutNumberKeyboard1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, leaving the root free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutNumberKeyboard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // The test is false for any non-null inflater, so the imported helper does the inflating in
    // normal use.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.home_layout_number_keyboard1, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.home_layout_number_keyboard1, parent, false);
    }
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutNumberKeyboard1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order with id set first, so a break reports the earliest missing
    // view. With pop_mask absent, ll_drop and ll_total1 are found and the error names
    // R.id.pop_mask.
    missingId: {
      id = R.id.ll_drop;
      LinearLayout llDrop = rootView.findViewById(id);
      if (llDrop == null) {
        break missingId;
      }

      // Unlike the other fields, this needs no null check. The cast throws ClassCastException if
      // the root is not a LinearLayout, and only after ll_drop was found.
      LinearLayout llPop1 = (LinearLayout) rootView;

      id = R.id.ll_total1;
      LinearLayout llTotal1 = rootView.findViewById(id);
      if (llTotal1 == null) {
        break missingId;
      }

      id = R.id.pop_mask;
      View popMask = rootView.findViewById(id);
      if (popMask == null) {
        break missingId;
      }

      id = R.id.rv_keyboard;
      RecyclerView rvKeyboard = rootView.findViewById(id);
      if (rvKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_total1;
      TextView tvTotal1 = rootView.findViewById(id);
      if (tvTotal1 == null) {
        break missingId;
      }

      return new HomeLayoutNumberKeyboard1Binding((LinearLayout) rootView, llDrop, llPop1, llTotal1,
          popMask, rvKeyboard, tvTotal1);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
