/*
 * Builds the custom time picker layout and binds it. inflate produces the view tree and passes its
 * root to bind. bind looks up thirteen views by id, six of them WheelView, and keeps them with the
 * root LinearLayout in final fields. The lookups run in alphabetical id order, from day to year,
 * and the first one missing ends bind with a NullPointerException naming that id. Only the private
 * constructor, called at the end of bind, sets the fields, so every field of a returned binding
 * holds a view that was found.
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

public final class AdvancepayPickerviewCustomTime2Binding implements ViewBinding {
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

  /**
   * Held as a plain View, so bind looks it up without a cast and any view type under that id is
   * accepted.
   */
  @NonNull
  public final View popMask;

  @NonNull
  public final WheelView second;

  /**
   * A LinearLayout found by id, not the root: rootView is reached only through getRoot.
   */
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

  private AdvancepayPickerviewCustomTime2Binding(@NonNull LinearLayout rootView,
      @NonNull WheelView day, @NonNull WheelView hour, @NonNull LinearLayout llPickerBtn,
      @NonNull WheelView min, @NonNull WheelView month, @NonNull View popMask,
      @NonNull WheelView second, @NonNull LinearLayout timepicker, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvDate, @NonNull TextView tvTitle,
      @NonNull WheelView year) {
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
  public static AdvancepayPickerviewCustomTime2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancepayPickerviewCustomTime2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A LayoutInflater argument always passes this test, so the XMLParseInstrumentation.inflate
    // call is the one taken. Both branches inflate without attaching.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.advancepay_pickerview_custom_time2, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.advancepay_pickerview_custom_time2, parent, false);
    }
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancepayPickerviewCustomTime2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.day;
      // Each cast throws ClassCastException if the view under that id has another type. That can
      // happen for any of the six WheelView lookups, day, hour, min, month, second and year.
      WheelView day = (WheelView) rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = (WheelView) rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.ll_picker_btn;
      LinearLayout llPickerBtn = (LinearLayout) rootView.findViewById(id);
      if (llPickerBtn == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = (WheelView) rootView.findViewById(id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = (WheelView) rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.pop_mask;
      // No cast here, matching the View type of the popMask field.
      View popMask = rootView.findViewById(id);
      if (popMask == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = (WheelView) rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = (LinearLayout) rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = (WheelView) rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed. A root that is not a
      // LinearLayout therefore fails with ClassCastException only at this point.
      return new AdvancepayPickerviewCustomTime2Binding((LinearLayout) rootView, day, hour,
          llPickerBtn, min, month, popMask, second, timepicker, tvCancel, tvConfirm, tvDate, tvTitle,
          year);
    }
    // Converts the numeric id kept by the failed step into its resource name, for example
    // com.prisalin.chqapp:id/tv_confirm when every lookup before tv_confirm succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
