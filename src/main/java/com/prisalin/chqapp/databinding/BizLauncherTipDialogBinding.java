/*
 * Binds the tip dialog layout, a LinearLayout root with one required ImageView. inflate creates
 * the root and hands it to bind. bind finds that view and builds the holder, or throws a
 * NullPointerException that names its ID.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class BizLauncherTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  private BizLauncherTipDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView close) {
    this.rootView = rootView;
    this.close = close;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizLauncherTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLauncherTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For any non-null inflater the test is false, so XMLParseInstrumentation.inflate creates the
    // view unattached. A true attachToParent then requires a non-null parent for addView.
    if (!(inflater instanceof LayoutInflater))
      root = inflater.inflate(R.layout.biz_launcher_tip_dialog, parent, false);
    else
     root = XMLParseInstrumentation.inflate(inflater, R.layout.biz_launcher_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLauncherTipDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // close is the only required child, so any failure message from this block names R.id.close.
      // If close is found but the root is not a LinearLayout, the cast below throws a
      // ClassCastException instead.
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      return new BizLauncherTipDialogBinding((LinearLayout) rootView, close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
