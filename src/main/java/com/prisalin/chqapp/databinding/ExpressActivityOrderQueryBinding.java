/*
 * Binds the express_activity_order_query layout: under a RelativeLayout root it holds a plain View
 * called line, a ProgressBar, a ViewPager and an XTabLayout. inflate builds the tree and hands the
 * root to bind. bind resolves the four views by id in order and either returns the binding or
 * throws a NullPointerException naming the first missing id.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ExpressActivityOrderQueryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any widget with id line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final XTabLayout xTablayout;

  private ExpressActivityOrderQueryBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull ProgressBar progressBar, @NonNull ViewPager viewPager,
      @NonNull XTabLayout xTablayout) {
    this.rootView = rootView;
    this.line = line;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
    this.xTablayout = xTablayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressActivityOrderQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressActivityOrderQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = null;
    // True for any non-null inflater, which sends inflation through
    // XMLParseInstrumentation.inflate.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.express_activity_order_query, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater,R.layout.express_activity_order_query, parent, false);
    }
    // Requires a non-null parent; the view was inflated unattached, so root stays the layout root
    // that bind casts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressActivityOrderQueryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Checked last, so it is named in the error only when the other three views were found.
      id = R.id.xTablayout;
      XTabLayout xTablayout = rootView.findViewById(id);
      if (xTablayout == null) {
        break missingId;
      }

      // All four lookups succeeded here; the cast demands a RelativeLayout root.
      return new ExpressActivityOrderQueryBinding((RelativeLayout) rootView, line, progressBar,
          viewPager, xTablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
