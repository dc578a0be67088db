/*
 * Binds a layout whose root is itself the only bound view, a FrameLayout exposed both through
 * getRoot and as flContainer. No child lookups are needed, so bind just checks and casts the root.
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

public final class BizLauncherActivityWebviewTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private BizLauncherActivityWebviewTitleBinding(@NonNull FrameLayout rootView,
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
  public static BizLauncherActivityWebviewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLauncherActivityWebviewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.biz_launcher_activity_webview_title, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.biz_launcher_activity_webview_title, parent, false);
    }
    // The parent is used only for this optional addView, and true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLauncherActivityWebviewTitleBinding bind(@NonNull View rootView) {
    // A null root is rejected by name here, since there is no child lookup that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout flContainer = (FrameLayout) rootView;
    // The same object fills both fields, so binding.getRoot() == binding.flContainer holds.
    return new BizLauncherActivityWebviewTitleBinding(flContainer, flContainer);
  }
}
