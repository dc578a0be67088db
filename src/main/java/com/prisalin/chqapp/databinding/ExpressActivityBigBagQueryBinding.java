/*
 * Holds references to the ten views of the express_activity_big_bag_query layout under its
 * LinearLayout root: a RelativeLayout, a RecyclerView and eight TextViews. Instances come from
 * inflate, which inflates the layout and passes its root to bind, or from bind on a root inflated
 * elsewhere. bind finds each view by id in a fixed order and builds the binding only when every
 * one is present. Otherwise it throws a NullPointerException naming the first id it could not
 * find. The fields are final, so the binding keeps the view objects found when bind ran.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ExpressActivityBigBagQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlQuery;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNextAddress;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeight1;

  @NonNull
  public final TextView tvWeight2;

  @NonNull
  public final TextView tvWeight3;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private ExpressActivityBigBagQueryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlQuery, @NonNull RecyclerView rv, @NonNull TextView tvAddress,
      @NonNull TextView tvCode, @NonNull TextView tvCount, @NonNull TextView tvNextAddress,
      @NonNull TextView tvTime, @NonNull TextView tvWeight1, @NonNull TextView tvWeight2,
      @NonNull TextView tvWeight3) {
    this.rootView = rootView;
    this.rlQuery = rlQuery;
    this.rv = rv;
    this.tvAddress = tvAddress;
    this.tvCode = tvCode;
    this.tvCount = tvCount;
    this.tvNextAddress = tvNextAddress;
    this.tvTime = tvTime;
    this.tvWeight1 = tvWeight1;
    this.tvWeight2 = tvWeight2;
    this.tvWeight3 = tvWeight3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressActivityBigBagQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressActivityBigBagQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = null;
    // For any non-null inflater this instanceof test is true, so the layout is inflated through
    // XMLParseInstrumentation.inflate.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.express_activity_big_bag_query, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater,R.layout.express_activity_big_bag_query, parent, false);
    }
    // The inflate calls above never attach, so root is the layout root rather than parent;
    // attaching here keeps that, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressActivityBigBagQueryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids use underscores, as in rl_query, while the fields use camel case; an error message
      // shows the underscore form taken from the resource name.
      id = R.id.rl_query;
      RelativeLayout rlQuery = rootView.findViewById(id);
      if (rlQuery == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_next_address;
      TextView tvNextAddress = rootView.findViewById(id);
      if (tvNextAddress == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The weight views are checked in the order 1, 2, 3, so if tv_weight2 and tv_weight3 were
      // both absent the exception would name tv_weight2.
      id = R.id.tv_weight1;
      TextView tvWeight1 = rootView.findViewById(id);
      if (tvWeight1 == null) {
        break missingId;
      }

      id = R.id.tv_weight2;
      TextView tvWeight2 = rootView.findViewById(id);
      if (tvWeight2 == null) {
        break missingId;
      }

      id = R.id.tv_weight3;
      TextView tvWeight3 = rootView.findViewById(id);
      if (tvWeight3 == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout.
      return new ExpressActivityBigBagQueryBinding((LinearLayout) rootView, rlQuery, rv, tvAddress,
          tvCode, tvCount, tvNextAddress, tvTime, tvWeight1, tvWeight2, tvWeight3);
    }
    // The id set just before the failing lookup is resolved to its resource name, so the message
    // names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
