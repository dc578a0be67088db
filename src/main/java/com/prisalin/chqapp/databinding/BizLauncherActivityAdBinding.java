/*
 * Wraps the biz_launcher_activity_ad layout, a RelativeLayout whose CountdownView and ImageView
 * are exposed as final fields. Both inflate overloads end in bind. bind finds the two children by
 * ID, countdownView first, and throws a NullPointerException naming the first ID it cannot find.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.view.CountdownView;

public final class BizLauncherActivityAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final ImageView iv;

  private BizLauncherActivityAdBinding(@NonNull RelativeLayout rootView,
      @NonNull CountdownView countdownView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizLauncherActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLauncherActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. When attachToParent is true, the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate(
        inflater, R.layout.biz_launcher_activity_ad, parent, false) :
        inflater.inflate(R.layout.biz_launcher_activity_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLauncherActivityAdBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup keeps the failing ID available after the break. If both
    // children are missing, only countdownView is reported, because the search stops at the first
    // null.
    missingId: {
      id = R.id.countdownView;
      CountdownView countdownView = rootView.findViewById(id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new BizLauncherActivityAdBinding((RelativeLayout) rootView, countdownView, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
