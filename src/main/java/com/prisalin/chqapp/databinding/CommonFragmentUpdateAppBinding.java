/*
 * Binds the common_fragment_update_app layout to a ProgressBar and three TextViews under a
 * LinearLayout root. Callers reach it through inflate, which builds the views and passes the root
 * to bind. bind finds progress, tv_cancel, tv_desc and tv_ok in that order and builds the instance
 * only when all four exist; otherwise it throws with the first missing id.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class CommonFragmentUpdateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a ProgressBar or a subclass; the typed assignment in bind fails otherwise.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOk;

  private CommonFragmentUpdateAppBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progress, @NonNull TextView tvCancel, @NonNull TextView tvDesc,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A present inflater goes through the Bonree instrumentation
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.common_fragment_update_app, parent, false);
    } else {
      // parent serves only to build layout params here; attaching, if asked for, is done
      // separately below.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.common_fragment_update_app, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentUpdateAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id
    int id;
    // Each id is set just before its lookup, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // All four children are non-null here; the root's cast to LinearLayout is the last check.
      return new CommonFragmentUpdateAppBinding((LinearLayout) rootView, progress, tvCancel,
          tvDesc, tvOk);
    }
    // Gives e.g. "com.prisalin.chqapp:id/tv_ok" when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
