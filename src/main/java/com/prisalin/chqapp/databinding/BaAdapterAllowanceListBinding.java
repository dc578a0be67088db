/*
 * Binds one row layout, ba_adapter_allowance_list, giving typed access to its LinearLayout root, a
 * nested LinearLayout and four TextViews. An inflate overload inflates the row and passes it to
 * bind, which looks up the five children by ID. If any child is missing, bind throws, naming the
 * first one absent. Otherwise it returns an immutable binding whose public fields hold the found
 * views.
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

public final class BaAdapterAllowanceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout inside the row, looked up separately and distinct from rootView unless the root
   * itself carries R.id.ll_distribute.
   */
  @NonNull
  public final LinearLayout llDistribute;

  @NonNull
  public final TextView tvAllowance;

  @NonNull
  public final TextView tvCustomName;

  @NonNull
  public final TextView tvShopId;

  @NonNull
  public final TextView tvVipCustom;

  /**
   * Only bind calls this. The four TextView parameters share a type, so their order must match
   * bind's argument list exactly.
   */
  private BaAdapterAllowanceListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDistribute, @NonNull TextView tvAllowance,
      @NonNull TextView tvCustomName, @NonNull TextView tvShopId, @NonNull TextView tvVipCustom) {
    this.rootView = rootView;
    this.llDistribute = llDistribute;
    this.tvAllowance = tvAllowance;
    this.tvCustomName = tvCustomName;
    this.tvShopId = tvShopId;
    this.tvVipCustom = tvVipCustom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaAdapterAllowanceListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the row gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaAdapterAllowanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // The instrumented branch is the one taken for any non-null inflater; it never attaches,
    // leaving that to the check below.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.ba_adapter_allowance_list, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.ba_adapter_allowance_list, parent, false);
    }
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaAdapterAllowanceListBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ll_distribute;
      // The typed assignment casts the found view, so a non-LinearLayout under this ID throws
      // ClassCastException rather than returning null.
      LinearLayout llDistribute = rootView.findViewById(id);
      if (llDistribute == null) {
        break missingId;
      }

      id = R.id.tv_allowance;
      TextView tvAllowance = rootView.findViewById(id);
      if (tvAllowance == null) {
        break missingId;
      }

      id = R.id.tv_custom_name;
      TextView tvCustomName = rootView.findViewById(id);
      if (tvCustomName == null) {
        break missingId;
      }

      id = R.id.tv_shop_id;
      TextView tvShopId = rootView.findViewById(id);
      if (tvShopId == null) {
        break missingId;
      }

      id = R.id.tv_vip_custom;
      TextView tvVipCustom = rootView.findViewById(id);
      if (tvVipCustom == null) {
        break missingId;
      }

      // The cast to LinearLayout fails if the row root is of another class.
      return new BaAdapterAllowanceListBinding((LinearLayout) rootView, llDistribute, tvAllowance,
          tvCustomName, tvShopId, tvVipCustom);
    }
    // If tv_shop_id is the first absent view, the two lookups after it are never tried, and the
    // message names tv_shop_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
