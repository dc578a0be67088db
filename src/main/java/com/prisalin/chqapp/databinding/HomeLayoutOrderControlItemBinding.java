/*
 * Wraps a view tree rooted at a LinearLayout, exposing an ImageView, a second LinearLayout (ll_5)
 * and five TextViews, plus the root itself as llItem. inflate produces the tree and delegates to
 * bind, which resolves the children in declaration order and either returns the binding or throws
 * for the first id it cannot find.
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

public final class HomeLayoutOrderControlItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final LinearLayout ll5;

  /**
   * Not looked up: bind fills it with the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  /**
   * Reachable only through bind, which passes the root twice, as rootView and as llItem.
   */
  private HomeLayoutOrderControlItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv5,
      @NonNull LinearLayout ll5, @NonNull LinearLayout llItem, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5) {
    this.rootView = rootView;
    this.iv5 = iv5;
    this.ll5 = ll5;
    this.llItem = llItem;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutOrderControlItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutOrderControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // With the declared LayoutInflater type, any non-null inflater makes this false and the
    // instrumented branch runs.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.home_layout_order_control_item, parent, false);
    } else {
      // The false flag makes inflation return the layout's own root, which bind needs as its
      // argument.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.home_layout_order_control_item, parent, false);
    }
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutOrderControlItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // The variable id is set only right before a break, and the code after this block runs only
    // after a break.
    missingId: {
      ImageView iv5 = rootView.findViewById(R.id.iv5);
      if (iv5 == null) {
        id = R.id.iv5;
        break missingId;
      }

      // If this lookup fails, id becomes R.id.ll_5 and tv1 through tv5 are never searched.
      LinearLayout ll5 = rootView.findViewById(R.id.ll_5);
      if (ll5 == null) {
        id = R.id.ll_5;
        break missingId;
      }

      // Cast without a lookup; a root of another type throws ClassCastException here, after iv5
      // and ll_5 were found.
      LinearLayout llItem = (LinearLayout) rootView;

      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        id = R.id.tv1;
        break missingId;
      }

      TextView tv2 = rootView.findViewById(R.id.tv2);
      if (tv2 == null) {
        id = R.id.tv2;
        break missingId;
      }

      TextView tv3 = rootView.findViewById(R.id.tv3);
      if (tv3 == null) {
        id = R.id.tv3;
        break missingId;
      }

      TextView tv4 = rootView.findViewById(R.id.tv4);
      if (tv4 == null) {
        id = R.id.tv4;
        break missingId;
      }

      TextView tv5 = rootView.findViewById(R.id.tv5);
      if (tv5 == null) {
        id = R.id.tv5;
        break missingId;
      }

      return new HomeLayoutOrderControlItemBinding((LinearLayout) rootView, iv5, ll5, llItem, tv1,
          tv2, tv3, tv4, tv5);
    }
    // Lookup IDs come from R.id, so getResourceName yields names such as
    // "com.prisalin.chqapp:id/tv5".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
