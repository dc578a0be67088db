/*
 * Binds the mine_dialog_wgz layout, rooted at a LinearLayout, to typed references for one Button
 * and two nested LinearLayouts. Both inflate overloads end in bind, and a caller that already
 * holds an inflated tree can call bind directly. bind resolves all three children before
 * constructing, so an instance never holds a null view.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

/**
 * mine_dialog_wgz.xml的javabean
 */
public final class MineDialogWgzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final LinearLayout llDouble;

  private MineDialogWgzBinding(@NonNull LinearLayout rootView, @NonNull Button btnPositive,
      @NonNull LinearLayout llBottomBtn, @NonNull LinearLayout llDouble) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.llBottomBtn = llBottomBtn;
    this.llDouble = llDouble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogWgzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogWgzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater passes this instanceof test, so inflation goes through
    // XMLParseInstrumentation.inflate. Both branches pass false for attaching, and attaching is
    // left to the step below.
    if (!(inflater instanceof LayoutInflater))
      root = inflater.inflate(R.layout.mine_dialog_wgz, parent, false);
    else
      root = XMLParseInstrumentation.inflate(inflater, R.layout.mine_dialog_wgz, parent, false);

    // Attaching is done by hand here, so attachToParent true needs a non-null parent, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogWgzBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the first absent view. For example, if
    // btn_positive is found but ll_bottom_btn is not, the exception names ll_bottom_btn and
    // ll_double is never searched.
    missingId: {
      id = R.id.btn_positive;
      Button btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayout llBottomBtn = rootView.findViewById(id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.ll_double;
      LinearLayout llDouble = rootView.findViewById(id);
      if (llDouble == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException even when
      // all three children were found.
      return new MineDialogWgzBinding((LinearLayout) rootView, btnPositive, llBottomBtn, llDouble);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
