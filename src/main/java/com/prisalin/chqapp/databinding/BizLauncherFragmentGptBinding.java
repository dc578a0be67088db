/*
 * Gives typed access to four views of a layout with a FrameLayout root: a FrameLayout container, a
 * TextView, a Button and a LinearLayout. inflate parses the layout and passes its root to bind.
 * bind looks the four up in a fixed order and either builds the final holder or throws naming the
 * first one missing.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class BizLauncherFragmentGptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tv;

  /**
   * This field is declared as a Button, so the view with id tv_reload must be a Button or its cast
   * in bind throws ClassCastException.
   */
  @NonNull
  public final Button tvReload;

  @NonNull
  public final LinearLayout viewLoadFail;

  private BizLauncherFragmentGptBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull TextView tv, @NonNull Button tvReload,
      @NonNull LinearLayout viewLoadFail) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.tv = tv;
    this.tvReload = tvReload;
    this.viewLoadFail = viewLoadFail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizLauncherFragmentGptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLauncherFragmentGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.biz_launcher_fragment_gpt, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.biz_launcher_fragment_gpt, parent, false);
    }
    // Inflation never attaches the view, so attaching is done here and needs a non-null parent
    // when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLauncherFragmentGptBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a miss can name it in the error.
    int id;
    // The order is fl_container, tv, tv_reload, view_load_fail. For example, if tv_reload and
    // view_load_fail are both absent, id is R.id.tv_reload at the break and only that name appears
    // in the error.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      Button tvReload = (Button) rootView.findViewById(id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.view_load_fail;
      LinearLayout viewLoadFail = (LinearLayout) rootView.findViewById(id);
      if (viewLoadFail == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed, and the root must be a FrameLayout or
      // this cast throws.
      return new BizLauncherFragmentGptBinding((FrameLayout) rootView, flContainer, tv, tvReload,
          viewLoadFail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
