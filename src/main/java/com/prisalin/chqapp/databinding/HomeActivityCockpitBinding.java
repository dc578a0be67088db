/*
 * Binds the views of the home_activity_cockpit layout to typed fields. inflate builds the view
 * tree and hands its root to bind. bind finds a RadioGroup, two RadioButtons and a ViewPager by id
 * and stores them with the root in an instance whose fields never change. The root must be a
 * LinearLayout, and it also serves as llContainer. A missing view makes bind throw, so a caller
 * gets either every field set or no binding.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class HomeActivityCockpitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of looking
   * up a child.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final ViewPager viewPager;

  private HomeActivityCockpitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull RadioGroup radioGroup, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.radioGroup = radioGroup;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityCockpitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityCockpitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always passes this instanceof test, so the layout id, parent and false
    // go to XMLParseInstrumentation.inflate, and the View it returns becomes root.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.home_activity_cockpit, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.home_activity_cockpit, parent,
          false);
    }
    // The view is attached here, not by the inflater, so root stays the layout's own root for
    // bind. parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityCockpitBinding bind(@NonNull View rootView) {
    // If the root is not a LinearLayout, this throws ClassCastException before any child lookup.
    LinearLayout llContainer = (LinearLayout) rootView;

    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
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

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new HomeActivityCockpitBinding((LinearLayout) rootView, llContainer, radioGroup, rb1,
          rb2, viewPager);
    }
    // Example: if radio_group is found but rb1 is not, id still holds R.id.rb1, and the message
    // ends with that id's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
