/*
 * Binds the ba_activity_barcode_assign_new layout, a LinearLayout root with thirteen required
 * child views, among them two LinearLayout rows, two TextInputLayouts, several text fields, a
 * radio button, a list and a pull-to-refresh container. inflate builds the view tree and passes
 * its root to bind. bind resolves every id in a fixed order before calling the private
 * constructor, so the public fields are either all set or no binding exists.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.android.material.textfield.TextInputLayout;
import com.prisalin.chqapp.R;

public final class BaActivityBarcodeAssignNewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnSearch;

  public final LinearLayout llType1;

  public final LinearLayout llType2;

  public final RadioButton rb;

  public final RecyclerView rv;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextInputLayout textInput;

  public final TextInputLayout textInput1;

  public final EditText tvCount;

  public final TextView tvDate2;

  public final EditText tvDot;

  public final TextView tvNum;

  public final EditText tvType;

  private BaActivityBarcodeAssignNewBinding(LinearLayout rootView, Button btnSearch,
      LinearLayout llType1, LinearLayout llType2, RadioButton rb, RecyclerView rv,
      SwipeRefreshLayout swipeRefreshLayout, TextInputLayout textInput, TextInputLayout textInput1,
      EditText tvCount, TextView tvDate2, EditText tvDot, TextView tvNum, EditText tvType) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.llType1 = llType1;
    this.llType2 = llType2;
    this.rb = rb;
    this.rv = rv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textInput = textInput;
    this.textInput1 = textInput1;
    this.tvCount = tvCount;
    this.tvDate2 = tvDate2;
    this.tvDot = tvDot;
    this.tvNum = tvNum;
    this.tvType = tvType;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BaActivityBarcodeAssignNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaActivityBarcodeAssignNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root;
    // Every non-null inflater is a LayoutInflater, so this branch is skipped and
    // XMLParseInstrumentation.inflate creates the view.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.ba_activity_barcode_assign_new, parent, false);

    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.ba_activity_barcode_assign_new, parent, false);
    }
    // Attaching happens after inflation so that root stays the layout's own view for bind. A null
    // parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaActivityBarcodeAssignNewBinding bind(View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // There are thirteen lookups from btn_search to tv_type. The first one that returns null
      // decides which id the exception names, so with ll_type2 and tv_type both missing, ll_type2
      // is reported.
      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.ll_type1;
      // The result is cast to LinearLayout on assignment, so a view with id ll_type1 of another
      // class throws ClassCastException rather than the missing-id error.
      LinearLayout llType1 = rootView.findViewById(id);
      if (llType1 == null) {
        break missingId;
      }

      id = R.id.ll_type2;
      LinearLayout llType2 = rootView.findViewById(id);
      if (llType2 == null) {
        break missingId;
      }

      id = R.id.rb;
      RadioButton rb = rootView.findViewById(id);
      if (rb == null) {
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

      id = R.id.textInput1;
      TextInputLayout textInput1 = rootView.findViewById(id);
      if (textInput1 == null) {
        break missingId;
      }

      id = R.id.tv_count;
      EditText tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date2;
      // Because this lookup is typed as TextView, any TextView subclass, including EditText, is
      // accepted for tv_date2.
      TextView tvDate2 = rootView.findViewById(id);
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

      id = R.id.tv_type;
      // tv_type is the last check. Reaching the constructor therefore means that all thirteen
      // views were found.
      EditText tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after the lookups, and any other root type
      // throws ClassCastException.
      return new BaActivityBarcodeAssignNewBinding((LinearLayout) rootView, btnSearch, llType1,
          llType2, rb, rv, swipeRefreshLayout, textInput, textInput1, tvCount, tvDate2, tvDot,
          tvNum, tvType);
    }
    // Resolving the name fails with its own exception if id is not a known resource, so the
    // NullPointerException below is not thrown in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
