/*
 * Binds the common_orderlist_title_bar layout: a LinearLayout root holding the app's
 * ClearEditText, an ImageView, three LinearLayouts and a TextView, each found by id. Either
 * inflate overload builds the tree and passes its root to bind, which searches clearEditText,
 * iv_left, left, ll_scan, right and tv_right in that order. An instance is built only after all
 * six are found; the first absent id ends the search and is reported in a thrown
 * NullPointerException.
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

public final class CommonOrderlistTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be the app's ClearEditText class or a subclass, otherwise the typed assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ClearEditText clearEditText;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final TextView tvRight;

  private CommonOrderlistTitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText clearEditText, @NonNull ImageView ivLeft, @NonNull LinearLayout left,
      @NonNull LinearLayout llScan, @NonNull LinearLayout right, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.clearEditText = clearEditText;
    this.ivLeft = ivLeft;
    this.left = left;
    this.llScan = llScan;
    this.right = right;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonOrderlistTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonOrderlistTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A present inflater goes through the Bonree instrumentation
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.common_orderlist_title_bar, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.common_orderlist_title_bar, parent, false);
    }
    // Attaching is a separate step, so a true flag with a null parent throws at addView before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonOrderlistTitleBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id
    int id;
    // id changes before each lookup, so the labelled break exits with the failing id still set.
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

      id = R.id.ll_scan;
      LinearLayout llScan = rootView.findViewById(id);
      if (llScan == null) {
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

      // Every lookup has succeeded here; the root's cast to LinearLayout is checked last.
      return new CommonOrderlistTitleBarBinding((LinearLayout) rootView, clearEditText, ivLeft,
          left, llScan, right, tvRight);
    }
    // Names the first absent view, e.g. "com.prisalin.chqapp:id/ll_scan".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
