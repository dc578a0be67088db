/*
 * Binds layout home_layout_waybill_choose_item to typed fields: a CheckBox, two plain Views, two
 * TextViews and the root LinearLayout itself. inflate produces the tree, attaches it on request
 * and calls bind. bind checks cb, line1, line2, tv1 and tv2 in that order and throws for the first
 * one missing.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class HomeLayoutWaybillChooseItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CheckBox cb;

  /**
   * Typed as View, so bind accepts any view class under id line1.
   */
  public final View line1;

  public final View line2;

  /**
   * Refers to the same object as rootView, so changes made through llItem affect the root.
   */
  public final LinearLayout llItem;

  public final TextView tv1;

  public final TextView tv2;

  private HomeLayoutWaybillChooseItemBinding(LinearLayout rootView, CheckBox cb, View line1,
      View line2, LinearLayout llItem, TextView tv1, TextView tv2) {
    this.rootView = rootView;
    this.cb = cb;
    this.line1 = line1;
    this.line2 = line2;
    this.llItem = llItem;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HomeLayoutWaybillChooseItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeLayoutWaybillChooseItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.home_layout_waybill_choose_item, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.home_layout_waybill_choose_item, parent, false);
    }

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeLayoutWaybillChooseItemBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb;
      CheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      // Needs no lookup because the root is this view. The cast runs before the tv1 check, so a
      // root that is not a LinearLayout fails with ClassCastException rather than a missing-view
      // error.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      return new HomeLayoutWaybillChooseItemBinding((LinearLayout) rootView, cb, line1, line2,
          llItem, tv1, tv2);
    }
    // Reached only through a break, with id naming the first absent view among cb, line1, line2,
    // tv1 and tv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
