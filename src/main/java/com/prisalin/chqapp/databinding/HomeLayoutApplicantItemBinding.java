/*
 * Binds one home_layout_applicant_item view tree, rooted in a LinearLayout, to a CheckBox and five
 * TextViews. The inflate overloads create the tree, and bind checks the six IDs in order. It
 * throws for the first one absent; otherwise it returns a binding whose fields stay fixed to that
 * tree.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class HomeLayoutApplicantItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUserId;

  private HomeLayoutApplicantItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb,
      @NonNull TextView tvCompany, @NonNull TextView tvMobile, @NonNull TextView tvName,
      @NonNull TextView tvType, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.cb = cb;
    this.tvCompany = tvCompany;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvType = tvType;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutApplicantItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutApplicantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Non-null inflaters always fail this negated test, which sends inflation through the imported
    // helper. Both branches leave attachment to the step below.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.home_layout_applicant_item, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.home_layout_applicant_item, parent, false);
    }
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any
      // binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutApplicantItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the exception after this block names the first missing
    // view. If tv_mobile is absent, cb and tv_company are found and the search stops at
    // R.id.tv_mobile.
    missingId: {
      id = R.id.cb;
      CheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_userId;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another type fails with
      // ClassCastException.
      return new HomeLayoutApplicantItemBinding((LinearLayout) rootView, cb, tvCompany, tvMobile,
          tvName, tvType, tvUserId);
    }
    // Resolves the integer ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
