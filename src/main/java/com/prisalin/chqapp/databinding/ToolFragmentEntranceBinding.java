/*
 * Wraps the tool_fragment_entrance layout with typed references to its root ConstraintLayout, a
 * button, a top LinearLayout and a RecyclerView. Both inflate overloads end in bind, which finds
 * each child by ID, so any instance returned has every field set and non-null.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ToolFragmentEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn0;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView toolsList;

  private ToolFragmentEntranceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn0,
      @NonNull LinearLayout llTop, @NonNull RecyclerView toolsList) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.llTop = llTop;
    this.toolsList = toolsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolFragmentEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root outside any view hierarchy until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolFragmentEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.tool_fragment_entrance, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.tool_fragment_entrance, parent, false);
    }if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolFragmentEntranceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out with id still holding that view's ID. If btn_0 is found but
    // ll_top is not, the error names ll_top and tools_list is never searched.
    missingId: {
      id = R.id.btn_0;
      Button btn0 = rootView.findViewById(id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tools_list;
      RecyclerView toolsList = rootView.findViewById(id);
      if (toolsList == null) {
        break missingId;
      }

      return new ToolFragmentEntranceBinding((ConstraintLayout) rootView, btn0, llTop, toolsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
