/*
 * Binds the home_fragment_day1 layout, rooted in a CoordinatorLayout, to seventeen child views: an
 * AppBarLayout, three RadioGroups, eight RadioButtons, four LinearLayouts and a RecyclerView.
 * inflate creates the hierarchy and passes its root to bind. bind resolves each id from that root
 * in a fixed order and aborts on the first one absent. The resulting fields are final and set
 * once, so a binding stays tied to the hierarchy it was built from.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.android.material.appbar.AppBarLayout;
import com.prisalin.chqapp.R;

public final class HomeFragmentDay1Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RadioGroup countGroup;

  @NonNull
  public final LinearLayout llExpect;

  @NonNull
  public final LinearLayout llExpect1;

  @NonNull
  public final LinearLayout llKpi;

  @NonNull
  public final LinearLayout llLineChart;

  @NonNull
  public final RadioGroup rankGroup;

  /**
   * Each RadioButton is found by its own id from the root, not through any of the RadioGroup
   * fields, and is reachable without them.
   */
  @NonNull
  public final RadioButton rb01;

  @NonNull
  public final RadioButton rb02;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rbCity;

  @NonNull
  public final RadioButton rbKpi;

  @NonNull
  public final RadioButton rbPrisalin;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RadioGroup typeGroup;

  /**
   * Used only by bind after all seventeen lookups succeed; the arguments follow the order of the
   * fields and are stored unchanged.
   */
  private HomeFragmentDay1Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RadioGroup countGroup,
      @NonNull LinearLayout llExpect, @NonNull LinearLayout llExpect1, @NonNull LinearLayout llKpi,
      @NonNull LinearLayout llLineChart, @NonNull RadioGroup rankGroup, @NonNull RadioButton rb01,
      @NonNull RadioButton rb02, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioButton rb3, @NonNull RadioButton rbCity, @NonNull RadioButton rbKpi,
      @NonNull RadioButton rbPrisalin, @NonNull RecyclerView rv, @NonNull RadioGroup typeGroup) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.countGroup = countGroup;
    this.llExpect = llExpect;
    this.llExpect1 = llExpect1;
    this.llKpi = llKpi;
    this.llLineChart = llLineChart;
    this.rankGroup = rankGroup;
    this.rb01 = rb01;
    this.rb02 = rb02;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rbCity = rbCity;
    this.rbKpi = rbKpi;
    this.rbPrisalin = rbPrisalin;
    this.rv = rv;
    this.typeGroup = typeGroup;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentDay1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root has no container when bind runs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentDay1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always passes the instanceof test, so XMLParseInstrumentation.inflate
    // builds the hierarchy with attach set to false.
    if(!(inflater instanceof LayoutInflater)){
    root = inflater.inflate(R.layout.home_fragment_day1, parent, false);}else{ root=XMLParseInstrumentation.inflate(inflater, R.layout.home_fragment_day1, parent,false);}
    // Attaching after inflation keeps root equal to the CoordinatorLayout rather than the parent;
    // a null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentDay1Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // findViewById checks the root and then its descendants depth first, so if two views share one
    // of these ids, the first one found is the one bound.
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

      id = R.id.ll_expect;
      LinearLayout llExpect = rootView.findViewById(id);
      if (llExpect == null) {
        break missingId;
      }

      id = R.id.ll_expect1;
      LinearLayout llExpect1 = rootView.findViewById(id);
      if (llExpect1 == null) {
        break missingId;
      }

      id = R.id.ll_kpi;
      LinearLayout llKpi = rootView.findViewById(id);
      if (llKpi == null) {
        break missingId;
      }

      id = R.id.ll_line_chart;
      LinearLayout llLineChart = rootView.findViewById(id);
      if (llLineChart == null) {
        break missingId;
      }

      id = R.id.rank_group;
      RadioGroup rankGroup = rootView.findViewById(id);
      if (rankGroup == null) {
        break missingId;
      }

      // rb01 and rb02 are looked up before rb1, rb2 and rb3, so with rb02 and rb1 both absent the
      // error names rb02.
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

      id = R.id.rb_city;
      RadioButton rbCity = rootView.findViewById(id);
      if (rbCity == null) {
        break missingId;
      }

      id = R.id.rb_kpi;
      RadioButton rbKpi = rootView.findViewById(id);
      if (rbKpi == null) {
        break missingId;
      }

      id = R.id.rb_prisalin;
      RadioButton rbPrisalin = rootView.findViewById(id);
      if (rbPrisalin == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.type_group;
      RadioGroup typeGroup = rootView.findViewById(id);
      if (typeGroup == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast of the root happens here, after
      // all the child checks.
      return new HomeFragmentDay1Binding((CoordinatorLayout) rootView, appBarLayout, countGroup,
          llExpect, llExpect1, llKpi, llLineChart, rankGroup, rb01, rb02, rb1, rb2, rb3, rbCity,
          rbKpi, rbPrisalin, rv, typeGroup);
    }
    // getResourceName expands the saved id into a full package:type/entry name, so the
    // NullPointerException message ends with the entry, for example id/rank_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
