/*
 * Wraps a LinearLayout-rooted tree holding a plain View named line and seven TextViews, tv1
 * through tv7, with the root also exposed as llItem. inflate produces the tree and hands the root
 * to bind, which looks up eight ids in order; the binding is built only if every one is found,
 * otherwise an exception names the first absent id.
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

public final class HomeLayoutPackageItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as View, so bind does not constrain its widget class.
   */
  @NonNull
  public final View line;

  /**
   * Always the same object as the root; it has no lookup of its own.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  /**
   * Only bind constructs instances, so all ten fields, root included, are non-null.
   */
  private HomeLayoutPackageItem1Binding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llItem, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull TextView tv7) {
    this.rootView = rootView;
    this.line = line;
    this.llItem = llItem;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutPackageItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutPackageItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always fails this negated test, so XMLParseInstrumentation performs the
    // inflation.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.home_layout_package_item1, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.home_layout_package_item1, parent, false);
    }
    if (attachToParent) {
      // Attachment is done here instead of by the inflater so that bind gets the layout root; this
      // needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutPackageItem1Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Each check that fails records its id and jumps past the return to the throw below.
    missingId: {
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }

      // Placed after the line lookup, so an absent line is reported before a wrong root type
      // causes ClassCastException.
      LinearLayout llItem = (LinearLayout) rootView;

      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        id = R.id.tv1;
        break missingId;
      }

      TextView tv2 = rootView.findViewById(R.id.tv2);
      if (tv2 == null) {
        id = R.id.tv2;
        break missingId;
      }

      TextView tv3 = rootView.findViewById(R.id.tv3);
      if (tv3 == null) {
        id = R.id.tv3;
        break missingId;
      }

      TextView tv4 = rootView.findViewById(R.id.tv4);
      if (tv4 == null) {
        id = R.id.tv4;
        break missingId;
      }

      TextView tv5 = rootView.findViewById(R.id.tv5);
      if (tv5 == null) {
        id = R.id.tv5;
        break missingId;
      }

      TextView tv6 = rootView.findViewById(R.id.tv6);
      if (tv6 == null) {
        id = R.id.tv6;
        break missingId;
      }

      // tv7 is the last check; a layout lacking tv4 and tv7 reports tv4 and never reaches this
      // lookup.
      TextView tv7 = rootView.findViewById(R.id.tv7);
      if (tv7 == null) {
        id = R.id.tv7;
        break missingId;
      }

      return new HomeLayoutPackageItem1Binding((LinearLayout) rootView, line, llItem, tv1, tv2, tv3,
          tv4, tv5, tv6, tv7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
