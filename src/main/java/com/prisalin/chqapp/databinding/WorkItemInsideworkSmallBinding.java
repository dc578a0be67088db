/*
 * Binds the views of the work_item_insidework_small layout to typed fields. inflate loads the
 * layout detached, attaches it to the parent if asked, and then passes the root to bind. bind
 * looks up the dash line and both text views by ID. The root must be a LinearLayout, and it serves
 * as both rootView and llItemSmall. A missing child raises a NullPointerException that carries its
 * resource name.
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

public final class WorkItemInsideworkSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineDash;

  @NonNull
  public final LinearLayout llItemSmall;

  @NonNull
  public final TextView tvDateSmall;

  @NonNull
  public final TextView tvWorkTittleSmall;

  /**
   * Reached only through bind, after every required view has been found.
   */
  private WorkItemInsideworkSmallBinding(@NonNull LinearLayout rootView, @NonNull View lineDash,
      @NonNull LinearLayout llItemSmall, @NonNull TextView tvDateSmall,
      @NonNull TextView tvWorkTittleSmall) {
    this.rootView = rootView;
    this.lineDash = lineDash;
    this.llItemSmall = llItemSmall;
    this.tvDateSmall = tvDateSmall;
    this.tvWorkTittleSmall = tvWorkTittleSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemInsideworkSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemInsideworkSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Inflation is routed through the monitoring agent
    if (!(inflater instanceof LayoutInflater)) {
      // Always inflated detached, so the result is the layout root that bind casts, never the
      // parent.
      root = inflater.inflate(R.layout.work_item_insidework_small, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.work_item_insidework_small, parent, false);
    }
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemInsideworkSmallBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so a break out of the block leaves the failing ID for
    // the error message.
    int id;
    missingId: {
      id = R.id.line_dash;
      View lineDash = rootView.findViewById(R.id.line_dash);
      if (lineDash == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view. A non-LinearLayout root throws a
      // ClassCastException here.
      LinearLayout llItemSmall = (LinearLayout) rootView;

      id = R.id.tv_date_small;
      TextView tvDateSmall = rootView.findViewById(R.id.tv_date_small);
      if (tvDateSmall == null) {
        break missingId;
      }

      id = R.id.tv_work_tittle_small;
      TextView tvWorkTittleSmall = rootView.findViewById(R.id.tv_work_tittle_small);
      if (tvWorkTittleSmall == null) {
        break missingId;
      }

      return new WorkItemInsideworkSmallBinding((LinearLayout) rootView, lineDash, llItemSmall,
          tvDateSmall, tvWorkTittleSmall);
    }
    // Converts the failing numeric ID into its resource name before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
