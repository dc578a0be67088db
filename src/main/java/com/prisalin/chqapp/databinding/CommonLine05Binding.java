/*
 * Wraps the common_line05 layout by holding only its LinearLayout root, with no child views bound.
 * inflate creates the tree, and bind wraps it after a null check and a cast.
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

public final class CommonLine05Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommonLine05Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLine05Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLine05Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A present inflater goes through the Bonree instrumentation
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.common_line05, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.common_line05, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLine05Binding bind(@NonNull View rootView) {
    // No ids are looked up, so a null root is the only case reported by name; a root of another
    // type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonLine05Binding((LinearLayout) rootView);
  }
}
