/*
 * Binds the arbitration_table_right_item layout: a LinearLayout root with six TextViews whose ids
 * end in item0 through item5. The inflate methods build the tree, add it to a parent only when
 * asked and always end in bind. bind looks the six views up in index order and stops at the first
 * missing one with a NullPointerException naming its id. On success the private constructor stores
 * the root and the six views in final fields for the caller to fill.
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

public final class ArbitrationTableRightItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six cell fields share a type and differ only in their suffix, which matches the id suffix
   * bind uses for each. For example, tvTableContentRightItem3 comes from
   * R.id.tv_table_content_right_item3.
   */
  @NonNull
  public final TextView tvTableContentRightItem0;

  @NonNull
  public final TextView tvTableContentRightItem1;

  @NonNull
  public final TextView tvTableContentRightItem2;

  @NonNull
  public final TextView tvTableContentRightItem3;

  @NonNull
  public final TextView tvTableContentRightItem4;

  @NonNull
  public final TextView tvTableContentRightItem5;

  /**
   * The six TextView parameters are taken in index order 0 to 5. Since all have the same type,
   * swapping two would compile but put one cell in the other's field.
   */
  private ArbitrationTableRightItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTableContentRightItem0, @NonNull TextView tvTableContentRightItem1,
      @NonNull TextView tvTableContentRightItem2, @NonNull TextView tvTableContentRightItem3,
      @NonNull TextView tvTableContentRightItem4, @NonNull TextView tvTableContentRightItem5) {
    this.rootView = rootView;
    this.tvTableContentRightItem0 = tvTableContentRightItem0;
    this.tvTableContentRightItem1 = tvTableContentRightItem1;
    this.tvTableContentRightItem2 = tvTableContentRightItem2;
    this.tvTableContentRightItem3 = tvTableContentRightItem3;
    this.tvTableContentRightItem4 = tvTableContentRightItem4;
    this.tvTableContentRightItem5 = tvTableContentRightItem5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArbitrationTableRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then adds the view
   * by addView when attachToParent is true; parent must be non-null in that case.
   */
  @NonNull
  public static ArbitrationTableRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For any non-null inflater this test is false, so inflation goes through
    // XMLParseInstrumentation.inflate.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.arbitration_table_right_item, parent, false);
    }else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.arbitration_table_right_item, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArbitrationTableRightItemBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the error.
    int id;
    // Each step sets id before its lookup, so the error names the lowest index missing. For
    // example, if items 2 and 5 are both absent, item2 is reported and items 3 to 5 are never
    // searched.
    missingId: {
      id = R.id.tv_table_content_right_item0;
      TextView tvTableContentRightItem0 = rootView.findViewById(id);
      if (tvTableContentRightItem0 == null) {
        break missingId;
      }

      id = R.id.tv_table_content_right_item1;
      TextView tvTableContentRightItem1 = rootView.findViewById(id);
      if (tvTableContentRightItem1 == null) {
        break missingId;
      }

      id = R.id.tv_table_content_right_item2;
      TextView tvTableContentRightItem2 = rootView.findViewById(id);
      if (tvTableContentRightItem2 == null) {
        break missingId;
      }

      id = R.id.tv_table_content_right_item3;
      TextView tvTableContentRightItem3 = rootView.findViewById(id);
      if (tvTableContentRightItem3 == null) {
        break missingId;
      }

      id = R.id.tv_table_content_right_item4;
      TextView tvTableContentRightItem4 = rootView.findViewById(id);
      if (tvTableContentRightItem4 == null) {
        break missingId;
      }

      id = R.id.tv_table_content_right_item5;
      TextView tvTableContentRightItem5 = rootView.findViewById(id);
      if (tvTableContentRightItem5 == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes only after all six lookups succeed. A wrong root type
      // therefore throws ClassCastException here, not the missing-view error.
      return new ArbitrationTableRightItemBinding((LinearLayout) rootView,
          tvTableContentRightItem0, tvTableContentRightItem1, tvTableContentRightItem2,
          tvTableContentRightItem3, tvTableContentRightItem4, tvTableContentRightItem5);
    }
    // getResourceName turns whichever id stopped the search into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
