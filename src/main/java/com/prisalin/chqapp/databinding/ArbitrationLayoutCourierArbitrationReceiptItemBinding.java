/*
 * Binds the courier arbitration receipt item layout, which holds an empty-state RelativeLayout
 * with its TextView, a content LinearLayout and a RecyclerView inside a LinearLayout root. inflate
 * creates the tree from R.layout.arbitration_layout_courier_arbitration_receipt_item and hands the
 * root to bind. bind resolves all four children by id in a fixed order and fails on the first
 * absent one, so a returned binding always has every field set. No field is the root itself; the
 * root is reachable only through getRoot.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ArbitrationLayoutCourierArbitrationReceiptItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child container looked up by id, distinct from the root.
   */
  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private ArbitrationLayoutCourierArbitrationReceiptItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout emptyView, @NonNull LinearLayout llContent, @NonNull RecyclerView rv,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.llContent = llContent;
    this.rv = rv;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArbitrationLayoutCourierArbitrationReceiptItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no parent layout params are generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArbitrationLayoutCourierArbitrationReceiptItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Both branches inflate without attaching, which keeps the return value as the layout root for
    // bind.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.arbitration_layout_courier_arbitration_receipt_item, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater,
          R.layout.arbitration_layout_courier_arbitration_receipt_item, parent, false);
    }
    // With attachToParent true, a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArbitrationLayoutCourierArbitrationReceiptItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookup order is empty_view, ll_content, rv, tv_empty; the block is left at the first null.
    missingId: {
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

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root must be a LinearLayout to match the private rootView field, or the cast throws
      // ClassCastException.
      return new ArbitrationLayoutCourierArbitrationReceiptItemBinding((LinearLayout) rootView,
          emptyView, llContent, rv, tvEmpty);
    }
    // Example: with ll_content missing, id holds R.id.ll_content, so that name ends the message
    // even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
