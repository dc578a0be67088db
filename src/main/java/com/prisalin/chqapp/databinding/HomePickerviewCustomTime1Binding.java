/*
 * Holds typed references to the views of layout home_pickerview_custom_time1. These are six
 * WheelView columns (year, month, day, hour, min, second), two RadioGroups with four RadioButtons,
 * a mask view, a query TextView and the timepicker container. inflate creates the tree unattached,
 * optionally adds it to the parent, and then calls bind. bind looks up all fifteen ids in a fixed
 * order and stops at the first one missing, so a layout lacking several of them reports only the
 * earliest in that order.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.contrarywind.view.WheelView;
import com.prisalin.chqapp.R;

public final class HomePickerviewCustomTime1Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final RadioGroup dateGroup;

  public final WheelView day;

  public final WheelView hour;

  public final WheelView min;

  public final WheelView month;

  /**
   * Typed as plain View, so any view class under id pop_mask satisfies bind.
   */
  public final View popMask;

  public final RadioGroup radioGroup;

  public final RadioButton rb1;

  public final RadioButton rb2;

  public final RadioButton rbMonth;

  public final RadioButton rbWeek;

  public final WheelView second;

  public final LinearLayout timepicker;

  public final TextView tvQuery;

  public final WheelView year;

  /**
   * The sixteen parameters are positional, and the four RadioButtons and six WheelViews each share
   * a type, so swapping two of the same type would still compile; bind passes them in field order.
   */
  private HomePickerviewCustomTime1Binding(LinearLayout rootView, RadioGroup dateGroup,
      WheelView day, WheelView hour, WheelView min, WheelView month, View popMask,
      RadioGroup radioGroup, RadioButton rb1, RadioButton rb2, RadioButton rbMonth,
      RadioButton rbWeek, WheelView second, LinearLayout timepicker, TextView tvQuery,
      WheelView year) {
    this.rootView = rootView;
    this.dateGroup = dateGroup;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.popMask = popMask;
    this.radioGroup = radioGroup;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rbMonth = rbMonth;
    this.rbWeek = rbWeek;
    this.second = second;
    this.timepicker = timepicker;
    this.tvQuery = tvQuery;
    this.year = year;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HomePickerviewCustomTime1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomePickerviewCustomTime1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root;
    // Any non-null inflater passes the instanceof test, so XMLParseInstrumentation.inflate handles
    // it; both branches use the same layout, parent and false.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.home_pickerview_custom_time1, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.home_pickerview_custom_time1, parent, false);
    }

    // parent was used only for layout params during inflation; it must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomePickerviewCustomTime1Binding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks start with dateGroup. If both dateGroup and year are absent, the error names
      // dateGroup, because the block is left at the first failure.
      id = R.id.dateGroup;
      RadioGroup dateGroup = rootView.findViewById(id);
      if (dateGroup == null) {
        break missingId;
      }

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

      id = R.id.rb_month;
      RadioButton rbMonth = rootView.findViewById(id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rb_week;
      RadioButton rbWeek = rootView.findViewById(id);
      if (rbWeek == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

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

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new HomePickerviewCustomTime1Binding((LinearLayout) rootView, dateGroup, day, hour,
          min, month, popMask, radioGroup, rb1, rb2, rbMonth, rbWeek, second, timepicker, tvQuery,
          year);
    }
    // getResourceName gives the text form of id, so the NullPointerException message names the
    // view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
