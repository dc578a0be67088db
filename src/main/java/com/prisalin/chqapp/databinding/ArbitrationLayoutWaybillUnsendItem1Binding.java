/*
 * Binds the arbitration_layout_waybill_unsend_item1 layout. The inflate methods build the view
 * tree, add it to a parent only when asked, and always finish in bind. bind casts the root to
 * LinearLayout and looks up four TextViews by id. If any lookup returns null, binding stops with a
 * NullPointerException that names that id. Otherwise the private constructor stores the root and
 * the found views in final fields that never change afterwards.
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

public final class ArbitrationLayoutWaybillUnsendItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking this
   * view up by id.
   */
  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  private ArbitrationLayoutWaybillUnsendItem1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem1, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4) {
    this.rootView = rootView;
    this.llItem1 = llItem1;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArbitrationLayoutWaybillUnsendItem1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false, so the parent only supplies layout params while inflating. The view
   * is then added to the parent by hand when attachToParent is true, which needs a non-null parent
   * or addView fails.
   */
  @NonNull
  public static ArbitrationLayoutWaybillUnsendItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For any non-null inflater this test is false, so inflation goes through
    // XMLParseInstrumentation.inflate.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.arbitration_layout_waybill_unsend_item1, parent, false);
    }else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.arbitration_layout_waybill_unsend_item1, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArbitrationLayoutWaybillUnsendItem1Binding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup stores its id before searching, so breaking out on the first null leaves id on
    // the missing view. For example, if tv1 and tv2 are found but tv3 is not, the error names tv3
    // and tv4 is never searched.
    missingId: {
      LinearLayout llItem1 = (LinearLayout) rootView;

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      return new ArbitrationLayoutWaybillUnsendItem1Binding((LinearLayout) rootView, llItem1, tv1,
          tv2, tv3, tv4);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
