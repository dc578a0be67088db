/*
 * Binds a layout_site_item view tree, whose root must be a LinearLayout, to a single TextView
 * found by R.id.tv_site. Both inflate overloads end in bind, which throws a NullPointerException
 * naming tv_site when that view is absent.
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

public final class LayoutSiteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSite;

  private LayoutSiteItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSite) {
    this.rootView = rootView;
    this.tvSite = tvSite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSiteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSiteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.layout_site_item, parent, false);
    } else {
      // Non-null inflaters take this path. The root is added to parent afterwards only when
      // attachToParent is true, and that case needs a non-null parent.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.layout_site_item, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSiteItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_site;
      TextView tvSite = (TextView) rootView.findViewById(id);
      if (tvSite == null) {
        break missingId;
      }

      // The root is cast only after tv_site is found, so a missing text view is reported before a
      // wrong root type would be.
      return new LayoutSiteItemBinding((LinearLayout) rootView, tvSite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
