/*
 * Binds the ba_activity_barcode_assign layout to a LinearLayout root and ten required child views,
 * among them a search button, date radio buttons, a list and a pull-to-refresh container, each
 * kept in a public final field. inflate creates the view tree and passes its root to bind. bind
 * looks up every id before calling the private constructor, so a binding either holds all ten
 * views or is not created at all.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.android.material.textfield.TextInputLayout;
import com.prisalin.chqapp.R;

public final class BaActivityBarcodeAssignBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnSearch;

  public final RadioGroup dateGroup;

  public final RecyclerView rv;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextInputLayout textInput;

  public final EditText tvCount;

  public final RadioButton tvDate1;

  public final RadioButton tvDate2;

  public final EditText tvDot;

  public final TextView tvNum;

  private BaActivityBarcodeAssignBinding(LinearLayout rootView, Button btnSearch,
      RadioGroup dateGroup, RecyclerView rv, SwipeRefreshLayout swipeRefreshLayout,
      TextInputLayout textInput, EditText tvCount, RadioButton tvDate1, RadioButton tvDate2,
      EditText tvDot, TextView tvNum) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.dateGroup = dateGroup;
    this.rv = rv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textInput = textInput;
    this.tvCount = tvCount;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDot = tvDot;
    this.tvNum = tvNum;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BaActivityBarcodeAssignBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaActivityBarcodeAssignBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root;
    // Any non-null inflater is a LayoutInflater, so this condition is false and the
    // XMLParseInstrumentation.inflate call below does the inflating.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.ba_activity_barcode_assign, parent, false);

    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.ba_activity_barcode_assign, parent, false);
    }
    // The view is attached only after inflation, because the inflate calls pass false and so
    // return the layout's own root. Passing true here with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaActivityBarcodeAssignBinding bind(View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // The ten lookups run in this fixed order. If both btn_search and tv_num are missing, the
      // error names btn_search.
      id = R.id.btn_search;
      // findViewById checks rootView and its descendants and returns the first matching view it
      // reaches, so if an id appears twice only one of those views is bound.
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.date_group;
      RadioGroup dateGroup = rootView.findViewById(id);
      if (dateGroup == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textInput;
      TextInputLayout textInput = rootView.findViewById(id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.tv_count;
      // The generic findViewById casts on assignment. A view with id tv_count that is not an
      // EditText therefore throws ClassCastException instead of leading to the missing-id message.
      EditText tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date1;
      // Both date buttons are looked up from the root, not from dateGroup, so they are found
      // wherever they sit in the tree.
      RadioButton tvDate1 = rootView.findViewById(id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date2;
      RadioButton tvDate2 = rootView.findViewById(id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      EditText tvDot = rootView.findViewById(id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a non-LinearLayout
      // root fails here with ClassCastException.
      return new BaActivityBarcodeAssignBinding((LinearLayout) rootView, btnSearch, dateGroup, rv,
          swipeRefreshLayout, textInput, tvCount, tvDate1, tvDate2, tvDot, tvNum);
    }
    // getResourceName gives a qualified name such as "com.prisalin.chqapp:id/tv_num". It throws if
    // the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
