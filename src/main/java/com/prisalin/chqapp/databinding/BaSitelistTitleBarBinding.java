/*
 * Wraps the ba_sitelist_title_bar layout, a LinearLayout whose ClearEditText, left ImageView, left
 * and right LinearLayouts and right TextView are exposed as final fields. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up the five children in a fixed order
 * and throws a NullPointerException naming the first ID it cannot find.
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

public final class BaSitelistTitleBarBinding implements ViewBinding {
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

  /**
   * Private so that instances come only from bind, after each child has been found.
   */
  private BaSitelistTitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText clearEditText, @NonNull ImageView ivLeft, @NonNull LinearLayout left,
      @NonNull LinearLayout right, @NonNull TextView tvRight) {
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
  public static BaSitelistTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaSitelistTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout params. Attaching is done by
    // addView when attachToParent is true, and a non-null parent is then required.
    View root = inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate(
        inflater, R.layout.ba_sitelist_title_bar, parent, false) :
        inflater.inflate(R.layout.ba_sitelist_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaSitelistTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the missing view's ID. For example,
    // if right is absent, clearEditText, iv_left and left are found, and the message is built from
    // R.id.right.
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

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new BaSitelistTitleBarBinding((LinearLayout) rootView, clearEditText, ivLeft, left,
          right, tvRight);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
