/*
 * Gives typed access to the home_empty_rate_view layout, which exposes only its LinearLayout root:
 * inflate builds it, and bind wraps it without looking up any child view.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class HomeEmptyRateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HomeEmptyRateViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeEmptyRateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeEmptyRateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if(!(inflater instanceof LayoutInflater)){
    // A non-null inflater always takes the XMLParseInstrumentation branch; attaching, if asked
    // for, follows as a separate step, so bind gets the layout root.
    root = inflater.inflate(R.layout.home_empty_rate_view, parent, false);}else{ root=XMLParseInstrumentation.inflate(inflater, R.layout.home_empty_rate_view, parent,false);}
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeEmptyRateViewBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard, and it reports a null
    // root by the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws a ClassCastException here.
    return new HomeEmptyRateViewBinding((LinearLayout) rootView);
  }
}
