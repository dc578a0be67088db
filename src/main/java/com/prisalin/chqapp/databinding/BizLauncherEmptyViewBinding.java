/*
 * Gives typed access to the TextView inside a LinearLayout root. inflate parses the layout and
 * hands the root to bind, which finds the TextView by id and wraps both in a final holder.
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

public final class BizLauncherEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv;

  private BizLauncherEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizLauncherEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root and leaves attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLauncherEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.biz_launcher_empty_view, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.biz_launcher_empty_view, parent, false);
    }
    // Only here is the root attached, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLauncherEmptyViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a miss can name it in the error.
    int id;
    // With a single lookup, any failure reports R.id.tv through the id kept above.
    missingId: {
      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, and a different root type throws ClassCastException
      // rather than the missing-view error.
      return new BizLauncherEmptyViewBinding((LinearLayout) rootView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
