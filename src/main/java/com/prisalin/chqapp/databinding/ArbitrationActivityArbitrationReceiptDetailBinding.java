/*
 * Builds the receipt detail layout and binds it. inflate produces the view tree and passes its
 * root to bind. bind finds the view under id line and hands it to CommonLine05Binding.bind,
 * storing the resulting nested binding rather than the raw view. bind then casts the root to
 * LinearLayout for llContainer and looks up the remaining five views by id. A missing id breaks
 * out to a NullPointerException naming it, so the constructor only receives views that were found.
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

public final class ArbitrationActivityArbitrationReceiptDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a CommonLine05Binding, not a View. Its views are reached through that binding.
   */
  @NonNull
  public final CommonLine05Binding line;

  /**
   * The same object as rootView, taken from the root cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistribution;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvType;

  private ArbitrationActivityArbitrationReceiptDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonLine05Binding line, @NonNull LinearLayout llContainer,
      @NonNull RecyclerView rv, @NonNull TextView tvBranch, @NonNull TextView tvDate,
      @NonNull TextView tvDistribution, @NonNull TextView tvTip, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.line = line;
    this.llContainer = llContainer;
    this.rv = rv;
    this.tvBranch = tvBranch;
    this.tvDate = tvDate;
    this.tvDistribution = tvDistribution;
    this.tvTip = tvTip;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArbitrationActivityArbitrationReceiptDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArbitrationActivityArbitrationReceiptDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null LayoutInflater passes this test, so XMLParseInstrumentation.inflate performs
    // the inflation. Both calls leave attachment to the next step.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.arbitration_activity_arbitration_receipt_detail, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.arbitration_activity_arbitration_receipt_detail, parent, false);
    }
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArbitrationActivityArbitrationReceiptDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }
      // Runs only after the line view is known to be non-null. This binding must exist before the
      // constructor call below.
      CommonLine05Binding binding_line = CommonLine05Binding.bind(line);

      // The root is cast here, between lookups. A root that is not a LinearLayout throws
      // ClassCastException after line is bound but before rv is looked up.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_branch;
      TextView tvBranch = (TextView) rootView.findViewById(id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_distribution;
      TextView tvDistribution = (TextView) rootView.findViewById(id);
      if (tvDistribution == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ArbitrationActivityArbitrationReceiptDetailBinding((LinearLayout) rootView,
          binding_line, llContainer, rv, tvBranch, tvDate, tvDistribution, tvTip, tvType);
    }
    // id keeps the last id assigned, which is the one that failed. For example, if rv resolves but
    // tv_branch does not, the message names com.prisalin.chqapp:id/tv_branch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
