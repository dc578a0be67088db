/*
 * Gives typed access to the RecyclerView of a layout with a LinearLayout root. inflate parses the
 * layout and hands the root to bind, which finds rv by id and returns a final holder, or throws
 * naming the missing id.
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

public final class BizLauncherFragmentNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  private BizLauncherFragmentNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizLauncherFragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, and the caller adds it wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLauncherFragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.biz_launcher_fragment_notice, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.biz_launcher_fragment_notice, parent, false);
    }
    // Attachment is done only here, and passing true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLauncherFragmentNoticeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a miss can name it in the error.
    int id;
    // There is a single lookup, so a break always reaches the error with id equal to R.id.rv.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and any other root type throws ClassCastException here
      // instead of the missing-view error.
      return new BizLauncherFragmentNoticeBinding((LinearLayout) rootView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
