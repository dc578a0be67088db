/*
 * Binds the ba_activity_barcode_verify layout: a RelativeLayout root plus eleven child views,
 * namely two RadioGroups, two FrameLayouts, six RadioButtons and one plain View. Either inflate
 * overload inflates the layout and passes the root to bind, and bind can also be called on a view
 * inflated elsewhere. bind looks up all eleven children by ID and builds the binding only when
 * every one is present. Each public field is therefore non-null and final once construction
 * succeeds.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class BaActivityBarcodeVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup dateGroup;

  @NonNull
  public final FrameLayout frameContent;

  /**
   * Declared as a plain View, so bind accepts a view of any class under R.id.line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final RadioGroup selectGroup;

  @NonNull
  public final RadioButton tvDate1;

  @NonNull
  public final RadioButton tvDate2;

  @NonNull
  public final RadioButton tvDate3;

  @NonNull
  public final RadioButton tvSelect1;

  @NonNull
  public final RadioButton tvSelect2;

  @NonNull
  public final RadioButton tvSelect3;

  /**
   * The argument order must match the order in which bind passes the views. The six RadioButton
   * parameters share one type, so swapping two of them would still compile but bind the wrong
   * buttons.
   */
  private BaActivityBarcodeVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup dateGroup, @NonNull FrameLayout frameContent, @NonNull View line,
      @NonNull FrameLayout mFrameLayout, @NonNull RadioGroup selectGroup,
      @NonNull RadioButton tvDate1, @NonNull RadioButton tvDate2, @NonNull RadioButton tvDate3,
      @NonNull RadioButton tvSelect1, @NonNull RadioButton tvSelect2,
      @NonNull RadioButton tvSelect3) {
    this.rootView = rootView;
    this.dateGroup = dateGroup;
    this.frameContent = frameContent;
    this.line = line;
    this.mFrameLayout = mFrameLayout;
    this.selectGroup = selectGroup;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDate3 = tvDate3;
    this.tvSelect1 = tvSelect1;
    this.tvSelect2 = tvSelect2;
    this.tvSelect3 = tvSelect3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaActivityBarcodeVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root keeps only the layout attributes that
    // need no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaActivityBarcodeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null LayoutInflater always takes the else branch here. Either branch inflates without
    // attaching, so the parent only supplies LayoutParams.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.ba_activity_barcode_verify, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.ba_activity_barcode_verify, parent, false);
    }
    // The view is added only after inflation succeeds. Passing true with a null parent fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaActivityBarcodeVerifyBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.date_group;
      // Each assignment to a typed local casts the found view. A view of another class under the
      // same ID throws ClassCastException instead of reaching the null check.
      RadioGroup dateGroup = rootView.findViewById(id);
      if (dateGroup == null) {
        break missingId;
      }

      id = R.id.frame_content;
      FrameLayout frameContent = rootView.findViewById(id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = rootView.findViewById(id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.select_group;
      RadioGroup selectGroup = rootView.findViewById(id);
      if (selectGroup == null) {
        break missingId;
      }

      id = R.id.tv_date1;
      RadioButton tvDate1 = rootView.findViewById(id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date2;
      RadioButton tvDate2 = rootView.findViewById(id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_date3;
      RadioButton tvDate3 = rootView.findViewById(id);
      if (tvDate3 == null) {
        break missingId;
      }

      id = R.id.tv_select1;
      RadioButton tvSelect1 = rootView.findViewById(id);
      if (tvSelect1 == null) {
        break missingId;
      }

      id = R.id.tv_select2;
      RadioButton tvSelect2 = rootView.findViewById(id);
      if (tvSelect2 == null) {
        break missingId;
      }

      id = R.id.tv_select3;
      RadioButton tvSelect3 = rootView.findViewById(id);
      if (tvSelect3 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; getRoot returns it with that
      // type.
      return new BaActivityBarcodeVerifyBinding((RelativeLayout) rootView, dateGroup, frameContent,
          line, mFrameLayout, selectGroup, tvDate1, tvDate2, tvDate3, tvSelect1, tvSelect2,
          tvSelect3);
    }
    // If only tv_select3 is absent, the ten earlier lookups succeed and id is R.id.tv_select3.
    // getResourceName turns that into the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
