/*
 * Gives typed access to the five views of layout home_layout_total_count3, whose root is a
 * RelativeLayout. inflate builds the tree without attaching it, adds it to the parent only on
 * request, and then calls bind. bind checks the ids from iv_next1 through tv_page1 in order and
 * either returns a filled binding or throws for the first id it cannot find. getRoot hands back
 * the same RelativeLayout.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class HomeLayoutTotalCount3Binding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivNext1;

  public final ImageView ivPre1;

  public final LinearLayout llNext1;

  public final LinearLayout llPre1;

  public final EditText tvPage1;

  /**
   * Only bind calls this, after all five lookups returned non-null views.
   */
  private HomeLayoutTotalCount3Binding(RelativeLayout rootView, ImageView ivNext1,
      ImageView ivPre1, LinearLayout llNext1, LinearLayout llPre1, EditText tvPage1) {
    this.rootView = rootView;
    this.ivNext1 = ivNext1;
    this.ivPre1 = ivPre1;
    this.llNext1 = llNext1;
    this.llPre1 = llPre1;
    this.tvPage1 = tvPage1;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static HomeLayoutTotalCount3Binding inflate(LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  public static HomeLayoutTotalCount3Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.home_layout_total_count3, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.home_layout_total_count3, parent, false);
    }

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeLayoutTotalCount3Binding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_next1;
      ImageView ivNext1 = rootView.findViewById(id);
      if (ivNext1 == null) {
        break missingId;
      }

      id = R.id.iv_pre1;
      ImageView ivPre1 = rootView.findViewById(id);
      if (ivPre1 == null) {
        break missingId;
      }

      id = R.id.ll_next1;
      LinearLayout llNext1 = rootView.findViewById(id);
      if (llNext1 == null) {
        break missingId;
      }

      id = R.id.ll_pre1;
      LinearLayout llPre1 = rootView.findViewById(id);
      if (llPre1 == null) {
        break missingId;
      }

      id = R.id.tv_page1;
      EditText tvPage1 = rootView.findViewById(id);
      if (tvPage1 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root of any other type.
      return new HomeLayoutTotalCount3Binding((RelativeLayout) rootView, ivNext1, ivPre1, llNext1,
          llPre1, tvPage1);
    }
    // getResourceName turns the int id into text. For example, when tv_page1 is the only absent
    // view, the text ends in id/tv_page1, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
