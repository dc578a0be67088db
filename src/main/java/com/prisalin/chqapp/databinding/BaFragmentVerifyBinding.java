/*
 * Wraps the ba_fragment_verify layout, which has no child views bound by ID, so the binding holds
 * only its root LinearLayout. inflate creates the tree and calls bind, which just checks the root
 * for null and casts it.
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

public final class BaFragmentVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BaFragmentVerifyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaFragmentVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaFragmentVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (inflater instanceof LayoutInflater) {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.ba_fragment_verify, parent, false);
    } else {
      root = inflater.inflate(R.layout.ba_fragment_verify, parent, false);
    }
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaFragmentVerifyBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. A non-null root that is not a
    // LinearLayout fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BaFragmentVerifyBinding((LinearLayout) rootView);
  }
}
