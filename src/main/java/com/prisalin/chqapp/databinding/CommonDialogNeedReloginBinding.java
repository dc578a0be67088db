/*
 * Binds the common_dialog_need_relogin layout, whose root is a RelativeLayout, to three typed
 * child fields. inflate builds the tree and passes it to bind. bind finds btn_ok, tv1 and
 * tv_show_info in that order before constructing, so an instance exists only when all three are
 * present; the first missing id is reported in a thrown NullPointerException.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class CommonDialogNeedReloginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnOk is typed as a TextView rather than a Button; a view under btn_ok that is not a TextView
   * fails at the typed assignment in bind.
   */
  @NonNull
  public final TextView btnOk;

  /**
   * Typed as plain View, so whatever class sits under R.id.tv1 binds without a cast failure.
   */
  @NonNull
  public final View tv1;

  @NonNull
  public final TextView tvShowInfo;

  private CommonDialogNeedReloginBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnOk, @NonNull View tv1, @NonNull TextView tvShowInfo) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tv1 = tv1;
    this.tvShowInfo = tvShowInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogNeedReloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogNeedReloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A present inflater goes through the Bonree instrumentation
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.common_dialog_need_relogin, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.common_dialog_need_relogin, parent, false);
    }
    // A true attachToParent with a null parent throws at addView; the one-argument inflate avoids
    // this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogNeedReloginBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id
    int id;
    // id tracks the lookup in progress, so a break leaves it on the absent view's id.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv1;
      View tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_show_info;
      TextView tvShowInfo = rootView.findViewById(id);
      if (tvShowInfo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children were found.
      return new CommonDialogNeedReloginBinding((RelativeLayout) rootView, btnOk, tv1, tvShowInfo);
    }
    // Reported as e.g. "com.prisalin.chqapp:id/tv_show_info" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
