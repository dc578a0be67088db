/*
 * Wraps the already built root of the arbitration_vertical_line layout in a ViewBinding that
 * exposes only that root, because no child views are looked up. Callers either call inflate, which
 * creates the view and hands it to bind, or pass an existing view straight to bind.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ArbitrationVerticalLineBinding implements ViewBinding {
  private final View rootView;

  private ArbitrationVerticalLineBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ArbitrationVerticalLineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ArbitrationVerticalLineBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root;
    // For any non-null inflater this instanceof test holds, so the XMLParseInstrumentation.inflate
    // branch is the one that runs, with the same layout, parent and false.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.arbitration_vertical_line, parent, false);

    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.arbitration_vertical_line, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ArbitrationVerticalLineBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ArbitrationVerticalLineBinding(rootView);
  }
}
