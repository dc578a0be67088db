/*
 * Turns the ba_fragment_distribution layout into an object that holds its root LinearLayout and
 * six child views as final fields. inflate builds the view tree, can add it to a parent, and then
 * hands it to bind. bind looks up each child by ID in a fixed order and calls the private
 * constructor only after all six are found; otherwise a NullPointerException names the first
 * missing ID.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.view.RecyclerViewEmptySupport;

public final class BaFragmentDistributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final SmartRefreshLayout refView;

  @NonNull
  public final RecyclerViewEmptySupport rlvAll;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSearch;

  private BaFragmentDistributionBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout llTop, @NonNull SmartRefreshLayout refView,
      @NonNull RecyclerViewEmptySupport rlvAll, @NonNull TextView tvEmpty,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llTop = llTop;
    this.refView = refView;
    this.rlvAll = rlvAll;
    this.tvEmpty = tvEmpty;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaFragmentDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the tree is built on its own and the caller
    // must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaFragmentDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (inflater instanceof LayoutInflater) {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.ba_fragment_distribution, parent, false);
    } else {
      // With attachToRoot false, LayoutInflater returns the layout's own root instead of the
      // parent, and bind then casts it.
      root = inflater.inflate(R.layout.ba_fragment_distribution, parent, false);
    }
    // The view is attached here, not by the inflater. A true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaFragmentDistributionBinding bind(@NonNull View rootView) {
    int id;
    // id is set again before each lookup, so a break leaves it holding the ID that was not found.
    // For example, if et_search and ll_top resolve but ref_view does not, id ends as
    // R.id.ref_view.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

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

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new BaFragmentDistributionBinding((LinearLayout) rootView, etSearch, llTop, refView,
          rlvAll, tvEmpty, tvSearch);
    }
    // Turns the int ID back into its resource name, so a missing tv_empty gives a message ending
    // in id/tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
