/*
 * Binds the arbitration_table_left_item layout, a LinearLayout root holding one TextView with id
 * tv_table_content_item_left. The inflate methods build the tree, add it to a parent only when
 * asked and always finish in bind. bind finds the TextView by id, and it throws a
 * NullPointerException naming the id if the view is absent. The root and the TextView are held in
 * final fields for the caller to fill.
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

public final class ArbitrationTableLeftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id under the root, not the root itself.
   */
  @NonNull
  public final TextView tvTableContentItemLeft;

  private ArbitrationTableLeftItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTableContentItemLeft) {
    this.rootView = rootView;
    this.tvTableContentItemLeft = tvTableContentItemLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArbitrationTableLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses attachToRoot false so the parent only gives layout params, then attaches with addView
   * when attachToParent is true; a null parent then fails at addView.
   */
  @NonNull
  public static ArbitrationTableLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For any non-null inflater this test is false, so XMLParseInstrumentation.inflate does the
    // inflation.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.arbitration_table_left_item, parent, false);
    }else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.arbitration_table_left_item, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArbitrationTableLeftItemBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the error.
    int id;
    // Only one id is searched, so any error from this block names tv_table_content_item_left. A
    // root that is not a LinearLayout throws ClassCastException instead, at the cast in the
    // return.
    missingId: {
      id = R.id.tv_table_content_item_left;
      TextView tvTableContentItemLeft = rootView.findViewById(id);
      if (tvTableContentItemLeft == null) {
        break missingId;
      }

      return new ArbitrationTableLeftItemBinding((LinearLayout) rootView, tvTableContentItemLeft);
    }
    // getResourceName expands the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
