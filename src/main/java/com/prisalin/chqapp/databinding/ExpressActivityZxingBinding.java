/*
 * Binds the express_activity_zxing layout: a RelativeLayout root holding two nested
 * RelativeLayouts, a SurfaceView and an ImageView, all with ids prefixed capture_. inflate builds
 * the tree and passes its root to bind. bind looks the four views up by id in order and returns
 * the binding only if all exist; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ExpressActivityZxingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final RelativeLayout captureCropView;

  /**
   * The binding only holds this reference and does nothing with its surface.
   */
  @NonNull
  public final SurfaceView capturePreview;

  @NonNull
  public final ImageView captureScanLine;

  private ExpressActivityZxingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout captureContainer, @NonNull RelativeLayout captureCropView,
      @NonNull SurfaceView capturePreview, @NonNull ImageView captureScanLine) {
    this.rootView = rootView;
    this.captureContainer = captureContainer;
    this.captureCropView = captureCropView;
    this.capturePreview = capturePreview;
    this.captureScanLine = captureScanLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressActivityZxingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressActivityZxingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = null;
    // True for any non-null inflater, so XMLParseInstrumentation.inflate is the branch taken.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.express_activity_zxing, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater,R.layout.express_activity_zxing, parent, false);
    }
    // Done after inflation so root is the layout's own root; a null parent here throws from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressActivityZxingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error: with capture_preview and capture_scan_line both absent,
      // the message names capture_preview.
      id = R.id.capture_container;
      RelativeLayout captureContainer = rootView.findViewById(id);
      if (captureContainer == null) {
        break missingId;
      }

      id = R.id.capture_crop_view;
      RelativeLayout captureCropView = rootView.findViewById(id);
      if (captureCropView == null) {
        break missingId;
      }

      id = R.id.capture_preview;
      SurfaceView capturePreview = rootView.findViewById(id);
      if (capturePreview == null) {
        break missingId;
      }

      id = R.id.capture_scan_line;
      ImageView captureScanLine = rootView.findViewById(id);
      if (captureScanLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new ExpressActivityZxingBinding((RelativeLayout) rootView, captureContainer,
          captureCropView, capturePreview, captureScanLine);
    }
    // getResourceName gives the full resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
