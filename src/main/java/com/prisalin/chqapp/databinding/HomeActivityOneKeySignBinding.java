/*
 * Binds the home_activity_one_key_sign layout: a CheckBox, a submit LinearLayout, a RecyclerView
 * and a submit TextView under a LinearLayout root. The inflate overloads build the tree and call
 * bind on its root. bind resolves each child by id in order and returns an instance holding them.
 * If any child is missing, it throws instead of returning.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class HomeActivityOneKeySignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSubmit;

  private HomeActivityOneKeySignBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb,
      @NonNull LinearLayout llSubmit, @NonNull RecyclerView rv, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.cb = cb;
    this.llSubmit = llSubmit;
    this.rv = rv;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityOneKeySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityOneKeySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For a non-null inflater, the instanceof test always holds, so the
    // XMLParseInstrumentation.inflate result, inflated with attach false, becomes root.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.home_activity_one_key_sign, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.home_activity_one_key_sign, parent,
          false);
    }
    if (attachToParent) {
      // Adding root here keeps it as the value passed to bind. A null parent with attachToParent
      // true fails on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityOneKeySignBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.cb;
      CheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = rootView.findViewById(id);
      if (llSubmit == null) {
        break missingId;
      }

      // The lookup is scoped to this rootView, so the id resolves only within this layout's tree.
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a wrong root type surfaces as
      // ClassCastException only when no child is missing.
      return new HomeActivityOneKeySignBinding((LinearLayout) rootView, cb, llSubmit, rv, tvSubmit);
    }
    // Example: if cb and ll_submit exist but rv does not, id stays R.id.rv, and its resource name
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
