/*
 * Binds the login_oauth_root_view2 tree, whose root must be a ScrollView, to ten child views:
 * three ImageViews, three TextViews and four LinearLayouts. Both inflate overloads end in bind,
 * which finds each child by ID and passes them all to the private constructor. A binding therefore
 * exists only if every child was found; otherwise bind throws a NullPointerException naming the
 * first missing ID.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class LoginOauthRootView2Binding implements ViewBinding {
  /**
   * Returned by getRoot with its ScrollView type, so callers get ScrollView methods without a
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView appNameLogo;

  @NonNull
  public final ImageView cmccOuathImageLogo;

  @NonNull
  public final TextView cmccOuathStateText;

  /**
   * Typed as LinearLayout rather than View. Bind casts the found view and fails with
   * ClassCastException if the layout gives divider another type.
   */
  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llDxdl;

  @NonNull
  public final LinearLayout llMhdl;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private LoginOauthRootView2Binding(@NonNull ScrollView rootView, @NonNull ImageView appNameLogo,
      @NonNull ImageView cmccOuathImageLogo, @NonNull TextView cmccOuathStateText,
      @NonNull LinearLayout divider, @NonNull ImageView ivLeft, @NonNull LinearLayout llDxdl,
      @NonNull LinearLayout llMhdl, @NonNull LinearLayout llPolicy, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.appNameLogo = appNameLogo;
    this.cmccOuathImageLogo = cmccOuathImageLogo;
    this.cmccOuathStateText = cmccOuathStateText;
    this.divider = divider;
    this.ivLeft = ivLeft;
    this.llDxdl = llDxdl;
    this.llMhdl = llMhdl;
    this.llPolicy = llPolicy;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false. The returned root has no parent.
   */
  @NonNull
  public static LoginOauthRootView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOauthRootView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater never takes this branch, because it is always an instance of
    // LayoutInflater.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.login_oauth_root_view2, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.login_oauth_root_view2, parent,
          false);
    }
    // The root is attached only after inflation, and only here. A true attachToParent with a null
    // parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order, from app_name_logo to tv2. For example, with ll_policy and tv1 both
   * absent, the exception names ll_policy, since the block breaks at the first miss.
   */
  @NonNull
  public static LoginOauthRootView2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.app_name_logo;
      ImageView appNameLogo = (ImageView) rootView.findViewById(id);
      if (appNameLogo == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_image_logo;
      ImageView cmccOuathImageLogo = (ImageView) rootView.findViewById(id);
      if (cmccOuathImageLogo == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_state_text;
      TextView cmccOuathStateText = (TextView) rootView.findViewById(id);
      if (cmccOuathStateText == null) {
        break missingId;
      }

      id = R.id.divider;
      LinearLayout divider = (LinearLayout) rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = (ImageView) rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_dxdl;
      LinearLayout llDxdl = (LinearLayout) rootView.findViewById(id);
      if (llDxdl == null) {
        break missingId;
      }

      id = R.id.ll_mhdl;
      LinearLayout llMhdl = (LinearLayout) rootView.findViewById(id);
      if (llMhdl == null) {
        break missingId;
      }

      id = R.id.ll_policy;
      LinearLayout llPolicy = (LinearLayout) rootView.findViewById(id);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = (TextView) rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // The root is cast to ScrollView last, after all ten children were found.
      return new LoginOauthRootView2Binding((ScrollView) rootView, appNameLogo, cmccOuathImageLogo,
          cmccOuathStateText, divider, ivLeft, llDxdl, llMhdl, llPolicy, tv1, tv2);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
