/*
 * Gives typed access to an inflated search-style title bar: a LinearLayout root with an edit
 * field, a left image, two LinearLayouts and a right text. Both inflate overloads inflate the
 * layout and then call bind, and callers holding an inflated view can call bind directly. bind
 * builds an instance only when every child is found, so a returned binding never holds a null
 * view.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.view.ClearEditText;

/**
 * CommonSitelistTitleBarBinding
 */
public final class CommonSitelistTitleBarBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the given view to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText clearEditText;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final TextView tvRight;

  private CommonSitelistTitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText clearEditText, @NonNull ImageView ivLeft,
      @NonNull LinearLayout left, @NonNull LinearLayout right, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.clearEditText = clearEditText;
    this.ivLeft = ivLeft;
    this.left = left;
    this.right = right;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSitelistTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSitelistTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
      // For any non-null inflater the instanceof test is true, so inflation goes through
      // XMLParseInstrumentation.inflate; attaching is left to the step below.
      if(!(inflater instanceof LayoutInflater)){
      root =inflater. inflate(R.layout.common_sitelist_title_bar, parent, false);
      }else{
      root = XMLParseInstrumentation.inflate(inflater,R.layout.common_sitelist_title_bar, parent, false);
      }
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSitelistTitleBarBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.clearEditText;
      ClearEditText clearEditText = rootView.findViewById(id);
      if (clearEditText == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.left;
      LinearLayout left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      return new CommonSitelistTitleBarBinding((LinearLayout) rootView, clearEditText, ivLeft,
          left, right, tvRight);
    }
    // Reached only through a break, so id holds the first lookup that returned null; for example,
    // if clearEditText is found but iv_left is not, the message names iv_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
