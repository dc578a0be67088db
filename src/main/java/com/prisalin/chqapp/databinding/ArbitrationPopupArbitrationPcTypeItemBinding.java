/*
 * Binds the arbitration_popup_arbitration_pc_type_item layout, whose root is one TextView. inflate
 * creates it, adds it to a parent only on request and hands it to bind. bind checks for null,
 * casts the root to TextView and stores it as both the root and tv.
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

public final class ArbitrationPopupArbitrationPcTypeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same TextView as rootView; there is no separate child to look up.
   */
  @NonNull
  public final TextView tv;

  private ArbitrationPopupArbitrationPcTypeItemBinding(@NonNull TextView rootView,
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
  public static ArbitrationPopupArbitrationPcTypeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then calls addView
   * when attachToParent is true; that path needs a non-null parent.
   */
  @NonNull
  public static ArbitrationPopupArbitrationPcTypeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.arbitration_popup_arbitration_pc_type_item, parent, false);
    }else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.arbitration_popup_arbitration_pc_type_item, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArbitrationPopupArbitrationPcTypeItemBinding bind(@NonNull View rootView) {
    // No id lookups happen, so failure comes only from this null check or from the cast when the
    // root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView tv = (TextView) rootView;

    return new ArbitrationPopupArbitrationPcTypeItemBinding((TextView) rootView, tv);
  }
}
