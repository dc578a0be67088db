/*
 * Binds the express_activity_order_search layout: a LinearLayout root holding a LinearLayout with
 * id ll_status_bar and a RecyclerView with id rv. inflate builds the tree and passes its root to
 * bind. bind finds both views by id in that order and builds the binding only if both exist,
 * otherwise throwing a NullPointerException that names the first missing one.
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

public final class ExpressActivityOrderSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStatusBar;

  @NonNull
  public final RecyclerView rv;

  private ExpressActivityOrderSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStatusBar, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.llStatusBar = llStatusBar;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = null;
    // Holds for every non-null inflater, so inflation uses XMLParseInstrumentation.inflate.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.express_activity_order_search, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater,R.layout.express_activity_order_search, parent, false);
    }
    // parent must not be null when attaching; inflation above never attaches, so root is the
    // layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressActivityOrderSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_status_bar;
      LinearLayout llStatusBar = rootView.findViewById(id);
      if (llStatusBar == null) {
        break missingId;
      }

      // Reached only after ll_status_bar was found, so if both views are missing the message names
      // ll_status_bar.
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ExpressActivityOrderSearchBinding((LinearLayout) rootView, llStatusBar, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
