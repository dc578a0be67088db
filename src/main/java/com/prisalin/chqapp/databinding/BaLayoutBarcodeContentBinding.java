/*
 * Binds the ba_layout_barcode_content layout, a RelativeLayout that holds a MyListView and a
 * TextView. inflate builds the tree and passes it to bind, which finds both children by ID before
 * building the binding.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.view.MyListView;

public final class BaLayoutBarcodeContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyListView barcodeList;

  @NonNull
  public final TextView tvEmpty;

  private BaLayoutBarcodeContentBinding(@NonNull RelativeLayout rootView,
      @NonNull MyListView barcodeList, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.barcodeList = barcodeList;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaLayoutBarcodeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is neither attached nor given the parent's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaLayoutBarcodeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (inflater instanceof LayoutInflater) {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.ba_layout_barcode_content, parent, false);
    } else {
      root = inflater.inflate(R.layout.ba_layout_barcode_content, parent, false);
    }
    // addView is reached only when the flag is true, which then requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaLayoutBarcodeContentBinding bind(@NonNull View rootView) {
    int id;
    // barcode_list is looked up first, so when both IDs are missing the error names barcode_list
    // rather than tv_empty.
    missingId: {
      id = R.id.barcode_list;
      // The assignment casts to MyListView, so a view of another type under this ID throws
      // ClassCastException, not the missing-view error.
      MyListView barcodeList = rootView.findViewById(id);
      if (barcodeList == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires a RelativeLayout root.
      return new BaLayoutBarcodeContentBinding((RelativeLayout) rootView, barcodeList, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
