/*
 * Binds the V9 item layout, a LinearLayout root holding an ImageView and two TextViews, to typed
 * fields. The inflate overloads create the tree from R.layout.arbitration_layout_v9_item, may
 * attach it to a parent, and always end by calling bind. bind resolves iv, tv and tv_count in that
 * order and returns a binding only if all three exist; otherwise it throws, naming the first
 * missing id.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ArbitrationLayoutV9ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCount;

  /**
   * Private; bind is the only caller and passes the three found children.
   */
  private ArbitrationLayoutV9ItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tv, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArbitrationLayoutV9ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArbitrationLayoutV9ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Inflated unattached either way so bind receives the layout root, which the parent-adding
    // step below depends on.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.arbitration_layout_v9_item, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater,
          R.layout.arbitration_layout_v9_item, parent, false);
    }
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArbitrationLayoutV9ItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Label target for the lookups below; breaking out skips the constructor and leaves id on the
    // failed lookup.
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

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ArbitrationLayoutV9ItemBinding((LinearLayout) rootView, iv, tv, tvCount);
    }
    // Example: if only tv_count is absent, id holds R.id.tv_count and the message ends with that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
