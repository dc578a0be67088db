/*
 * Gives typed access to eight views of a layout with a LinearLayout root. They form matching gg
 * and zx sets of a LinearLayout, a TextView and a plain View, plus two FrameLayout containers.
 * inflate parses the layout and passes its root to bind, which checks every view in a fixed order
 * and builds the final holder or throws naming the first one missing.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class BizLauncherFragmentNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flContainerGg;

  @NonNull
  public final LinearLayout llGg;

  @NonNull
  public final LinearLayout llZx;

  @NonNull
  public final TextView tvGg;

  @NonNull
  public final TextView tvZx;

  /**
   * This field is typed as a plain View, so any view class with this id binds; only the typed
   * fields above can fail with a ClassCastException.
   */
  @NonNull
  public final View viewGg;

  @NonNull
  public final View viewZx;

  private BizLauncherFragmentNewsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flContainerGg,
      @NonNull LinearLayout llGg, @NonNull LinearLayout llZx, @NonNull TextView tvGg,
      @NonNull TextView tvZx, @NonNull View viewGg, @NonNull View viewZx) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flContainerGg = flContainerGg;
    this.llGg = llGg;
    this.llZx = llZx;
    this.tvGg = tvGg;
    this.tvZx = tvZx;
    this.viewGg = viewGg;
    this.viewZx = viewZx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizLauncherFragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLauncherFragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.biz_launcher_fragment_news, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.biz_launcher_fragment_news, parent, false);
    }
    // Attaching is left to this step, and true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLauncherFragmentNewsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a miss can name it in the error.
    int id;
    // Checks run in the order fl_container, fl_container_gg, ll_gg, ll_zx, tv_gg, tv_zx, view_gg,
    // view_zx. For example, with every view present except view_gg, seven lookups run, the error
    // names view_gg, and view_zx is never checked.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_container_gg;
      FrameLayout flContainerGg = (FrameLayout) rootView.findViewById(id);
      if (flContainerGg == null) {
        break missingId;
      }

      id = R.id.ll_gg;
      LinearLayout llGg = (LinearLayout) rootView.findViewById(id);
      if (llGg == null) {
        break missingId;
      }

      id = R.id.ll_zx;
      LinearLayout llZx = (LinearLayout) rootView.findViewById(id);
      if (llZx == null) {
        break missingId;
      }

      id = R.id.tv_gg;
      TextView tvGg = (TextView) rootView.findViewById(id);
      if (tvGg == null) {
        break missingId;
      }

      id = R.id.tv_zx;
      TextView tvZx = (TextView) rootView.findViewById(id);
      if (tvZx == null) {
        break missingId;
      }

      id = R.id.view_gg;
      // No cast is applied here, unlike the lookups above.
      View viewGg = rootView.findViewById(id);
      if (viewGg == null) {
        break missingId;
      }

      id = R.id.view_zx;
      View viewZx = rootView.findViewById(id);
      if (viewZx == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeed, and the root must be a LinearLayout
      // or this cast throws ClassCastException.
      return new BizLauncherFragmentNewsBinding((LinearLayout) rootView, flContainer, flContainerGg,
          llGg, llZx, tvGg, tvZx, viewGg, viewZx);
    }
    // The resource name of the failing id gives a readable message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
