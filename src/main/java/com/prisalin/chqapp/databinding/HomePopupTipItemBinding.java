/*
 * Wraps the home_popup_tip_item layout, whose root view is itself a TextView, and exposes it both
 * as the root and as tv. The inflate overloads create the tree and defer to bind, which rejects a
 * null root and casts it.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class HomePopupTipItemBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView tv;

  private HomePopupTipItemBinding(TextView rootView, TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static HomePopupTipItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomePopupTipItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the new root can get layout params suited to it; the view is not
    // attached at this point.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.home_popup_tip_item, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.home_popup_tip_item, parent, false);
    // The one-argument overload passes false and never reaches this. Any other caller asking to
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomePopupTipItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tv and the root are one view, so an update through either reference shows on both.
    TextView tv = (TextView) rootView;

    return new HomePopupTipItemBinding((TextView) rootView, tv);
  }
}
