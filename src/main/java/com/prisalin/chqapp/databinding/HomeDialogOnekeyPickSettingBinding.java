/*
 * Binds the home_dialog_onekey_pick_setting layout. The root is a LinearLayout holding two
 * Buttons, three LinearLayouts and a plain View. Both inflate overloads inflate the layout and
 * then call bind. bind checks the six ids in a fixed order and builds the instance only when every
 * one is present. All fields are final, so each binding refers to a single view tree for its
 * lifetime.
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

public final class HomeDialogOnekeyPickSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final LinearLayout llDouble;

  /**
   * Declared as LinearLayout, so the view with id rl_body has to be a LinearLayout or a subclass,
   * or bind fails when it casts.
   */
  @NonNull
  public final LinearLayout rlBody;

  /**
   * Typed as plain View, so any widget class may sit under this id without a cast error.
   */
  @NonNull
  public final View viewLine;

  private HomeDialogOnekeyPickSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNegative, @NonNull Button btnPositive,
      @NonNull LinearLayout llBottomBtn, @NonNull LinearLayout llDouble,
      @NonNull LinearLayout rlBody, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.llBottomBtn = llBottomBtn;
    this.llDouble = llDouble;
    this.rlBody = rlBody;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogOnekeyPickSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload gives a detached root with no parent used for layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogOnekeyPickSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater passes the instanceof test, so inflation goes through
    // XMLParseInstrumentation.inflate. Attaching is done separately below.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.home_dialog_onekey_pick_setting, parent, false);
    }else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.home_dialog_onekey_pick_setting, parent, false);
    }
    // With attachToParent true and a null parent, addView throws a NullPointerException. Because
    // the view is added before bind, it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogOnekeyPickSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The first null lookup exits with id set to it. For example, if both buttons and
    // ll_bottom_btn are found but ll_double is absent, the exception names ll_double and rl_body
    // and view_line are never searched.
    missingId: {
      id = R.id.btn_negative;
      Button btnNegative = (Button) rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      Button btnPositive = (Button) rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayout llBottomBtn = (LinearLayout) rootView.findViewById(id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.ll_double;
      LinearLayout llDouble = (LinearLayout) rootView.findViewById(id);
      if (llDouble == null) {
        break missingId;
      }

      id = R.id.rl_body;
      LinearLayout rlBody = (LinearLayout) rootView.findViewById(id);
      if (rlBody == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No cast is needed here, so this lookup can fail only by returning null, unlike the five
      // cast lookups above it.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root LinearLayout cast happens last, so only a tree with all six children found
      // reaches this type check.
      return new HomeDialogOnekeyPickSettingBinding((LinearLayout) rootView, btnNegative,
          btnPositive, llBottomBtn, llDouble, rlBody, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
