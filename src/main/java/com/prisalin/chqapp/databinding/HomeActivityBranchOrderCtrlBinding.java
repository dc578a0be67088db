/*
 * Binds the home_activity_branch_order_ctrl layout to typed fields. These are a plain View named
 * line, four nested LinearLayout views, a FrameLayout, a RadioGroup, two RadioButton views, a
 * RecyclerView, four TextView views and a ViewPager, plus the LinearLayout root exposed again as
 * llContainer. inflate creates the tree and calls bind, which finds fifteen children by id in
 * field order. bind stops at the first missing one with a NullPointerException naming it.
 * llContainer is taken from the root rather than looked up, so it and getRoot return the same
 * view.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class HomeActivityBranchOrderCtrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so callers get no widget-specific methods without casting.
   */
  @NonNull
  public final View line;

  /**
   * The same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llContent1;

  @NonNull
  public final LinearLayout llContent2;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RadioButton tb1;

  @NonNull
  public final RadioButton tb2;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance comes from bind after all fifteen lookups succeed.
   */
  private HomeActivityBranchOrderCtrlBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llContent1,
      @NonNull LinearLayout llContent2, @NonNull LinearLayout llDate, @NonNull LinearLayout llType,
      @NonNull FrameLayout mFrameLayout, @NonNull RadioGroup radioGroup,
      @NonNull RecyclerView rv, @NonNull RadioButton tb1, @NonNull RadioButton tb2,
      @NonNull TextView tvCompany, @NonNull TextView tvDate, @NonNull TextView tvTotal,
      @NonNull TextView tvType, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.line = line;
    this.llContainer = llContainer;
    this.llContent1 = llContent1;
    this.llContent2 = llContent2;
    this.llDate = llDate;
    this.llType = llType;
    this.mFrameLayout = mFrameLayout;
    this.radioGroup = radioGroup;
    this.rv = rv;
    this.tb1 = tb1;
    this.tb2 = tb2;
    this.tvCompany = tvCompany;
    this.tvDate = tvDate;
    this.tvTotal = tvTotal;
    this.tvType = tvType;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBranchOrderCtrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBranchOrderCtrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For any non-null inflater the negated instanceof test is false, so inflation goes through
    // XMLParseInstrumentation.inflate, always without attaching here.
    View root = !(inflater instanceof LayoutInflater)?inflater.inflate(R.layout.home_activity_branch_order_ctrl, parent, false):XMLParseInstrumentation.inflate(inflater , R.layout.home_activity_branch_order_ctrl, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBranchOrderCtrlBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // For example, if radio_group is missing, the six lookups before it succeed, id holds
    // R.id.radio_group at the break, and rv and every later id are never searched.
    missingId: {
      id = R.id.line;
      // No cast is applied because line is declared View, so this lookup cannot throw
      // ClassCastException whatever widget carries the id.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root serves as this container without a lookup. The cast throws ClassCastException
      // before ll_content1 is searched if the root is not a LinearLayout.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_content1;
      LinearLayout llContent1 = (LinearLayout) rootView.findViewById(id);
      if (llContent1 == null) {
        break missingId;
      }

      id = R.id.ll_content2;
      LinearLayout llContent2 = (LinearLayout) rootView.findViewById(id);
      if (llContent2 == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = (LinearLayout) rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = (LinearLayout) rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      // This id and R.id.viewPager are written in the same camel case as their fields, so renaming
      // either id in the layout must be mirrored here.
      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = (FrameLayout) rootView.findViewById(id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tb1;
      RadioButton tb1 = (RadioButton) rootView.findViewById(id);
      if (tb1 == null) {
        break missingId;
      }

      id = R.id.tb2;
      RadioButton tb2 = (RadioButton) rootView.findViewById(id);
      if (tb2 == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = (TextView) rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = (TextView) rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llContainer.
      return new HomeActivityBranchOrderCtrlBinding((LinearLayout) rootView, line, llContainer,
          llContent1, llContent2, llDate, llType, mFrameLayout, radioGroup, rv, tb1, tb2, tvCompany,
          tvDate, tvTotal, tvType, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
