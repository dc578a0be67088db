/*
 * Binds the pay-item layout, rooted at a LinearLayout, to five TextViews: three pay fields, a time
 * field and a type field. inflate creates the tree from R.layout.advancepay_layout_pay_item,
 * attaches it to the given parent only if asked, and delegates to bind. bind resolves each ID in
 * order and returns a binding only when all five are present.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class AdvancepayLayoutPayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPay1;

  @NonNull
  public final TextView tvPay2;

  @NonNull
  public final TextView tvPay3;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind with every view already verified non-null.
   */
  private AdvancepayLayoutPayItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPay1,
      @NonNull TextView tvPay2, @NonNull TextView tvPay3, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvPay1 = tvPay1;
    this.tvPay2 = tvPay2;
    this.tvPay3 = tvPay3;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancepayLayoutPayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancepayLayoutPayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The instanceof check holds for any non-null inflater, so XMLParseInstrumentation.inflate
    // runs. Passing the parent with attachToRoot false lets a caller supply a container without
    // the row being added to it.
    View root = inflater instanceof LayoutInflater?XMLParseInstrumentation.inflate(inflater, R.layout.advancepay_layout_pay_item, parent, false):inflater.inflate(R.layout.advancepay_layout_pay_item, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancepayLayoutPayItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, so the first missing ID in this order, starting with tv_pay1,
    // is the one reported.
    missingId: {
      id = R.id.tv_pay1;
      TextView tvPay1 = rootView.findViewById(id);
      if (tvPay1 == null) {
        break missingId;
      }

      id = R.id.tv_pay2;
      TextView tvPay2 = rootView.findViewById(id);
      if (tvPay2 == null) {
        break missingId;
      }

      id = R.id.tv_pay3;
      TextView tvPay3 = rootView.findViewById(id);
      if (tvPay3 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Throws ClassCastException unless the bound root is a LinearLayout.
      return new AdvancepayLayoutPayItemBinding((LinearLayout) rootView, tvPay1, tvPay2, tvPay3,
          tvTime, tvType);
    }
    // Turns the failed ID into a name such as "com.prisalin.chqapp:id/tv_time" for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
