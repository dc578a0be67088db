/*
 * Binds express_fragment_order_info: a LinearLayout root, a content LinearLayout and fourteen
 * TextViews, each found by id. inflate creates the tree, attaches it to the parent only on
 * request, and passes the root to bind. bind walks all fifteen ids in a fixed order, stops at the
 * first one that is missing and throws with its resource name. Only a lookup that succeeds for all
 * fifteen reaches the private constructor, so every public field of a returned instance is
 * non-null.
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

public final class ExpressFragmentOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById also matches the view it is called on, so this is either a descendant of the root
   * or the root itself, depending on where R.id.content sits in the layout.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2code;

  @NonNull
  public final TextView tv3code;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvExpressNo;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderSource;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPen;

  @NonNull
  public final TextView tvReceiveSite;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvReceiverAddress;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvSenderAddress;

  /**
   * Parameter order must match the argument list in bind. All parameters after the first two are
   * TextViews, so swapping any two of them still compiles but wires the wrong views to the fields.
   */
  private ExpressFragmentOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView tv, @NonNull TextView tv2code,
      @NonNull TextView tv3code, @NonNull TextView tvAddress, @NonNull TextView tvExpressNo,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderSource, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPen, @NonNull TextView tvReceiveSite, @NonNull TextView tvReceiver,
      @NonNull TextView tvReceiverAddress, @NonNull TextView tvSender,
      @NonNull TextView tvSenderAddress) {
    this.rootView = rootView;
    this.content = content;
    this.tv = tv;
    this.tv2code = tv2code;
    this.tv3code = tv3code;
    this.tvAddress = tvAddress;
    this.tvExpressNo = tvExpressNo;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderSource = tvOrderSource;
    this.tvOrderTime = tvOrderTime;
    this.tvPen = tvPen;
    this.tvReceiveSite = tvReceiveSite;
    this.tvReceiver = tvReceiver;
    this.tvReceiverAddress = tvReceiverAddress;
    this.tvSender = tvSender;
    this.tvSenderAddress = tvSenderAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressFragmentOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressFragmentOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Both branches inflate with attach set to false, so the only attachment is the explicit
    // addView below.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.express_fragment_order_info, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.express_fragment_order_info, parent, false);
    }
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressFragmentOrderInfoBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the fifteen lookups, so at a break it holds the id that
    // failed. If the first nine lookups succeed and tv_pen is absent, id equals R.id.tv_pen, and
    // the five ids after it are never searched.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_2code;
      TextView tv2code = rootView.findViewById(id);
      if (tv2code == null) {
        break missingId;
      }

      id = R.id.tv_3code;
      TextView tv3code = rootView.findViewById(id);
      if (tv3code == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // The id names mix camel case (tv_expressNo, tv_orderNo, tv_orderTime) with underscores
      // (tv_order_source, tv_receive_site). Each R.id constant must match the layout's spelling
      // exactly, while the field names are camel case in every case.
      id = R.id.tv_expressNo;
      TextView tvExpressNo = rootView.findViewById(id);
      if (tvExpressNo == null) {
        break missingId;
      }

      id = R.id.tv_orderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_source;
      TextView tvOrderSource = rootView.findViewById(id);
      if (tvOrderSource == null) {
        break missingId;
      }

      id = R.id.tv_orderTime;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pen;
      TextView tvPen = rootView.findViewById(id);
      if (tvPen == null) {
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

      id = R.id.tv_receiver_address;
      TextView tvReceiverAddress = rootView.findViewById(id);
      if (tvReceiverAddress == null) {
        break missingId;
      }

      id = R.id.tv_sender;
      TextView tvSender = rootView.findViewById(id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tv_sender_address;
      TextView tvSenderAddress = rootView.findViewById(id);
      if (tvSenderAddress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of express_fragment_order_info is not a
      // LinearLayout, even though all fifteen views were found.
      return new ExpressFragmentOrderInfoBinding((LinearLayout) rootView, content, tv, tv2code,
          tv3code, tvAddress, tvExpressNo, tvOrderNo, tvOrderSource, tvOrderTime, tvPen,
          tvReceiveSite, tvReceiver, tvReceiverAddress, tvSender, tvSenderAddress);
    }
    // getResourceName turns the failing int id into its full resource name, so the message
    // identifies the view by name and not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
