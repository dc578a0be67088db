/*
 * Wraps the empty_container layout, whose root is itself the only bound view, a FrameLayout
 * exposed as flContainer. inflate builds the layout and passes its root to bind, which checks for
 * null and casts rather than looking anything up by id.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class EmptyContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private EmptyContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = null;
    // This test holds for any non-null inflater, so the XMLParseInstrumentation.inflate branch is
    // the one taken.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.empty_container, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater,R.layout.empty_container, parent, false);
    }
    // A null parent with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flContainer and rootView end up as the same object; a root of any other type fails this cast
    // with ClassCastException.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new EmptyContainerBinding((FrameLayout) rootView, flContainer);
  }
}
