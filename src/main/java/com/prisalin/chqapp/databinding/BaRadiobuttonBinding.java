/*
 * Wraps the ba_radiobutton layout, whose root is itself a RadioButton with no child looked up by
 * ID, so bind only checks for null and casts the root. Both inflate overloads end in bind.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class BaRadiobuttonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton rb;

  private BaRadiobuttonBinding(@NonNull RadioButton rootView, @NonNull RadioButton rb) {
    this.rootView = rootView;
    this.rb = rb;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static BaRadiobuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching to parent happens through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate(
        inflater, R.layout.ba_radiobutton, parent, false) :
        inflater.inflate(R.layout.ba_radiobutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaRadiobuttonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the radio button, so rb and rootView refer to the same object. A root of
    // any other type throws ClassCastException.
    RadioButton rb = (RadioButton) rootView;

    return new BaRadiobuttonBinding((RadioButton) rootView, rb);
  }
}
