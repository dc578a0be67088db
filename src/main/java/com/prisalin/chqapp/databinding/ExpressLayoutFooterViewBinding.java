/*
 * Wraps the footer layout, whose LinearLayout root has no child views looked up, in a ViewBinding.
 * inflate builds the view tree and passes it to bind, which only checks the root and casts it.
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

public final class ExpressLayoutFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ExpressLayoutFooterViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressLayoutFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressLayoutFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater passes this instanceof test, so inflation goes through
    // XMLParseInstrumentation.inflate. Both calls pass attachToRoot as false, so the root is added
    // to the parent below, not during inflation.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.express_layout_footer_view, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.express_layout_footer_view, parent, false);
    }
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressLayoutFooterViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a LinearLayout.
    return new ExpressLayoutFooterViewBinding((LinearLayout) rootView);
  }
}
