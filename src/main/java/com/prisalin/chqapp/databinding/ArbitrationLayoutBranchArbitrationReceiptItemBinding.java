/*
 * Binds the branch arbitration receipt item layout, a LinearLayout root with a RecyclerView and a
 * TextView. inflate creates the tree from
 * R.layout.arbitration_layout_branch_arbitration_receipt_item, may add it to a parent, and passes
 * the root to bind. bind finds rv and then tv by id, returning the binding or throwing with the
 * name of the first missing id.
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

public final class ArbitrationLayoutBranchArbitrationReceiptItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tv;

  /**
   * Private; instances are built only by bind once both children have been found.
   */
  private ArbitrationLayoutBranchArbitrationReceiptItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.rv = rv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArbitrationLayoutBranchArbitrationReceiptItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArbitrationLayoutBranchArbitrationReceiptItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Inflates unattached in either branch so the returned view is this layout's root.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.arbitration_layout_branch_arbitration_receipt_item, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater,
          R.layout.arbitration_layout_branch_arbitration_receipt_item, parent, false);
    }
    // When attaching, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArbitrationLayoutBranchArbitrationReceiptItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // rv is checked before tv; if both are missing, only rv is named in the exception.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ArbitrationLayoutBranchArbitrationReceiptItemBinding((LinearLayout) rootView, rv,
          tv);
    }
    // Converts the failed numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
