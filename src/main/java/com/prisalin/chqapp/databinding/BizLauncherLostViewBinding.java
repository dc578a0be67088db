/*
 * Binds the lost-view layout, whose LinearLayout root also serves as the llLostView field,
 * together with one TextView. inflate creates the root and passes it to bind. bind checks for the
 * TextView and builds the holder, or throws with the missing ID's resource name.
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

public final class BizLauncherLostViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLostView;

  @NonNull
  public final TextView tv;

  private BizLauncherLostViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLostView,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.llLostView = llLostView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizLauncherLostViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLauncherLostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // With any non-null inflater the test is false, so XMLParseInstrumentation.inflate builds the
    // view without attaching. A true attachToParent then needs a non-null parent for addView.
    if (!(inflater instanceof LayoutInflater))
      root = inflater.inflate(R.layout.biz_launcher_lost_view, parent, false);
    else
     root = XMLParseInstrumentation.inflate(inflater, R.layout.biz_launcher_lost_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLauncherLostViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llLostView is the root itself, not a child found by ID, so it can never be reported
      // missing, and it is the same object as rootView. The cast runs before the tv lookup, so a
      // root of another type fails with a ClassCastException before any ID check.
      LinearLayout ll_lost_view = (LinearLayout) rootView;

      // tv is the only required lookup; if it is absent, the message names R.id.tv through
      // getResourceName.
      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new BizLauncherLostViewBinding((LinearLayout) rootView, ll_lost_view, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
