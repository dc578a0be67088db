/*
 * Binds one ba_layout_barcode_branch_item row, made of a LinearLayout root and five TextViews.
 * inflate builds the tree and bind resolves the five views. Because the fields are final and
 * public, each view is found once per binding instead of each time it is needed. If any ID is
 * absent from the layout, bind throws a NullPointerException naming it and returns no binding.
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

public final class BaLayoutBarcodeBranchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAssignInfo;

  @NonNull
  public final TextView tvCodeRange;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private BaLayoutBarcodeBranchItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAssignInfo, @NonNull TextView tvCodeRange, @NonNull TextView tvCount,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvAssignInfo = tvAssignInfo;
    this.tvCodeRange = tvCodeRange;
    this.tvCount = tvCount;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaLayoutBarcodeBranchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaLayoutBarcodeBranchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (inflater instanceof LayoutInflater) {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.ba_layout_barcode_branch_item, parent, false);
    } else {
      // Both branches inflate the same layout with attachToRoot false; attaching to parent is
      // handled separately below.
      root = inflater.inflate(R.layout.ba_layout_barcode_branch_item, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaLayoutBarcodeBranchItemBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is assigned to id before findViewById, so after a break id names exactly the view
    // that was missing.
    missingId: {
      id = R.id.tv_assign_info;
      // findViewById is generic, so the TextView type is checked at this assignment. A view of
      // another class under this ID throws ClassCastException instead of breaking.
      TextView tvAssignInfo = rootView.findViewById(id);
      if (tvAssignInfo == null) {
        break missingId;
      }

      id = R.id.tv_code_range;
      TextView tvCodeRange = rootView.findViewById(id);
      if (tvCodeRange == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only after all five children were found, so a root that is not a
      // LinearLayout shows up only once every ID has resolved.
      return new BaLayoutBarcodeBranchItemBinding((LinearLayout) rootView, tvAssignInfo, tvCodeRange,
          tvCount, tvStatus, tvTime);
    }
    // For example, if tv_time is missing, the message ends with id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
