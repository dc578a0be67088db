/*
 * Wraps layout home_layout_v9_item, a LinearLayout holding one ImageView and two TextViews, in an
 * object with typed final fields. Both inflate overloads end in bind, which looks up iv, tv and
 * tv_count in that order and throws on the first one that is absent.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class HomeLayoutV9ItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView iv;

  public final TextView tv;

  public final TextView tvCount;

  /**
   * Private; bind creates instances only once iv, tv and tvCount have all been found.
   */
  private HomeLayoutV9ItemBinding(LinearLayout rootView, ImageView iv, TextView tv,
      TextView tvCount) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
    this.tvCount = tvCount;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HomeLayoutV9ItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeLayoutV9ItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.home_layout_v9_item, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.home_layout_v9_item, parent, false);
    }

    // The view was inflated unattached, so this is the only place it joins parent; passing true
    // with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeLayoutV9ItemBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      return new HomeLayoutV9ItemBinding((LinearLayout) rootView, iv, tv, tvCount);
    }
    // id still holds the value set just before the failed lookup, for example R.id.tv_count when
    // only tv_count is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
