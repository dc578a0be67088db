/*
 * Holds direct references to the thirteen views of the dialog_update layout, whose root is a
 * LinearLayout, so callers can reach the dialog's buttons, texts and NumberProgressBar without
 * repeated lookups. An instance comes from one of the inflate overloads, which inflate the layout
 * and hand its root to bind, or from calling bind directly on a root inflated elsewhere. bind
 * looks each view up by id in a fixed order and builds the binding only if all of them are found.
 * Otherwise the first id it could not find is reported by resource name in a NullPointerException.
 * Every field is final and is set once in the private constructor.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.view.NumberProgressBar;

public final class DialogUpdateBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelUpdate;

  @NonNull
  public final Button btnUpdateBrowse;

  @NonNull
  public final Button btnUpdateExit;

  @NonNull
  public final Button btnUpdateLater;

  @NonNull
  public final Button btnUpdateNow;

  @NonNull
  public final Button btnUpdateRetry;

  @NonNull
  public final LinearLayout llEvent;

  @NonNull
  public final NumberProgressBar nbpProgress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTips;

  @NonNull
  public final TextView tvForceUpdate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found in the layout.
   */
  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancelUpdate,
      @NonNull Button btnUpdateBrowse, @NonNull Button btnUpdateExit,
      @NonNull Button btnUpdateLater, @NonNull Button btnUpdateNow,
      @NonNull Button btnUpdateRetry, @NonNull LinearLayout llEvent,
      @NonNull NumberProgressBar nbpProgress, @NonNull TextView tvContent,
      @NonNull TextView tvContentTips, @NonNull TextView tvForceUpdate, @NonNull TextView tvTitle,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnCancelUpdate = btnCancelUpdate;
    this.btnUpdateBrowse = btnUpdateBrowse;
    this.btnUpdateExit = btnUpdateExit;
    this.btnUpdateLater = btnUpdateLater;
    this.btnUpdateNow = btnUpdateNow;
    this.btnUpdateRetry = btnUpdateRetry;
    this.llEvent = llEvent;
    this.nbpProgress = nbpProgress;
    this.tvContent = tvContent;
    this.tvContentTips = tvContentTips;
    this.tvForceUpdate = tvForceUpdate;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = null;
    // The parameter is typed LayoutInflater, so this test holds for every non-null inflater and
    // inflation goes through XMLParseInstrumentation.inflate. The plain inflater.inflate branch is
    // reached only when inflater is null, and that call then throws a NullPointerException.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.dialog_update, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater,R.layout.dialog_update, parent, false);
    }
    // Both inflate calls above pass false, so the returned view is the layout's own root, which
    // bind then casts. Attaching is done here by hand instead, and a null parent with
    // attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, which only matters for the error: if both tvTitle and tvVersion
      // were absent, the message would name tvTitle because it is checked first.
      id = R.id.btnCancelUpdate;
      Button btnCancelUpdate = rootView.findViewById(id);
      if (btnCancelUpdate == null) {
        break missingId;
      }

      id = R.id.btnUpdateBrowse;
      Button btnUpdateBrowse = rootView.findViewById(id);
      if (btnUpdateBrowse == null) {
        break missingId;
      }

      id = R.id.btnUpdateExit;
      Button btnUpdateExit = rootView.findViewById(id);
      if (btnUpdateExit == null) {
        break missingId;
      }

      id = R.id.btnUpdateLater;
      Button btnUpdateLater = rootView.findViewById(id);
      if (btnUpdateLater == null) {
        break missingId;
      }

      id = R.id.btnUpdateNow;
      Button btnUpdateNow = rootView.findViewById(id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      id = R.id.btnUpdateRetry;
      Button btnUpdateRetry = rootView.findViewById(id);
      if (btnUpdateRetry == null) {
        break missingId;
      }

      id = R.id.llEvent;
      LinearLayout llEvent = rootView.findViewById(id);
      if (llEvent == null) {
        break missingId;
      }

      id = R.id.nbpProgress;
      NumberProgressBar nbpProgress = rootView.findViewById(id);
      if (nbpProgress == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentTips;
      TextView tvContentTips = rootView.findViewById(id);
      if (tvContentTips == null) {
        break missingId;
      }

      id = R.id.tvForceUpdate;
      TextView tvForceUpdate = rootView.findViewById(id);
      if (tvForceUpdate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the layout root to be
      // a LinearLayout and throws ClassCastException otherwise.
      return new DialogUpdateBinding((LinearLayout) rootView, btnCancelUpdate, btnUpdateBrowse,
          btnUpdateExit, btnUpdateLater, btnUpdateNow, btnUpdateRetry, llEvent, nbpProgress,
          tvContent, tvContentTips, tvForceUpdate, tvTitle, tvVersion);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/name form so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
