/*
 * Wraps work_fragment_insidework_list: a LinearLayout root with a SmartRefreshLayout, a
 * RecyclerViewEmptySupport and a TextView found by ID. Both inflate overloads end in bind, which
 * creates the instance only when all three lookups succeed, so each public field is non-null.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.view.RecyclerViewEmptySupport;

public final class WorkFragmentInsideworkListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refView;

  @NonNull
  public final RecyclerViewEmptySupport rlvAll;

  @NonNull
  public final TextView tvEmpty;

  private WorkFragmentInsideworkListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refView, @NonNull RecyclerViewEmptySupport rlvAll,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.refView = refView;
    this.rlvAll = rlvAll;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFragmentInsideworkListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFragmentInsideworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.work_fragment_insidework_list, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.work_fragment_insidework_list, parent, false);
    }if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFragmentInsideworkListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported below.
    int id;
    // Lookups go ref_view, rlv_all, tv_empty and stop at the first miss. If ref_view is found but
    // rlv_all is not, id holds R.id.rlv_all, that name appears in the message, and tv_empty is
    // never searched.
    missingId: {
      id = R.id.ref_view;
      SmartRefreshLayout refView = rootView.findViewById(id);
      if (refView == null) {
        break missingId;
      }

      id = R.id.rlv_all;
      RecyclerViewEmptySupport rlvAll = rootView.findViewById(id);
      if (rlvAll == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even after every
      // child was found.
      return new WorkFragmentInsideworkListBinding((LinearLayout) rootView, refView, rlvAll,
          tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
