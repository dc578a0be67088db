/*
 * Binds the tab-item layout to typed references for its five child views, under a ConstraintLayout
 * root. The inflate overloads create the root view and pass it to bind. bind looks up each child
 * by ID and then either builds the immutable holder or throws, naming the first ID it could not
 * find. Callers reach the children through the public final fields and the root through getRoot.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class BizLauncherLayoutTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dot;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNum;

  private BizLauncherLayoutTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dot,
      @NonNull ImageView ivTop, @NonNull LinearLayout llTab, @NonNull TextView tvDes,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.dot = dot;
    this.ivTop = ivTop;
    this.llTab = llTab;
    this.tvDes = tvDes;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizLauncherLayoutTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLauncherLayoutTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // The parameter is already typed LayoutInflater, so for any non-null inflater this test is
    // false and inflation goes through XMLParseInstrumentation.inflate. Both branches pass false
    // for attaching, and the attach step is done below instead.
    if (!(inflater instanceof LayoutInflater))
      root = inflater.inflate(R.layout.biz_launcher_layout_tab_item, parent, false);
    else
     root = XMLParseInstrumentation.inflate(inflater, R.layout.biz_launcher_layout_tab_item, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLauncherLayoutTabItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the ID of the
    // missing view. For example, if iv_top is absent, id is R.id.iv_top and the message ends with
    // a name like "...:id/iv_top". The lookups run in a fixed order, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.dot;
      View dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than the missing-ID error.
      return new BizLauncherLayoutTabItemBinding((ConstraintLayout) rootView, dot, ivTop, llTab,
          tvDes, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
