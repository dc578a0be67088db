/*
 * Gives typed, non-null references to the views of the home_activity_service_board layout, whose
 * root is a LinearLayout. inflate() builds the tree with an optional parent and then calls bind().
 * bind() finds each required child by ID, stopping at the first missing one and throwing a
 * NullPointerException that names it. The root view is stored twice, as the value of getRoot() and
 * as llContainer.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class HomeActivityServiceBoardBinding implements ViewBinding {
  /**
   * The root view returned by getRoot(). It is the same object as llContainer, because bind()
   * casts rootView for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup dateGroup;

  @NonNull
  public final RadioGroup indexGroup;

  @NonNull
  public final ImageView ivDateArrow;

  /**
   * Not looked up by ID; bind() takes it from the root itself. Changes made through llContainer
   * therefore act on the view returned by getRoot().
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final RadioButton rb01;

  @NonNull
  public final RadioButton rb02;

  @NonNull
  public final RadioButton rb03;

  @NonNull
  public final RadioButton rb11;

  @NonNull
  public final RadioButton rb12;

  @NonNull
  public final RadioButton rb13;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDate;

  /**
   * This field and tvDate2 and tvDate3 are declared as RadioButton, so the views with IDs tv_date1
   * to tv_date3 in the layout must be RadioButtons for the casts in bind() to pass.
   */
  @NonNull
  public final RadioButton tvDate1;

  @NonNull
  public final RadioButton tvDate2;

  @NonNull
  public final RadioButton tvDate3;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final RadioGroup typeGroup;

  /**
   * Private, so every instance comes from bind(). Each argument has already passed its null check
   * or is the root itself.
   */
  private HomeActivityServiceBoardBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup dateGroup, @NonNull RadioGroup indexGroup, @NonNull ImageView ivDateArrow,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llDate, @NonNull RadioButton rb01,
      @NonNull RadioButton rb02, @NonNull RadioButton rb03, @NonNull RadioButton rb11,
      @NonNull RadioButton rb12, @NonNull RadioButton rb13, @NonNull RecyclerView rv,
      @NonNull TextView tvDate, @NonNull RadioButton tvDate1, @NonNull RadioButton tvDate2,
      @NonNull RadioButton tvDate3, @NonNull TextView tvType, @NonNull RadioGroup typeGroup) {
    this.rootView = rootView;
    this.dateGroup = dateGroup;
    this.indexGroup = indexGroup;
    this.ivDateArrow = ivDateArrow;
    this.llContainer = llContainer;
    this.llDate = llDate;
    this.rb01 = rb01;
    this.rb02 = rb02;
    this.rb03 = rb03;
    this.rb11 = rb11;
    this.rb12 = rb12;
    this.rb13 = rb13;
    this.rv = rv;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDate3 = tvDate3;
    this.tvType = tvType;
    this.typeGroup = typeGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityServiceBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent only for resolving layout parameters and never attaches during inflation.
   * Attaching happens afterwards and only when attachToParent is true.
   */
  @NonNull
  public static HomeActivityServiceBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Because inflater is typed LayoutInflater, any non-null inflater takes this branch through
    // XMLParseInstrumentation.inflate.
    if(inflater instanceof android.view.LayoutInflater){
       root=XMLParseInstrumentation.inflate(inflater,R.layout.home_activity_service_board, parent, false);
    }else {
       root=inflater.inflate(R.layout.home_activity_service_board, parent, false);
    }
        // Requires a non-null parent whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants. The first ID not found breaks out of the
   * labelled block, and id still holds that ID for the error message.
   */
  @NonNull
  public static HomeActivityServiceBoardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_group;
      RadioGroup dateGroup = (RadioGroup) rootView.findViewById(id);
      if (dateGroup == null) {
        break missingId;
      }

      id = R.id.index_group;
      RadioGroup indexGroup = (RadioGroup) rootView.findViewById(id);
      if (indexGroup == null) {
        break missingId;
      }

      id = R.id.iv_date_arrow;
      ImageView ivDateArrow = (ImageView) rootView.findViewById(id);
      if (ivDateArrow == null) {
        break missingId;
      }

      // The root is cast without updating id. A root that is not a LinearLayout throws a
      // ClassCastException here, before the remaining lookups run, instead of producing the
      // missing-ID error.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_date;
      LinearLayout llDate = (LinearLayout) rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.rb01;
      RadioButton rb01 = (RadioButton) rootView.findViewById(id);
      if (rb01 == null) {
        break missingId;
      }

      id = R.id.rb02;
      RadioButton rb02 = (RadioButton) rootView.findViewById(id);
      if (rb02 == null) {
        break missingId;
      }

      id = R.id.rb03;
      RadioButton rb03 = (RadioButton) rootView.findViewById(id);
      if (rb03 == null) {
        break missingId;
      }

      id = R.id.rb11;
      RadioButton rb11 = (RadioButton) rootView.findViewById(id);
      if (rb11 == null) {
        break missingId;
      }

      id = R.id.rb12;
      RadioButton rb12 = (RadioButton) rootView.findViewById(id);
      if (rb12 == null) {
        break missingId;
      }

      id = R.id.rb13;
      RadioButton rb13 = (RadioButton) rootView.findViewById(id);
      if (rb13 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date1;
      RadioButton tvDate1 = (RadioButton) rootView.findViewById(id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date2;
      RadioButton tvDate2 = (RadioButton) rootView.findViewById(id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_date3;
      RadioButton tvDate3 = (RadioButton) rootView.findViewById(id);
      if (tvDate3 == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.type_group;
      RadioGroup typeGroup = (RadioGroup) rootView.findViewById(id);
      if (typeGroup == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field. This cannot fail here, since the
      // same cast already succeeded for llContainer.
      return new HomeActivityServiceBoardBinding((LinearLayout) rootView, dateGroup, indexGroup,
          ivDateArrow, llContainer, llDate, rb01, rb02, rb03, rb11, rb12, rb13, rv, tvDate, tvDate1,
          tvDate2, tvDate3, tvType, typeGroup);
    }
    // Turns the last looked-up ID into its resource name. For example, if rb12 is absent, the name
    // has the form package:id/rb12, and the exception reports that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
