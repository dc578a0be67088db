/*
 * Gives typed access to a bottom dialog layout: two TextViews, one for a call action and one for
 * cancel, under a LinearLayout root. Both inflate overloads inflate the layout and pass it to
 * bind, which looks up the two texts and throws if either is absent, so a returned binding always
 * holds both.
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
 * DialogMineBottomLayoutBinding
 */
public final class DialogMineBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogBottomCall;

  @NonNull
  public final TextView tvDialogBottomCancel;

  private DialogMineBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogBottomCall, @NonNull TextView tvDialogBottomCancel) {
    this.rootView = rootView;
    this.tvDialogBottomCall = tvDialogBottomCall;
    this.tvDialogBottomCancel = tvDialogBottomCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMineBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMineBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
      // Any non-null inflater passes the instanceof test, so inflation runs through
      // XMLParseInstrumentation.inflate.
      if(!(inflater instanceof LayoutInflater)){
      root =inflater. inflate(R.layout.dialog_mine_bottom_layout, parent, false);
      }else{
      root = XMLParseInstrumentation.inflate(inflater,R.layout.dialog_mine_bottom_layout, parent, false);
      }
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMineBottomLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_dialog_bottom_call;
      TextView tvDialogBottomCall = rootView.findViewById(id);
      if (tvDialogBottomCall == null) {
        break missingId;
      }

      id = R.id.tv_dialog_bottom_cancel;
      TextView tvDialogBottomCancel = rootView.findViewById(id);
      if (tvDialogBottomCancel == null) {
        break missingId;
      }

      // Casting the root throws a ClassCastException unless the layout's top element is a
      // LinearLayout.
      return new DialogMineBottomLayoutBinding((LinearLayout) rootView, tvDialogBottomCall,
          tvDialogBottomCancel);
    }
    // The call text is checked first, so if both texts are missing, the message names
    // tv_dialog_bottom_call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
