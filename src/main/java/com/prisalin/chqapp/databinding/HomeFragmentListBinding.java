/*
 * Binds the home_fragment_list layout, whose root is itself a RecyclerView: inflate builds it, and
 * bind exposes that one view both as the root and as the rv field.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class HomeFragmentListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rv;

  private HomeFragmentListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if(!(inflater instanceof LayoutInflater)){
    // Inflation goes through XMLParseInstrumentation.inflate for any non-null inflater; any attach
    // happens afterwards, so bind receives the RecyclerView itself.
    root = inflater.inflate(R.layout.home_fragment_list, parent, false);}else{ root=XMLParseInstrumentation.inflate(inflater, R.layout.home_fragment_list, parent,false);}
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentListBinding bind(@NonNull View rootView) {
    // With the root doubling as the list there is no child lookup, so a null root is caught here
    // by name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rv is the root itself, not a descendant; a root of another class throws a ClassCastException
    // here, and getRoot and rv return the same object.
    RecyclerView rv = (RecyclerView) rootView;

    return new HomeFragmentListBinding((RecyclerView) rootView, rv);
  }
}
