/*
 * Binds a layout whose root is a single TextView. inflate builds the view and passes it to bind,
 * which looks up no children and simply wraps the cast root, so getRoot is the only accessor.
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

public final class AdvancepayPopupTextItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AdvancepayPopupTextItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancepayPopupTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment. The TextView gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancepayPopupTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A LayoutInflater argument always passes this test, so XMLParseInstrumentation.inflate does
    // the inflation.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.advancepay_popup_text_item, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.advancepay_popup_text_item, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancepayPopupTextItemBinding bind(@NonNull View rootView) {
    // Casting null to TextView succeeds in Java, so without this check bind could return a binding
    // whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdvancepayPopupTextItemBinding((TextView) rootView);
  }
}
