/*
 * Wraps one inflated layout_search_pop view tree and exposes its child views as final public
 * fields. Both inflate overloads end in bind. Bind finds every child by ID under the given root
 * and passes them all to the private constructor, so a binding exists only when every required
 * view was found. The root must be a LinearLayout, and it also serves as llPop. A missing child
 * makes bind throw a NullPointerException naming that resource. Nothing is cached between calls,
 * and each bind does fresh lookups.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

/**
 * Holds no state besides the view references fixed at construction. Instances come only from bind,
 * because the constructor is private.
 */
public final class LayoutSearchPopBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAll;

  @NonNull
  public final EditText etBranch;

  @NonNull
  public final EditText etCustomer;

  @NonNull
  public final EditText etCustomerNo;

  @NonNull
  public final EditText etEndDate;

  @NonNull
  public final EditText etStartDate;

  @NonNull
  public final EditText etVerifyEndDate;

  @NonNull
  public final EditText etVerifyStartDate;

  /**
   * Six plain View references with no widget-specific type. Bind only checks that each one exists,
   * so any View subclass in the layout is accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  /**
   * Same object as the root view. Bind assigns it from rootView itself rather than by lookup, so
   * llPop == getRoot() holds for every instance.
   */
  @NonNull
  public final LinearLayout llPop;

  @NonNull
  public final LinearLayout llPopVerify;

  @NonNull
  public final View popMask;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvReset;

  private LayoutSearchPopBinding(@NonNull LinearLayout rootView, @NonNull EditText etAll,
      @NonNull EditText etBranch, @NonNull EditText etCustomer, @NonNull EditText etCustomerNo,
      @NonNull EditText etEndDate, @NonNull EditText etStartDate, @NonNull EditText etVerifyEndDate,
      @NonNull EditText etVerifyStartDate, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull View line6,
      @NonNull LinearLayout llPop, @NonNull LinearLayout llPopVerify, @NonNull View popMask,
      @NonNull TextView tvQuery, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.etAll = etAll;
    this.etBranch = etBranch;
    this.etCustomer = etCustomer;
    this.etCustomerNo = etCustomerNo;
    this.etEndDate = etEndDate;
    this.etStartDate = etStartDate;
    this.etVerifyEndDate = etVerifyEndDate;
    this.etVerifyStartDate = etVerifyStartDate;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.llPop = llPop;
    this.llPopVerify = llPopVerify;
    this.popMask = popMask;
    this.tvQuery = tvQuery;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout params from the XML
   * are not resolved against a container, and the view is left detached.
   */
  @NonNull
  public static LayoutSearchPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the root itself afterwards, so bind sees
   * the same root either way. When attachToParent is true, parent must be non-null, or
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutSearchPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always passes this instanceof test, so for it the
    // XMLParseInstrumentation.inflate branch is the one that runs.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.layout_search_pop, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.layout_search_pop, parent, false);
    }
    // Attaching happens before bind. If a required view is then missing, the root is already in
    // parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout, not only on one produced by inflate. The
   * casts throw ClassCastException if a found view or the root has a different type.
   */
  @NonNull
  public static LayoutSearchPopBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.et_all;
      EditText etAll = (EditText) rootView.findViewById(id);
      if (etAll == null) {
        break missingId;
      }

      id = R.id.et_branch;
      EditText etBranch = (EditText) rootView.findViewById(id);
      if (etBranch == null) {
        break missingId;
      }

      id = R.id.et_customer;
      EditText etCustomer = (EditText) rootView.findViewById(id);
      if (etCustomer == null) {
        break missingId;
      }

      id = R.id.et_customer_no;
      EditText etCustomerNo = (EditText) rootView.findViewById(id);
      if (etCustomerNo == null) {
        break missingId;
      }

      id = R.id.et_end_date;
      EditText etEndDate = (EditText) rootView.findViewById(id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.et_start_date;
      EditText etStartDate = (EditText) rootView.findViewById(id);
      if (etStartDate == null) {
        break missingId;
      }

      id = R.id.et_verify_end_date;
      EditText etVerifyEndDate = (EditText) rootView.findViewById(id);
      if (etVerifyEndDate == null) {
        break missingId;
      }

      id = R.id.et_verify_start_date;
      EditText etVerifyStartDate = (EditText) rootView.findViewById(id);
      if (etVerifyStartDate == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = rootView.findViewById(id);
      if (line6 == null) {
        break missingId;
      }

      // Not looked up: the root is cast directly, so no missing-ID check applies. A root that is
      // not a LinearLayout fails here with ClassCastException, before the later lookups run.
      LinearLayout llPop = (LinearLayout) rootView;

      id = R.id.ll_pop_verify;
      LinearLayout llPopVerify = (LinearLayout) rootView.findViewById(id);
      if (llPopVerify == null) {
        break missingId;
      }

      id = R.id.pop_mask;
      View popMask = rootView.findViewById(id);
      if (popMask == null) {
        break missingId;
      }

      id = R.id.tv_query;
      TextView tvQuery = (TextView) rootView.findViewById(id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = (TextView) rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llPop.
      return new LayoutSearchPopBinding((LinearLayout) rootView, etAll, etBranch, etCustomer,
          etCustomerNo, etEndDate, etStartDate, etVerifyEndDate, etVerifyStartDate, line1, line2,
          line3, line4, line5, line6, llPop, llPopVerify, popMask, tvQuery, tvReset);
    }
    // Reached only by a break, with id still holding the lookup that failed. For example, if
    // et_branch is absent, etAll has already been found and id is R.id.et_branch, so the message
    // names that entry in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
