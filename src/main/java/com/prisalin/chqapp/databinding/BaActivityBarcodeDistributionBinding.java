/*
 * Binds the ba_activity_barcode_distribution layout, whose LinearLayout root must contain an
 * XTabLayout with id tab_layout and a ViewPager with id view_pager. inflate creates the tree and
 * passes its root to bind. bind checks both ids and throws NullPointerException naming the first
 * one it cannot find, so a returned binding always holds both views.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class BaActivityBarcodeDistributionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final XTabLayout tabLayout;

  public final ViewPager viewPager;

  private BaActivityBarcodeDistributionBinding(LinearLayout rootView, XTabLayout tabLayout,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BaActivityBarcodeDistributionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaActivityBarcodeDistributionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always passes the instanceof check, so the
    // XMLParseInstrumentation.inflate call below does the inflating.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.ba_activity_barcode_distribution, parent, false);

    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.ba_activity_barcode_distribution, parent, false);
    }
    // Inflation passes false so that root is the layout itself. Only then is it added to the
    // parent, which must be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaActivityBarcodeDistributionBinding bind(View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tab_layout;
      // tab_layout is checked before view_pager, so when both are absent the message names
      // tab_layout.
      XTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Both lookups have succeeded by this point. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new BaActivityBarcodeDistributionBinding((LinearLayout) rootView, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
