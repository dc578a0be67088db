/*
 * Wraps the ba_pickerview_custom_time2 layout, whose root is a LinearLayout, and exposes thirteen
 * of its views as final fields: six WheelView columns (year, month, day, hour, min, second), the
 * title, date, cancel and confirm text views, the ll_picker_btn row, the timepicker container and
 * the pop mask. Callers either inflate the layout through one of the two inflate overloads or pass
 * an already inflated root to bind. Both paths end in bind, which looks up every child by ID and
 * builds the instance only when all thirteen are present.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.contrarywind.view.WheelView;
import com.prisalin.chqapp.R;

public final class BaPickerviewCustomTime2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot and kept private so callers reach it only
   * through that accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final LinearLayout llPickerBtn;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final View popMask;

  @NonNull
  public final WheelView second;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView year;

  /**
   * Private so that instances come only from bind, which passes a non-null view found under
   * rootView for every argument.
   */
  private BaPickerviewCustomTime2Binding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull LinearLayout llPickerBtn, @NonNull WheelView min,
      @NonNull WheelView month, @NonNull View popMask, @NonNull WheelView second,
      @NonNull LinearLayout timepicker, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvDate, @NonNull TextView tvTitle, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.llPickerBtn = llPickerBtn;
    this.min = min;
    this.month = month;
    this.popMask = popMask;
    this.second = second;
    this.timepicker = timepicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaPickerviewCustomTime2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaPickerviewCustomTime2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both branches pass attachToRoot false, so a given parent only supplies layout params.
    // Attaching is left to the explicit addView below, which means the view handed to bind is
    // always the layout root and not the parent.
    View root = inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate(
        inflater, R.layout.ba_pickerview_custom_time2, parent, false) :
        inflater.inflate(R.layout.ba_pickerview_custom_time2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaPickerviewCustomTime2Binding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before calling findViewById, so when a null result breaks out of this
    // block, id still holds the ID of the first missing view. For example, if only tv_date is
    // absent, the ten earlier lookups succeed and the exception message names tv_date.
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

      id = R.id.ll_picker_btn;
      LinearLayout llPickerBtn = rootView.findViewById(id);
      if (llPickerBtn == null) {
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

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new BaPickerviewCustomTime2Binding((LinearLayout) rootView, day, hour, llPickerBtn,
          min, month, popMask, second, timepicker, tvCancel, tvConfirm, tvDate, tvTitle, year);
    }
    // Turns the failed ID into its resource name for the message, for example
    // "com.prisalin.chqapp:id/day".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
