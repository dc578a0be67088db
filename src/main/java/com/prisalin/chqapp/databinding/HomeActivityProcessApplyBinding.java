/*
 * Gives typed, non-null references to the views of the home_activity_process_apply layout, whose
 * root is a RelativeLayout. Callers either call inflate(), which builds the view tree and hands it
 * to bind(), or pass a tree they already have straight to bind(). bind() looks up each required
 * child by resource ID in a fixed order. If every lookup succeeds, it passes the views to the
 * private constructor. The first missing ID stops the search and is reported in a
 * NullPointerException. A finished object only holds these references and keeps no other state.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.view.MarqueeTextView;

public final class HomeActivityProcessApplyBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot(). It is the same object that was passed to
   * bind(), cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbInfo1;

  @NonNull
  public final CheckBox cbInfo2;

  @NonNull
  public final CheckBox cbInfo3;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPayeeName;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llAccountName;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llApplicant;

  @NonNull
  public final LinearLayout llBusiness;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llInfo1;

  @NonNull
  public final LinearLayout llInfo2;

  @NonNull
  public final LinearLayout llInfo3;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llPayeeName;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView rv;

  /**
   * Declared as the app's own MarqueeTextView, so the layout must use that class for
   * tv_account_name. Otherwise the cast in bind() fails with a ClassCastException.
   */
  @NonNull
  public final MarqueeTextView tvAccountName;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBranch1;

  @NonNull
  public final TextView tvBranch2;

  @NonNull
  public final TextView tvBranchNo;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvDate3;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvSiteNo;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvYue;

  /**
   * Typed as plain View, so bind() applies no cast to it and any widget class carrying the ID view
   * is accepted.
   */
  @NonNull
  public final View view;

  private HomeActivityProcessApplyBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbInfo1,
      @NonNull CheckBox cbInfo2, @NonNull CheckBox cbInfo3, @NonNull EditText etAccount,
      @NonNull EditText etCount, @NonNull EditText etMobile, @NonNull EditText etPayeeName,
      @NonNull EditText etRemark, @NonNull LinearLayout llAccount, @NonNull LinearLayout llAccountName,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llApplicant, @NonNull LinearLayout llBusiness,
      @NonNull LinearLayout llCount, @NonNull LinearLayout llDetail, @NonNull LinearLayout llInfo1,
      @NonNull LinearLayout llInfo2, @NonNull LinearLayout llInfo3, @NonNull LinearLayout llList,
      @NonNull LinearLayout llMobile, @NonNull LinearLayout llPayeeName,
      @NonNull LinearLayout llSubmit, @NonNull LinearLayout llType, @NonNull RecyclerView rv,
      @NonNull MarqueeTextView tvAccountName, @NonNull TextView tvAdd, @NonNull TextView tvBalance,
      @NonNull TextView tvBranch1, @NonNull TextView tvBranch2, @NonNull TextView tvBranchNo,
      @NonNull TextView tvCompany, @NonNull TextView tvDate1, @NonNull TextView tvDate2,
      @NonNull TextView tvDate3, @NonNull TextView tvName1, @NonNull TextView tvName2,
      @NonNull TextView tvProject, @NonNull TextView tvRemark, @NonNull TextView tvSend,
      @NonNull TextView tvSiteName, @NonNull TextView tvSiteNo, @NonNull TextView tvSubmit,
      @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull TextView tvType,
      @NonNull TextView tvType1, @NonNull TextView tvUserId, @NonNull TextView tvYue,
      @NonNull View view) {
    this.rootView = rootView;
    this.cbInfo1 = cbInfo1;
    this.cbInfo2 = cbInfo2;
    this.cbInfo3 = cbInfo3;
    this.etAccount = etAccount;
    this.etCount = etCount;
    this.etMobile = etMobile;
    this.etPayeeName = etPayeeName;
    this.etRemark = etRemark;
    this.llAccount = llAccount;
    this.llAccountName = llAccountName;
    this.llAdd = llAdd;
    this.llApplicant = llApplicant;
    this.llBusiness = llBusiness;
    this.llCount = llCount;
    this.llDetail = llDetail;
    this.llInfo1 = llInfo1;
    this.llInfo2 = llInfo2;
    this.llInfo3 = llInfo3;
    this.llList = llList;
    this.llMobile = llMobile;
    this.llPayeeName = llPayeeName;
    this.llSubmit = llSubmit;
    this.llType = llType;
    this.rv = rv;
    this.tvAccountName = tvAccountName;
    this.tvAdd = tvAdd;
    this.tvBalance = tvBalance;
    this.tvBranch1 = tvBranch1;
    this.tvBranch2 = tvBranch2;
    this.tvBranchNo = tvBranchNo;
    this.tvCompany = tvCompany;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDate3 = tvDate3;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvProject = tvProject;
    this.tvRemark = tvRemark;
    this.tvSend = tvSend;
    this.tvSiteName = tvSiteName;
    this.tvSiteNo = tvSiteNo;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvType1 = tvType1;
    this.tvUserId = tvUserId;
    this.tvYue = tvYue;
    this.view = view;
  }

  /**
   * Satisfies ViewBinding. It returns the stored root with its concrete RelativeLayout type, so
   * callers can use it without casting, for example to pass to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree with no parent, such as an activity layout that is later handed
   * to setContentView(getRoot()). Without a parent, the root's layout parameters from the XML are
   * not resolved against any container.
   */
  @NonNull
  public static HomeActivityProcessApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. Passing parent lets the root's XML layout attributes be
   * turned into parameters suited to that container. The false flag keeps inflation itself from
   * attaching the view, so attaching is decided only by attachToParent below.
   */
  @NonNull
  public static HomeActivityProcessApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // The parameter is declared as LayoutInflater, so this test is true for any non-null inflater
    // and XMLParseInstrumentation.inflate performs the inflation with the same layout, parent and
    // false flag.
    if(inflater instanceof android.view.LayoutInflater){
       root=XMLParseInstrumentation.inflate(inflater,R.layout.home_activity_process_apply, parent, false);
    }else {
       root=inflater.inflate(R.layout.home_activity_process_apply, parent, false);
    }
        // The view is added only after inflation has finished. When attachToParent is true, parent
        // must be non-null, or addView throws a NullPointerException before bind() runs.
        if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing one of the required IDs fails here with the NullPointerException from
    // bind(), even when the tree has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout holding every required ID among its
   * descendants. Each lookup uses findViewById on rootView, which checks rootView itself and then
   * searches down its hierarchy.
   */
  @NonNull
  public static HomeActivityProcessApplyBinding bind(@NonNull View rootView) {
    // Always holds the ID of the most recent lookup. When the block is left early, it still names
    // the view that was not found, which is what makes the error message point at the right ID.
    int id;
    // The labelled block acts as a single exit for every failed lookup. A break skips the
    // constructor call and falls through to the error code after the block, so no partly filled
    // binding is ever built.
    missingId: {
      id = R.id.cb_info1;
      // findViewById returns a plain View. If a view with this ID exists but has another class,
      // the cast throws a ClassCastException rather than taking the missing-ID path.
      CheckBox cbInfo1 = (CheckBox) rootView.findViewById(id);
      if (cbInfo1 == null) {
        break missingId;
      }

      id = R.id.cb_info2;
      CheckBox cbInfo2 = (CheckBox) rootView.findViewById(id);
      if (cbInfo2 == null) {
        break missingId;
      }

      id = R.id.cb_info3;
      CheckBox cbInfo3 = (CheckBox) rootView.findViewById(id);
      if (cbInfo3 == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = (EditText) rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_count;
      EditText etCount = (EditText) rootView.findViewById(id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = (EditText) rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_payee_name;
      EditText etPayeeName = (EditText) rootView.findViewById(id);
      if (etPayeeName == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = (EditText) rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = (LinearLayout) rootView.findViewById(id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_account_name;
      LinearLayout llAccountName = (LinearLayout) rootView.findViewById(id);
      if (llAccountName == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = (LinearLayout) rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_applicant;
      LinearLayout llApplicant = (LinearLayout) rootView.findViewById(id);
      if (llApplicant == null) {
        break missingId;
      }

      id = R.id.ll_business;
      LinearLayout llBusiness = (LinearLayout) rootView.findViewById(id);
      if (llBusiness == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = (LinearLayout) rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = (LinearLayout) rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_info1;
      LinearLayout llInfo1 = (LinearLayout) rootView.findViewById(id);
      if (llInfo1 == null) {
        break missingId;
      }

      id = R.id.ll_info2;
      LinearLayout llInfo2 = (LinearLayout) rootView.findViewById(id);
      if (llInfo2 == null) {
        break missingId;
      }

      id = R.id.ll_info3;
      LinearLayout llInfo3 = (LinearLayout) rootView.findViewById(id);
      if (llInfo3 == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = (LinearLayout) rootView.findViewById(id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      LinearLayout llMobile = (LinearLayout) rootView.findViewById(id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.ll_payee_name;
      LinearLayout llPayeeName = (LinearLayout) rootView.findViewById(id);
      if (llPayeeName == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = (LinearLayout) rootView.findViewById(id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = (LinearLayout) rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      // rv is a plain ID. Should a view in another layout bound by a different class share it,
      // that does not matter here, because the search is confined to this rootView's tree.
      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      // This lookup must find an instance of MarqueeTextView or a subclass. A plain TextView with
      // the ID tv_account_name passes the null check but fails the cast.
      MarqueeTextView tvAccountName = (MarqueeTextView) rootView.findViewById(id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = (TextView) rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = (TextView) rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_branch1;
      TextView tvBranch1 = (TextView) rootView.findViewById(id);
      if (tvBranch1 == null) {
        break missingId;
      }

      id = R.id.tv_branch2;
      TextView tvBranch2 = (TextView) rootView.findViewById(id);
      if (tvBranch2 == null) {
        break missingId;
      }

      id = R.id.tv_branch_no;
      TextView tvBranchNo = (TextView) rootView.findViewById(id);
      if (tvBranchNo == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = (TextView) rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_date1;
      TextView tvDate1 = (TextView) rootView.findViewById(id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date2;
      TextView tvDate2 = (TextView) rootView.findViewById(id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_date3;
      TextView tvDate3 = (TextView) rootView.findViewById(id);
      if (tvDate3 == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = (TextView) rootView.findViewById(id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = (TextView) rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = (TextView) rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = (TextView) rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = (TextView) rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = (TextView) rootView.findViewById(id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = R.id.tv_site_no;
      TextView tvSiteNo = (TextView) rootView.findViewById(id);
      if (tvSiteNo == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = (TextView) rootView.findViewById(id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_userId;
      TextView tvUserId = (TextView) rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_yue;
      TextView tvYue = (TextView) rootView.findViewById(id);
      if (tvYue == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast is applied because the field type is View itself, so only the presence of the ID
      // is checked.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has succeeded. A root of the wrong
      // type therefore throws a ClassCastException only once all 49 children have been found.
      return new HomeActivityProcessApplyBinding((RelativeLayout) rootView, cbInfo1, cbInfo2,
          cbInfo3, etAccount, etCount, etMobile, etPayeeName, etRemark, llAccount, llAccountName,
          llAdd, llApplicant, llBusiness, llCount, llDetail, llInfo1, llInfo2, llInfo3, llList,
          llMobile, llPayeeName, llSubmit, llType, rv, tvAccountName, tvAdd, tvBalance, tvBranch1,
          tvBranch2, tvBranchNo, tvCompany, tvDate1, tvDate2, tvDate3, tvName1, tvName2, tvProject,
          tvRemark, tvSend, tvSiteName, tvSiteNo, tvSubmit, tvTip, tvTitle, tvType, tvType1,
          tvUserId, tvYue, view);
    }
    // Turns the numeric ID left by the failed lookup into its full resource name. For example, if
    // et_mobile is absent, the first five lookups succeed, id is R.id.et_mobile, and the name has
    // the form package:id/et_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, so callers see a
    // missing view and a null reference as the same exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
