/*
 * Binds the common_layout_progress_dialog layout. It looks up an ImageView and a TextView by id
 * and treats the LinearLayout root itself as the progress container. inflate builds the tree and
 * defers to bind, which builds an instance only after both id lookups succeed.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class CommonLayoutProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Holds the root view, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final TextView tvTitle;

  private CommonLayoutProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv, @NonNull LinearLayout llProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.llProgress = llProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A present inflater goes through the Bonree instrumentation
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.common_layout_progress_dialog, parent, false);
    } else {
      // false defers attaching to the step below; parent only shapes the layout params.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.common_layout_progress_dialog, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutProgressDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id
    int id;
    // id is updated before each lookup, so a break leaves it on the absent view's id.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // llProgress is the root cast rather than a lookup, so it needs no id check and cannot
      // appear in the missing-id error; a root that is not a LinearLayout throws
      // ClassCastException here, before tv_title is searched.
      LinearLayout llProgress = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonLayoutProgressDialogBinding((LinearLayout) rootView, iv, llProgress,
          tvTitle);
    }
    // Only iv or tv_title can be named here, e.g. "com.prisalin.chqapp:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
