/*
 * Binds the ba_activity_list layout, whose LinearLayout root must contain one RecyclerView with
 * the ID rv_type_list. Either inflate overload inflates the layout and calls bind, and bind either
 * returns the binding or throws if that single child is missing.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class BaActivityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTypeList;

  /**
   * Stores the two views as given, with no further checks.
   */
  private BaActivityListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTypeList) {
    this.rootView = rootView;
    this.rvTypeList = rvTypeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater passes the instanceof check, so the XMLParseInstrumentation path runs
    // without attaching to the parent.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.ba_activity_list, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.ba_activity_list, parent, false);
    }
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaActivityListBinding bind(@NonNull View rootView) {
    // A missing required view is reported by its ID.
    int id;
    missingId: {
      // The only lookup; a null result sends control straight to the exception below.
      id = R.id.rv_type_list;
      RecyclerView rvTypeList = rootView.findViewById(id);
      if (rvTypeList == null) {
        break missingId;
      }

      return new BaActivityListBinding((LinearLayout) rootView, rvTypeList);
    }
    // id can only be R.id.rv_type_list here, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
