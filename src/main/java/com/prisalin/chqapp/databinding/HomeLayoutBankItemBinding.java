/*
 * Binds the home_layout_bank_item tree to its LinearLayout root and five TextViews. bind treats
 * the root itself as llItem without a lookup, then finds the five text IDs in order. inflate
 * builds the tree and passes it to bind, so both paths end in the same checks.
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

public final class HomeLayoutBankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvProvince;

  private HomeLayoutBankItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull TextView tvCity, @NonNull TextView tvCountry,
      @NonNull TextView tvName, @NonNull TextView tvNo, @NonNull TextView tvProvince) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvProvince = tvProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutBankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutBankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // This negated instanceof is true only for a null inflater, so ordinary calls inflate through
    // the imported helper.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.home_layout_bank_item, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.home_layout_bank_item, parent, false);
    }
    if (attachToParent) {
      // Because attaching happens here, a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutBankItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException here rather than producing a missing-view error.
      LinearLayout llItem = (LinearLayout) rootView;

      // From here each failing lookup breaks with id set to its ID. For example, a missing tv_no
      // leaves id at R.id.tv_no after tv_city, tv_country and tv_name were found.
      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = rootView.findViewById(id);
      if (tvProvince == null) {
        break missingId;
      }

      return new HomeLayoutBankItemBinding((LinearLayout) rootView, llItem, tvCity, tvCountry,
          tvName, tvNo, tvProvince);
    }
    // Names the missing view by its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
