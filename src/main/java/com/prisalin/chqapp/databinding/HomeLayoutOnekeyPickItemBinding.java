/*
 * Wraps a view tree rooted at a LinearLayout, exposing an ImageView, a second LinearLayout and
 * seven TextViews as final fields. inflate loads the layout, optionally attaches it to a parent,
 * and hands the root to bind. bind looks up each child in a fixed order and either builds the
 * binding from all of them or throws on the first one it cannot find. The root doubles as llItem,
 * so that field and getRoot return the same object.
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
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class HomeLayoutOnekeyPickItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Same object as rootView: bind assigns it from the cast root instead of a lookup.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private HomeLayoutOnekeyPickItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llSubmit, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvCompany,
      @NonNull TextView tvName, @NonNull TextView tvNo, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.iv = iv;
    this.llItem = llItem;
    this.llSubmit = llSubmit;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCompany = tvCompany;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutOnekeyPickItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutOnekeyPickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always takes the XMLParseInstrumentation branch below, as the
    // parameter's declared type makes this instanceof test true.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.home_layout_onekey_pick_item, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.home_layout_onekey_pick_item, parent, false);
    }
    if (attachToParent) {
      // Attaching after inflation means bind still receives the item root; a null parent with
      // attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutOnekeyPickItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup sets id and breaks out of this block, skipping the constructor call; id
    // is assigned only on those paths, and those paths are the only way to reach the code after
    // the block.
    missingId: {
      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        id = R.id.iv;
        break missingId;
      }

      // Not looked up, so it cannot be absent; the cast throws ClassCastException when the root is
      // not a LinearLayout, before the remaining lookups run.
      LinearLayout llItem = (LinearLayout) rootView;

      LinearLayout llSubmit = rootView.findViewById(R.id.ll_submit);
      if (llSubmit == null) {
        id = R.id.ll_submit;
        break missingId;
      }

      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        id = R.id.tv1;
        break missingId;
      }

      // Lookups stop at the first null: with both tv2 and tv_no absent, only tv2 is reported
      // because its break comes first.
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

      TextView tvCompany = rootView.findViewById(R.id.tv_company);
      if (tvCompany == null) {
        id = R.id.tv_company;
        break missingId;
      }

      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      TextView tvNo = rootView.findViewById(R.id.tv_no);
      if (tvNo == null) {
        id = R.id.tv_no;
        break missingId;
      }

      TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        id = R.id.tv_submit;
        break missingId;
      }

      return new HomeLayoutOnekeyPickItemBinding((LinearLayout) rootView, iv, llItem, llSubmit,
          tv1, tv2, tv3, tvCompany, tvName, tvNo, tvSubmit);
    }
    // getResourceName gives the full name, so a missing tv_submit is reported as
    // "com.prisalin.chqapp:id/tv_submit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
