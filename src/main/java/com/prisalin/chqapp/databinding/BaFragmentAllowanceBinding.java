/*
 * Binds the ba_fragment_allowance layout under a LinearLayout root: two LinearLayouts, a
 * SmartRefreshLayout, a RecyclerViewEmptySupport list and a TextView for the empty state. inflate
 * builds the tree and passes the root to bind, which finds the five children in order and only
 * then constructs the binding. The fields are read-only references, and the binding holds no state
 * beyond them.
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

public final class BaFragmentAllowanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDistribute;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final SmartRefreshLayout refView;

  /**
   * RecyclerViewEmptySupport comes from this app's own view package. bind requires the view under
   * rlv_all to be that class or a subclass.
   */
  @NonNull
  public final RecyclerViewEmptySupport rlvAll;

  @NonNull
  public final TextView tvEmpty;

  private BaFragmentAllowanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDistribute, @NonNull LinearLayout llTop,
      @NonNull SmartRefreshLayout refView, @NonNull RecyclerViewEmptySupport rlvAll,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.llDistribute = llDistribute;
    this.llTop = llTop;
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
  public static BaFragmentAllowanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaFragmentAllowanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if(inflater instanceof LayoutInflater){
    root = XMLParseInstrumentation.inflate(inflater, R.layout.ba_fragment_allowance, parent, false);
    }else{
    root = inflater.inflate(R.layout.ba_fragment_allowance, parent, false);
    }
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaFragmentAllowanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_distribute;
      LinearLayout llDistribute = rootView.findViewById(id);
      if (llDistribute == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ref_view;
      // SmartRefreshLayout comes from an external library. The generic findViewById inserts a cast
      // here, so a view of another class under ref_view throws ClassCastException instead of
      // reaching the missing-id message.
      SmartRefreshLayout refView = rootView.findViewById(id);
      if (refView == null) {
        break missingId;
      }

      id = R.id.rlv_all;
      RecyclerViewEmptySupport rlvAll = rootView.findViewById(id);
      if (rlvAll == null) {
        break missingId;
      }

      // tv_empty is searched for under this root like the other children. If it is absent, bind
      // stops and reports that id.
      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found.
      return new BaFragmentAllowanceBinding((LinearLayout) rootView, llDistribute, llTop, refView,
          rlvAll, tvEmpty);
    }
    // If, say, rlv_all is absent, id still holds R.id.rlv_all and the message ends in :id/rlv_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
