/*
 * Binds the home_activity_one_key_pick layout: a RecyclerView, a SwipeRefreshLayout and three
 * TextViews, held with the LinearLayout root. Either inflate overload builds the tree and forwards
 * its root to bind. bind looks up each child by id in a fixed order and returns a fully filled
 * instance. Otherwise it throws on the first id it cannot find, so no partly bound object is ever
 * returned.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class HomeActivityOneKeyPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, not to a child, so it is always the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvRule;

  private HomeActivityOneKeyPickBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvDate,
      @NonNull TextView tvDateRange, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rv = rv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDate = tvDate;
    this.tvDateRange = tvDateRange;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityOneKeyPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached tree that the caller must add to
    // a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityOneKeyPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For any non-null inflater, this check is true, so XMLParseInstrumentation.inflate does the
    // work with attach set to false, and its returned View is bound.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.home_activity_one_key_pick, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.home_activity_one_key_pick, parent,
          false);
    }
    // Attaching after inflation keeps root pointing at the layout root rather than the parent. A
    // null parent here with attachToParent true would fail on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityOneKeyPickBinding bind(@NonNull View rootView) {
    // The cast runs first, so a root that is not a LinearLayout fails with ClassCastException even
    // when every child exists.
    LinearLayout llContainer = (LinearLayout) rootView;

    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth.
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_range;
      TextView tvDateRange = rootView.findViewById(id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      // Reaches this point only after all five lookups returned non-null.
      return new HomeActivityOneKeyPickBinding((LinearLayout) rootView, llContainer, rv,
          swipeRefreshLayout, tvDate, tvDateRange, tvRule);
    }
    // Example: if rv and swipeRefreshLayout resolve but tv_date is absent, the block exits with id
    // equal to R.id.tv_date, and the thrown message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
