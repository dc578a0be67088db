/*
 * Binds mine_layout_account_item, a LinearLayout root, to six child views, including a
 * MarqueeTextView under tv_network. inflate defers to bind, which checks the six ids in order and
 * either builds a holder of final references or throws naming the first missing id.
 * MineLayoutBranchItemBinding looks up the same six ids but types tv_network as a plain TextView.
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
import com.prisalin.chqapp.view.MarqueeTextView;

/**
 * mine_layout_account_item.xml的javabean
 */
public final class MineLayoutAccountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvEmpCode;

  /**
   * Must be a MarqueeTextView in this layout, because bind assigns the tv_network lookup to this
   * type. A plain TextView under that id throws ClassCastException instead of reaching the
   * missing-id path.
   */
  @NonNull
  public final MarqueeTextView tvNetwork;

  @NonNull
  public final TextView tvRealname;

  @NonNull
  public final TextView tvType;

  private MineLayoutAccountItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tv, @NonNull TextView tvEmpCode, @NonNull MarqueeTextView tvNetwork,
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
  public static MineLayoutAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always takes the XMLParseInstrumentation branch, and attaching is
    // requested as false so it can be done explicitly below.
    if (!(inflater instanceof LayoutInflater))
      root = inflater.inflate(R.layout.mine_layout_account_item, parent, false);
    else
      root = XMLParseInstrumentation.inflate(inflater, R.layout.mine_layout_account_item, parent, false);

    // With attachToParent true, the root is appended to parent's children, so parent must be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutAccountItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup. After a break, getResourceName below reports the first of iv,
    // tv, tv_empCode, tv_network, tv_realname and tv_type that is absent.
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
      MarqueeTextView tvNetwork = rootView.findViewById(id);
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

      // Throws ClassCastException if the bound root is not itself a LinearLayout.
      return new MineLayoutAccountItemBinding((LinearLayout) rootView, iv, tv, tvEmpCode,
          tvNetwork, tvRealname, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
