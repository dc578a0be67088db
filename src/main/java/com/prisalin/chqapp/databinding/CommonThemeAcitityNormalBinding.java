/*
 * Gives typed access to the normal themed activity layout: a LinearLayout root holding two
 * LinearLayouts, one for an action bar and one for content. Both inflate overloads end in bind,
 * which looks up the two children and throws if either is absent, so a returned binding always
 * holds both.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

/**
 * CommonThemeAcitityNormalBinding
 */
public final class CommonThemeAcitityNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llActionBar;

  @NonNull
  public final LinearLayout llContent;

  private CommonThemeAcitityNormalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llActionBar, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.llActionBar = llActionBar;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonThemeAcitityNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the returned root is not yet in any view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonThemeAcitityNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
      // The instanceof test holds for any non-null inflater, so XMLParseInstrumentation.inflate
      // does the inflating here.
      if(!(inflater instanceof LayoutInflater)){
      root =inflater. inflate(R.layout.common_theme_acitity_normal, parent, false);
      }else{
      root = XMLParseInstrumentation.inflate(inflater,R.layout.common_theme_acitity_normal, parent, false);
      }
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonThemeAcitityNormalBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_action_bar;
      LinearLayout llActionBar = rootView.findViewById(id);
      if (llActionBar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's top element is not a LinearLayout.
      return new CommonThemeAcitityNormalBinding((LinearLayout) rootView, llActionBar, llContent);
    }
    // If ll_action_bar is found but ll_content is not, id is R.id.ll_content here and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
