/*
 * Binds a layout whose FrameLayout root is the only bound view, returned both by getRoot and as
 * flContainer. bind does no child lookup, only a null check and a cast.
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

public final class BizLauncherFragmentWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private BizLauncherFragmentWebBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizLauncherFragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLauncherFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.biz_launcher_fragment_web, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.biz_launcher_fragment_web, parent, false);
    }
    // The parent is only touched here, and true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLauncherFragmentWebBinding bind(@NonNull View rootView) {
    // Null is rejected by name, since no child lookup exists to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout flContainer = (FrameLayout) rootView;
    // flContainer and the root are one object, so binding.getRoot() == binding.flContainer.
    return new BizLauncherFragmentWebBinding(flContainer, flContainer);
  }
}
