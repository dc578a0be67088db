/*
 * Gives typed access to the shared top bar layout: a LinearLayout root, twelve child views found
 * by id, and the root again as topBar. Both inflate overloads inflate the layout and pass it to
 * bind, which checks each child in a fixed order and throws at the first one missing. The private
 * constructor is reached only from bind, so every public field of a returned binding is non-null
 * and all refer to the one inflated view tree.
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
 * CommonTopBarBinding
 * <p>
 * 公共标题栏
 */
public final class CommonTopBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * Unlike the other iv-prefixed fields this is a LinearLayout, matching the type bind looks it up
   * as.
   */
  @NonNull
  public final LinearLayout ivRightImg;

  @NonNull
  public final ImageView ivRightImg1;

  @NonNull
  public final TextView ivRightText;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final LinearLayout title;

  /**
   * Never looked up by id: bind sets it to the root view, so topBar and getRoot() return the same
   * object.
   */
  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views already resolved by bind; it copies references only and does no checks of its
   * own.
   */
  private CommonTopBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull LinearLayout ivRightImg, @NonNull ImageView ivRightImg1, @NonNull TextView ivRightText,
      @NonNull ImageView ivTitle, @NonNull LinearLayout left, @NonNull LinearLayout right,
      @NonNull LinearLayout title, @NonNull LinearLayout topBar, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivRightImg = ivRightImg;
    this.ivRightImg1 = ivRightImg1;
    this.ivRightText = ivRightText;
    this.ivTitle = ivTitle;
    this.left = left;
    this.right = right;
    this.title = title;
    this.topBar = topBar;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds the root where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
      // The instanceof test holds for any non-null inflater, so XMLParseInstrumentation.inflate is
      // the path used.
      if(!(inflater instanceof LayoutInflater)){
      root =inflater. inflate(R.layout.common_top_bar, parent, false);
      }else{
      root = XMLParseInstrumentation.inflate(inflater,R.layout.common_top_bar, parent, false);
      }
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTopBarBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right_img;
      LinearLayout ivRightImg = rootView.findViewById(id);
      if (ivRightImg == null) {
        break missingId;
      }

      id = R.id.iv_right_img1;
      ImageView ivRightImg1 = rootView.findViewById(id);
      if (ivRightImg1 == null) {
        break missingId;
      }

      id = R.id.iv_right_text;
      TextView ivRightText = rootView.findViewById(id);
      if (ivRightText == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.left;
      LinearLayout left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This step does not touch id, so a failure report never names the top bar; the cast throws
      // a ClassCastException if the root is not a LinearLayout.
      LinearLayout topBar = (LinearLayout) rootView;

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonTopBarBinding((LinearLayout) rootView, ivLeft, ivRight, ivRightImg,
              ivRightImg1,ivRightText, ivTitle, left, right, title, topBar, tvLeft, tvRight, tvTitle);
    }
    // Lookups run in a fixed order, so id names the earliest absent view; if both iv_right and
    // tv_title are missing, the message names iv_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
