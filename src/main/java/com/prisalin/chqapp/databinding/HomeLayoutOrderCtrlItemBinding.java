/*
 * Binds a LinearLayout root holding two TextViews, tv1 and tv2, and exposes the root a second time
 * as llItem. The inflate overloads feed bind, which checks the root type before looking up either
 * child.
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

/**
 * 订单控制item
 */
public final class HomeLayoutOrderCtrlItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Private; bind supplies the same root for rootView and llItem.
   */
  private HomeLayoutOrderCtrlItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutOrderCtrlItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutOrderCtrlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For a non-null inflater, the declared type makes this test false, routing inflation through
    // XMLParseInstrumentation.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.home_layout_order_ctrl_item, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.home_layout_order_ctrl_item, parent, false);
    }
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutOrderCtrlItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The first step here, so a root that is not a LinearLayout throws ClassCastException before
      // any child lookup.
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

      // Reached only when both tv1 and tv2 were found; the second cast of rootView cannot fail
      // after the first succeeded.
      return new HomeLayoutOrderCtrlItemBinding((LinearLayout) rootView, llItem, tv1, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With only two lookups, the message names either tv1 or tv2, and tv1 when both are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
