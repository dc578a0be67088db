/*
 * Binds the arbitration_layout_arbitration_pc_pop layout. inflate builds the tree, optionally adds
 * it to parent, and hands the root to bind. bind looks up pop_mask and then rv, and stores them
 * with the root in a new binding. The root must be a LinearLayout, and a missing id throws
 * NullPointerException naming it.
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

public final class ArbitrationLayoutArbitrationPcPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View popMask;

  @NonNull
  public final RecyclerView rv;

  private ArbitrationLayoutArbitrationPcPopBinding(@NonNull LinearLayout rootView,
      @NonNull View popMask, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.popMask = popMask;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArbitrationLayoutArbitrationPcPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArbitrationLayoutArbitrationPcPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // True for any non-null inflater. parent only shapes the layout params here, because
    // attaching, when asked, is done by addView below.
    if (inflater instanceof LayoutInflater) {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.arbitration_layout_arbitration_pc_pop, parent, false);
    } else {
      root = inflater.inflate(R.layout.arbitration_layout_arbitration_pc_pop, parent, false);
    }if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArbitrationLayoutArbitrationPcPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pop_mask;
      // Typed as a plain View, so any widget carrying the pop_mask id satisfies this lookup.
      View popMask = rootView.findViewById(id);
      if (popMask == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even after both
      // ids were found.
      return new ArbitrationLayoutArbitrationPcPopBinding((LinearLayout) rootView, popMask, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
