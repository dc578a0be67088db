/*
 * Binds the mine_activity_feedback tree, whose root must be a RelativeLayout, to seven child
 * views: an EditText et, a LoadingView, three RadioButtons rb1 to rb3, a RadioGroup rg and a
 * TextView tvSubmit. Both inflate overloads end in bind. Bind finds each child by ID and returns a
 * binding only when all seven exist; otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.view.LoadingView;

public final class MineActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText et;

  /**
   * The app's own view type. Bind casts the view found under R.id.loadingView to this class, so
   * the layout must use it for that ID.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  /**
   * rb1 to rb3 and rg are found and held separately. Bind does not check whether the buttons sit
   * inside rg.
   */
  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView tvSubmit;

  private MineActivityFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull EditText et,
      @NonNull LoadingView loadingView, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioButton rb3, @NonNull RadioGroup rg, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.et = et;
    this.loadingView = loadingView;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rg = rg;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the root afterwards, so bind gets the same
   * root either way.
   */
  @NonNull
  public static MineActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always fails this negated instanceof test, so the
    // XMLParseInstrumentation.inflate branch runs for it.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.mine_activity_feedback, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.mine_activity_feedback, parent,
          false);
    }
    // A true attachToParent requires a non-null parent. The root is added before bind, so it stays
    // attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order et, loadingView, rb1, rb2, rb3, rg, tv_submit. For example, with rb2
   * and tv_submit missing, the exception names rb2.
   */
  @NonNull
  public static MineActivityFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.et;
      EditText et = (EditText) rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = (LoadingView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = (RadioButton) rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = (RadioButton) rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = (RadioButton) rootView.findViewById(id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = (RadioGroup) rootView.findViewById(id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven children were found.
      return new MineActivityFeedbackBinding((RelativeLayout) rootView, et, loadingView, rb1, rb2,
          rb3, rg, tvSubmit);
    }
    // id still holds the failed lookup, and getResourceName turns it into its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
