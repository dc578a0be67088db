/*
 * Binds the home_activity_appeal_result layout to typed final fields: a LinearLayout root, one
 * nested LinearLayout and six TextView views. The inflate overloads create the tree and call bind.
 * bind resolves each child by id and stops at the first one that is absent. Otherwise it
 * constructs the binding with the root cast to LinearLayout, and callers read the public fields
 * directly.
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

public final class HomeActivityAppealResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llExplain;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private HomeActivityAppealResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llExplain, @NonNull TextView tvExplain, @NonNull TextView tvReason,
      @NonNull TextView tvRemark, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llExplain = llExplain;
    this.tvExplain = tvExplain;
    this.tvReason = tvReason;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityAppealResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root, with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityAppealResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For any non-null inflater the negated instanceof test is false, so the layout is inflated
    // through XMLParseInstrumentation.inflate, never attached at this step.
    View root = !(inflater instanceof LayoutInflater)?inflater.inflate(R.layout.home_activity_appeal_result, parent, false):XMLParseInstrumentation.inflate(inflater , R.layout.home_activity_appeal_result, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityAppealResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // If only tv_time is missing, the five earlier lookups succeed, id equals R.id.tv_time at the
    // break, and tv_type is never searched.
    missingId: {
      id = R.id.ll_explain;
      LinearLayout llExplain = (LinearLayout) rootView.findViewById(id);
      if (llExplain == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = (TextView) rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = (TextView) rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = (TextView) rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the layout's root is of
      // another type.
      return new HomeActivityAppealResultBinding((LinearLayout) rootView, llExplain, tvExplain,
          tvReason, tvRemark, tvStatus, tvTime, tvType);
    }
    // This point is reached only through a break, since the block otherwise ends in a return, so
    // id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
