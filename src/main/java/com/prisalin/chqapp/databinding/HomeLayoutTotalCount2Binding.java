/*
 * Gives typed access to the views of layout home_layout_total_count2. The inflate overloads build
 * the view tree and pass its root to bind, and bind can also be used alone on a tree that already
 * exists. bind looks up seven ids in a fixed order and creates the object only when all are found;
 * otherwise it throws, naming the first id it could not find. The result holds final references,
 * and getRoot returns the LinearLayout the lookups ran on.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class HomeLayoutTotalCount2Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivNext;

  public final ImageView ivPre;

  public final LinearLayout llNext;

  public final LinearLayout llPre;

  public final LinearLayout llTotal;

  /**
   * An EditText, so unlike tvTotal this view accepts typed input.
   */
  public final EditText tvPage;

  public final TextView tvTotal;

  /**
   * Only bind calls this, after every lookup succeeded, so no public field of an instance is null.
   */
  private HomeLayoutTotalCount2Binding(LinearLayout rootView, ImageView ivNext, ImageView ivPre,
      LinearLayout llNext, LinearLayout llPre, LinearLayout llTotal, EditText tvPage,
      TextView tvTotal) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.llNext = llNext;
    this.llPre = llPre;
    this.llTotal = llTotal;
    this.tvPage = tvPage;
    this.tvTotal = tvTotal;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HomeLayoutTotalCount2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeLayoutTotalCount2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root;
    // A non-null inflater is always a LayoutInflater, so the XMLParseInstrumentation.inflate
    // branch is the one taken, with the same layout and parent.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.home_layout_total_count2, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.home_layout_total_count2, parent, false);
    }

    // Inflation never attaches by itself and uses the parent only for layout params; attaching
    // here with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeLayoutTotalCount2Binding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = rootView.findViewById(id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = rootView.findViewById(id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.ll_pre;
      LinearLayout llPre = rootView.findViewById(id);
      if (llPre == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = rootView.findViewById(id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.tv_page;
      EditText tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Throws ClassCastException if bind gets a root that is not a LinearLayout.
      return new HomeLayoutTotalCount2Binding((LinearLayout) rootView, ivNext, ivPre, llNext, llPre,
          llTotal, tvPage, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
