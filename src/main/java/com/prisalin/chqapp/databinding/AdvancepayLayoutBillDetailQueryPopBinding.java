/*
 * Binds the bill-detail query pop layout, rooted at a LinearLayout, to typed references for its
 * four EditTexts, a mask View, query and reset TextViews, and llPop. inflate creates the tree from
 * R.layout.advancepay_layout_bill_detail_query_pop and passes it to bind, after adding it to a
 * parent if asked. bind finds each child by ID, but llPop is the root itself rather than a child,
 * so llPop and getRoot return the same object.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class AdvancepayLayoutBillDetailQueryPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBranch;

  @NonNull
  public final EditText etCustomer;

  @NonNull
  public final EditText etEndDate;

  @NonNull
  public final EditText etStartDate;

  @NonNull
  public final LinearLayout llPop;

  /**
   * Typed as plain View, so any view class under pop_mask binds without a cast failure.
   */
  @NonNull
  public final View popMask;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvReset;

  private AdvancepayLayoutBillDetailQueryPopBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBranch, @NonNull EditText etCustomer, @NonNull EditText etEndDate,
      @NonNull EditText etStartDate, @NonNull LinearLayout llPop, @NonNull View popMask,
      @NonNull TextView tvQuery, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.etBranch = etBranch;
    this.etCustomer = etCustomer;
    this.etEndDate = etEndDate;
    this.etStartDate = etStartDate;
    this.llPop = llPop;
    this.popMask = popMask;
    this.tvQuery = tvQuery;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancepayLayoutBillDetailQueryPopBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancepayLayoutBillDetailQueryPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For any non-null inflater the instanceof check passes and XMLParseInstrumentation.inflate is
    // used. attachToRoot is always false.
    View root = inflater instanceof LayoutInflater?XMLParseInstrumentation.inflate(inflater, R.layout.advancepay_layout_bill_detail_query_pop, parent, false):inflater.inflate(R.layout.advancepay_layout_bill_detail_query_pop, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancepayLayoutBillDetailQueryPopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves the first missing ID in it for the
    // message below.
    missingId: {
      id = R.id.et_branch;
      EditText etBranch = rootView.findViewById(id);
      if (etBranch == null) {
        break missingId;
      }

      id = R.id.et_customer;
      EditText etCustomer = rootView.findViewById(id);
      if (etCustomer == null) {
        break missingId;
      }

      id = R.id.et_end_date;
      EditText etEndDate = rootView.findViewById(id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.et_start_date;
      EditText etStartDate = rootView.findViewById(id);
      if (etStartDate == null) {
        break missingId;
      }

      // Uses the root directly rather than looking it up, and does not touch id. A root that is
      // not a LinearLayout fails here with ClassCastException before pop_mask is searched.
      LinearLayout llPop = (LinearLayout) rootView;

      id = R.id.pop_mask;
      View popMask = rootView.findViewById(id);
      if (popMask == null) {
        break missingId;
      }

      id = R.id.tv_query;
      TextView tvQuery = rootView.findViewById(id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      return new AdvancepayLayoutBillDetailQueryPopBinding((LinearLayout) rootView, etBranch,
          etCustomer, etEndDate, etStartDate, llPop, popMask, tvQuery, tvReset);
    }
    // Names the missing view, for example "com.prisalin.chqapp:id/tv_query". It never names the
    // llPop root, since no lookup is done for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
