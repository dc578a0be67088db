/*
 * Binds the ba_activity_barcode_assign_info layout to a LinearLayout root holding a ClearEditText,
 * a RecyclerView, a SwipeRefreshLayout and a TextView with id tv_query. inflate creates the tree
 * and hands its root to bind. bind looks up the four ids in a fixed order and builds the binding
 * only when all of them are present.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.view.ClearEditText;

public final class BaActivityBarcodeAssignInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ClearEditText clearEditText;

  public final RecyclerView rv;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView tvQuery;

  private BaActivityBarcodeAssignInfoBinding(LinearLayout rootView,
      ClearEditText clearEditText, RecyclerView rv, SwipeRefreshLayout swipeRefreshLayout,
      TextView tvQuery) {
    this.rootView = rootView;
    this.clearEditText = clearEditText;
    this.rv = rv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvQuery = tvQuery;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BaActivityBarcodeAssignInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaActivityBarcodeAssignInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root;
    // The declared type makes this check false for any non-null inflater, so the
    // XMLParseInstrumentation.inflate call is used.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.ba_activity_barcode_assign_info, parent, false);

    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.ba_activity_barcode_assign_info, parent, false);
    }
    // The inflate calls always pass false, so root is the layout's own view. Adding it here with
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaActivityBarcodeAssignInfoBinding bind(View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clearEditText;
      // The lookup is assigned to the app's ClearEditText type, so a view with this id of any
      // other class throws ClassCastException here.
      ClearEditText clearEditText = rootView.findViewById(id);
      if (clearEditText == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_query;
      // tv_query is checked last, so it is reported only when the first three views are all
      // present.
      TextView tvQuery = rootView.findViewById(id);
      if (tvQuery == null) {
        break missingId;
      }

      // The cast is safe only if the layout root is a LinearLayout; any other root throws
      // ClassCastException after the lookups have passed.
      return new BaActivityBarcodeAssignInfoBinding((LinearLayout) rootView, clearEditText, rv,
          swipeRefreshLayout, tvQuery);
    }
    // The message names the first id that failed, for example "com.prisalin.chqapp:id/rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
