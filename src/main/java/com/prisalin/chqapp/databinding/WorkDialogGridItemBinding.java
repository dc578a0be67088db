/*
 * Wraps work_dialog_grid_item: a LinearLayout root with one TextView, tv_tab_name, found by ID.
 * Both inflate overloads finish in bind, so every instance has a non-null tvTabName.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class WorkDialogGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTabName;

  private WorkDialogGridItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkDialogGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkDialogGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.work_dialog_grid_item, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.work_dialog_grid_item, parent, false);
    }if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkDialogGridItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported below.
    int id;
    // The only exit without a result is a missing tv_tab_name, whose resource name then goes into
    // the exception message.
    missingId: {
      id = R.id.tv_tab_name;
      TextView tvTabName = rootView.findViewById(id);
      if (tvTabName == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new WorkDialogGridItemBinding((LinearLayout) rootView, tvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
