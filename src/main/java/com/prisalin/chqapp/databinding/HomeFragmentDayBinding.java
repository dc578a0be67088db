/*
 * Binds the home_fragment_day layout, rooted in a CoordinatorLayout, to eighteen child views: an
 * AppBarLayout, two RadioGroups, six RadioButtons, five LinearLayouts, a RecyclerView and three
 * TextViews. inflate builds the hierarchy and hands its root to bind. bind looks up every id from
 * that root in declaration order and stops at the first missing one with a NullPointerException.
 * Once built, the binding's fields are final, so it keeps pointing at the views of the hierarchy
 * it was bound to.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.android.material.appbar.AppBarLayout;
import com.prisalin.chqapp.R;

public final class HomeFragmentDayBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to CoordinatorLayout, and returned as is by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RadioGroup countGroup;

  @NonNull
  public final LinearLayout llChannel;

  @NonNull
  public final LinearLayout llChannelView;

  @NonNull
  public final LinearLayout llLineChart;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final LinearLayout llWeightView;

  @NonNull
  public final RadioButton rb01;

  @NonNull
  public final RadioButton rb02;

  @NonNull
  public final RadioButton rb03;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RecyclerView rv;

  /**
   * The three TextViews are bound by id only; bind sets no text on them, so their content comes
   * from the layout or from later code.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final RadioGroup typeGroup;

  /**
   * Called only from bind once all eighteen lookups have succeeded; it stores each argument
   * unchanged in the field of the same name.
   */
  private HomeFragmentDayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RadioGroup countGroup,
      @NonNull LinearLayout llChannel, @NonNull LinearLayout llChannelView,
      @NonNull LinearLayout llLineChart, @NonNull LinearLayout llWeight,
      @NonNull LinearLayout llWeightView, @NonNull RadioButton rb01, @NonNull RadioButton rb02,
      @NonNull RadioButton rb03, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioButton rb3, @NonNull RecyclerView rv, @NonNull TextView tvCount,
      @NonNull TextView tvType, @NonNull TextView tvWeight, @NonNull RadioGroup typeGroup) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.countGroup = countGroup;
    this.llChannel = llChannel;
    this.llChannelView = llChannelView;
    this.llLineChart = llLineChart;
    this.llWeight = llWeight;
    this.llWeightView = llWeightView;
    this.rb01 = rb01;
    this.rb02 = rb02;
    this.rb03 = rb03;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rv = rv;
    this.tvCount = tvCount;
    this.tvType = tvType;
    this.tvWeight = tvWeight;
    this.typeGroup = typeGroup;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For any non-null inflater the instanceof test holds, so inflation runs through
    // XMLParseInstrumentation.inflate with attach false.
    if(!(inflater instanceof LayoutInflater)){
    root = inflater.inflate(R.layout.home_fragment_day, parent, false);}else{ root=XMLParseInstrumentation.inflate(inflater, R.layout.home_fragment_day, parent,false);}
    // Attaching separately keeps root equal to the layout root that bind expects; a null parent
    // with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentDayBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Every lookup starts from rootView, so each id may sit at any depth; a view whose class
    // differs from the declared field type fails with a ClassCastException at its assignment.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.count_group;
      RadioGroup countGroup = rootView.findViewById(id);
      if (countGroup == null) {
        break missingId;
      }

      id = R.id.ll_channel;
      LinearLayout llChannel = rootView.findViewById(id);
      if (llChannel == null) {
        break missingId;
      }

      id = R.id.ll_channel_view;
      LinearLayout llChannelView = rootView.findViewById(id);
      if (llChannelView == null) {
        break missingId;
      }

      id = R.id.ll_line_chart;
      LinearLayout llLineChart = rootView.findViewById(id);
      if (llLineChart == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = rootView.findViewById(id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.ll_weight_view;
      LinearLayout llWeightView = rootView.findViewById(id);
      if (llWeightView == null) {
        break missingId;
      }

      // The rb0x buttons are resolved before rb1 to rb3, so if rb03 and rb2 are both missing, id
      // holds R.id.rb03 when the block is left.
      id = R.id.rb01;
      RadioButton rb01 = rootView.findViewById(id);
      if (rb01 == null) {
        break missingId;
      }

      id = R.id.rb02;
      RadioButton rb02 = rootView.findViewById(id);
      if (rb02 == null) {
        break missingId;
      }

      id = R.id.rb03;
      RadioButton rb03 = rootView.findViewById(id);
      if (rb03 == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = rootView.findViewById(id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.type_group;
      RadioGroup typeGroup = rootView.findViewById(id);
      if (typeGroup == null) {
        break missingId;
      }

      // Reached only when all eighteen views were found; the root is cast to CoordinatorLayout
      // only at this point.
      return new HomeFragmentDayBinding((CoordinatorLayout) rootView, appBarLayout, countGroup,
          llChannel, llChannelView, llLineChart, llWeight, llWeightView, rb01, rb02, rb03, rb1, rb2,
          rb3, rv, tvCount, tvType, tvWeight, typeGroup);
    }
    // getResourceName expands the saved id into its package:type/entry name, so a missing
    // tv_weight yields a message ending in id/tv_weight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
