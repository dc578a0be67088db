/*
 * Binds layout home_popup_order_type_item, whose root is itself the single TextView, so tv and the
 * root are one object and bind needs no id lookup.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class HomePopupOrderTypeItemBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView tv;

  private HomePopupOrderTypeItemBinding(TextView rootView, TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static HomePopupOrderTypeItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomePopupOrderTypeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.home_popup_order_type_item, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.home_popup_order_type_item, parent, false);
    }

    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomePopupOrderTypeItemBinding bind(View rootView) {
    // Without this check, a null root would cast without error and yield a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a TextView.
    TextView tv = (TextView) rootView;

    return new HomePopupOrderTypeItemBinding((TextView) rootView, tv);
  }
}
