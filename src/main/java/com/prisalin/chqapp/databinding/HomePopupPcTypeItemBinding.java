/*
 * Binds a layout whose whole content is one TextView, so the binding hands back that single view.
 * Both inflate overloads build the view tree and pass its root to bind, which null-checks it,
 * casts it and wraps it. bind can also be called on a view inflated elsewhere, as long as that
 * view is a TextView.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class HomePopupPcTypeItemBinding implements ViewBinding {
  private final TextView rootView;

  /**
   * Points to the same object as rootView, because the layout's root is the text view itself.
   */
  public final TextView tv;

  private HomePopupPcTypeItemBinding(TextView rootView, TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static HomePopupPcTypeItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomePopupPcTypeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // For any non-null inflater the instanceof test is true, so inflation goes through
    // XMLParseInstrumentation.inflate. attachToRoot is always false here, so any attaching is left
    // to the addView step below.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.home_popup_pc_type_item, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.home_popup_pc_type_item, parent, false);
    // A caller passing true must also pass a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomePopupPcTypeItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the supplied root is not a TextView; no children are searched.
    TextView tv = (TextView) rootView;

    return new HomePopupPcTypeItemBinding((TextView) rootView, tv);
  }
}
