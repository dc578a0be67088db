/*
 * Wraps a view tree rooted at a FrameLayout with twelve required children: two CheckBoxes, four
 * ClearEditTexts, two TextInputLayouts, a RecyclerView, a plain View and two TextViews. The
 * inflate overloads load the layout, attach it when asked, and pass the root to bind, which finds
 * every child by id and returns a binding only if all twelve exist. No field aliases the root;
 * every field comes from a lookup.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.android.material.textfield.TextInputLayout;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.view.ClearEditText;

public final class HomeLayoutOnekeyPickPopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb2;

  @NonNull
  public final ClearEditText etCode;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final ClearEditText etPlatform;

  @NonNull
  public final ClearEditText etSite;

  /**
   * Typed as a plain View, so bind accepts any kind of view carrying the pop_mask id.
   */
  @NonNull
  public final View popMask;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextInputLayout til1;

  @NonNull
  public final TextInputLayout til2;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private; bind calls it only after all twelve lookups returned non-null views.
   */
  private HomeLayoutOnekeyPickPopBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cb1,
      @NonNull CheckBox cb2, @NonNull ClearEditText etCode, @NonNull ClearEditText etName,
      @NonNull ClearEditText etPlatform, @NonNull ClearEditText etSite, @NonNull View popMask,
      @NonNull RecyclerView rv, @NonNull TextInputLayout til1, @NonNull TextInputLayout til2,
      @NonNull TextView tvReset, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.etCode = etCode;
    this.etName = etName;
    this.etPlatform = etPlatform;
    this.etSite = etSite;
    this.popMask = popMask;
    this.rv = rv;
    this.til1 = til1;
    this.til2 = til2;
    this.tvReset = tvReset;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutOnekeyPickPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutOnekeyPickPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // This instanceof test is false for any non-null inflater because of the parameter's declared
    // type, so XMLParseInstrumentation handles inflation.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.home_layout_onekey_pick_pop, parent, false);
    } else {
      // Passing parent with false lets the parent shape the root's layout params without attaching
      // it.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.home_layout_onekey_pick_pop, parent, false);
    }
    if (attachToParent) {
      // parent must be non-null here; otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutOnekeyPickPopBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // A break from this block carries the failing id to the error path after it; reaching the
    // return inside means every lookup succeeded.
    missingId: {
      // The result is cast to CheckBox on assignment, so a view of another type with id cb1 throws
      // ClassCastException instead of being reported by name.
      CheckBox cb1 = rootView.findViewById(R.id.cb1);
      if (cb1 == null) {
        id = R.id.cb1;
        break missingId;
      }

      CheckBox cb2 = rootView.findViewById(R.id.cb2);
      if (cb2 == null) {
        id = R.id.cb2;
        break missingId;
      }

      ClearEditText etCode = rootView.findViewById(R.id.et_code);
      if (etCode == null) {
        id = R.id.et_code;
        break missingId;
      }

      ClearEditText etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        id = R.id.et_name;
        break missingId;
      }

      ClearEditText etPlatform = rootView.findViewById(R.id.et_platform);
      if (etPlatform == null) {
        id = R.id.et_platform;
        break missingId;
      }

      ClearEditText etSite = rootView.findViewById(R.id.et_site);
      if (etSite == null) {
        id = R.id.et_site;
        break missingId;
      }

      View popMask = rootView.findViewById(R.id.pop_mask);
      if (popMask == null) {
        id = R.id.pop_mask;
        break missingId;
      }

      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        id = R.id.rv;
        break missingId;
      }

      TextInputLayout til1 = rootView.findViewById(R.id.til1);
      if (til1 == null) {
        id = R.id.til1;
        break missingId;
      }

      TextInputLayout til2 = rootView.findViewById(R.id.til2);
      if (til2 == null) {
        id = R.id.til2;
        break missingId;
      }

      TextView tvReset = rootView.findViewById(R.id.tv_reset);
      if (tvReset == null) {
        id = R.id.tv_reset;
        break missingId;
      }

      TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        id = R.id.tv_submit;
        break missingId;
      }

      // The FrameLayout cast comes only after all lookups, so an absent child is reported before a
      // wrong root type would surface.
      return new HomeLayoutOnekeyPickPopBinding((FrameLayout) rootView, cb1, cb2, etCode, etName,
          etPlatform, etSite, popMask, rv, til1, til2, tvReset, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup order runs from cb1 to tv_submit, so a layout lacking both et_site and rv reports
    // only et_site.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
