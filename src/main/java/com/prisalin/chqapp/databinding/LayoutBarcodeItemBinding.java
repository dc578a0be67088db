/*
 * Binds the layout_barcode_item row: a LinearLayout root with three TextViews, for count, dot code
 * and time. inflate creates the tree, optionally attaches it, and calls bind. bind resolves
 * tv_count, tv_dot_code and tv_time in that order, and only with all three present does it build
 * the binding. Otherwise it throws, naming the first id it could not find.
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

public final class LayoutBarcodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDotCode;

  @NonNull
  public final TextView tvTime;

  private LayoutBarcodeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount,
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
  public static LayoutBarcodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBarcodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with attachToRoot false, so the returned view is the row root that bind
    // expects, not parent.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.layout_barcode_item, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.layout_barcode_item, parent, false);
    // A true flag requires a parent, because the row is added to it directly by addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView is not checked here and fails at the first findViewById without naming any id.
   */
  @NonNull
  public static LayoutBarcodeItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break carries the id that failed. For example,
    // with tv_count and tv_dot_code present and tv_time absent, id is R.id.tv_time when control
    // leaves the block.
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

      // Reached only when all three lookups returned views. The LinearLayout cast is the last
      // check that can fail.
      return new LayoutBarcodeItemBinding((LinearLayout) rootView, tvCount, tvDotCode, tvTime);
    }
    // The resource name of the failing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
