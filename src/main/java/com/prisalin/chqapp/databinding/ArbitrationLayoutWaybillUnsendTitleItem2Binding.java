/*
 * Binds the arbitration_layout_waybill_unsend_title_item2 layout, a LinearLayout root that holds a
 * TextView with id tv. inflate creates the tree, adds it to a parent only on request and always
 * ends in bind. bind finds tv by id, and it throws a NullPointerException naming the id when that
 * view is absent. The root and tv are kept in final fields for the caller to fill in.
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

public final class ArbitrationLayoutWaybillUnsendTitleItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root rather than being the root, unlike the single-TextView item
   * bindings.
   */
  @NonNull
  public final TextView tv;

  private ArbitrationLayoutWaybillUnsendTitleItem2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArbitrationLayoutWaybillUnsendTitleItem2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses attachToRoot false so the parent only provides layout params, and attaches by addView
   * when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ArbitrationLayoutWaybillUnsendTitleItem2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.arbitration_layout_waybill_unsend_title_item2, parent, false);
    }else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.arbitration_layout_waybill_unsend_title_item2, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArbitrationLayoutWaybillUnsendTitleItem2Binding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the error.
    int id;
    // A layout without the tv id breaks out here. The root must also be a LinearLayout, or the
    // cast in the constructor call throws ClassCastException.
    missingId: {
      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new ArbitrationLayoutWaybillUnsendTitleItem2Binding((LinearLayout) rootView, tv);
    }
    // The id still holds R.id.tv, and getResourceName expands it to its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
