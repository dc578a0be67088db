/*
 * Binds mine_layout_change_account_pop, rooted at a LinearLayout, to a mask view plus a negative
 * and a positive TextView. It is the two-action counterpart of MineLayoutChangeAccountPop1Binding,
 * which shares pop_mask and tv_positive but has no tv_negative. bind resolves the three ids in
 * order and throws on the first absent one.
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

/**
 * mine_layout_change_account_pop.xml的javabean
 */
public final class MineLayoutChangeAccountPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View type, so bind checks only that a view exists under pop_mask, never its class.
   */
  @NonNull
  public final View popMask;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  private MineLayoutChangeAccountPopBinding(@NonNull LinearLayout rootView,
      @NonNull View popMask, @NonNull TextView tvNegative, @NonNull TextView tvPositive) {
    this.rootView = rootView;
    this.popMask = popMask;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutChangeAccountPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutChangeAccountPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always satisfies this instanceof test, sending inflation through
    // XMLParseInstrumentation with attaching requested as false.
    if (!(inflater instanceof LayoutInflater))
      root = inflater.inflate(R.layout.mine_layout_change_account_pop, parent, false);
    else
      root = XMLParseInstrumentation.inflate(inflater, R.layout.mine_layout_change_account_pop, parent, false);

    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutChangeAccountPopBinding bind(@NonNull View rootView) {
    int id;
    // The order is pop_mask, tv_negative, tv_positive. For example, a layout missing only
    // tv_positive passes the first two checks, and the exception names tv_positive.
    missingId: {
      id = R.id.pop_mask;
      View popMask = rootView.findViewById(id);
      if (popMask == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      return new MineLayoutChangeAccountPopBinding((LinearLayout) rootView, popMask, tvNegative,
          tvPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
