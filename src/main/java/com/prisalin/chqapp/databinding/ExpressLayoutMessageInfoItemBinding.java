/*
 * Binds the message info item layout. Its root is a LogisticsLayout, and five TextViews are found
 * inside it by id. inflate builds the tree and hands it to bind. bind casts the root, looks up the
 * children in order and throws at the first missing one, naming its id.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.view.LogisticsLayout;

public final class ExpressLayoutMessageInfoItemBinding implements ViewBinding {
  @NonNull
  private final LogisticsLayout rootView;

  /**
   * Refers to the same LogisticsLayout that getRoot returns. bind passes the given view for both
   * this field and rootView.
   */
  @NonNull
  public final LogisticsLayout root;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReceiveSite;

  @NonNull
  public final TextView tvSendSite;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ExpressLayoutMessageInfoItemBinding(@NonNull LogisticsLayout rootView,
      @NonNull LogisticsLayout root, @NonNull TextView tvReason, @NonNull TextView tvReceiveSite,
      @NonNull TextView tvSendSite, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.root = root;
    this.tvReason = tvReason;
    this.tvReceiveSite = tvReceiveSite;
    this.tvSendSite = tvSendSite;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LogisticsLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressLayoutMessageInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressLayoutMessageInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater goes through XMLParseInstrumentation.inflate. attachToRoot is always
    // false at this point, so attaching happens only in the step below.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.express_layout_message_info_item, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.express_layout_message_info_item, parent, false);
    }
    // A parent is needed here whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressLayoutMessageInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup. A view that is not a LogisticsLayout throws
      // ClassCastException before any child id is checked.
      LogisticsLayout root = (LogisticsLayout) rootView;

      // Each lookup first stores its id in id. A null result breaks out of the block with that id
      // still held, so the error names the view that was absent.
      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_receive_site;
      TextView tvReceiveSite = rootView.findViewById(id);
      if (tvReceiveSite == null) {
        break missingId;
      }

      id = R.id.tv_send_site;
      TextView tvSendSite = rootView.findViewById(id);
      if (tvSendSite == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ExpressLayoutMessageInfoItemBinding((LogisticsLayout) rootView, root, tvReason,
          tvReceiveSite, tvSendSite, tvTime, tvType);
    }
    // If, for example, tv_time is missing, the loop stops there. The message ends with the
    // resource name of R.id.tv_time, and tv_type is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
