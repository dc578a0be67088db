/*
 * Binds the common_remote_notification_view layout, a LinearLayout root with a ProgressBar and a
 * TextView found by id. inflate builds the tree and passes it to bind. bind looks up pb and then
 * tvTitle, and builds an instance only when both exist; otherwise it throws with the first missing
 * id.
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

public final class CommonRemoteNotificationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pb;

  /**
   * Comes from R.id.tvTitle, so renaming that id in the layout makes the lookup in bind fail.
   */
  @NonNull
  public final TextView tvTitle;

  private CommonRemoteNotificationViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pb, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pb = pb;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRemoteNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRemoteNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A present inflater goes through the Bonree instrumentation
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.common_remote_notification_view, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.common_remote_notification_view, parent, false);
    }
    // A true flag needs a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRemoteNotificationViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id
    int id;
    // id holds the lookup in progress, so a break leaves it on the missing view's id.
    missingId: {
      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both children are present here; the root cast is the last step.
      return new CommonRemoteNotificationViewBinding((LinearLayout) rootView, pb, tvTitle);
    }
    // Gives e.g. "com.prisalin.chqapp:id/pb".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
