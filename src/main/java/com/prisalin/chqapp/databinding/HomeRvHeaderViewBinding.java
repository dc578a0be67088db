/*
 * Wraps the home_rv_header_view layout and exposes only its LinearLayout root. Both inflate
 * overloads produce the tree and pass it to bind, which checks the root for null and casts it; no
 * children are looked up.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

/**
 * 首页头部
 */
public final class HomeRvHeaderViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  private HomeRvHeaderViewBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HomeRvHeaderViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeRvHeaderViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A non-null inflater always satisfies the instanceof test, so this always calls
    // XMLParseInstrumentation.inflate with attachToRoot set to false.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.home_rv_header_view, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.home_rv_header_view, parent, false);
    // A caller setting attachToParent must pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeRvHeaderViewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type than LinearLayout causes a ClassCastException.
    return new HomeRvHeaderViewBinding((LinearLayout) rootView);
  }
}
