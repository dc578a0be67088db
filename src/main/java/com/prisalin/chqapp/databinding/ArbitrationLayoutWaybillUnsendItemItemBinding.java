/*
 * Binds the arbitration_layout_waybill_unsend_item_item layout, whose root is itself the only
 * bound view, a TextView. inflate creates the view, adds it to a parent only on request and passes
 * it to bind. bind checks the root for null, casts it to TextView and stores it as both the root
 * and tv.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ArbitrationLayoutWaybillUnsendItemItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds the same TextView as rootView, so getRoot() and tv refer to one view.
   */
  @NonNull
  public final TextView tv;

  private ArbitrationLayoutWaybillUnsendItemItemBinding(@NonNull TextView rootView,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArbitrationLayoutWaybillUnsendItemItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflate call uses attachToRoot false and adds the view to parent afterwards only when
   * attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static ArbitrationLayoutWaybillUnsendItemItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.arbitration_layout_waybill_unsend_item_item, parent, false);
    }else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.arbitration_layout_waybill_unsend_item_item, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArbitrationLayoutWaybillUnsendItemItemBinding bind(@NonNull View rootView) {
    // No ids are looked up here, so the only failures are this null check and a ClassCastException
    // when the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView tv = (TextView) rootView;

    return new ArbitrationLayoutWaybillUnsendItemItemBinding((TextView) rootView, tv);
  }
}
