/*
 * Binds express_fragment_message_info. Its empty_view is an included layout wrapped in its own
 * CommonEmptyViewBinding rather than held as a plain view, and it sits beside a RecyclerView and a
 * NestedScrollView under a FrameLayout root. inflate builds the tree and calls bind, which checks
 * empty_view, rv and scrollView in that order.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ExpressFragmentMessageInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Reach the included views through this nested holder, which is built by
   * CommonEmptyViewBinding.bind on the view found under empty_view.
   */
  @NonNull
  public final CommonEmptyViewBinding emptyView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NestedScrollView scrollView;

  private ExpressFragmentMessageInfoBinding(@NonNull FrameLayout rootView,
      @NonNull CommonEmptyViewBinding emptyView, @NonNull RecyclerView rv,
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
  public static ExpressFragmentMessageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressFragmentMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Both paths inflate without attaching, and the addView below is the only place the root joins
    // the parent.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.express_fragment_message_info, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.express_fragment_message_info, parent, false);
    }
    // parent may be null only when attachToParent is false, because addView is called without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressFragmentMessageInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs before rv and scrollView are looked up, so a problem inside the
      // included layout shows up first. Any exception it throws passes straight out instead of
      // through the missingId path.
      CommonEmptyViewBinding binding_emptyView = CommonEmptyViewBinding.bind(emptyView);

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

      // The root is cast to FrameLayout here, and a different root type throws ClassCastException.
      return new ExpressFragmentMessageInfoBinding((FrameLayout) rootView, binding_emptyView, rv,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
