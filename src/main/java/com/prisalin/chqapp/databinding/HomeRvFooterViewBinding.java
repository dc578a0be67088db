/*
 * Wraps the home_rv_footer_view layout and exposes only its LinearLayout root, with no child view
 * fields. The inflate overloads inflate the layout without attaching it and then pass the root to
 * bind. bind null-checks the root and casts it.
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
 * 尾部视图
 */
public final class HomeRvFooterViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  private HomeRvFooterViewBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HomeRvFooterViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeRvFooterViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Whatever inflater is passed, the inflated root is never attached here; parent only helps
    // shape its layout params.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.home_rv_footer_view, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.home_rv_footer_view, parent, false);
    // Attaching happens after inflation, so passing true with a null parent fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeRvFooterViewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new HomeRvFooterViewBinding((LinearLayout) rootView);
  }
}
