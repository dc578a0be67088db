/*
 * Binds a layout_watermask view tree with a RelativeLayout root to four TextViews: tvShipId,
 * tvSize, tvTime and tvWeight. Inflate loads the layout and calls bind. Bind finds the four views
 * in a fixed order and throws a NullPointerException naming the first one missing, so a returned
 * binding always has all four set.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class LayoutWatermaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvShipId;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeight;

  private LayoutWatermaskBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvShipId,
      @NonNull TextView tvSize, @NonNull TextView tvTime, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.tvShipId = tvShipId;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatermaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatermaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // The instanceof test holds for any non-null inflater, so inflation goes through
    // XMLParseInstrumentation.inflate. The attachToParent flag is never passed to either call.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.layout_watermask, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.layout_watermask, parent, false);
    }
    // parent must be non-null here. Because the root is added before bind runs, a failed bind
    // leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order tv_shipId, tv_size, tv_time, tv_weight. If tv_size and tv_weight are
   * both absent, only tv_size is named in the exception.
   */
  @NonNull
  public static LayoutWatermaskBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_shipId;
      TextView tvShipId = (TextView) rootView.findViewById(id);
      if (tvShipId == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = (TextView) rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = (TextView) rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes last, so a wrong root type throws ClassCastException only
      // after all four text views were found.
      return new LayoutWatermaskBinding((RelativeLayout) rootView, tvShipId, tvSize, tvTime,
          tvWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
