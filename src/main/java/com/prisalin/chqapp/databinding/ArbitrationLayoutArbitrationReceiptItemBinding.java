/*
 * Binds the arbitration_layout_arbitration_receipt_item layout, whose LinearLayout root holds
 * seven views found by id: cb, empty_view, ll_content, rl_expand, rv1, rv2 and tv_empty. The
 * inflate overloads build the tree and hand the root to bind. bind checks the ids in that order
 * and constructs the binding only when all are present. Otherwise it throws NullPointerException
 * naming the first missing id. Unlike the other receipt bindings, no field aliases the root
 * besides rootView itself.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ArbitrationLayoutArbitrationReceiptItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlExpand;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Only bind calls this, with every view already checked for null.
   */
  private ArbitrationLayoutArbitrationReceiptItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cb, @NonNull RelativeLayout emptyView, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlExpand, @NonNull RecyclerView rv1, @NonNull RecyclerView rv2,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.cb = cb;
    this.emptyView = emptyView;
    this.llContent = llContent;
    this.rlExpand = rlExpand;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArbitrationLayoutArbitrationReceiptItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArbitrationLayoutArbitrationReceiptItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater passes this test. The inflated root is never attached by the inflater
    // itself, only by addView below.
    if (inflater instanceof LayoutInflater) {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.arbitration_layout_arbitration_receipt_item, parent, false);
    } else {
      root = inflater.inflate(R.layout.arbitration_layout_arbitration_receipt_item, parent, false);
    }if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArbitrationLayoutArbitrationReceiptItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If cb and tv_empty are both
      // absent, only cb appears in the message.
      id = R.id.cb;
      CheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_expand;
      RelativeLayout rlExpand = rootView.findViewById(id);
      if (rlExpand == null) {
        break missingId;
      }

      id = R.id.rv1;
      RecyclerView rv1 = rootView.findViewById(id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv2;
      RecyclerView rv2 = rootView.findViewById(id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed. The cast still throws ClassCastException if the
      // root is not a LinearLayout, because nothing in this method checks the root's type before
      // this point.
      return new ArbitrationLayoutArbitrationReceiptItemBinding((LinearLayout) rootView, cb,
          emptyView, llContent, rlExpand, rv1, rv2, tvEmpty);
    }
    // Turns the numeric id of the failed lookup into its package:id/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
