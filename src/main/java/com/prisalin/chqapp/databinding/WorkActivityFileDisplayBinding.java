/*
 * Wraps work_activity_file_display, whose root and both children found by ID are RelativeLayouts.
 * Each inflate path ends in bind, so an instance exists only when both children were found.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class WorkActivityFileDisplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final RelativeLayout rlTbsView;

  private WorkActivityFileDisplayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull RelativeLayout rlTbsView) {
    this.rootView = rootView;
    this.content = content;
    this.rlTbsView = rlTbsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkActivityFileDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityFileDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.work_activity_file_display, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.work_activity_file_display, parent, false);
    }if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityFileDisplayBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported below.
    int id;
    // Lookups go in the order content, then rl_tbsView. When the block breaks, id holds the ID
    // being searched, so the first absent view is the one named in the exception.
    missingId: {
      id = R.id.content;
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rl_tbsView;
      RelativeLayout rlTbsView = rootView.findViewById(id);
      if (rlTbsView == null) {
        break missingId;
      }

      // The cast succeeds only when the root is itself a RelativeLayout; otherwise it throws
      // ClassCastException even though both children were found.
      return new WorkActivityFileDisplayBinding((RelativeLayout) rootView, content, rlTbsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
