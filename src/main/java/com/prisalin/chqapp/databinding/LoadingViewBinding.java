/*
 * Binds a loading_view tree with a LinearLayout root to an ImageView iv, a ProgressBar progressBar
 * and a TextView tv. Inflate loads the layout and delegates to bind. Bind finds each view by ID
 * under the root and returns a binding only when all three exist; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tv;

  private LoadingViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ProgressBar progressBar, @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.progressBar = progressBar;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater fails this negated test, so the XMLParseInstrumentation.inflate branch
    // runs, always with attachToParent false.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.loading_view, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.loading_view, parent, false);
    }
    // Needs a non-null parent when attachToParent is true. The root is added before bind checks
    // its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on a view tree that is already inflated, not only one from inflate. Each call
   * repeats the three findViewById lookups.
   */
  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The three children are already found at this point. The root is cast to LinearLayout only
      // here, so a wrong root type fails last.
      return new LoadingViewBinding((LinearLayout) rootView, iv, progressBar, tv);
    }
    // id holds the lookup that failed. For example, with progressBar missing but iv present, the
    // message ends with the resource name of R.id.progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
