/*
 * Binds express_fragment_order_print: a ScrollView root holding a content LinearLayout, three
 * ImageViews and three TextViews, each found by id. inflate creates the tree, attaches it only
 * when asked, and hands the root to bind. bind checks seven ids in order, throws on the first one
 * missing, and otherwise builds the holder through the private constructor.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ExpressFragmentOrderPrintBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Arguments arrive in bind's order: content, then iv1 to iv3, then tv1 to tv3. Views of the same
   * type can be swapped without a compile error, so keep this order in step with the call in bind.
   */
  private ExpressFragmentOrderPrintBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout content, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3) {
    this.rootView = rootView;
    this.content = content;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressFragmentOrderPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressFragmentOrderPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // In both branches the layout is inflated with attach set to false, and the root joins the
    // parent only through addView below.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.express_fragment_order_print, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.express_fragment_order_print, parent, false);
    }
    // attachToParent true with a null parent fails at addView, so callers must supply a parent
    // when they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressFragmentOrderPrintBinding bind(@NonNull View rootView) {
    // id holds whichever id is being searched, so the exception names the first absent view. With
    // content and iv1 found and iv2 missing, id is R.id.iv2 at the break, and iv3, tv1, tv2 and
    // tv3 are never looked up.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      // The root must be a ScrollView, otherwise this cast throws ClassCastException after all
      // seven lookups have passed.
      return new ExpressFragmentOrderPrintBinding((ScrollView) rootView, content, iv1, iv2, iv3,
          tv1, tv2, tv3);
    }
    // The message is "Missing required view with ID: " plus the full resource name of the id held
    // at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
