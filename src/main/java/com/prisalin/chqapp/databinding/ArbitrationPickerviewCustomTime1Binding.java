/*
 * Binds the arbitration_pickerview_custom_time1 layout: a LinearLayout root with six WheelViews
 * for the date and time parts, a mask view, a radio group with two buttons, an inner layout and
 * two TextViews. inflate builds the tree, adds it to a parent only when asked and always ends in
 * bind. bind looks up all thirteen children by id in alphabetical order of their id names. The
 * first one missing ends binding with a NullPointerException naming it. On success the private
 * constructor stores every view in a final field for the caller to configure.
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

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.contrarywind.view.WheelView;
import com.prisalin.chqapp.R;

public final class ArbitrationPickerviewCustomTime1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View popMask;

  /**
   * The group that holds the two buttons, rb1 and rb2, in the layout. Each of the three is bound
   * as its own field.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final WheelView second;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final WheelView year;

  /**
   * The parameter order follows the order bind finds the views in. Swapping two WheelView
   * arguments would still compile but bind the wrong wheel to a field.
   */
  private ArbitrationPickerviewCustomTime1Binding(@NonNull LinearLayout rootView,
      @NonNull WheelView day, @NonNull WheelView hour, @NonNull WheelView min,
      @NonNull WheelView month, @NonNull View popMask, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull WheelView second,
      @NonNull LinearLayout timepicker, @NonNull TextView tvQuery, @NonNull TextView tvTip,
      @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.popMask = popMask;
    this.radioGroup = radioGroup;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.second = second;
    this.timepicker = timepicker;
    this.tvQuery = tvQuery;
    this.tvTip = tvTip;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArbitrationPickerviewCustomTime1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false so the parent only supplies layout params, then adds the view itself
   * when attachToParent is true; parent must be non-null then.
   */
  @NonNull
  public static ArbitrationPickerviewCustomTime1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For any non-null inflater this test is false, so inflation goes through
    // XMLParseInstrumentation.inflate.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.arbitration_pickerview_custom_time1, parent, false);
    }else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.arbitration_pickerview_custom_time1, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArbitrationPickerviewCustomTime1Binding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the error.
    int id;
    // Each step stores its id before searching, so id names the first view missing. For example,
    // if both month and year are absent, the search stops at month and year is never looked up, so
    // month appears in the error.
    missingId: {
      id = R.id.day;
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = rootView.findViewById(id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.pop_mask;
      View popMask = rootView.findViewById(id);
      if (popMask == null) {
        break missingId;
      }

      id = R.id.radioGroup;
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

      id = R.id.second;
      WheelView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      // The timepicker is found by id like every other child. The root is not used for it, even
      // though both are LinearLayouts.
      id = R.id.timepicker;
      LinearLayout timepicker = rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_query;
      TextView tvQuery = rootView.findViewById(id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all thirteen lookups succeed. A root of
      // another type therefore throws ClassCastException here rather than the missing-view error.
      return new ArbitrationPickerviewCustomTime1Binding((LinearLayout) rootView, day, hour, min,
          month, popMask, radioGroup, rb1, rb2, second, timepicker, tvQuery, tvTip, year);
    }
    // getResourceName gives the package:type/entry form of whichever id stopped the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
