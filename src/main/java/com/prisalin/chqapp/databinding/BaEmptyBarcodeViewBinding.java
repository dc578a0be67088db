/*
 * Binds the ba_empty_barcode_view layout, which has no child views to look up, so the binding
 * holds only its LinearLayout root. inflate creates the tree and bind wraps it.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class BaEmptyBarcodeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BaEmptyBarcodeViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaEmptyBarcodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaEmptyBarcodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if(inflater instanceof LayoutInflater){
    root = XMLParseInstrumentation.inflate(inflater, R.layout.ba_empty_barcode_view, parent, false);
    }else{
    root = inflater.inflate(R.layout.ba_empty_barcode_view, parent, false);
    }
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaEmptyBarcodeViewBinding bind(@NonNull View rootView) {
    // With no children to look up, this bind checks the root itself at runtime. A null root throws
    // NullPointerException with the message rootView instead of reaching the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new BaEmptyBarcodeViewBinding((LinearLayout) rootView);
  }
}
