/*
 * Binds the branch pop-up layout, whose RelativeLayout root holds a ClearEditText, a mask view, a
 * RecyclerView and a cancel TextView. The inflate overloads create the tree from
 * R.layout.arbitration_layout_arbitration_reciept_branch_pop and then call bind. bind resolves the
 * four children in declaration order and returns a binding only when all are present; the first
 * missing one ends the lookups and raises an exception naming its id. The root is kept privately
 * and returned from getRoot.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.view.ClearEditText;

public final class ArbitrationLayoutArbitrationRecieptBranchPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearEditText clearEditText;

  /**
   * Typed as plain View, so any widget with the pop_mask id satisfies the lookup.
   */
  @NonNull
  public final View popMask;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private constructor; bind is the only caller and supplies all four non-null children.
   */
  private ArbitrationLayoutArbitrationRecieptBranchPopBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditText clearEditText, @NonNull View popMask, @NonNull RecyclerView rv,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.clearEditText = clearEditText;
    this.popMask = popMask;
    this.rv = rv;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArbitrationLayoutArbitrationRecieptBranchPopBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Short form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArbitrationLayoutArbitrationRecieptBranchPopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // The layout is always inflated unattached so the root, not the parent, reaches bind.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.arbitration_layout_arbitration_reciept_branch_pop, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater,
          R.layout.arbitration_layout_arbitration_reciept_branch_pop, parent, false);
    }
    // Requires a non-null parent when attaching; a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArbitrationLayoutArbitrationRecieptBranchPopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // id tracks the lookup in progress so a miss can be reported by name after leaving this block.
    missingId: {
      id = R.id.clearEditText;
      ClearEditText clearEditText = rootView.findViewById(id);
      if (clearEditText == null) {
        break missingId;
      }

      id = R.id.pop_mask;
      View popMask = rootView.findViewById(id);
      if (popMask == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching the getRoot return type; otherwise the cast
      // throws ClassCastException.
      return new ArbitrationLayoutArbitrationRecieptBranchPopBinding((RelativeLayout) rootView,
          clearEditText, popMask, rv, tvCancel);
    }
    // Example: if tv_cancel is absent, id holds R.id.tv_cancel and the exception message ends with
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
