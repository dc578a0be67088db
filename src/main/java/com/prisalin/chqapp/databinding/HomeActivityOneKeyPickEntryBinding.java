/*
 * Binds the home_activity_one_key_pick_entry layout, a LinearLayout root holding two TextViews, so
 * callers can read tv1 and tv2 without their own lookups. inflate creates the tree and passes the
 * root to bind. bind finds both TextViews by id and builds the instance. If either is absent, it
 * throws naming that id.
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

public final class HomeActivityOneKeyPickEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private HomeActivityOneKeyPickEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityOneKeyPickEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityOneKeyPickEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always passes this instanceof test, so XMLParseInstrumentation.inflate
    // supplies root.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.home_activity_one_key_pick_entry, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.home_activity_one_key_pick_entry,
          parent, false);
    }
    // parent must be non-null on this path, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityOneKeyPickEntryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // The root cast happens only here, after both lookups, so a missing TextView is reported
      // before a root of the wrong type.
      return new HomeActivityOneKeyPickEntryBinding((LinearLayout) rootView, tv1, tv2);
    }
    // Example: with tv1 present and tv2 missing, id is R.id.tv2 when the block exits, so the
    // message names tv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
