/*
 * Binds the ba_fragment_unverify layout. inflate builds the tree under a RelativeLayout root and
 * passes it to bind, which looks up seven child views by ID before the private constructor stores
 * them. Lookups run in field order and stop at the first miss, which is reported as a
 * NullPointerException carrying that ID's resource name. An instance therefore exists only when
 * every child was found.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class BaFragmentUnverifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llVerify;

  @NonNull
  public final RelativeLayout rlChoose;

  @NonNull
  public final RelativeLayout rlVerify;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final TextView tvVerify1;

  private BaFragmentUnverifyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llVerify, @NonNull RelativeLayout rlChoose,
      @NonNull RelativeLayout rlVerify, @NonNull TextView tvCancel, @NonNull TextView tvChoose,
      @NonNull TextView tvVerify, @NonNull TextView tvVerify1) {
    this.rootView = rootView;
    this.llVerify = llVerify;
    this.rlChoose = rlChoose;
    this.rlVerify = rlVerify;
    this.tvCancel = tvCancel;
    this.tvChoose = tvChoose;
    this.tvVerify = tvVerify;
    this.tvVerify1 = tvVerify1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaFragmentUnverifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent is given, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaFragmentUnverifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (inflater instanceof LayoutInflater) {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.ba_fragment_unverify, parent, false);
    } else {
      root = inflater.inflate(R.layout.ba_fragment_unverify, parent, false);
    }
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaFragmentUnverifyBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // lines, with id still set to the lookup that failed.
    missingId: {
      id = R.id.ll_verify;
      LinearLayout llVerify = rootView.findViewById(id);
      if (llVerify == null) {
        break missingId;
      }

      id = R.id.rl_choose;
      RelativeLayout rlChoose = rootView.findViewById(id);
      if (rlChoose == null) {
        break missingId;
      }

      id = R.id.rl_verify;
      RelativeLayout rlVerify = rootView.findViewById(id);
      if (rlVerify == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = rootView.findViewById(id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = rootView.findViewById(id);
      if (tvVerify == null) {
        break missingId;
      }

      // tv_verify1 is checked last, so its absence is reported only when the six earlier IDs were
      // all found.
      id = R.id.tv_verify1;
      TextView tvVerify1 = rootView.findViewById(id);
      if (tvVerify1 == null) {
        break missingId;
      }

      return new BaFragmentUnverifyBinding((RelativeLayout) rootView, llVerify, rlChoose, rlVerify,
          tvCancel, tvChoose, tvVerify, tvVerify1);
    }
    // Converts the int ID back to its name; for example, a miss on rl_choose gives a message
    // ending in id/rl_choose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
