/*
 * Holds the five TextViews of the express_fragment_barcode_assign layout under a LinearLayout
 * root. inflate creates the view tree, attaches it to a parent only when asked, and passes the
 * root to bind. bind looks up each view by id in a fixed order and either returns a complete
 * holder or throws, naming the first view it could not find. The constructor is private and
 * reached only after every lookup has succeeded, so no field of an instance is null.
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

public final class ExpressFragmentBarcodeAssignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv3code;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvYwy;

  private ExpressFragmentBarcodeAssignBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tv3code, @NonNull TextView tvCode, @NonNull TextView tvCustomer,
      @NonNull TextView tvDot, @NonNull TextView tvYwy) {
    this.rootView = rootView;
    this.tv3code = tv3code;
    this.tvCode = tvCode;
    this.tvCustomer = tvCustomer;
    this.tvDot = tvDot;
    this.tvYwy = tvYwy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressFragmentBarcodeAssignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressFragmentBarcodeAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Both branches pass false for attach, so the root is added to the parent only by the addView
    // below.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.express_fragment_barcode_assign, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.express_fragment_barcode_assign, parent, false);
    }
    // Callers that pass true must also pass a non-null parent, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressFragmentBarcodeAssignBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if tv_3code and tv_code are found but tv_customer is not, the exception names
    // tv_customer, and tv_dot and tv_ywy are never searched.
    int id;
    missingId: {
      id = R.id.tv_3code;
      TextView tv3code = rootView.findViewById(id);
      if (tv3code == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextView tvDot = rootView.findViewById(id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_ywy;
      TextView tvYwy = rootView.findViewById(id);
      if (tvYwy == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException, and only
      // after all five lookups have passed.
      return new ExpressFragmentBarcodeAssignBinding((LinearLayout) rootView, tv3code, tvCode,
          tvCustomer, tvDot, tvYwy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
