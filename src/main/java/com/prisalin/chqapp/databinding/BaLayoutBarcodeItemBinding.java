/*
 * Binds a ba_layout_barcode_item row with a LinearLayout root and three TextViews. inflate
 * produces the tree and passes it to bind, which resolves tv_count, tv_dot_code and tv_time in
 * that order. The binding is built only if all three exist; otherwise bind throws
 * NullPointerException naming the first absent ID.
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

public final class BaLayoutBarcodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDotCode;

  @NonNull
  public final TextView tvTime;

  private BaLayoutBarcodeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvDotCode, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvDotCode = tvDotCode;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaLayoutBarcodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaLayoutBarcodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (inflater instanceof LayoutInflater) {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.ba_layout_barcode_item, parent, false);
    } else {
      root = inflater.inflate(R.layout.ba_layout_barcode_item, parent, false);
    }
    // Attaching happens after inflation, not inside it. A null parent with this flag true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaLayoutBarcodeItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit: break jumps past the return to the error lines,
    // with id holding the lookup that failed.
    missingId: {
      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_dot_code;
      TextView tvDotCode = rootView.findViewById(id);
      if (tvDotCode == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new BaLayoutBarcodeItemBinding((LinearLayout) rootView, tvCount, tvDotCode, tvTime);
    }
    // For example, with tv_count and tv_dot_code present but tv_time absent, the message ends in
    // id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
