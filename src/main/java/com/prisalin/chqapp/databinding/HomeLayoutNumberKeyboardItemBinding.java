/*
 * Wraps an inflated view tree whose root is a RelativeLayout containing a TextView with id tv.
 * Both inflate overloads end in bind, which can also wrap a tree inflated elsewhere, so an
 * instance exists only once tv has been found.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

/**
 * 数字键盘item
 */
public final class HomeLayoutNumberKeyboardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv;

  private HomeLayoutNumberKeyboardItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutNumberKeyboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutNumberKeyboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // The parameter is typed LayoutInflater, so for any non-null inflater this test is false and
    // XMLParseInstrumentation does the inflation.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.home_layout_number_keyboard_item, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.home_layout_number_keyboard_item, parent, false);
    }
    if (attachToParent) {
      // Inflating with false and adding here keeps bind working on the inflated root rather than
      // the parent; parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutNumberKeyboardItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      TextView tv = rootView.findViewById(R.id.tv);
      if (tv == null) {
        id = R.id.tv;
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException.
      return new HomeLayoutNumberKeyboardItemBinding((RelativeLayout) rootView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
