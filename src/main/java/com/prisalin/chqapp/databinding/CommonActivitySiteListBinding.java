/*
 * Binds the site list screen layout, whose LinearLayout root is also exposed as llContainer, to
 * its RecyclerView. The inflate overloads create the root and pass it to bind. bind checks for the
 * RecyclerView and returns the holder, or throws naming the missing ID.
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

public final class CommonActivitySiteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rv;

  private CommonActivitySiteListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivitySiteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivitySiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // The parameter type makes this test false for any non-null inflater, so
    // XMLParseInstrumentation.inflate is used without attaching. The attach step below needs a
    // non-null parent when attachToParent is true.
    if (!(inflater instanceof LayoutInflater))
      root = inflater.inflate(R.layout.common_activity_site_list, parent, false);
    else
     root = XMLParseInstrumentation.inflate(inflater, R.layout.common_activity_site_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivitySiteListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llContainer is the root itself, cast rather than looked up, so it cannot cause a
      // missing-ID error. Because the cast runs before the rv lookup, a non-LinearLayout root
      // fails with a ClassCastException first.
      LinearLayout ll_container = (LinearLayout) rootView;

      // If rv is absent, id stays R.id.rv and its resource name goes into the NullPointerException
      // message.
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      return new CommonActivitySiteListBinding((LinearLayout) rootView, ll_container, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
