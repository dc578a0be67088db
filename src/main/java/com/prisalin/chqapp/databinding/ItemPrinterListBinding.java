/*
 * Binds the item_printer_list row: a LinearLayout root with two TextViews, tv_name and tv_status.
 * Both inflate overloads create the tree without attaching it, add it to parent if asked, and call
 * bind. bind finds tv_name and then tv_status, and throws naming the first one that is absent.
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
import com.prisalin.chqapp.R;

public final class ItemPrinterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private ItemPrinterListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrinterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrinterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row's own root rather than parent, which bind
    // requires.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_printer_list, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_printer_list, parent, false);
    // A true flag needs a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrinterListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If tv_name is found but tv_status is not, the break leaves id equal to R.id.tv_status, and
    // that id is reported. tv_name is never reported when it is present.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after both lookups succeed, so a wrong root type throws
      // ClassCastException rather than the missing-id error.
      return new ItemPrinterListBinding((LinearLayout) rootView, tvName, tvStatus);
    }
    // Reached only through a break; id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
