/*
 * Binds the ba_activity_barcode_assign_entry layout: a LinearLayout root with four RecyclerViews,
 * rv1 to rv4, and a TextView with id tv_count. inflate builds the tree and passes its root to
 * bind. bind resolves the five ids in order and either returns a binding that holds all of them or
 * throws NullPointerException naming the first id it cannot find.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class BaActivityBarcodeAssignEntryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rv1;

  public final RecyclerView rv2;

  public final RecyclerView rv3;

  public final RecyclerView rv4;

  public final TextView tvCount;

  private BaActivityBarcodeAssignEntryBinding(LinearLayout rootView, RecyclerView rv1,
      RecyclerView rv2, RecyclerView rv3, RecyclerView rv4, TextView tvCount) {
    this.rootView = rootView;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.rv4 = rv4;
    this.tvCount = tvCount;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BaActivityBarcodeAssignEntryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaActivityBarcodeAssignEntryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always satisfies the instanceof check, so
    // XMLParseInstrumentation.inflate performs the inflation.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.ba_activity_barcode_assign_entry, parent, false);

    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.ba_activity_barcode_assign_entry, parent, false);
    }
    // Attaching is kept apart from inflation so that bind receives the layout root and not the
    // parent. This requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaActivityBarcodeAssignEntryBinding bind(View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // The four list ids are checked from rv1 to rv4, so a layout missing rv2 and rv4 reports
      // rv2.
      id = R.id.rv1;
      RecyclerView rv1 = rootView.findViewById(id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv2;
      RecyclerView rv2 = rootView.findViewById(id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.rv3;
      RecyclerView rv3 = rootView.findViewById(id);
      if (rv3 == null) {
        break missingId;
      }

      id = R.id.rv4;
      RecyclerView rv4 = rootView.findViewById(id);
      if (rv4 == null) {
        break missingId;
      }

      id = R.id.tv_count;
      // R.id.tv_count is the same constant used by the assign binding, but the lookup only
      // searches this rootView's tree, so it finds only this layout's view.
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after all five lookups succeed and throws ClassCastException
      // for any other root type.
      return new BaActivityBarcodeAssignEntryBinding((LinearLayout) rootView, rv1, rv2, rv3, rv4,
          tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
