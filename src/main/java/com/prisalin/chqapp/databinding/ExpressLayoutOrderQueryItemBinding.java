/*
 * Binds the order query item layout to typed fields: a LogisticsLayout root plus twenty children
 * found by id, including an ImageView, two plain Views, layout containers and TextViews. inflate
 * builds the tree and passes it to bind. bind runs the lookups in a fixed order, casts the root
 * between them, and throws at the first missing child. The private constructor only stores what
 * bind found.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.view.LogisticsLayout;

public final class ExpressLayoutOrderQueryItemBinding implements ViewBinding {
  @NonNull
  private final LogisticsLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Typed as plain View, so any widget class with this id passes the lookup without a cast
   * failure. The same holds for line2.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Declared as RelativeLayout. The view with id ll_detail in the layout must be a RelativeLayout,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llDetail;

  @NonNull
  public final LinearLayout llJipao;

  @NonNull
  public final RelativeLayout rlBagId;

  /**
   * This is the same object as rootView and getRoot, not a child view. bind casts the given view
   * into it partway through the lookups.
   */
  @NonNull
  public final LogisticsLayout root;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView tvBagId;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvLoadTime;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvScanTime;

  @NonNull
  public final TextView tvStaff;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWeight1;

  @NonNull
  public final TextView tvWeight2;

  /**
   * Private, so it is reached only from bind after all twenty lookups succeed. It copies
   * twenty-one references without checking them.
   */
  private ExpressLayoutOrderQueryItemBinding(@NonNull LogisticsLayout rootView,
      @NonNull ImageView iv, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout llDetail,
      @NonNull LinearLayout llJipao, @NonNull RelativeLayout rlBagId, @NonNull LogisticsLayout root,
      @NonNull TextView tag, @NonNull TextView tvBagId, @NonNull TextView tvDetail,
      @NonNull TextView tvEnd, @NonNull TextView tvLoadTime, @NonNull TextView tvQuery,
      @NonNull TextView tvScanTime, @NonNull TextView tvStaff, @NonNull TextView tvStart,
      @NonNull TextView tvStatus, @NonNull TextView tvType, @NonNull TextView tvWeight1,
      @NonNull TextView tvWeight2) {
    this.rootView = rootView;
    this.iv = iv;
    this.line1 = line1;
    this.line2 = line2;
    this.llContent = llContent;
    this.llDetail = llDetail;
    this.llJipao = llJipao;
    this.rlBagId = rlBagId;
    this.root = root;
    this.tag = tag;
    this.tvBagId = tvBagId;
    this.tvDetail = tvDetail;
    this.tvEnd = tvEnd;
    this.tvLoadTime = tvLoadTime;
    this.tvQuery = tvQuery;
    this.tvScanTime = tvScanTime;
    this.tvStaff = tvStaff;
    this.tvStart = tvStart;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
    this.tvWeight1 = tvWeight1;
    this.tvWeight2 = tvWeight2;
  }

  @Override
  @NonNull
  public LogisticsLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressLayoutOrderQueryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressLayoutOrderQueryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always takes the XMLParseInstrumentation branch. Because attachToRoot is
    // false, the parent only supplies layout params at this step.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.express_layout_order_query_item, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.express_layout_order_query_item, parent, false);
    }
    // A true attachToParent with a null parent fails on this addView call, after inflation has
    // already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressLayoutOrderQueryItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it identifies the missing view for the
    // exception message.
    int id;
    missingId: {
      // Lookups run in field order, from iv to tvWeight2. If, say, both tag and tv_end are
      // missing, only tag is reported, because it comes first.
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      RelativeLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_jipao;
      LinearLayout llJipao = rootView.findViewById(id);
      if (llJipao == null) {
        break missingId;
      }

      id = R.id.rl_bagId;
      RelativeLayout rlBagId = rootView.findViewById(id);
      if (rlBagId == null) {
        break missingId;
      }

      // This cast comes after the seventh lookup. A missing iv, line1, line2, ll_content,
      // ll_detail, ll_jipao or rl_bagId is reported before a wrong root class is detected.
      LogisticsLayout root = (LogisticsLayout) rootView;

      id = R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_bagId;
      TextView tvBagId = rootView.findViewById(id);
      if (tvBagId == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_load_time;
      TextView tvLoadTime = rootView.findViewById(id);
      if (tvLoadTime == null) {
        break missingId;
      }

      id = R.id.tv_query;
      TextView tvQuery = rootView.findViewById(id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tv_scan_time;
      TextView tvScanTime = rootView.findViewById(id);
      if (tvScanTime == null) {
        break missingId;
      }

      id = R.id.tv_staff;
      TextView tvStaff = rootView.findViewById(id);
      if (tvStaff == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_weight1;
      TextView tvWeight1 = rootView.findViewById(id);
      if (tvWeight1 == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor call means all twenty children were
      // found.
      id = R.id.tv_weight2;
      TextView tvWeight2 = rootView.findViewById(id);
      if (tvWeight2 == null) {
        break missingId;
      }

      // rootView is cast a second time here. It refers to the same object already stored in root.
      return new ExpressLayoutOrderQueryItemBinding((LogisticsLayout) rootView, iv, line1, line2,
          llContent, llDetail, llJipao, rlBagId, root, tag, tvBagId, tvDetail, tvEnd, tvLoadTime,
          tvQuery, tvScanTime, tvStaff, tvStart, tvStatus, tvType, tvWeight1, tvWeight2);
    }
    // getResourceName turns the stored int id into its package:type/entry name. The
    // NullPointerException message then names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
