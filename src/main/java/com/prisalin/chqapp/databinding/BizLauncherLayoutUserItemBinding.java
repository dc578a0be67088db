/*
 * Binds the user-item layout, a LinearLayout root holding four TextViews, to typed fields. The
 * inflate overloads create the root and call bind. bind finds each TextView by ID and returns the
 * holder, or throws a NullPointerException that names the first missing ID. The fields are final
 * and set once, so a binding always reflects the view tree it was built from.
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

public final class BizLauncherLayoutUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmpCode;

  @NonNull
  public final TextView tvNetworkName;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvType;

  private BizLauncherLayoutUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEmpCode, @NonNull TextView tvNetworkName, @NonNull TextView tvRealName,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvEmpCode = tvEmpCode;
    this.tvNetworkName = tvNetworkName;
    this.tvRealName = tvRealName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizLauncherLayoutUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLauncherLayoutUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For any non-null inflater this instanceof test is false, so inflation uses
    // XMLParseInstrumentation.inflate with attaching disabled. The optional addView below does the
    // attaching.
    if (!(inflater instanceof LayoutInflater))
      root = inflater.inflate(R.layout.biz_launcher_layout_user_item, parent, false);
    else
     root = XMLParseInstrumentation.inflate(inflater, R.layout.biz_launcher_layout_user_item, parent, false);
    // parent is @Nullable, but it must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLauncherLayoutUserItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the error names the exact view. For example, with
    // tv_empCode present but tv_networkName absent, the break happens with id =
    // R.id.tv_networkName, and that resource name goes into the message.
    missingId: {
      id = R.id.tv_empCode;
      TextView tvEmpCode = rootView.findViewById(id);
      if (tvEmpCode == null) {
        break missingId;
      }

      id = R.id.tv_networkName;
      TextView tvNetworkName = rootView.findViewById(id);
      if (tvNetworkName == null) {
        break missingId;
      }

      id = R.id.tv_realName;
      TextView tvRealName = rootView.findViewById(id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four TextViews are found, so a root of another
      // type raises a ClassCastException here.
      return new BizLauncherLayoutUserItemBinding((LinearLayout) rootView, tvEmpCode,
          tvNetworkName, tvRealName, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
