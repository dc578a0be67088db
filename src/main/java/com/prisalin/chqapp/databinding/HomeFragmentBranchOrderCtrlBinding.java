/*
 * Binds the home_fragment_branch_order_ctrl layout, rooted in a LinearLayout, to a gap view, a
 * RecyclerView and a total TextView. inflate builds the hierarchy and passes its root to bind,
 * which looks up the three ids in order and fails on the first one missing. The binding then holds
 * those views and never replaces them.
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

public final class HomeFragmentBranchOrderCtrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts whatever widget class carries the gap id.
   */
  @NonNull
  public final View gap;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTotal;

  private HomeFragmentBranchOrderCtrlBinding(@NonNull LinearLayout rootView, @NonNull View gap,
      @NonNull RecyclerView rv, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.gap = gap;
    this.rv = rv;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBranchOrderCtrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBranchOrderCtrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if(!(inflater instanceof LayoutInflater)){
    root = inflater.inflate(R.layout.home_fragment_branch_order_ctrl, parent, false);}else{ root=XMLParseInstrumentation.inflate(inflater, R.layout.home_fragment_branch_order_ctrl, parent,false);}
    // parent must be non-null when attachToParent is true; inflation itself never attaches, so
    // bind below always receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBranchOrderCtrlBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gap;
      View gap = rootView.findViewById(id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      return new HomeFragmentBranchOrderCtrlBinding((LinearLayout) rootView, gap, rv, tvTotal);
    }
    // If, say, gap and rv are found but tv_total is not, id still holds R.id.tv_total here, and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
