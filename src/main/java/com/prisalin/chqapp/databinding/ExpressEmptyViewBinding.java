/*
 * Holds the views of the express_empty_view layout, whose root is a RelativeLayout containing the
 * tv_empty TextView, so callers reach both without their own lookups. inflate builds the view tree
 * and hands its root to bind. bind checks for the text view and builds the holder, and it can also
 * be called alone on a root that was inflated elsewhere.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ExpressEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as the root view, because bind casts the root itself rather than
   * looking up a child by id.
   */
  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final TextView tvEmpty;

  private ExpressEmptyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyView, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Both branches inflate with attach set to false, so the root is added to the parent only by
    // the explicit addView below.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.express_empty_view, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.express_empty_view, parent, false);
    }
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressEmptyViewBinding bind(@NonNull View rootView) {
    // The root must be a RelativeLayout, or this cast throws ClassCastException before any lookup.
    RelativeLayout emptyView = (RelativeLayout) rootView;

    TextView id = rootView.findViewById(R.id.tv_empty);
    // If tv_empty is absent, the message is "Missing required view with ID: " followed by the full
    // resource name from getResourceName.
    if (id == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_empty);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId)) ;
    }
    TextView tvEmpty = id;

    return new ExpressEmptyViewBinding((RelativeLayout) rootView, emptyView, tvEmpty);
  }
}
