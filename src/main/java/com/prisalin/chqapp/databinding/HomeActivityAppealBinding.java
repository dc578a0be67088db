/*
 * Holds typed references to the views of the home_activity_appeal layout: a ScrollView root, six
 * CheckBox views, one EditText and three TextView views. Either inflate overload builds the view
 * tree and passes it to bind. bind looks up each child by id in a fixed order. Only when all ten
 * are found does it call the private constructor. A caller that already has an inflated tree can
 * call bind directly, and getRoot returns the same ScrollView that bind received.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class HomeActivityAppealBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, whose ScrollView return type narrows
   * the View declared by ViewBinding.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb2;

  @NonNull
  public final CheckBox cb3;

  @NonNull
  public final CheckBox cb4;

  @NonNull
  public final CheckBox cb5;

  @NonNull
  public final CheckBox cb6;

  @NonNull
  public final EditText et;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so every instance comes from bind after each reference has been checked for null.
   */
  private HomeActivityAppealBinding(@NonNull ScrollView rootView, @NonNull CheckBox cb1,
      @NonNull CheckBox cb2, @NonNull CheckBox cb3, @NonNull CheckBox cb4, @NonNull CheckBox cb5,
      @NonNull CheckBox cb6, @NonNull EditText et, @NonNull TextView tvCount,
      @NonNull TextView tvCountDown, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.cb4 = cb4;
    this.cb5 = cb5;
    this.cb6 = cb6;
    this.et = et;
    this.tvCount = tvCount;
    this.tvCountDown = tvCountDown;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityAppealBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the parameter is typed LayoutInflater, the instanceof test is true for any non-null
    // inflater, so the negated condition is false and inflation goes through
    // XMLParseInstrumentation.inflate. Attachment is always passed as false and handled on the
    // next lines.
    View root = !(inflater instanceof LayoutInflater)?inflater.inflate(R.layout.home_activity_appeal, parent, false):XMLParseInstrumentation.inflate(inflater , R.layout.home_activity_appeal, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityAppealBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // For example, if the tree lacks cb3, the lookups for cb1 and cb2 succeed, id still holds
    // R.id.cb3 when the break runs, and the exception names that id.
    missingId: {
      id = R.id.cb1;
      CheckBox cb1 = (CheckBox) rootView.findViewById(id);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.cb2;
      CheckBox cb2 = (CheckBox) rootView.findViewById(id);
      if (cb2 == null) {
        break missingId;
      }

      id = R.id.cb3;
      CheckBox cb3 = (CheckBox) rootView.findViewById(id);
      if (cb3 == null) {
        break missingId;
      }

      id = R.id.cb4;
      CheckBox cb4 = (CheckBox) rootView.findViewById(id);
      if (cb4 == null) {
        break missingId;
      }

      id = R.id.cb5;
      CheckBox cb5 = (CheckBox) rootView.findViewById(id);
      if (cb5 == null) {
        break missingId;
      }

      id = R.id.cb6;
      CheckBox cb6 = (CheckBox) rootView.findViewById(id);
      if (cb6 == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = (EditText) rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = (TextView) rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Even after every child is found, this cast throws ClassCastException if the tree's root is
      // not a ScrollView.
      return new HomeActivityAppealBinding((ScrollView) rootView, cb1, cb2, cb3, cb4, cb5, cb6, et,
          tvCount, tvCountDown, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
