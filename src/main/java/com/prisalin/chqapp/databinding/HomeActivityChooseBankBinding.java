/*
 * Binds the home_activity_choose_bank layout, a LinearLayout root with five EditText fields, a
 * RecyclerView and two TextView views, to typed final references. inflate builds the tree and
 * passes it to bind. bind looks up the eight children by id in a fixed order. It either returns a
 * binding holding all of them or throws a NullPointerException naming the first id not found. The
 * binding holds only view references, and callers read or write the EditText contents through the
 * public fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class HomeActivityChooseBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etBank;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etProvince;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so every instance comes from bind after each reference has passed its null check.
   */
  private HomeActivityChooseBankBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAccount, @NonNull EditText etBank, @NonNull EditText etCity,
      @NonNull EditText etCountry, @NonNull EditText etProvince, @NonNull RecyclerView rv,
      @NonNull TextView tvQuery, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etBank = etBank;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etProvince = etProvince;
    this.rv = rv;
    this.tvQuery = tvQuery;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityChooseBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityChooseBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For any non-null inflater the negated instanceof test is false, so the layout is inflated
    // through XMLParseInstrumentation.inflate, never attached at this step.
    View root = !(inflater instanceof LayoutInflater)?inflater.inflate(R.layout.home_activity_choose_bank, parent, false):XMLParseInstrumentation.inflate(inflater , R.layout.home_activity_choose_bank, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityChooseBankBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // When et_city is absent, et_account and et_bank are found first and id holds R.id.et_city at
    // the break. With several views missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.et_account;
      EditText etAccount = (EditText) rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_bank;
      EditText etBank = (EditText) rootView.findViewById(id);
      if (etBank == null) {
        break missingId;
      }

      id = R.id.et_city;
      EditText etCity = (EditText) rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_country;
      EditText etCountry = (EditText) rootView.findViewById(id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_province;
      EditText etProvince = (EditText) rootView.findViewById(id);
      if (etProvince == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_query;
      TextView tvQuery = (TextView) rootView.findViewById(id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, even
      // after all eight children were found.
      return new HomeActivityChooseBankBinding((LinearLayout) rootView, etAccount, etBank, etCity,
          etCountry, etProvince, rv, tvQuery, tvSubmit);
    }
    // getResourceName returns the "package:type/entry" form, for example
    // "com.prisalin.chqapp:id/et_bank" when etBank is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
