/*
 * Builds the receipt screen layout and binds it. inflate produces the view tree and passes its
 * root to bind. bind looks up 25 views by id and passes them, with the root RelativeLayout, to the
 * private constructor that fills the final fields. Lookups run in alphabetical id order, from
 * empty_view to tv_unsended. The first id that findViewById cannot resolve ends bind with a
 * NullPointerException carrying that id's resource name. A returned binding therefore always has
 * every field set, and none of them is the root itself.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ArbitrationActivityArbitrationReceiptBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot. emptyView and rlTitle are also RelativeLayouts,
   * but each is a separate view found by its own id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under empty_view as a RelativeLayout. The cast in bind fails if that id is given another
   * view type in the layout.
   */
  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llCourier;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llDetail1;

  @NonNull
  public final LinearLayout llDetail2;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final LinearLayout llType;

  /**
   * Typed FrameLayout. bind casts the view found under the mFrameLayout id to it.
   */
  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * The RecyclerView under id rv. The cast in bind throws ClassCastException if that id is used by
   * a different view class.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSend1;

  @NonNull
  public final TextView tvSended;

  @NonNull
  public final TextView tvSended1;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSign1;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnsend;

  @NonNull
  public final TextView tvUnsend1;

  @NonNull
  public final TextView tvUnsended;

  /**
   * Private, so bind is the only way in. It passes each argument only after its lookup returned
   * non-null.
   */
  private ArbitrationActivityArbitrationReceiptBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyView, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llCourier, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llDetail1, @NonNull LinearLayout llDetail2,
      @NonNull LinearLayout llTotal, @NonNull LinearLayout llType,
      @NonNull FrameLayout mFrameLayout, @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rv,
      @NonNull TextView tvBranch, @NonNull TextView tvDate, @NonNull TextView tvEmpty,
      @NonNull TextView tvSend, @NonNull TextView tvSend1, @NonNull TextView tvSended,
      @NonNull TextView tvSended1, @NonNull TextView tvSign, @NonNull TextView tvSign1,
      @NonNull TextView tvTotal, @NonNull TextView tvType, @NonNull TextView tvUnsend,
      @NonNull TextView tvUnsend1, @NonNull TextView tvUnsended) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.llContainer = llContainer;
    this.llCourier = llCourier;
    this.llDate = llDate;
    this.llDetail1 = llDetail1;
    this.llDetail2 = llDetail2;
    this.llTotal = llTotal;
    this.llType = llType;
    this.mFrameLayout = mFrameLayout;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.tvBranch = tvBranch;
    this.tvDate = tvDate;
    this.tvEmpty = tvEmpty;
    this.tvSend = tvSend;
    this.tvSend1 = tvSend1;
    this.tvSended = tvSended;
    this.tvSended1 = tvSended1;
    this.tvSign = tvSign;
    this.tvSign1 = tvSign1;
    this.tvTotal = tvTotal;
    this.tvType = tvType;
    this.tvUnsend = tvUnsend;
    this.tvUnsend1 = tvUnsend1;
    this.tvUnsended = tvUnsended;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArbitrationActivityArbitrationReceiptBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment. The root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArbitrationActivityArbitrationReceiptBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Because inflater is declared as LayoutInflater, any non-null argument passes this test and
    // XMLParseInstrumentation.inflate is used. Both branches inflate with attachment off.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.arbitration_activity_arbitration_receipt, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.arbitration_activity_arbitration_receipt, parent, false);
    }
    // Attachment happens here, after inflation. A true attachToParent with a null parent makes
    // addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArbitrationActivityArbitrationReceiptBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each step writes id before calling findViewById, so on a break id still names the view that
    // was missing.
    missingId: {
      id = R.id.empty_view;
      // First lookup. If empty_view is absent, the error names it even if later ids are also
      // missing.
      RelativeLayout emptyView = (RelativeLayout) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_courier;
      LinearLayout llCourier = (LinearLayout) rootView.findViewById(id);
      if (llCourier == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = (LinearLayout) rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_detail1;
      LinearLayout llDetail1 = (LinearLayout) rootView.findViewById(id);
      if (llDetail1 == null) {
        break missingId;
      }

      id = R.id.ll_detail2;
      LinearLayout llDetail2 = (LinearLayout) rootView.findViewById(id);
      if (llDetail2 == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = (LinearLayout) rootView.findViewById(id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = (LinearLayout) rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.mFrameLayout;
      // Cast to FrameLayout. A different class under this id throws ClassCastException rather than
      // taking the missing-id path.
      FrameLayout mFrameLayout = (FrameLayout) rootView.findViewById(id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      // A null result and a wrong type fail differently: null breaks out to the missing-id error,
      // while a non-RecyclerView throws ClassCastException at the cast.
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_branch;
      TextView tvBranch = (TextView) rootView.findViewById(id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = (TextView) rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The numbered ids, such as tv_send1 and tv_sended1, are separate entries, each looked up
      // and checked on its own.
      id = R.id.tv_send1;
      TextView tvSend1 = (TextView) rootView.findViewById(id);
      if (tvSend1 == null) {
        break missingId;
      }

      id = R.id.tv_sended;
      TextView tvSended = (TextView) rootView.findViewById(id);
      if (tvSended == null) {
        break missingId;
      }

      id = R.id.tv_sended1;
      TextView tvSended1 = (TextView) rootView.findViewById(id);
      if (tvSended1 == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = (TextView) rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_sign1;
      TextView tvSign1 = (TextView) rootView.findViewById(id);
      if (tvSign1 == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = (TextView) rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_unsend;
      TextView tvUnsend = (TextView) rootView.findViewById(id);
      if (tvUnsend == null) {
        break missingId;
      }

      id = R.id.tv_unsend1;
      TextView tvUnsend1 = (TextView) rootView.findViewById(id);
      if (tvUnsend1 == null) {
        break missingId;
      }

      id = R.id.tv_unsended;
      // Last lookup. Reaching the return below means all 25 ids resolved.
      TextView tvUnsended = (TextView) rootView.findViewById(id);
      if (tvUnsended == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root that is not a RelativeLayout fails
      // with ClassCastException at this point.
      return new ArbitrationActivityArbitrationReceiptBinding((RelativeLayout) rootView, emptyView,
          llContainer, llCourier, llDate, llDetail1, llDetail2, llTotal, llType, mFrameLayout,
          rlTitle, rv, tvBranch, tvDate, tvEmpty, tvSend, tvSend1, tvSended, tvSended1, tvSign,
          tvSign1, tvTotal, tvType, tvUnsend, tvUnsend1, tvUnsended);
    }
    // Reached only through a break. For example, if every id up to tv_sign resolves but tv_sign1
    // does not, the message ends in com.prisalin.chqapp:id/tv_sign1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
