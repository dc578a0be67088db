/*
 * Binds the problem package pop layout: a LinearLayout root holding a plain View with id pop_mask
 * and a RecyclerView with id pop_rv. inflate builds the tree and hands it to bind. bind finds both
 * children in order, throws at the first one missing, and only then casts the root.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ExpressLayoutProblemPackagePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class carrying this id is accepted.
   */
  @NonNull
  public final View popMask;

  /**
   * bind sets neither an adapter nor a layout manager on this RecyclerView; it only finds it by
   * id.
   */
  @NonNull
  public final RecyclerView popRv;

  private ExpressLayoutProblemPackagePopBinding(@NonNull LinearLayout rootView,
      @NonNull View popMask, @NonNull RecyclerView popRv) {
    this.rootView = rootView;
    this.popMask = popMask;
    this.popRv = popRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressLayoutProblemPackagePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressLayoutProblemPackagePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      // Non-null inflaters take the XMLParseInstrumentation branch. The root is not attached
      // during inflation, only below when attachToParent is true, and that case needs a non-null
      // parent.
      root = inflater.inflate(R.layout.express_layout_problem_package_pop, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.express_layout_problem_package_pop, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressLayoutProblemPackagePopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // pop_mask is looked up before pop_rv. If both are missing, only pop_mask is reported.
      id = R.id.pop_mask;
      View popMask = rootView.findViewById(id);
      if (popMask == null) {
        break missingId;
      }

      id = R.id.pop_rv;
      RecyclerView popRv = rootView.findViewById(id);
      if (popRv == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups. A root of another class fails with
      // ClassCastException only once both children were found.
      return new ExpressLayoutProblemPackagePopBinding((LinearLayout) rootView, popMask, popRv);
    }
    // id still holds the id of the failed lookup. Its full resource name becomes the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
