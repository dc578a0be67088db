/*
 * Binds the layout_image_dialog layout: a RelativeLayout root holding a TextView (tv_image_index)
 * and a PreviewViewPager (viewPager). Both inflate overloads create the tree and pass it to bind.
 * bind looks up the TextView and then the pager, and builds the binding only if both are found;
 * otherwise it throws, naming the first id that is missing.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.widget.PreviewViewPager;

public final class LayoutImageDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvImageIndex;

  @NonNull
  public final PreviewViewPager viewPager;

  private LayoutImageDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvImageIndex, @NonNull PreviewViewPager viewPager) {
    this.rootView = rootView;
    this.tvImageIndex = tvImageIndex;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both overloads inflate without attaching, so the returned view is always this layout's own
    // root.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.layout_image_dialog, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.layout_image_dialog, parent, false);
    // Only a caller that passes true reaches addView, and that caller must supply a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If tv_image_index is found but viewPager is not, the break leaves id as R.id.viewPager, and
    // that id is named in the exception. If both are missing, only tv_image_index is reported.
    missingId: {
      id = R.id.tv_image_index;
      TextView tvImageIndex = rootView.findViewById(id);
      if (tvImageIndex == null) {
        break missingId;
      }

      id = R.id.viewPager;
      PreviewViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-id error.
      return new LayoutImageDialogBinding((RelativeLayout) rootView, tvImageIndex, viewPager);
    }
    // Control gets here only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
