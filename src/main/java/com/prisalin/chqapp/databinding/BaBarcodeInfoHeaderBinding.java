/*
 * Binds the ba_barcode_info_header layout, whose LinearLayout root doubles as llHeader, and
 * exposes the tag view and tvInfo. inflate builds the tree and passes its root to bind, which
 * looks up both children and throws if either is absent.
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

public final class BaBarcodeInfoHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final View tag;

  @NonNull
  public final TextView tvInfo;

  private BaBarcodeInfoHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeader, @NonNull View tag, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.tag = tag;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaBarcodeInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaBarcodeInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if(inflater instanceof LayoutInflater){
    root = XMLParseInstrumentation.inflate(inflater, R.layout.ba_barcode_info_header, parent, false);
    }else{
    root = inflater.inflate(R.layout.ba_barcode_info_header, parent, false);
    }
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The inflate call above never
      // attaches, so this is the only attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaBarcodeInfoHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // llHeader is the root itself, cast before any lookup. A root that is not a LinearLayout
      // therefore throws ClassCastException before the id checks run, and llHeader and getRoot
      // return the same object.
      LinearLayout llHeader = (LinearLayout) rootView;

      id = R.id.tag;
      View tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      return new BaBarcodeInfoHeaderBinding((LinearLayout) rootView, llHeader, tag, tvInfo);
    }
    // id still holds the id of the lookup that failed, either tag or tv_info, and is resolved to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
