/*
 * Wraps work_activity_work_search: a LinearLayout root and five children found by ID, namely a
 * search EditText, an ImageView, a RelativeLayout, a RecyclerView and a TextView. Both inflate
 * overloads end in bind, which builds the instance only after all five lookups succeed, so its
 * public fields are never null.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class WorkActivityWorkSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSearch;

  private WorkActivityWorkSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivLeft, @NonNull RelativeLayout rlEmpty, @NonNull RecyclerView rvList,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivLeft = ivLeft;
    this.rlEmpty = rlEmpty;
    this.rvList = rvList;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkActivityWorkSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a root that is not yet in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityWorkSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.work_activity_work_search, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.work_activity_work_search, parent, false);
    }if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityWorkSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported below.
    int id;
    // Lookups run in the order et_search, iv_left, rl_empty, rv_list, tv_search and stop at the
    // first miss. If, say, rv_list is absent, id holds R.id.rv_list when the block exits, the
    // message names it, and tv_search is never searched.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // after all lookups pass.
      return new WorkActivityWorkSearchBinding((LinearLayout) rootView, etSearch, ivLeft, rlEmpty,
          rvList, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
