/*
 * Binds the recharge layout, rooted at a LinearLayout, to typed references for four EditTexts and
 * two TextViews, btnSearch and tvReset. inflate creates the tree from
 * R.layout.advancepay_activity_recharge, attaches it to a parent only if asked, and passes it to
 * bind. bind finds each child in a fixed order and builds the binding only when all six exist.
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

public final class AdvancepayActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText etBusiness;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etType;

  @NonNull
  public final TextView tvReset;

  private AdvancepayActivityRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSearch, @NonNull EditText etBusiness, @NonNull EditText etMoney,
      @NonNull EditText etPassword, @NonNull EditText etType, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etBusiness = etBusiness;
    this.etMoney = etMoney;
    this.etPassword = etPassword;
    this.etType = etType;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancepayActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancepayActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The instanceof check is true whenever inflater is non-null, which routes inflation through
    // XMLParseInstrumentation.inflate. attachToRoot is false on both branches.
    View root = inflater instanceof LayoutInflater?XMLParseInstrumentation.inflate(inflater, R.layout.advancepay_activity_recharge, parent, false):inflater.inflate(R.layout.advancepay_activity_recharge, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancepayActivityRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order below sets which ID is blamed. If btn_search and et_type were both absent,
      // btn_search would be reported, because the block is left at the first null.
      id = R.id.btn_search;
      TextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_business;
      EditText etBusiness = rootView.findViewById(id);
      if (etBusiness == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_type;
      EditText etType = rootView.findViewById(id);
      if (etType == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new AdvancepayActivityRechargeBinding((LinearLayout) rootView, btnSearch, etBusiness,
          etMoney, etPassword, etType, tvReset);
    }
    // Converts the last assigned id into its resource name, such as
    // "com.prisalin.chqapp:id/tv_reset", for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
