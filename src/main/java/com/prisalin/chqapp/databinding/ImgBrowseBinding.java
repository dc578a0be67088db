/*
 * Binds the img_browse layout, whose RelativeLayout root holds two ImageViews (iv_close,
 * iv_rotate) and a PhotoView (preview_image). inflate builds the tree and calls bind, which looks
 * up each child by id in a fixed order. The binding is constructed only once all three children
 * are found; otherwise bind throws, naming the first id that is missing.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.luck.picture.lib.photoview.PhotoView;
import com.prisalin.chqapp.R;

public final class ImgBrowseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final PhotoView previewImage;

  private ImgBrowseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivRotate, @NonNull PhotoView previewImage) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRotate = ivRotate;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that a failed bind never leaves a half-bound view
    // inside parent.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.img_browse, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.img_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgBrowseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving this block by break skips the return, so reaching the code after it means a lookup
    // failed. At that point id still holds the id being searched. For example, if iv_close is
    // found but iv_rotate is not, id equals R.id.iv_rotate and the message names that id.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      ImageView ivRotate = rootView.findViewById(id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.preview_image;
      PhotoView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root that is not a
      // RelativeLayout still throws ClassCastException here.
      return new ImgBrowseBinding((RelativeLayout) rootView, ivClose, ivRotate, previewImage);
    }
    // getResourceName returns the full package:type/entry name, which makes the error message
    // point to the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
