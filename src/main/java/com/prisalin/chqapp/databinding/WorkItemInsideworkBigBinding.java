/*
 * Binds the views of the work_item_insidework_big layout to typed fields. inflate loads the layout
 * without attaching it, adds it to the parent if asked, and then hands the root to bind. bind
 * looks up each child by ID and builds the holder. The root must itself be a HorizontalScrollView,
 * and that one object fills both rootView and svItemBig. If a child is missing, binding stops with
 * a NullPointerException that names the child's resource ID.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class WorkItemInsideworkBigBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final CardView cvCard1;

  @NonNull
  public final CardView cvCard2;

  @NonNull
  public final HorizontalScrollView svItemBig;

  @NonNull
  public final TextView tvDateBig1;

  @NonNull
  public final TextView tvDateBig2;

  @NonNull
  public final TextView tvWorkTittleBig1;

  @NonNull
  public final TextView tvWorkTittleBig2;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private WorkItemInsideworkBigBinding(@NonNull HorizontalScrollView rootView,
      @NonNull CardView cvCard1, @NonNull CardView cvCard2,
      @NonNull HorizontalScrollView svItemBig, @NonNull TextView tvDateBig1,
      @NonNull TextView tvDateBig2, @NonNull TextView tvWorkTittleBig1,
      @NonNull TextView tvWorkTittleBig2) {
    this.rootView = rootView;
    this.cvCard1 = cvCard1;
    this.cvCard2 = cvCard2;
    this.svItemBig = svItemBig;
    this.tvDateBig1 = tvDateBig1;
    this.tvDateBig2 = tvDateBig2;
    this.tvWorkTittleBig1 = tvWorkTittleBig1;
    this.tvWorkTittleBig2 = tvWorkTittleBig2;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemInsideworkBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is not placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemInsideworkBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Inflation is routed through the monitoring agent
    if (!(inflater instanceof LayoutInflater)) {
      // The layout is always inflated with attach set to false, so the returned view is the
      // layout's own root rather than the parent, and that root is what bind expects.
      root = inflater.inflate(R.layout.work_item_insidework_big, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.work_item_insidework_big, parent, false);
    }
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemInsideworkBigBinding bind(@NonNull View rootView) {
    // id is set before each lookup. When a lookup fails and control leaves the labelled block, id
    // still holds the ID of the missing view.
    int id;
    missingId: {
      id = R.id.cv_card1;
      CardView cvCard1 = rootView.findViewById(R.id.cv_card1);
      if (cvCard1 == null) {
        break missingId;
      }

      id = R.id.cv_card2;
      CardView cvCard2 = rootView.findViewById(R.id.cv_card2);
      if (cvCard2 == null) {
        break missingId;
      }

      // The root itself is the scroll view. A root of any other type fails this cast with a
      // ClassCastException rather than the missing-view error.
      HorizontalScrollView svItemBig = (HorizontalScrollView) rootView;

      id = R.id.tv_date_big1;
      TextView tvDateBig1 = rootView.findViewById(R.id.tv_date_big1);
      if (tvDateBig1 == null) {
        break missingId;
      }

      id = R.id.tv_date_big2;
      TextView tvDateBig2 = rootView.findViewById(R.id.tv_date_big2);
      if (tvDateBig2 == null) {
        break missingId;
      }

      id = R.id.tv_work_tittle_big1;
      TextView tvWorkTittleBig1 = rootView.findViewById(R.id.tv_work_tittle_big1);
      if (tvWorkTittleBig1 == null) {
        break missingId;
      }

      id = R.id.tv_work_tittle_big2;
      TextView tvWorkTittleBig2 = rootView.findViewById(R.id.tv_work_tittle_big2);
      if (tvWorkTittleBig2 == null) {
        break missingId;
      }

      return new WorkItemInsideworkBigBinding((HorizontalScrollView) rootView, cvCard1, cvCard2,
          svItemBig, tvDateBig1, tvDateBig2, tvWorkTittleBig1, tvWorkTittleBig2);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
