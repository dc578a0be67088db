/*
 * Binds the home_activity_branch_cockpit layout to typed fields. These are six nested LinearLayout
 * containers, the LinearLayout root exposed again as llContainer, a RecyclerView and four TextView
 * views. inflate builds the tree and calls bind, which resolves eleven children by id in field
 * order. llContainer is not looked up but taken from the root itself. If any lookup returns null,
 * the block is left and a NullPointerException names that id; otherwise the private constructor
 * stores every reference.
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

public final class HomeActivityBranchCockpitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChannel;

  @NonNull
  public final LinearLayout llChannelView;

  /**
   * The same object as the root returned by getRoot, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llLineChart;

  @NonNull
  public final LinearLayout llScoll;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final LinearLayout llWeightView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private HomeActivityBranchCockpitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChannel, @NonNull LinearLayout llChannelView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llLineChart,
      @NonNull LinearLayout llScoll, @NonNull LinearLayout llWeight,
      @NonNull LinearLayout llWeightView, @NonNull RecyclerView rv, @NonNull TextView tvCount,
      @NonNull TextView tvDate, @NonNull TextView tvType, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.llChannel = llChannel;
    this.llChannelView = llChannelView;
    this.llContainer = llContainer;
    this.llLineChart = llLineChart;
    this.llScoll = llScoll;
    this.llWeight = llWeight;
    this.llWeightView = llWeightView;
    this.rv = rv;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvType = tvType;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBranchCockpitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBranchCockpitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For any non-null inflater the negated instanceof test is false, so the layout is inflated
    // through XMLParseInstrumentation.inflate, and attachment is left to the lines below.
    View root = !(inflater instanceof LayoutInflater)?inflater.inflate(R.layout.home_activity_branch_cockpit, parent, false):XMLParseInstrumentation.inflate(inflater , R.layout.home_activity_branch_cockpit, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBranchCockpitBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // For example, if ll_weight is missing, the lookups for ll_channel, ll_channel_view,
    // ll_line_chart and ll_scoll succeed first, so id holds R.id.ll_weight at the break and the
    // later ids are never searched.
    missingId: {
      id = R.id.ll_channel;
      LinearLayout llChannel = (LinearLayout) rootView.findViewById(id);
      if (llChannel == null) {
        break missingId;
      }

      id = R.id.ll_channel_view;
      LinearLayout llChannelView = (LinearLayout) rootView.findViewById(id);
      if (llChannelView == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root itself is this container, so it can
      // never be the reported missing id. The cast throws ClassCastException if the root is not a
      // LinearLayout, before ll_line_chart is searched.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_line_chart;
      LinearLayout llLineChart = (LinearLayout) rootView.findViewById(id);
      if (llLineChart == null) {
        break missingId;
      }

      id = R.id.ll_scoll;
      LinearLayout llScoll = (LinearLayout) rootView.findViewById(id);
      if (llScoll == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = (LinearLayout) rootView.findViewById(id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.ll_weight_view;
      LinearLayout llWeightView = (LinearLayout) rootView.findViewById(id);
      if (llWeightView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = (TextView) rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llContainer.
      return new HomeActivityBranchCockpitBinding((LinearLayout) rootView, llChannel, llChannelView,
          llContainer, llLineChart, llScoll, llWeight, llWeightView, rv, tvCount, tvDate, tvType,
          tvWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
