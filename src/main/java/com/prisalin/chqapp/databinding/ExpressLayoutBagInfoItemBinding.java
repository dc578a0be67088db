/*
 * Binds express_layout_bag_info_item: a LinearLayout root with three TextViews, tv_no, tv_query
 * and tv_weight. inflate creates the tree, attaches it to the parent only when asked, and passes
 * the root to bind. bind looks up the three ids in that order and throws on the first one missing,
 * so a returned holder has all three views set.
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

public final class ExpressLayoutBagInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvWeight;

  private ExpressLayoutBagInfoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNo,
      @NonNull TextView tvQuery, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.tvNo = tvNo;
    this.tvQuery = tvQuery;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressLayoutBagInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressLayoutBagInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // The attach argument is false on both paths, which leaves attaching to the addView step
    // below.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.express_layout_bag_info_item, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.express_layout_bag_info_item, parent, false);
    }
    // parent must be non-null if attachToParent is true, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressLayoutBagInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so the exception after the block names the view that
    // failed. If tv_no is found but tv_query is not, id is R.id.tv_query and tv_weight is never
    // searched.
    int id;
    missingId: {
      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_query;
      TextView tvQuery = rootView.findViewById(id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and a different root type throws ClassCastException.
      return new ExpressLayoutBagInfoItemBinding((LinearLayout) rootView, tvNo, tvQuery, tvWeight);
    }
    // getResourceName maps the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
