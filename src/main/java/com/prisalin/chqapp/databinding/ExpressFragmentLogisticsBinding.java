/*
 * Binds the express_fragment_logistics layout: a FrameLayout root holding an empty_view
 * LinearLayout, the RecyclerView rv and a NestedScrollView, each found by id. inflate creates the
 * tree, optionally adds it to the parent, then delegates to bind. bind checks the three ids in
 * order and throws on the first one that is absent, so the constructor runs only when all three
 * were found.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ExpressFragmentLogisticsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NestedScrollView scrollView;

  private ExpressFragmentLogisticsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView rv,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rv = rv;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressFragmentLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressFragmentLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Inflation is done with attach set to false in either branch, and attaching is left to the
    // step below.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.express_fragment_logistics, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.express_fragment_logistics, parent, false);
    }
    // A true attachToParent with a null parent fails at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressFragmentLogisticsBinding bind(@NonNull View rootView) {
    // Tracks the id under test so the error after the labeled block names the right view. If
    // empty_view and rv are present but scrollView is missing, id equals R.id.scrollView at the
    // break and the message ends with that resource's name.
    int id;
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a FrameLayout.
      return new ExpressFragmentLogisticsBinding((FrameLayout) rootView, emptyView, rv, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
