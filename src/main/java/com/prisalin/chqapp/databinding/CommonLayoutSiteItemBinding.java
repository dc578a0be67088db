/*
 * Binds the common_layout_site_item layout, a LinearLayout root with one TextView under tv_site.
 * inflate creates the tree and passes it to bind, which builds an instance only when tv_site is
 * found and otherwise throws naming that id.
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

public final class CommonLayoutSiteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null for every instance, since bind throws before construction when tv_site is absent.
   */
  @NonNull
  public final TextView tvSite;

  private CommonLayoutSiteItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSite) {
    this.rootView = rootView;
    this.tvSite = tvSite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutSiteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutSiteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A present inflater goes through the Bonree instrumentation
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.common_layout_site_item, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.common_layout_site_item, parent, false);
    }
    // addView needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutSiteItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id
    int id;
    // With only one lookup, id can hold nothing but tv_site when the break is taken.
    missingId: {
      id = R.id.tv_site;
      TextView tvSite = rootView.findViewById(id);
      if (tvSite == null) {
        break missingId;
      }

      return new CommonLayoutSiteItemBinding((LinearLayout) rootView, tvSite);
    }
    // Gives e.g. "com.prisalin.chqapp:id/tv_site".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
