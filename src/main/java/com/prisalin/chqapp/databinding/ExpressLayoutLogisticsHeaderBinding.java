/*
 * Binds the logistics header layout, a RelativeLayout root holding two TextViews with ids tv_copy
 * and tv_order. inflate creates the tree and hands it to bind. bind looks up each child in a fixed
 * order and throws at the first one that is absent, so a binding exists only when every view was
 * found.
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

public final class ExpressLayoutLogisticsHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object getRoot returns, because bind casts rootView itself for this field
   * instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvOrder;

  private ExpressLayoutLogisticsHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlOrder, @NonNull TextView tvCopy, @NonNull TextView tvOrder) {
    this.rootView = rootView;
    this.rlOrder = rlOrder;
    this.tvCopy = tvCopy;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressLayoutLogisticsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressLayoutLogisticsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always takes the XMLParseInstrumentation branch. The parent only
    // supplies layout params here, because attachToRoot is false.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.express_layout_logistics_header, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.express_layout_logistics_header, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressLayoutLogisticsHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      RelativeLayout rlOrder = (RelativeLayout) rootView;

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      return new ExpressLayoutLogisticsHeaderBinding((RelativeLayout) rootView, rlOrder, tvCopy,
          tvOrder);
    }
    // For example, if tv_copy is found but tv_order is not, id still holds R.id.tv_order. Its
    // resource name then becomes the suffix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
