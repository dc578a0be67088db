/*
 * Binds the home_dialog_date layout: a root LinearLayout holding two TextViews, a RelativeLayout,
 * another TextView and a WheelView from the com.contrarywind.view library. Both inflate overloads
 * go through bind. bind finds all five children by id before the constructor stores them. The
 * fields are final and non-null, so a returned binding can be read straight away.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.contrarywind.view.WheelView;
import com.prisalin.chqapp.R;

public final class HomeDialogDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both of these fields are TextView, not Button. The bind casts match that, so the layout has to
   * declare TextView or a subclass for these ids.
   */
  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final RelativeLayout rlBody;

  @NonNull
  public final TextView title;

  @NonNull
  public final WheelView wheelView;

  private HomeDialogDateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNegative,
      @NonNull TextView btnPositive, @NonNull RelativeLayout rlBody, @NonNull TextView title,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.rlBody = rlBody;
    this.title = title;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller attaches getRoot() wherever the view is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always satisfies instanceof, so the instrumented inflate runs. The
    // parent is given only so the root's layout parameters fit it.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.home_dialog_date, parent, false);
    }else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.home_dialog_date, parent, false);
    }
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogDateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookups run in a fixed order, and the first null exits with id naming it. For example, a
    // tree lacking only wheelView passes four checks and then reports wheelView.
    missingId: {
      id = R.id.btn_negative;
      TextView btnNegative = (TextView) rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      TextView btnPositive = (TextView) rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.rl_body;
      RelativeLayout rlBody = (RelativeLayout) rootView.findViewById(id);
      if (rlBody == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wheelView;
      // The cast to WheelView fails with a ClassCastException if the view with this id has another
      // class. That is a different error from the missing-view one.
      WheelView wheelView = (WheelView) rootView.findViewById(id);
      if (wheelView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found.
      return new HomeDialogDateBinding((LinearLayout) rootView, btnNegative, btnPositive, rlBody,
          title, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
