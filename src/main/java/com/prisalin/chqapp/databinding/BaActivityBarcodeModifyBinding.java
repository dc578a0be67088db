/*
 * Wraps the ba_activity_barcode_modify layout in a view binding that holds typed references to its
 * LinearLayout root and nine child views. Callers get an instance either from an inflate overload,
 * which inflates the layout and passes the root to bind, or by calling bind on a view inflated
 * elsewhere. bind resolves every child by ID and builds the binding through the private
 * constructor only when all nine are found; otherwise it throws. A successfully built binding
 * therefore never holds a null view, and its fields never change afterwards.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.android.material.textfield.TextInputLayout;
import com.prisalin.chqapp.R;

public final class BaActivityBarcodeModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final RadioGroup dateGroup;

  @NonNull
  public final TextInputLayout textInput;

  @NonNull
  public final TextView tvAssignCount;

  /**
   * tvCount and tvDot are EditText rather than TextView, so the user can change their text and
   * callers read it back through these fields.
   */
  @NonNull
  public final EditText tvCount;

  @NonNull
  public final RadioButton tvDate1;

  @NonNull
  public final RadioButton tvDate2;

  @NonNull
  public final EditText tvDot;

  @NonNull
  public final TextView tvNum;

  /**
   * Private, so bind is the only way to build an instance; it stores the views it is given and
   * does no lookup or checking of its own.
   */
  private BaActivityBarcodeModifyBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
      @NonNull RadioGroup dateGroup, @NonNull TextInputLayout textInput,
      @NonNull TextView tvAssignCount, @NonNull EditText tvCount, @NonNull RadioButton tvDate1,
      @NonNull RadioButton tvDate2, @NonNull EditText tvDot, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.dateGroup = dateGroup;
    this.textInput = textInput;
    this.tvAssignCount = tvAssignCount;
    this.tvCount = tvCount;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDot = tvDot;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaActivityBarcodeModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaActivityBarcodeModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater passes the instanceof test, so inflation goes through
    // XMLParseInstrumentation.inflate; both calls pass false and leave attaching to the step
    // below.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.ba_activity_barcode_modify, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.ba_activity_barcode_modify, parent, false);
    }
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaActivityBarcodeModifyBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_search;
      // findViewById searches rootView itself and then its descendants and returns the first
      // match, so if an ID is duplicated, the first view found is bound.
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.date_group;
      RadioGroup dateGroup = rootView.findViewById(id);
      if (dateGroup == null) {
        break missingId;
      }

      id = R.id.textInput;
      TextInputLayout textInput = rootView.findViewById(id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.tv_assign_count;
      TextView tvAssignCount = rootView.findViewById(id);
      if (tvAssignCount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      EditText tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date1;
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

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even when
      // every child was found.
      return new BaActivityBarcodeModifyBinding((LinearLayout) rootView, btnSearch, dateGroup,
          textInput, tvAssignCount, tvCount, tvDate1, tvDate2, tvDot, tvNum);
    }
    // Only a break reaches this point, and id still holds the ID that failed; a missing tv_dot,
    // for example, gives a message ending in ":id/tv_dot" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
