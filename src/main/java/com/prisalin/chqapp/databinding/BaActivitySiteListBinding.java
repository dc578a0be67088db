/*
 * Binds the ba_activity_site_list layout, whose LinearLayout root is exposed twice: through
 * getRoot and as llContainer. The only child lookup is the RecyclerView rv_site_list. Both inflate
 * overloads inflate the layout and defer to bind, which throws if that child is absent.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class BaActivitySiteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvSiteList;

  private BaActivitySiteListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView rvSiteList) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rvSiteList = rvSiteList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaActivitySiteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaActivitySiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Because every non-null inflater is a LayoutInflater, the XMLParseInstrumentation.inflate
    // branch is the one taken.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.ba_activity_site_list, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.ba_activity_site_list, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaActivitySiteListBinding bind(@NonNull View rootView) {
    // The root itself serves as llContainer; a missing required view is reported by its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before rv_site_list is searched.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.rv_site_list;
      // This is the only ID checked, so it is the only one that can reach the exception below.
      RecyclerView rvSiteList = rootView.findViewById(id);
      if (rvSiteList == null) {
        break missingId;
      }

      return new BaActivitySiteListBinding((LinearLayout) rootView, llContainer, rvSiteList);
    }
    // The message names rv_site_list in its full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
