/*
 * Binds the pre-transfer-fund layout, rooted at a LinearLayout, to typed references for its three
 * EditTexts, a TextView named btnSearch, a tip LinearLayout and a tip TextView. inflate builds the
 * view tree from R.layout.advancepay_activity_pre_transfer_fund, optionally adds it to a parent,
 * and then delegates to bind. bind resolves every ID in order and throws if any is missing.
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

public final class AdvancepayActivityPreTransferFundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText etIn;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etOut;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TextView tvTip;

  private AdvancepayActivityPreTransferFundBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSearch, @NonNull EditText etIn, @NonNull EditText etMoney,
      @NonNull EditText etOut, @NonNull LinearLayout llTip, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etIn = etIn;
    this.etMoney = etMoney;
    this.etOut = etOut;
    this.llTip = llTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancepayActivityPreTransferFundBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither gives the root a parent nor attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancepayActivityPreTransferFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For a non-null inflater the instanceof check always holds, so
    // XMLParseInstrumentation.inflate is used. attachToRoot stays false whatever attachToParent
    // says.
    View root = inflater instanceof LayoutInflater?XMLParseInstrumentation.inflate(inflater, R.layout.advancepay_activity_pre_transfer_fund, parent, false):inflater.inflate(R.layout.advancepay_activity_pre_transfer_fund, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancepayActivityPreTransferFundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it pointing at the first view that was
      // not found. A view found under an ID but of an incompatible class fails the typed
      // assignment with ClassCastException instead.
      id = R.id.btn_search;
      TextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_in;
      EditText etIn = rootView.findViewById(id);
      if (etIn == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_out;
      EditText etOut = rootView.findViewById(id);
      if (etOut == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = rootView.findViewById(id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws.
      return new AdvancepayActivityPreTransferFundBinding((LinearLayout) rootView, btnSearch, etIn,
          etMoney, etOut, llTip, tvTip);
    }
    // The ID is resolved to a name such as "com.prisalin.chqapp:id/et_money" so that the exception
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
