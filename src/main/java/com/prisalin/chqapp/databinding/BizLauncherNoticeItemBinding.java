/*
 * Binds the notice-item layout to a dashed-line view, the LinearLayout root, which is also exposed
 * as llItemSmall, and two TextViews for date and title. The inflate overloads create the root and
 * delegate to bind. bind resolves the children in order and either returns the holder or throws
 * naming the first missing ID.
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

public final class BizLauncherNoticeItemBinding implements ViewBinding {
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

  private BizLauncherNoticeItemBinding(@NonNull LinearLayout rootView, @NonNull View lineDash,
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
  public static BizLauncherNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLauncherNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For any non-null inflater this check is false, so XMLParseInstrumentation.inflate creates
    // the view unattached. Attachment happens only through addView below, which needs a non-null
    // parent when attachToParent is true.
    if (!(inflater instanceof LayoutInflater))
      root = inflater.inflate(R.layout.biz_launcher_notice_item, parent, false);
    else
     root = XMLParseInstrumentation.inflate(inflater, R.layout.biz_launcher_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLauncherNoticeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each search lets the error point at the missing view. For example, if
      // line_dash exists but tv_date_small does not, id is R.id.tv_date_small when the block is
      // left.
      id = R.id.line_dash;
      View lineDash = rootView.findViewById(id);
      if (lineDash == null) {
        break missingId;
      }

      // llItemSmall is the root cast to LinearLayout, not looked up. It runs after the line_dash
      // lookup, so a missing line_dash is reported before a wrong root type is detected by a
      // ClassCastException.
      LinearLayout llItemSmall = (LinearLayout) rootView;

      id = R.id.tv_date_small;
      TextView tvDateSmall = rootView.findViewById(id);
      if (tvDateSmall == null) {
        break missingId;
      }

      id = R.id.tv_work_tittle_small;
      TextView tvWorkTittleSmall = rootView.findViewById(id);
      if (tvWorkTittleSmall == null) {
        break missingId;
      }

      return new BizLauncherNoticeItemBinding((LinearLayout) rootView, lineDash, llItemSmall,
          tvDateSmall, tvWorkTittleSmall);
    }
    // Reached only through a break, with id still holding the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
