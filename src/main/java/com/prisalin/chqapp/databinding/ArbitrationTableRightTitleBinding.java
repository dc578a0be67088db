/*
 * Binds the arbitration_table_right_title layout by inflating it straight into a caller-supplied
 * parent rather than into a root of its own. inflate requires a non-null parent and adds the
 * layout's views to it. It then calls bind on the parent, so the parent becomes this binding's
 * root. bind searches that root for six title TextViews in index order, 0 to 5. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ArbitrationTableRightTitleBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, because bind keeps whatever view it is given. After
   * inflate this is the parent ViewGroup.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTableTitle0;

  @NonNull
  public final TextView tvTableTitle1;

  @NonNull
  public final TextView tvTableTitle2;

  @NonNull
  public final TextView tvTableTitle3;

  @NonNull
  public final TextView tvTableTitle4;

  @NonNull
  public final TextView tvTableTitle5;

  private ArbitrationTableRightTitleBinding(@NonNull View rootView,
      @NonNull TextView tvTableTitle0, @NonNull TextView tvTableTitle1,
      @NonNull TextView tvTableTitle2, @NonNull TextView tvTableTitle3,
      @NonNull TextView tvTableTitle4, @NonNull TextView tvTableTitle5) {
    this.rootView = rootView;
    this.tvTableTitle0 = tvTableTitle0;
    this.tvTableTitle1 = tvTableTitle1;
    this.tvTableTitle2 = tvTableTitle2;
    this.tvTableTitle3 = tvTableTitle3;
    this.tvTableTitle4 = tvTableTitle4;
    this.tvTableTitle5 = tvTableTitle5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate method, and it has no attachToParent flag. The two-argument inflate
   * call with a non-null parent attaches the layout to that parent.
   */
  @NonNull
  public static ArbitrationTableRightTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it becomes the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    if (!(inflater instanceof LayoutInflater)) {
      inflater.inflate(R.layout.arbitration_table_right_title, parent);
    }else {
      XMLParseInstrumentation.inflate(inflater, R.layout.arbitration_table_right_title, parent);
    }
    // bind searches the whole parent, so a view already in the parent with one of these ids may be
    // returned instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static ArbitrationTableRightTitleBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the error.
    int id;
    // The id is set before each lookup, so the error names the first title missing. For example,
    // if only tv_table_title_4 is absent, titles 0 to 3 are found and the error names title 4.
    missingId: {
      id = R.id.tv_table_title_0;
      TextView tvTableTitle0 = rootView.findViewById(id);
      if (tvTableTitle0 == null) {
        break missingId;
      }

      id = R.id.tv_table_title_1;
      TextView tvTableTitle1 = rootView.findViewById(id);
      if (tvTableTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_table_title_2;
      TextView tvTableTitle2 = rootView.findViewById(id);
      if (tvTableTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_table_title_3;
      TextView tvTableTitle3 = rootView.findViewById(id);
      if (tvTableTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_table_title_4;
      TextView tvTableTitle4 = rootView.findViewById(id);
      if (tvTableTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_table_title_5;
      TextView tvTableTitle5 = rootView.findViewById(id);
      if (tvTableTitle5 == null) {
        break missingId;
      }

      // No cast happens here, so any root type is accepted as long as all six titles are found
      // under it.
      return new ArbitrationTableRightTitleBinding(rootView, tvTableTitle0, tvTableTitle1,
          tvTableTitle2, tvTableTitle3, tvTableTitle4, tvTableTitle5);
    }
    // getResourceName expands the stored id into its package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
