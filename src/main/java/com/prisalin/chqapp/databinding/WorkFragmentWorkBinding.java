/*
 * Wraps work_fragment_work: a LinearLayout root with an ImageView, an XTabLayout, a TextView and a
 * ViewPager, each found by ID. Both inflate overloads end in bind, which checks all four children
 * before building the instance, so its public fields are never null.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class WorkFragmentWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectTab;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager viewPager;

  private WorkFragmentWorkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelectTab,
      @NonNull XTabLayout tabLayout, @NonNull TextView tvSearch, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivSelectTab = ivSelectTab;
    this.tabLayout = tabLayout;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false yield a root that is not yet attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.work_fragment_work, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.work_fragment_work, parent, false);
    }if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFragmentWorkBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported below.
    int id;
    // Lookups run iv_select_tab, tab_layout, tv_search, view_pager, stopping at the first absent
    // view. If only view_pager is missing, the first three succeed, id ends as R.id.view_pager,
    // and the exception names it.
    missingId: {
      id = R.id.iv_select_tab;
      ImageView ivSelectTab = rootView.findViewById(id);
      if (ivSelectTab == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      XTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed in is not a LinearLayout.
      return new WorkFragmentWorkBinding((LinearLayout) rootView, ivSelectTab, tabLayout, tvSearch,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
