/*
 * Holds typed references to nine views of the home_fragment_order_ctrl layout. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each required ID in a fixed
 * order and constructs the binding only when every lookup succeeds; otherwise it throws, naming
 * the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class HomeFragmentOrderCtrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View gap;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final ViewPager viewPager;

  private HomeFragmentOrderCtrlBinding(@NonNull LinearLayout rootView, @NonNull View gap,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioButton rb3, @NonNull TextView tvCompany, @NonNull TextView tvTip,
      @NonNull TextView tvTotal, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.gap = gap;
    this.radioGroup = radioGroup;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.tvCompany = tvCompany;
    this.tvTip = tvTip;
    this.tvTotal = tvTotal;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentOrderCtrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentOrderCtrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // inflater is declared a LayoutInflater, so this test is false for any non-null argument and
    // the imported helper in the else branch does the inflating. Both branches pass false for
    // attachment because that step is done below.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.home_fragment_order_ctrl, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.home_fragment_order_ctrl, parent, false);
    }
    // With attachToParent true and parent null, addView throws NullPointerException before bind is
    // reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentOrderCtrlBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out of this block leaves it holding the first
    // ID not found. For example, with rb2 absent, gap, radio_group and rb1 succeed, id is
    // R.id.rb2, and the remaining views are never searched.
    missingId: {
      id = R.id.gap;
      View gap = rootView.findViewById(id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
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

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine views exist; the cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new HomeFragmentOrderCtrlBinding((LinearLayout) rootView, gap, radioGroup, rb1, rb2,
          rb3, tvCompany, tvTip, tvTotal, viewPager);
    }
    // getResourceName converts the numeric ID to its package:type/entry name, so the message names
    // the view as written in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
