/*
 * Exposes the views of layout home_pickerview_custom_time as final typed fields. These are six
 * WheelViews from year through second, one RadioGroup with two RadioButtons, the timepicker
 * container and two TextViews. Both inflate overloads inflate without attaching, optionally add
 * the root to a parent, then call bind. bind resolves twelve ids in a fixed order, starting with
 * day and ending with year, and throws for the first one that is absent; otherwise it returns a
 * binding whose fields are all non-null.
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

public final class HomePickerviewCustomTimeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final WheelView day;

  public final WheelView hour;

  public final WheelView min;

  public final WheelView month;

  public final RadioGroup radioGroup;

  public final RadioButton rb1;

  public final RadioButton rb2;

  public final WheelView second;

  public final LinearLayout timepicker;

  public final TextView tvQuery;

  public final TextView tvTip;

  public final WheelView year;

  /**
   * Parameter order matches the field order, and the six WheelView parameters share one type, so a
   * swap among them would not be caught at compile time.
   */
  private HomePickerviewCustomTimeBinding(LinearLayout rootView, WheelView day, WheelView hour,
      WheelView min, WheelView month, RadioGroup radioGroup, RadioButton rb1, RadioButton rb2,
      WheelView second, LinearLayout timepicker, TextView tvQuery, TextView tvTip, WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HomePickerviewCustomTimeBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  public static HomePickerviewCustomTimeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.home_pickerview_custom_time, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.home_pickerview_custom_time, parent, false);
    }

    // Attaching happens here and not inside inflation; a true flag with a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomePickerviewCustomTimeBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      // tv_tip is looked up between tv_query and year, so with only tv_tip missing, id holds
      // R.id.tv_tip at the break.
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

      // The cast requires the root to be a LinearLayout; other root types throw
      // ClassCastException.
      return new HomePickerviewCustomTimeBinding((LinearLayout) rootView, day, hour, min, month,
          radioGroup, rb1, rb2, second, timepicker, tvQuery, tvTip, year);
    }
    // Turns id into its resource name for the message; the exception type is NullPointerException
    // even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
