/*
 * Binds the item_tab layout: a LinearLayout root holding an ImageView (iv_icon) and a TextView
 * (tv_title). The inflate overloads build the tree and pass it to bind, which looks up iv_icon
 * first and then tv_title. The binding is built only when both exist; otherwise bind throws,
 * naming the missing id.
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

public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  private ItemTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached whatever parent is, because attachToRoot is false; attaching
    // is handled by the addView step.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_tab, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_tab, parent, false);
    // Passing true without a parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookup order decides what gets reported. With both children absent, the break happens at
    // iv_icon and only R.id.iv_icon is named. With only tv_title absent, id ends as R.id.tv_title.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after both children resolve; a non-LinearLayout root throws
      // ClassCastException.
      return new ItemTabBinding((LinearLayout) rootView, ivIcon, tvTitle);
    }
    // The entry name of the failing id is built into the exception text, so a broken layout shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
