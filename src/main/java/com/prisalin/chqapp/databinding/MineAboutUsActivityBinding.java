/*
 * Binds the mine_about_us_activity tree, which has a LinearLayout root, to an ImageView ivQrCode,
 * two LinearLayouts llCheckVersion and llCurrentVersion, and a TextView tvCurrentVersion. Inflate
 * loads the layout, optionally adds it to a parent, then calls bind. Bind resolves the four views
 * under the root and either returns a binding holding all of them or throws a NullPointerException
 * naming the first ID not found.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class MineAboutUsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * Held as a LinearLayout. Bind casts the found view, so the layout must give ll_check_version
   * that type or binding fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llCheckVersion;

  @NonNull
  public final LinearLayout llCurrentVersion;

  @NonNull
  public final TextView tvCurrentVersion;

  private MineAboutUsActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout llCheckVersion, @NonNull LinearLayout llCurrentVersion,
      @NonNull TextView tvCurrentVersion) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.llCheckVersion = llCheckVersion;
    this.llCurrentVersion = llCurrentVersion;
    this.tvCurrentVersion = tvCurrentVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false. The result is not attached to any view.
   */
  @NonNull
  public static MineAboutUsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Non-null inflaters skip this branch and go through XMLParseInstrumentation.inflate.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.mine_about_us_activity, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.mine_about_us_activity, parent,
          false);
    }
    // Adds the root here rather than during inflation. When attachToParent is true, parent must be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. For example, if ll_current_version and tv_current_version are both
   * missing, only ll_current_version is reported.
   */
  @NonNull
  public static MineAboutUsActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_qr_code;
      ImageView ivQrCode = (ImageView) rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_check_version;
      LinearLayout llCheckVersion = (LinearLayout) rootView.findViewById(id);
      if (llCheckVersion == null) {
        break missingId;
      }

      id = R.id.ll_current_version;
      LinearLayout llCurrentVersion = (LinearLayout) rootView.findViewById(id);
      if (llCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = (TextView) rootView.findViewById(id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      // The root cast happens after all four lookups succeed.
      return new MineAboutUsActivityBinding((LinearLayout) rootView, ivQrCode, llCheckVersion,
          llCurrentVersion, tvCurrentVersion);
    }
    // Reached only through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
