/*
 * Binds the arbitration_layout_waybill_unsend_title_item1 layout, whose root is a single TextView.
 * inflate builds that view, adds it to a parent only when asked and hands it to bind. bind rejects
 * a null root, casts it to TextView and keeps it as both getRoot() and tv.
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

public final class ArbitrationLayoutWaybillUnsendTitleItem1Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds the same object as rootView: bind passes the root cast to TextView for both arguments.
   */
  @NonNull
  public final TextView tv;

  private ArbitrationLayoutWaybillUnsendTitleItem1Binding(@NonNull TextView rootView,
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
  public static ArbitrationLayoutWaybillUnsendTitleItem1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only supplies layout params, then calls addView
   * itself when attachToParent is true; a null parent in that case fails there.
   */
  @NonNull
  public static ArbitrationLayoutWaybillUnsendTitleItem1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.arbitration_layout_waybill_unsend_title_item1, parent, false);
    }else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.arbitration_layout_waybill_unsend_title_item1, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArbitrationLayoutWaybillUnsendTitleItem1Binding bind(@NonNull View rootView) {
    // This null check and the cast below are the only ways binding can fail, since nothing is
    // searched by id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView tv = (TextView) rootView;

    return new ArbitrationLayoutWaybillUnsendTitleItem1Binding((TextView) rootView, tv);
  }
}
