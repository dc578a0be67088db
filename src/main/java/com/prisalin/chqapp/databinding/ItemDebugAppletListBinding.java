/*
 * Binds one row of the item_debug_applet_list layout: a ConstraintLayout root and five TextViews,
 * for appid, name, status, version and the open action. inflate produces the tree unattached,
 * optionally adds it to parent, and passes the root to bind. bind searches for the five children
 * in the order they are declared and builds the binding only when all of them exist. The first
 * absent id stops the search and turns into a NullPointerException that names it.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ItemDebugAppletListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAppletAppid;

  @NonNull
  public final TextView tvAppletName;

  @NonNull
  public final TextView tvAppletStatus;

  @NonNull
  public final TextView tvAppletVersion;

  @NonNull
  public final TextView tvOpenApplet;

  private ItemDebugAppletListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAppletAppid, @NonNull TextView tvAppletName,
      @NonNull TextView tvAppletStatus, @NonNull TextView tvAppletVersion,
      @NonNull TextView tvOpenApplet) {
    this.rootView = rootView;
    this.tvAppletAppid = tvAppletAppid;
    this.tvAppletName = tvAppletName;
    this.tvAppletStatus = tvAppletStatus;
    this.tvAppletVersion = tvAppletVersion;
    this.tvOpenApplet = tvOpenApplet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugAppletListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugAppletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) reaches this with a null parent and false, so the row comes back detached
    // for the caller, such as a list adapter, to place.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_debug_applet_list, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_debug_applet_list, parent, false);
    // The row is already fully inflated when it is added, so a null parent with true fails only at
    // this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No explicit null check is made here. A null rootView fails at the first findViewById with a
   * plain NullPointerException that carries no id message.
   */
  @NonNull
  public static ItemDebugAppletListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookup order sets which id gets reported when several are absent. If tv_applet_status
    // and tv_open_applet are both missing, the break happens at tv_applet_status, and only that id
    // appears in the message.
    missingId: {
      id = R.id.tv_applet_appid;
      TextView tvAppletAppid = rootView.findViewById(id);
      if (tvAppletAppid == null) {
        break missingId;
      }

      id = R.id.tv_applet_name;
      TextView tvAppletName = rootView.findViewById(id);
      if (tvAppletName == null) {
        break missingId;
      }

      id = R.id.tv_applet_status;
      TextView tvAppletStatus = rootView.findViewById(id);
      if (tvAppletStatus == null) {
        break missingId;
      }

      id = R.id.tv_applet_version;
      TextView tvAppletVersion = rootView.findViewById(id);
      if (tvAppletVersion == null) {
        break missingId;
      }

      id = R.id.tv_open_applet;
      TextView tvOpenApplet = rootView.findViewById(id);
      if (tvOpenApplet == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so a matching id anywhere below the root
      // satisfies each lookup. The ConstraintLayout cast is checked last.
      return new ItemDebugAppletListBinding((ConstraintLayout) rootView, tvAppletAppid, tvAppletName,
          tvAppletStatus, tvAppletVersion, tvOpenApplet);
    }
    // id is the value stored just before the failing lookup, so the resource name matches the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
