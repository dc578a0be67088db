/*
 * Binds the advance-pay fragment layout, rooted at a LinearLayout, to fourteen typed views. These
 * include a DragTopLayout with its top and content LinearLayouts, a SwipeRefreshLayout, a
 * RecyclerView, a RadioGroup with two RadioButtons and several TextViews. inflate builds the tree
 * from R.layout.advancepay_fragment_advance_pay, attaches it only on request, and delegates to
 * bind. bind looks up each ID in turn, then passes all views to the private constructor, so each
 * field refers to a view inside the same tree as getRoot. If any one ID is missing, no binding is
 * returned.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

import github.chenupt.dragtoplayout.DragTopLayout;

public final class AdvancepayFragmentAdvancePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dragContentView;

  /**
   * Declared with the DragTopLayout class from github.chenupt.dragtoplayout, so the layout must
   * use that class or a subclass for this ID.
   */
  @NonNull
  public final DragTopLayout dragTopLayout;

  @NonNull
  public final LinearLayout dragTopView;

  @NonNull
  public final LinearLayout llHuakuan;

  @NonNull
  public final LinearLayout llMingxi;

  /**
   * The RecyclerView is bound as found. This binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RadioGroup selectGroup;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvBalance;

  /**
   * Typed RadioButton despite the tv prefix, so callers get RadioButton methods such as
   * setChecked.
   */
  @NonNull
  public final RadioButton tvSelect1;

  @NonNull
  public final RadioButton tvSelect2;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvType;

  /**
   * Private, reached only from bind after every one of the fourteen views has been found.
   */
  private AdvancepayFragmentAdvancePayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dragContentView, @NonNull DragTopLayout dragTopLayout,
      @NonNull LinearLayout dragTopView, @NonNull LinearLayout llHuakuan,
      @NonNull LinearLayout llMingxi, @NonNull RecyclerView rv, @NonNull RadioGroup selectGroup,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvBalance,
      @NonNull RadioButton tvSelect1, @NonNull RadioButton tvSelect2, @NonNull TextView tvStatus,
      @NonNull TextView tvTotal, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.dragContentView = dragContentView;
    this.dragTopLayout = dragTopLayout;
    this.dragTopView = dragTopView;
    this.llHuakuan = llHuakuan;
    this.llMingxi = llMingxi;
    this.rv = rv;
    this.selectGroup = selectGroup;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBalance = tvBalance;
    this.tvSelect1 = tvSelect1;
    this.tvSelect2 = tvSelect2;
    this.tvStatus = tvStatus;
    this.tvTotal = tvTotal;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancepayFragmentAdvancePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancepayFragmentAdvancePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null inflater always passes the instanceof test, so XMLParseInstrumentation.inflate
    // does the work. The false attachToRoot leaves attaching to the check below.
    View root = inflater instanceof LayoutInflater?XMLParseInstrumentation.inflate(inflater, R.layout.advancepay_fragment_advance_pay, parent, false):inflater.inflate(R.layout.advancepay_fragment_advance_pay, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancepayFragmentAdvancePayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means a break leaves the failed ID in id. drag_content_view is
    // checked first, so it is the one reported if several views are missing. Each typed assignment
    // also throws ClassCastException if the layout uses an incompatible class under that ID.
    missingId: {
      id = R.id.drag_content_view;
      LinearLayout dragContentView = rootView.findViewById(id);
      if (dragContentView == null) {
        break missingId;
      }

      id = R.id.drag_top_layout;
      DragTopLayout dragTopLayout = rootView.findViewById(id);
      if (dragTopLayout == null) {
        break missingId;
      }

      id = R.id.drag_top_view;
      LinearLayout dragTopView = rootView.findViewById(id);
      if (dragTopView == null) {
        break missingId;
      }

      id = R.id.ll_huakuan;
      LinearLayout llHuakuan = rootView.findViewById(id);
      if (llHuakuan == null) {
        break missingId;
      }

      id = R.id.ll_mingxi;
      LinearLayout llMingxi = rootView.findViewById(id);
      if (llMingxi == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.select_group;
      RadioGroup selectGroup = rootView.findViewById(id);
      if (selectGroup == null) {
        break missingId;
      }

      // This ID is named swipeRefreshLayout in camel case, unlike the snake_case IDs around it. A
      // rename in the layout has to match R.id.swipeRefreshLayout exactly.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_select1;
      RadioButton tvSelect1 = rootView.findViewById(id);
      if (tvSelect1 == null) {
        break missingId;
      }

      id = R.id.tv_select2;
      RadioButton tvSelect2 = rootView.findViewById(id);
      if (tvSelect2 == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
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

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new AdvancepayFragmentAdvancePayBinding((LinearLayout) rootView, dragContentView,
          dragTopLayout, dragTopView, llHuakuan, llMingxi, rv, selectGroup, swipeRefreshLayout,
          tvBalance, tvSelect1, tvSelect2, tvStatus, tvTotal, tvType);
    }
    // Resolves the failed ID to its full resource name, such as "com.prisalin.chqapp:id/rv", for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
