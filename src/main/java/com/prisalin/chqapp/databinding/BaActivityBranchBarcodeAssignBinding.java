/*
 * Gives typed access to the ba_activity_branch_barcode_assign layout: a LinearLayout root with ten
 * required children, including a Button, a RecyclerView, a TextInputLayout, two EditTexts and five
 * TextViews. The inflate overloads inflate the layout and forward the root to bind, which finds
 * every child by ID. bind stops at the first absent ID and throws; when all ten are found, it
 * hands them to the private constructor. The resulting object is immutable and exposes the
 * children as public final fields.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.android.material.textfield.TextInputLayout;
import com.prisalin.chqapp.R;

public final class BaActivityBranchBarcodeAssignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final RecyclerView rv;

  /**
   * Held as a plain View, so any view class under R.id.tag satisfies the lookup.
   */
  @NonNull
  public final View tag;

  @NonNull
  public final TextInputLayout textInput;

  @NonNull
  public final EditText tvCount;

  @NonNull
  public final EditText tvDot;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvRemain;

  /**
   * Parameters arrive in the same order that bind looks them up. tvInfo, tvNum, tvRange and
   * tvRemain share the TextView type, so a reordering would not be caught by the compiler.
   */
  private BaActivityBranchBarcodeAssignBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSearch, @NonNull RecyclerView rv, @NonNull View tag,
      @NonNull TextInputLayout textInput, @NonNull EditText tvCount, @NonNull EditText tvDot,
      @NonNull TextView tvInfo, @NonNull TextView tvNum, @NonNull TextView tvRange,
      @NonNull TextView tvRemain) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.rv = rv;
    this.tag = tag;
    this.textInput = textInput;
    this.tvCount = tvCount;
    this.tvDot = tvDot;
    this.tvInfo = tvInfo;
    this.tvNum = tvNum;
    this.tvRange = tvRange;
    this.tvRemain = tvRemain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaActivityBranchBarcodeAssignBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaActivityBranchBarcodeAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For any real inflater the instanceof check holds, so the XMLParseInstrumentation.inflate
    // call does the work, always with attachToRoot false.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.ba_activity_branch_barcode_assign, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.ba_activity_branch_barcode_assign, parent, false);
    }
    // Attaching is done here by hand rather than by the inflater, so bind always receives the
    // layout's own root and never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaActivityBranchBarcodeAssignBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.rv;
      // bind only finds the RecyclerView. It sets no adapter or layout manager, and the list shows
      // nothing until the caller supplies both.
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tag;
      View tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.textInput;
      // TextInputLayout comes from the Material Components library, so the layout must use that
      // class or a subclass under this ID.
      TextInputLayout textInput = rootView.findViewById(id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.tv_count;
      EditText tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      EditText tvDot = rootView.findViewById(id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = rootView.findViewById(id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_remain;
      TextView tvRemain = rootView.findViewById(id);
      if (tvRemain == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new BaActivityBranchBarcodeAssignBinding((LinearLayout) rootView, btnSearch, rv, tag,
          textInput, tvCount, tvDot, tvInfo, tvNum, tvRange, tvRemain);
    }
    // When rv is absent, for example, btn_search has already been found, id equals R.id.rv, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
