/*
 * Binds the home_fragment_order_ctrl_detail layout, whose root is a ScrollView, to fourteen typed
 * fields: nine LinearLayouts, three RecyclerViews and two TextViews. inflate builds the tree and
 * passes it to bind, which searches the fourteen IDs one after another and constructs the binding
 * only when all are present. The instance does not change after construction, and getRoot returns
 * the ScrollView that bind received.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class HomeFragmentOrderCtrlDetailBinding implements ViewBinding {
  /**
   * Typed as ScrollView, unlike the LinearLayout fields, because bind casts the view it was given
   * to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llContent1;

  @NonNull
  public final LinearLayout llContent2;

  @NonNull
  public final LinearLayout llContent3;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llOrderView;

  @NonNull
  public final LinearLayout llTitle1;

  @NonNull
  public final LinearLayout llTitle2;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final LinearLayout llWeightView;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rv3;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private so that instances come only from bind, which passes each reference after checking that
   * it is non-null.
   */
  private HomeFragmentOrderCtrlDetailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llContent1, @NonNull LinearLayout llContent2,
      @NonNull LinearLayout llContent3, @NonNull LinearLayout llOrder,
      @NonNull LinearLayout llOrderView, @NonNull LinearLayout llTitle1,
      @NonNull LinearLayout llTitle2, @NonNull LinearLayout llWeight,
      @NonNull LinearLayout llWeightView, @NonNull RecyclerView rv1, @NonNull RecyclerView rv2,
      @NonNull RecyclerView rv3, @NonNull TextView tvOrder, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.llContent1 = llContent1;
    this.llContent2 = llContent2;
    this.llContent3 = llContent3;
    this.llOrder = llOrder;
    this.llOrderView = llOrderView;
    this.llTitle1 = llTitle1;
    this.llTitle2 = llTitle2;
    this.llWeight = llWeight;
    this.llWeightView = llWeightView;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.tvOrder = tvOrder;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentOrderCtrlDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; the root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentOrderCtrlDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For a non-null inflater this test is always false, so normal calls go through the imported
    // helper. The parent is still passed with attach set to false, leaving attachment to the step
    // below.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.home_fragment_order_ctrl_detail, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.home_fragment_order_ctrl_detail, parent, false);
    }
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the root was attached, so a missing ID still throws after the
    // view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static HomeFragmentOrderCtrlDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failed lookup. id always holds the ID currently
    // being searched, so a break reports exactly that one. If both rv2 and tv_order were absent,
    // the search stops at rv2 and tv_order is never checked.
    missingId: {
      id = R.id.ll_content1;
      LinearLayout llContent1 = rootView.findViewById(id);
      if (llContent1 == null) {
        break missingId;
      }

      id = R.id.ll_content2;
      LinearLayout llContent2 = rootView.findViewById(id);
      if (llContent2 == null) {
        break missingId;
      }

      id = R.id.ll_content3;
      LinearLayout llContent3 = rootView.findViewById(id);
      if (llContent3 == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = rootView.findViewById(id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_order_view;
      LinearLayout llOrderView = rootView.findViewById(id);
      if (llOrderView == null) {
        break missingId;
      }

      id = R.id.ll_title1;
      LinearLayout llTitle1 = rootView.findViewById(id);
      if (llTitle1 == null) {
        break missingId;
      }

      id = R.id.ll_title2;
      LinearLayout llTitle2 = rootView.findViewById(id);
      if (llTitle2 == null) {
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

      id = R.id.rv1;
      RecyclerView rv1 = rootView.findViewById(id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv2;
      RecyclerView rv2 = rootView.findViewById(id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.rv3;
      RecyclerView rv3 = rootView.findViewById(id);
      if (rv3 == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; the ScrollView cast throws
      // ClassCastException if the layout's root has another type.
      return new HomeFragmentOrderCtrlDetailBinding((ScrollView) rootView, llContent1, llContent2,
          llContent3, llOrder, llOrderView, llTitle1, llTitle2, llWeight, llWeightView, rv1, rv2,
          rv3, tvOrder, tvWeight);
    }
    // The numeric ID is turned into its package:type/entry resource name, so the exception message
    // names the view as declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
