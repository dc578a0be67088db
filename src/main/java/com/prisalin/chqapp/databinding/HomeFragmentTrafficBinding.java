/*
 * Binds the home_fragment_traffic layout, rooted in a LinearLayout, to a RadioGroup, a
 * FrameLayout, one TextView and four RadioButtons. inflate produces the tree and hands it to bind.
 * bind requires each of the seven IDs to be found, in the order the fields are declared, before it
 * builds the binding.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class HomeFragmentTrafficBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup dateGroup;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final RadioButton tvDate1;

  @NonNull
  public final RadioButton tvDate2;

  @NonNull
  public final RadioButton tvDate3;

  @NonNull
  public final RadioButton tvDate4;

  private HomeFragmentTrafficBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup dateGroup, @NonNull FrameLayout frameLayout, @NonNull TextView tvDate,
      @NonNull RadioButton tvDate1, @NonNull RadioButton tvDate2, @NonNull RadioButton tvDate3,
      @NonNull RadioButton tvDate4) {
    this.rootView = rootView;
    this.dateGroup = dateGroup;
    this.frameLayout = frameLayout;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDate3 = tvDate3;
    this.tvDate4 = tvDate4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Only a null inflater fails this negated instanceof test, so the imported helper inflates for
    // every non-null inflater.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.home_fragment_traffic, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.home_fragment_traffic, parent, false);
    }
    // Attachment is done here rather than by the inflater, so attachToParent true requires a
    // non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentTrafficBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before calling findViewById, so leaving this block through break carries
    // the ID that returned null. With tv_date3 missing, four lookups succeed, id becomes
    // R.id.tv_date3, and tv_date4 is skipped.
    missingId: {
      id = R.id.date_group;
      RadioGroup dateGroup = rootView.findViewById(id);
      if (dateGroup == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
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

      id = R.id.tv_date4;
      RadioButton tvDate4 = rootView.findViewById(id);
      if (tvDate4 == null) {
        break missingId;
      }

      // All seven views were found; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new HomeFragmentTrafficBinding((LinearLayout) rootView, dateGroup, frameLayout, tvDate,
          tvDate1, tvDate2, tvDate3, tvDate4);
    }
    // Builds the message from the resource name of the missing ID rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
