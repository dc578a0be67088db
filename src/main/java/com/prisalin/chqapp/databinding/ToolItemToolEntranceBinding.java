/*
 * Wraps the tool_item_tool_entrance layout, holding its root ConstraintLayout plus an ImageView
 * and a TextView found by ID. Both inflate overloads end in bind, so each returned instance has
 * both views present and non-null.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ToolItemToolEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivToolEntrance;

  @NonNull
  public final TextView tvToolEntrance;

  private ToolItemToolEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivToolEntrance, @NonNull TextView tvToolEntrance) {
    this.rootView = rootView;
    this.ivToolEntrance = ivToolEntrance;
    this.tvToolEntrance = tvToolEntrance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemToolEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemToolEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.tool_item_tool_entrance, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.tool_item_tool_entrance, parent, false);
    }if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemToolEntranceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported below.
    int id;
    // If iv_tool_entrance is missing, id still holds its ID when the block exits, so the message
    // names it and tv_tool_entrance is not looked up.
    missingId: {
      id = R.id.iv_tool_entrance;
      ImageView ivToolEntrance = rootView.findViewById(id);
      if (ivToolEntrance == null) {
        break missingId;
      }

      id = R.id.tv_tool_entrance;
      TextView tvToolEntrance = rootView.findViewById(id);
      if (tvToolEntrance == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed in is not a ConstraintLayout.
      return new ToolItemToolEntranceBinding((ConstraintLayout) rootView, ivToolEntrance,
          tvToolEntrance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
