/*
 * Binds the system-message item layout, a LinearLayout root with a dot view and four TextViews for
 * title, content, status and time. The inflate overloads create the root and call bind. bind
 * resolves each child by ID and builds the holder, or throws naming the first missing ID. Fields
 * are final, so each binding instance stays tied to one view tree.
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

public final class BizLauncherSystemMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private BizLauncherSystemMessageItemBinding(@NonNull LinearLayout rootView, @NonNull View dot,
      @NonNull TextView tvContent, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dot = dot;
    this.tvContent = tvContent;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizLauncherSystemMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLauncherSystemMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For any non-null inflater this instanceof check is false, so XMLParseInstrumentation.inflate
    // creates the view with attaching off. Attaching happens separately below.
    if (!(inflater instanceof LayoutInflater))
      root = inflater.inflate(R.layout.biz_launcher_system_message_item, parent, false);
    else
     root = XMLParseInstrumentation.inflate(inflater, R.layout.biz_launcher_system_message_item, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLauncherSystemMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run dot, tv_content, tv_status, tv_time, tv_title, and id is updated before each
    // one. For example, if only tv_time is absent, the first three succeed, the break leaves id =
    // R.id.tv_time, and the message ends with that ID's resource name.
    missingId: {
      id = R.id.dot;
      View dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once all five children are found, so a wrong root type
      // shows up here as a ClassCastException.
      return new BizLauncherSystemMessageItemBinding((LinearLayout) rootView, dot, tvContent,
          tvStatus, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
