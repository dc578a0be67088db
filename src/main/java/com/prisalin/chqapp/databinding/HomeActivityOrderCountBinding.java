/*
 * Binds the home_activity_order_count layout to fifteen typed fields: date and type rows, a total
 * text, two XTabLayouts and two ViewPagers, among others. Both inflate overloads build the tree
 * and hand its root to bind. bind looks up every child by id in a fixed order. If one is missing,
 * it throws naming the first absent id. Otherwise it passes all of them to the private
 * constructor, which only stores them. The root LinearLayout is stored twice, as rootView and as
 * llContainer.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class HomeActivityOrderCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDate;

  /**
   * Holds the root view itself, the same object returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Each tab layout and view pager is bound separately under its own id, and nothing here links a
   * tab layout to a pager.
   */
  @NonNull
  public final XTabLayout tabLayout1;

  @NonNull
  public final XTabLayout tabLayout2;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final ViewPager viewPager1;

  @NonNull
  public final ViewPager viewPager2;

  private HomeActivityOrderCountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDate,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llCount,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llTip, @NonNull LinearLayout llType,
      @NonNull FrameLayout mFrameLayout, @NonNull RelativeLayout rlTop,
      @NonNull XTabLayout tabLayout1, @NonNull XTabLayout tabLayout2, @NonNull TextView tvDate,
      @NonNull TextView tvTotal, @NonNull TextView tvType, @NonNull ViewPager viewPager1,
      @NonNull ViewPager viewPager2) {
    this.rootView = rootView;
    this.ivDate = ivDate;
    this.llContainer = llContainer;
    this.llCount = llCount;
    this.llDate = llDate;
    this.llTip = llTip;
    this.llType = llType;
    this.mFrameLayout = mFrameLayout;
    this.rlTop = rlTop;
    this.tabLayout1 = tabLayout1;
    this.tabLayout2 = tabLayout2;
    this.tvDate = tvDate;
    this.tvTotal = tvTotal;
    this.tvType = tvType;
    this.viewPager1 = viewPager1;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityOrderCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityOrderCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater satisfies the instanceof test, so XMLParseInstrumentation.inflate
    // produces root, called with the parent and false.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.home_activity_order_count, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.home_activity_order_count, parent,
          false);
    }
    // Inflating with attach false and then adding root keeps root as the layout root that bind
    // expects. parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityOrderCountBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.iv_date;
      ImageView ivDate = rootView.findViewById(id);
      if (ivDate == null) {
        break missingId;
      }

      // This cast comes after the iv_date lookup. A missing iv_date is reported as a missing view
      // first; otherwise a non-LinearLayout root fails here with ClassCastException.
      LinearLayout llContainer = (LinearLayout) rootView;

      // The remaining thirteen lookups share the pattern: set id, search the whole tree under
      // rootView, and break out on null. id always names the view that failed.
      id = R.id.ll_count;
      LinearLayout llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = rootView.findViewById(id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = rootView.findViewById(id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tabLayout1;
      XTabLayout tabLayout1 = rootView.findViewById(id);
      if (tabLayout1 == null) {
        break missingId;
      }

      id = R.id.tabLayout2;
      XTabLayout tabLayout2 = rootView.findViewById(id);
      if (tabLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewPager1;
      ViewPager viewPager1 = rootView.findViewById(id);
      if (viewPager1 == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means every field has a non-null view.
      id = R.id.viewPager2;
      ViewPager viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, and rootView appears twice,
      // once as the private root and once as llContainer.
      return new HomeActivityOrderCountBinding((LinearLayout) rootView, ivDate, llContainer,
          llCount, llDate, llTip, llType, mFrameLayout, rlTop, tabLayout1, tabLayout2, tvDate,
          tvTotal, tvType, viewPager1, viewPager2);
    }
    // Example: if every view through tabLayout1 resolves but tabLayout2 does not, id equals
    // R.id.tabLayout2, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
