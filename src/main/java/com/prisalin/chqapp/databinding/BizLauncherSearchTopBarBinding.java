/*
 * Binds the search top bar layout: a ClearEditText input, a left icon and container, a scan
 * container, and a right container with its text. The inflate overloads create the LinearLayout
 * root and pass it to bind. bind resolves all six children by ID in a fixed order and returns an
 * immutable holder, or throws a NullPointerException naming the first ID it could not resolve.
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

public final class BizLauncherSearchTopBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private BizLauncherSearchTopBarBinding(@NonNull LinearLayout rootView,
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
  public static BizLauncherSearchTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLauncherSearchTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // The inflater parameter is typed LayoutInflater, so this test is false for any non-null
    // argument and XMLParseInstrumentation.inflate is used. Both branches inflate without
    // attaching.
    if (!(inflater instanceof LayoutInflater))
      root = inflater.inflate(R.layout.biz_launcher_search_top_bar, parent, false);
    else
     root = XMLParseInstrumentation.inflate(inflater, R.layout.biz_launcher_search_top_bar, parent, false);
    // A true attachToParent requires a non-null parent; addView on a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLauncherSearchTopBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as clearEditText, iv_left, left, ll_scan, right, tv_right, each storing its ID
    // in id first. If both left and right are missing, the break after left leaves id = R.id.left,
    // so only left appears in the message.
    missingId: {
      id = R.id.clearEditText;
      // findViewById returns the view typed as ClearEditText. If the view with this ID has a
      // different class, assigning it throws a ClassCastException instead of the missing-ID error.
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

      // The root cast to LinearLayout happens last, after all six lookups have found their views.
      return new BizLauncherSearchTopBarBinding((LinearLayout) rootView, clearEditText, ivLeft,
          left, llScan, right, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
