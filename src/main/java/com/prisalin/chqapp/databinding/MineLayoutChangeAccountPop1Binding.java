/*
 * Binds mine_layout_change_account_pop1, a LinearLayout root holding a mask view and one positive
 * TextView. Unlike MineLayoutChangeAccountPopBinding it has no tv_negative, so code switching
 * between the two cannot rely on a tvNegative field. Instances come only from bind, after both ids
 * resolve.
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
 * mine_layout_change_account_pop1.xml的javabean
 */
public final class MineLayoutChangeAccountPop1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class under pop_mask satisfies bind; only the null check
   * can reject it.
   */
  @NonNull
  public final View popMask;

  @NonNull
  public final TextView tvPositive;

  private MineLayoutChangeAccountPop1Binding(@NonNull LinearLayout rootView,
      @NonNull View popMask, @NonNull TextView tvPositive) {
    this.rootView = rootView;
    this.popMask = popMask;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutChangeAccountPop1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutChangeAccountPop1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always passes this check, so inflation runs through
    // XMLParseInstrumentation. Attaching is requested as false and is left to the caller's
    // attachToParent flag.
    if (!(inflater instanceof LayoutInflater))
      root = inflater.inflate(R.layout.mine_layout_change_account_pop1, parent, false);
    else
      root = XMLParseInstrumentation.inflate(inflater, R.layout.mine_layout_change_account_pop1, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutChangeAccountPop1Binding bind(@NonNull View rootView) {
    int id;
    // pop_mask is searched first, so if both ids are missing the exception names pop_mask and
    // tv_positive is never searched.
    missingId: {
      id = R.id.pop_mask;
      View popMask = rootView.findViewById(id);
      if (popMask == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout, even when both children
      // were found.
      return new MineLayoutChangeAccountPop1Binding((LinearLayout) rootView, popMask, tvPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
