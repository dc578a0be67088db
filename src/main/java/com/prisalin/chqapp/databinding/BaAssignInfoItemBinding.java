/*
 * Wraps the inflated ba_assign_info_item layout so callers reach its status image and ten text
 * views through final fields instead of repeated lookups. The usual path is inflate, which builds
 * the view tree and hands its root to bind, and bind can also be called on a root that already
 * exists. bind resolves each child once, and the constructor only stores the results, so every
 * field is non-null once an instance exists. getRoot returns the outer LinearLayout for adding to
 * a parent.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class BaAssignInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvAssign;

  @NonNull
  public final TextView tvAssignCount;

  @NonNull
  public final TextView tvAssignCountTag;

  @NonNull
  public final TextView tvCodeRange;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPercentTag;

  @NonNull
  public final TextView tvRemainCount;

  @NonNull
  public final TextView tvRemainCountTag;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that instances come only from bind, which has already checked every view for null;
   * the arguments are stored unchanged in the matching fields.
   */
  private BaAssignInfoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView tvAssign, @NonNull TextView tvAssignCount,
      @NonNull TextView tvAssignCountTag, @NonNull TextView tvCodeRange, @NonNull TextView tvDays,
      @NonNull TextView tvPercent, @NonNull TextView tvPercentTag, @NonNull TextView tvRemainCount,
      @NonNull TextView tvRemainCountTag, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvAssign = tvAssign;
    this.tvAssignCount = tvAssignCount;
    this.tvAssignCountTag = tvAssignCountTag;
    this.tvCodeRange = tvCodeRange;
    this.tvDays = tvDays;
    this.tvPercent = tvPercent;
    this.tvPercentTag = tvPercentTag;
    this.tvRemainCount = tvRemainCount;
    this.tvRemainCountTag = tvRemainCountTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaAssignInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the root comes back detached from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaAssignInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if(inflater instanceof LayoutInflater){
    // Inflation always passes false for attaching; any attach happens below through addView, so
    // root is always the layout's own root, never the parent.
    root = XMLParseInstrumentation.inflate(inflater, R.layout.ba_assign_info_item, parent, false);
    }else{
    root = inflater.inflate(R.layout.ba_assign_info_item, parent, false);
    }
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaAssignInfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the view that
    // was not found. Only the first missing view in this order is reported, even if later ones are
    // also absent.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_assign;
      TextView tvAssign = rootView.findViewById(id);
      if (tvAssign == null) {
        break missingId;
      }

      id = R.id.tv_assign_count;
      TextView tvAssignCount = rootView.findViewById(id);
      if (tvAssignCount == null) {
        break missingId;
      }

      id = R.id.tv_assign_count_tag;
      TextView tvAssignCountTag = rootView.findViewById(id);
      if (tvAssignCountTag == null) {
        break missingId;
      }

      id = R.id.tv_code_range;
      TextView tvCodeRange = rootView.findViewById(id);
      if (tvCodeRange == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = rootView.findViewById(id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_percent_tag;
      TextView tvPercentTag = rootView.findViewById(id);
      if (tvPercentTag == null) {
        break missingId;
      }

      id = R.id.tv_remain_count;
      TextView tvRemainCount = rootView.findViewById(id);
      if (tvRemainCount == null) {
        break missingId;
      }

      id = R.id.tv_remain_count_tag;
      TextView tvRemainCountTag = rootView.findViewById(id);
      if (tvRemainCountTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of another type fails here
      // with ClassCastException rather than with the missing-view message.
      return new BaAssignInfoItemBinding((LinearLayout) rootView, ivStatus, tvAssign,
          tvAssignCount, tvAssignCountTag, tvCodeRange, tvDays, tvPercent, tvPercentTag,
          tvRemainCount, tvRemainCountTag, tvTime);
    }
    // getResourceName turns the int id into the form package:type/entry, so a missing tv_days
    // gives a message ending in :id/tv_days.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
