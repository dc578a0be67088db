/*
 * Binds the home_activity_yhb_bill layout. Its root is a RelativeLayout, and it has eighteen
 * children: seven LinearLayouts, a FrameLayout, two RecyclerViews, a second RelativeLayout and
 * seven TextViews. Both inflate overloads inflate the layout and then call bind. bind resolves
 * every child by id in a fixed order before any instance exists. The constructor only stores what
 * bind found, so every public field of a returned object is non-null and fixed for its lifetime.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class HomeActivityYhbBillBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike most of its sibling bindings, which is why getRoot returns
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout countGroup;

  @NonNull
  public final LinearLayout lb1;

  @NonNull
  public final LinearLayout lb2;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llRealMoney;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final FrameLayout mFrameLayout;

  /**
   * Declared and cast as TextView, so code that uses these two fields gets only TextView methods.
   */
  @NonNull
  public final TextView rb01;

  @NonNull
  public final TextView rb02;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRealMoney;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvType;

  /**
   * bind passes the arguments in the same order as the parameters. Two arguments of the same type,
   * such as rv1 and rv2, would compile even if swapped, so the order must stay as it is.
   */
  private HomeActivityYhbBillBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout countGroup, @NonNull LinearLayout lb1, @NonNull LinearLayout lb2,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llRealMoney, @NonNull LinearLayout llType,
      @NonNull FrameLayout mFrameLayout, @NonNull TextView rb01, @NonNull TextView rb02,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rv1, @NonNull RecyclerView rv2,
      @NonNull TextView tvDate, @NonNull TextView tvRealMoney, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalMoney, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.countGroup = countGroup;
    this.lb1 = lb1;
    this.lb2 = lb2;
    this.llContainer = llContainer;
    this.llDate = llDate;
    this.llRealMoney = llRealMoney;
    this.llType = llType;
    this.mFrameLayout = mFrameLayout;
    this.rb01 = rb01;
    this.rb02 = rb02;
    this.rlTitle = rlTitle;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.tvDate = tvDate;
    this.tvRealMoney = tvRealMoney;
    this.tvTotal = tvTotal;
    this.tvTotalMoney = tvTotalMoney;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityYhbBillBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the root detached and not sized for any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityYhbBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater passes this test, so the layout is inflated through
    // XMLParseInstrumentation.inflate with attachToParent false. Attaching happens in the next
    // step, where a null parent with attachToParent true makes addView throw a
    // NullPointerException.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.home_activity_yhb_bill, parent, false);
    }else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.home_activity_yhb_bill, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the tree whether or not it was attached. A missing id therefore throws after
    // the view has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static HomeActivityYhbBillBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Eighteen lookups run in order, and the first null breaks out with id still naming that view.
    // For example, if count_group, lb1 and lb2 are found but ll_container is missing, the
    // exception names ll_container and the remaining fourteen ids are not searched.
    missingId: {
      id = R.id.count_group;
      LinearLayout countGroup = (LinearLayout) rootView.findViewById(id);
      if (countGroup == null) {
        break missingId;
      }

      id = R.id.lb1;
      LinearLayout lb1 = (LinearLayout) rootView.findViewById(id);
      if (lb1 == null) {
        break missingId;
      }

      id = R.id.lb2;
      LinearLayout lb2 = (LinearLayout) rootView.findViewById(id);
      if (lb2 == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = (LinearLayout) rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_real_money;
      LinearLayout llRealMoney = (LinearLayout) rootView.findViewById(id);
      if (llRealMoney == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = (LinearLayout) rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.mFrameLayout;
      // The id and the field share the name mFrameLayout, so renaming the id in the layout also
      // changes the R.id constant used here.
      FrameLayout mFrameLayout = (FrameLayout) rootView.findViewById(id);
      if (mFrameLayout == null) {
        break missingId;
      }

      // findViewById returns the first match in the tree, searching rootView and its descendants.
      // If the layout reuses an id in a nested view, the first match is bound.
      id = R.id.rb01;
      TextView rb01 = (TextView) rootView.findViewById(id);
      if (rb01 == null) {
        break missingId;
      }

      id = R.id.rb02;
      TextView rb02 = (TextView) rootView.findViewById(id);
      if (rb02 == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv1;
      RecyclerView rv1 = (RecyclerView) rootView.findViewById(id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv2;
      RecyclerView rv2 = (RecyclerView) rootView.findViewById(id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_real_money;
      TextView tvRealMoney = (TextView) rootView.findViewById(id);
      if (tvRealMoney == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = (TextView) rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = (TextView) rootView.findViewById(id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eighteen children are found. A tree with
      // a different root type gets past every lookup and then fails here with a
      // ClassCastException.
      return new HomeActivityYhbBillBinding((RelativeLayout) rootView, countGroup, lb1, lb2,
          llContainer, llDate, llRealMoney, llType, mFrameLayout, rb01, rb02, rlTitle, rv1, rv2,
          tvDate, tvRealMoney, tvTotal, tvTotalMoney, tvType);
    }
    // The id reaching this point is the one that failed, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
