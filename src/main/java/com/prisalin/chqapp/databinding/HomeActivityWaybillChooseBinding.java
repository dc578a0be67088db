/*
 * Binds the home_activity_waybill_choose layout: a root LinearLayout holding a CheckBox, an
 * ImageView, a LinearLayout, a RecyclerView and two TextViews. inflate creates the tree and may
 * attach it to a parent, and it always ends in bind. bind checks the six ids one after another and
 * builds the instance only when all are present. The fields are final, so the binding cannot be
 * pointed at another tree afterwards.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class HomeActivityWaybillChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateRange;

  private HomeActivityWaybillChooseBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb,
      @NonNull ImageView iv, @NonNull LinearLayout llSubmit, @NonNull RecyclerView rv,
      @NonNull TextView tvDate, @NonNull TextView tvDateRange) {
    this.rootView = rootView;
    this.cb = cb;
    this.iv = iv;
    this.llSubmit = llSubmit;
    this.rv = rv;
    this.tvDate = tvDate;
    this.tvDateRange = tvDateRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityWaybillChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller has to add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityWaybillChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always passes this instanceof test, so inflation goes through
    // XMLParseInstrumentation.inflate. The parent only shapes the root's layout parameters here.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.home_activity_waybill_choose, parent, false);
    }else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.home_activity_waybill_choose, parent, false);
    }
    // addView runs before bind, so a tree that lacks a required id is still left attached to the
    // parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityWaybillChooseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.cb;
      // Each cast is checked at runtime: if the view with this id is not a CheckBox, a
      // ClassCastException is thrown instead of the missing-view error.
      CheckBox cb = (CheckBox) rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      // The lookup order decides which id the error names. With cb present but iv absent, the
      // message names iv, even if later ids are missing too.
      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = (LinearLayout) rootView.findViewById(id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_range;
      TextView tvDateRange = (TextView) rootView.findViewById(id);
      if (tvDateRange == null) {
        break missingId;
      }

      // The root is cast last, so only a tree with all six children found gets as far as the
      // LinearLayout type check.
      return new HomeActivityWaybillChooseBinding((LinearLayout) rootView, cb, iv, llSubmit, rv,
          tvDate, tvDateRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
