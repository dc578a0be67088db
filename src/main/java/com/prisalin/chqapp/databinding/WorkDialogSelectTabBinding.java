package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

/**
 * Wraps work_dialog_select_tab: a RelativeLayout root holding one GridView, gv_list, found by ID.
 * Both inflate overloads end in bind, so every instance has a non-null gvList.
 */
public final class WorkDialogSelectTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gvList;

  private WorkDialogSelectTabBinding(@NonNull RelativeLayout rootView, @NonNull GridView gvList) {
    this.rootView = rootView;
    this.gvList = gvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkDialogSelectTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkDialogSelectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.work_dialog_select_tab, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.work_dialog_select_tab, parent, false);
    }if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkDialogSelectTabBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported below.
    int id;
    // A missing gv_list breaks the block with id still set to it, so the message names that view.
    missingId: {
      id = R.id.gv_list;
      GridView gvList = rootView.findViewById(id);
      if (gvList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new WorkDialogSelectTabBinding((RelativeLayout) rootView, gvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
