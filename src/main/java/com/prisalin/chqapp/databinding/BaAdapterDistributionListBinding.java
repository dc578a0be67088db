/*
 * Binds the ba_adapter_distribution_list row layout: a LinearLayout root with one CheckBox and two
 * TextViews. The inflate overloads inflate the row and forward it to bind, which finds the three
 * children by ID and throws on the first one missing. Otherwise bind returns a binding whose final
 * fields refer to the found views.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class BaAdapterDistributionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Being a CheckBox, its checked state can be read and set through this field.
   */
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final TextView tvCustomName;

  @NonNull
  public final TextView tvVipCustom;

  /**
   * The two TextView parameters share a type, so their order must stay in step with the call in
   * bind.
   */
  private BaAdapterDistributionListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCheck, @NonNull TextView tvCustomName, @NonNull TextView tvVipCustom) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.tvCustomName = tvCustomName;
    this.tvVipCustom = tvVipCustom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaAdapterDistributionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaAdapterDistributionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null LayoutInflater passes the instanceof test, so XMLParseInstrumentation.inflate
    // builds the row with attachToRoot false.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.ba_adapter_distribution_list, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.ba_adapter_distribution_list, parent, false);
    }
    // Attaching happens only after inflation, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaAdapterDistributionListBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cb_check;
      // The search covers rootView and its descendants. A view of a class other than CheckBox
      // under this ID fails the cast instead of the null check.
      CheckBox cbCheck = rootView.findViewById(id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.tv_custom_name;
      TextView tvCustomName = rootView.findViewById(id);
      if (tvCustomName == null) {
        break missingId;
      }

      id = R.id.tv_vip_custom;
      TextView tvVipCustom = rootView.findViewById(id);
      if (tvVipCustom == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the row is not a LinearLayout.
      return new BaAdapterDistributionListBinding((LinearLayout) rootView, cbCheck, tvCustomName,
          tvVipCustom);
    }
    // id still holds the last ID tried; if cb_check is absent, neither TextView is searched for
    // and the message names cb_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
