/*
 * Binds the payment-detail layout, whose root is a ScrollView, to typed references for its twelve
 * TextViews. Callers either call inflate, which inflates
 * R.layout.advancepay_activity_payment_detail and passes the tree to bind, or call bind on a tree
 * that is already inflated. bind looks up each child ID in a fixed order and hands the views to
 * the private constructor, so each public field is set once and never reassigned. If any ID is
 * absent, bind throws rather than returning a partly filled binding.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class AdvancepayActivityPaymentDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvPaymentBizy;

  @NonNull
  public final TextView tvPaymentChargecom;

  @NonNull
  public final TextView tvPaymentCom;

  @NonNull
  public final TextView tvPaymentDate;

  @NonNull
  public final TextView tvPaymentDesc;

  @NonNull
  public final TextView tvPaymentDocid;

  @NonNull
  public final TextView tvPaymentRemark;

  @NonNull
  public final TextView tvPaymentTime;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvPaymentValue;

  @NonNull
  public final TextView tvPaymentpost;

  @NonNull
  public final TextView tvPaymentpre;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already found to be non-null.
   */
  private AdvancepayActivityPaymentDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvPaymentBizy, @NonNull TextView tvPaymentChargecom,
      @NonNull TextView tvPaymentCom, @NonNull TextView tvPaymentDate,
      @NonNull TextView tvPaymentDesc, @NonNull TextView tvPaymentDocid,
      @NonNull TextView tvPaymentRemark, @NonNull TextView tvPaymentTime,
      @NonNull TextView tvPaymentType, @NonNull TextView tvPaymentValue,
      @NonNull TextView tvPaymentpost, @NonNull TextView tvPaymentpre) {
    this.rootView = rootView;
    this.tvPaymentBizy = tvPaymentBizy;
    this.tvPaymentChargecom = tvPaymentChargecom;
    this.tvPaymentCom = tvPaymentCom;
    this.tvPaymentDate = tvPaymentDate;
    this.tvPaymentDesc = tvPaymentDesc;
    this.tvPaymentDocid = tvPaymentDocid;
    this.tvPaymentRemark = tvPaymentRemark;
    this.tvPaymentTime = tvPaymentTime;
    this.tvPaymentType = tvPaymentType;
    this.tvPaymentValue = tvPaymentValue;
    this.tvPaymentpost = tvPaymentpost;
    this.tvPaymentpre = tvPaymentpre;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancepayActivityPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancepayActivityPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The instanceof test is true for any non-null inflater, so this path goes through
    // XMLParseInstrumentation.inflate. attachToRoot is always false here because attaching is done
    // separately below. For LayoutInflater.inflate, a parent passed with false only supplies
    // layout params.
    View root = inflater instanceof LayoutInflater?XMLParseInstrumentation.inflate(inflater, R.layout.advancepay_activity_payment_detail, parent, false):inflater.inflate(R.layout.advancepay_activity_payment_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      // The one-argument inflate passes null with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancepayActivityPaymentDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup. When a lookup returns null and breaks out of this
    // block, id still holds the missing view's ID for the message below. Only the first missing ID
    // in this order is reported, even if later ones are absent too.
    missingId: {
      id = R.id.tv_paymentBizy;
      TextView tvPaymentBizy = rootView.findViewById(id);
      if (tvPaymentBizy == null) {
        break missingId;
      }

      id = R.id.tv_paymentChargecom;
      TextView tvPaymentChargecom = rootView.findViewById(id);
      if (tvPaymentChargecom == null) {
        break missingId;
      }

      id = R.id.tv_paymentCom;
      TextView tvPaymentCom = rootView.findViewById(id);
      if (tvPaymentCom == null) {
        break missingId;
      }

      id = R.id.tv_paymentDate;
      TextView tvPaymentDate = rootView.findViewById(id);
      if (tvPaymentDate == null) {
        break missingId;
      }

      id = R.id.tv_paymentDesc;
      TextView tvPaymentDesc = rootView.findViewById(id);
      if (tvPaymentDesc == null) {
        break missingId;
      }

      id = R.id.tv_paymentDocid;
      TextView tvPaymentDocid = rootView.findViewById(id);
      if (tvPaymentDocid == null) {
        break missingId;
      }

      id = R.id.tv_paymentRemark;
      TextView tvPaymentRemark = rootView.findViewById(id);
      if (tvPaymentRemark == null) {
        break missingId;
      }

      id = R.id.tv_paymentTime;
      TextView tvPaymentTime = rootView.findViewById(id);
      if (tvPaymentTime == null) {
        break missingId;
      }

      id = R.id.tv_paymentType;
      TextView tvPaymentType = rootView.findViewById(id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tv_paymentValue;
      TextView tvPaymentValue = rootView.findViewById(id);
      if (tvPaymentValue == null) {
        break missingId;
      }

      id = R.id.tv_paymentpost;
      TextView tvPaymentpost = rootView.findViewById(id);
      if (tvPaymentpost == null) {
        break missingId;
      }

      id = R.id.tv_paymentpre;
      TextView tvPaymentpre = rootView.findViewById(id);
      if (tvPaymentpre == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a ScrollView, even
      // though every child was found.
      return new AdvancepayActivityPaymentDetailBinding((ScrollView) rootView, tvPaymentBizy,
          tvPaymentChargecom, tvPaymentCom, tvPaymentDate, tvPaymentDesc, tvPaymentDocid,
          tvPaymentRemark, tvPaymentTime, tvPaymentType, tvPaymentValue, tvPaymentpost,
          tvPaymentpre);
    }
    // getResourceName turns the numeric ID into its full name. For example, a missing
    // tv_paymentpre becomes "com.prisalin.chqapp:id/tv_paymentpre".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
