/*
 * Binds mine_layout_branch_item, rooted at a LinearLayout, to six child views under the same ids
 * as the account item layout, all typed as plain ImageView and TextView. Each lookup searches only
 * the given root's subtree, so trees built from either layout keep separate views even though the
 * ids match. bind is the only path to an instance and throws on the first absent id.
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

/**
 * mine_layout_branch_item.xml的javabean
 */
public final class MineLayoutBranchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvEmpCode;

  /**
   * A plain TextView here, whereas MineLayoutAccountItemBinding binds tv_network as a
   * MarqueeTextView. Code shared between the two bindings cannot assume the MarqueeTextView type.
   */
  @NonNull
  public final TextView tvNetwork;

  @NonNull
  public final TextView tvRealname;

  @NonNull
  public final TextView tvType;

  private MineLayoutBranchItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tv, @NonNull TextView tvEmpCode, @NonNull TextView tvNetwork,
      @NonNull TextView tvRealname, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
    this.tvEmpCode = tvEmpCode;
    this.tvNetwork = tvNetwork;
    this.tvRealname = tvRealname;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutBranchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutBranchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always passes this check, so the XMLParseInstrumentation call inflates
    // the layout, and attaching is requested as false in both branches.
    if (!(inflater instanceof LayoutInflater))
      root = inflater.inflate(R.layout.mine_layout_branch_item, parent, false);
    else
      root = XMLParseInstrumentation.inflate(inflater, R.layout.mine_layout_branch_item, parent, false);

    // Manual attach step; passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutBranchItemBinding bind(@NonNull View rootView) {
    int id;
    // If iv and tv resolve but tv_empCode does not, id still holds tv_empCode at the break, and
    // tv_network, tv_realname and tv_type are never searched.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_empCode;
      TextView tvEmpCode = rootView.findViewById(id);
      if (tvEmpCode == null) {
        break missingId;
      }

      id = R.id.tv_network;
      TextView tvNetwork = rootView.findViewById(id);
      if (tvNetwork == null) {
        break missingId;
      }

      id = R.id.tv_realname;
      TextView tvRealname = rootView.findViewById(id);
      if (tvRealname == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after all
      // six lookups have passed.
      return new MineLayoutBranchItemBinding((LinearLayout) rootView, iv, tv, tvEmpCode, tvNetwork,
          tvRealname, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
