/*
 * Builds the recharge item layout and binds it. inflate turns the layout resource into a view tree
 * and passes its root to bind. bind looks up five text views by id and stores them, with the root,
 * in final fields. The root LinearLayout is stored twice, as rootView and as llPayment. If a
 * lookup finds nothing, bind throws NullPointerException naming that id, so no binding exists with
 * a field left unset.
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

public final class AdvancepayLayoutRechargeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind takes it from a cast of the root rather than from a
   * findViewById lookup.
   */
  @NonNull
  public final LinearLayout llPayment;

  @NonNull
  public final TextView tvPaymentBizy;

  @NonNull
  public final TextView tvPaymentDesc;

  @NonNull
  public final TextView tvPaymentTime;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvPaymentValue;

  private AdvancepayLayoutRechargeItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPayment, @NonNull TextView tvPaymentBizy,
      @NonNull TextView tvPaymentDesc, @NonNull TextView tvPaymentTime,
      @NonNull TextView tvPaymentType, @NonNull TextView tvPaymentValue) {
    this.rootView = rootView;
    this.llPayment = llPayment;
    this.tvPaymentBizy = tvPaymentBizy;
    this.tvPaymentDesc = tvPaymentDesc;
    this.tvPaymentTime = tvPaymentTime;
    this.tvPaymentType = tvPaymentType;
    this.tvPaymentValue = tvPaymentValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancepayLayoutRechargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancepayLayoutRechargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A LayoutInflater argument always passes this instanceof test, so inflation goes through
    // XMLParseInstrumentation.inflate. Both calls pass false for attachment and leave it to the
    // step below.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.advancepay_layout_recharge_item, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.advancepay_layout_recharge_item, parent, false);
    }
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    // Adding the view here, not in the inflater, means bind still receives the item root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancepayLayoutRechargeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      LinearLayout llPayment = (LinearLayout) rootView;
      id = R.id.tv_paymentBizy;
      TextView tvPaymentBizy = (TextView) rootView.findViewById(id);
      if (tvPaymentBizy == null) {
        break missingId;
      }

      id = R.id.tv_paymentDesc;
      TextView tvPaymentDesc = (TextView) rootView.findViewById(id);
      if (tvPaymentDesc == null) {
        break missingId;
      }

      id = R.id.tv_paymentTime;
      TextView tvPaymentTime = (TextView) rootView.findViewById(id);
      if (tvPaymentTime == null) {
        break missingId;
      }

      id = R.id.tv_paymentType;
      TextView tvPaymentType = (TextView) rootView.findViewById(id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tv_paymentValue;
      TextView tvPaymentValue = (TextView) rootView.findViewById(id);
      if (tvPaymentValue == null) {
        break missingId;
      }

      return new AdvancepayLayoutRechargeItemBinding((LinearLayout) rootView, llPayment,
          tvPaymentBizy, tvPaymentDesc, tvPaymentTime, tvPaymentType, tvPaymentValue);
    }
    // Reached only through a break, with id holding the first id findViewById missed. If
    // tv_paymentBizy is found but tv_paymentDesc is not, the message names
    // com.prisalin.chqapp:id/tv_paymentDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
