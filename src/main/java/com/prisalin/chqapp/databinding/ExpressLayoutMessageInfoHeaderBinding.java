/*
 * Binds the message info header layout to typed fields: a LinearLayout root holding two
 * CheckBoxes, two LinearLayouts and thirteen TextViews. inflate builds the tree and always ends in
 * bind. bind finds all seventeen children by id in a fixed order and stops at the first missing
 * one. The private constructor only stores the references, so every instance comes from a
 * completed bind.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ExpressLayoutMessageInfoHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other fields, it is not found by id; it is the view passed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDescription;

  @NonNull
  public final CheckBox cbOpen;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final LinearLayout llSpan;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReceiveSite;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendSite;

  @NonNull
  public final TextView tvSendTag;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTransmitSite;

  @NonNull
  public final TextView tvTransmitTime;

  @NonNull
  public final TextView tvType;

  /**
   * This constructor is private and runs only after every lookup in bind has succeeded. It copies
   * the references and does no checks of its own.
   */
  private ExpressLayoutMessageInfoHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbDescription, @NonNull CheckBox cbOpen, @NonNull LinearLayout llOpen,
      @NonNull LinearLayout llSpan, @NonNull TextView tvFrom, @NonNull TextView tvReason,
      @NonNull TextView tvReceiveSite, @NonNull TextView tvReceiver, @NonNull TextView tvSend,
      @NonNull TextView tvSendSite, @NonNull TextView tvSendTag, @NonNull TextView tvSendTime,
      @NonNull TextView tvSender, @NonNull TextView tvStatus, @NonNull TextView tvTransmitSite,
      @NonNull TextView tvTransmitTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cbDescription = cbDescription;
    this.cbOpen = cbOpen;
    this.llOpen = llOpen;
    this.llSpan = llSpan;
    this.tvFrom = tvFrom;
    this.tvReason = tvReason;
    this.tvReceiveSite = tvReceiveSite;
    this.tvReceiver = tvReceiver;
    this.tvSend = tvSend;
    this.tvSendSite = tvSendSite;
    this.tvSendTag = tvSendTag;
    this.tvSendTime = tvSendTime;
    this.tvSender = tvSender;
    this.tvStatus = tvStatus;
    this.tvTransmitSite = tvTransmitSite;
    this.tvTransmitTime = tvTransmitTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressLayoutMessageInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressLayoutMessageInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater takes the XMLParseInstrumentation branch. Inflation never attaches the
    // root itself; passing parent only lets the root's layout params be generated for that parent
    // type.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.express_layout_message_info_header, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.express_layout_message_info_header, parent, false);
    }
    // A true attachToParent with a null parent fails on this addView call. Callers that attach
    // must pass the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressLayoutMessageInfoHeaderBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. When a lookup returns null, the break leaves id holding
    // the id of the missing view, which the code after the block reports.
    int id;
    missingId: {
      // Lookups run in the same order as the fields are declared. When several views are missing,
      // only the earliest one in this sequence is reported.
      id = R.id.cb_description;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type, so a view with this id but of another class throws ClassCastException, not the
      // missing-view exception.
      CheckBox cbDescription = rootView.findViewById(id);
      if (cbDescription == null) {
        break missingId;
      }

      id = R.id.cb_open;
      CheckBox cbOpen = rootView.findViewById(id);
      if (cbOpen == null) {
        break missingId;
      }

      id = R.id.ll_open;
      LinearLayout llOpen = rootView.findViewById(id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.ll_span;
      LinearLayout llSpan = rootView.findViewById(id);
      if (llSpan == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_receive_site;
      TextView tvReceiveSite = rootView.findViewById(id);
      if (tvReceiveSite == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      TextView tvReceiver = rootView.findViewById(id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_send_site;
      TextView tvSendSite = rootView.findViewById(id);
      if (tvSendSite == null) {
        break missingId;
      }

      id = R.id.tv_send_tag;
      TextView tvSendTag = rootView.findViewById(id);
      if (tvSendTag == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = rootView.findViewById(id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tv_sender;
      TextView tvSender = rootView.findViewById(id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_transmit_site;
      TextView tvTransmitSite = rootView.findViewById(id);
      if (tvTransmitSite == null) {
        break missingId;
      }

      id = R.id.tv_transmit_time;
      TextView tvTransmitTime = rootView.findViewById(id);
      if (tvTransmitTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all seventeen lookups. A root of another
      // class therefore fails with ClassCastException only once every child has been found.
      return new ExpressLayoutMessageInfoHeaderBinding((LinearLayout) rootView, cbDescription,
          cbOpen, llOpen, llSpan, tvFrom, tvReason, tvReceiveSite, tvReceiver, tvSend, tvSendSite,
          tvSendTag, tvSendTime, tvSender, tvStatus, tvTransmitSite, tvTransmitTime, tvType);
    }
    // getResourceName returns the full package:type/entry name of the id. For example, a missing
    // tv_type view is reported with the name of R.id.tv_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
