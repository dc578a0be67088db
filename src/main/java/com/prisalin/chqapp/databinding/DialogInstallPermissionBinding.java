/*
 * Gives typed access to the install-permission dialog layout: title and content texts, a
 * LinearLayout llEvent, and negative and positive buttons under a LinearLayout root. The inflate
 * overloads inflate that layout, optionally add it to a parent, and hand it to bind. bind resolves
 * the five children in order and constructs the binding only when all exist, otherwise throwing
 * with the missing resource's name.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

/**
 * DialogInstallPermissionBinding
 */
public final class DialogInstallPermissionBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind after a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final LinearLayout llEvent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogInstallPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNegative, @NonNull Button btnPositive, @NonNull LinearLayout llEvent,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.llEvent = llEvent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInstallPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attaching off, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInstallPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
      // For a non-null inflater the instanceof test is true, and XMLParseInstrumentation.inflate
      // performs the inflation.
      if(!(inflater instanceof LayoutInflater)){
      root =inflater. inflate(R.layout.dialog_install_permission, parent, false);
      }else{
      root = XMLParseInstrumentation.inflate(inflater,R.layout.dialog_install_permission, parent, false);
      }
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInstallPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_negative;
      Button btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      Button btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.llEvent;
      LinearLayout llEvent = rootView.findViewById(id);
      if (llEvent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new DialogInstallPermissionBinding((LinearLayout) rootView, btnNegative, btnPositive,
          llEvent, tvContent, tvTitle);
    }
    // id still holds the failed lookup; for example, with both buttons found but llEvent absent,
    // the message names llEvent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
