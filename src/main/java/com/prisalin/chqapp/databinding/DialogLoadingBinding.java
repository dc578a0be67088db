/*
 * Gives typed access to the loading dialog layout: an image, a progress bar and a text under a
 * FrameLayout root. Both inflate overloads end in bind, which finds the three children in order
 * and throws at the first one missing, so a returned binding always holds all of them.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

/**
 * DialogLoadingBinding
 */
public final class DialogLoadingBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots elsewhere, this root is a FrameLayout, and bind casts the given
   * view to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tv;

  private DialogLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
      @NonNull ProgressBar progressBar, @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.progressBar = progressBar;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
      // The instanceof test holds for any non-null inflater, so XMLParseInstrumentation.inflate is
      // used.
      if(!(inflater instanceof LayoutInflater)){
      root =inflater. inflate(R.layout.dialog_loading, parent, false);
      }else{
      root = XMLParseInstrumentation.inflate(inflater,R.layout.dialog_loading, parent, false);
      }
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's top element is not a FrameLayout.
      return new DialogLoadingBinding((FrameLayout) rootView, iv, progressBar, tv);
    }
    // If iv and progressBar are found but tv is not, id is R.id.tv and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
