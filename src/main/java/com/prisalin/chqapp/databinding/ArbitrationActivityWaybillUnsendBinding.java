/*
 * Holds typed references to the views of the arbitration_activity_waybill_unsend layout, so
 * callers do not have to repeat id lookups. Either inflate overload builds the view tree from that
 * layout and passes the root to bind. bind looks up each required id under that root and, only if
 * every lookup succeeds, calls the private constructor that stores the views in final fields. The
 * root must be a LinearLayout, and llContainer refers to that same root object rather than to a
 * child. A missing id makes bind throw a NullPointerException naming the first absent resource, so
 * a caller gets either a complete binding or none.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.widget.MyListView;
import com.prisalin.chqapp.widget.SyncHorizontalScrollView;
import com.prisalin.chqapp.widget.pullrefresh.AbPullToRefreshView;

public final class ArbitrationActivityWaybillUnsendBinding implements ViewBinding {
  /**
   * Outermost view of the layout; getRoot returns it, and bind fills it by casting the view it was
   * given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SyncHorizontalScrollView contentHorsv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final MyListView leftContainerListview;

  /**
   * Not looked up by id: bind assigns the root itself here, so llContainer and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTitle1;

  @NonNull
  public final ScrollView pullRefreshScroll;

  @NonNull
  public final AbPullToRefreshView pulltorefreshview;

  @NonNull
  public final MyListView rightContainerListview;

  @NonNull
  public final LinearLayout rightTitleContainer;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SyncHorizontalScrollView titleHorsv;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvNode;

  @NonNull
  public final TextView tvTableTitleLeft;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field is set once and
   * none is null.
   */
  private ArbitrationActivityWaybillUnsendBinding(@NonNull LinearLayout rootView,
      @NonNull SyncHorizontalScrollView contentHorsv, @NonNull ImageView iv,
      @NonNull MyListView leftContainerListview, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llTitle1,
      @NonNull ScrollView pullRefreshScroll, @NonNull AbPullToRefreshView pulltorefreshview,
      @NonNull MyListView rightContainerListview, @NonNull LinearLayout rightTitleContainer,
      @NonNull RecyclerView rv, @NonNull SyncHorizontalScrollView titleHorsv,
      @NonNull TextView tvCount, @NonNull TextView tvDate, @NonNull TextView tvFrom,
      @NonNull TextView tvNode, @NonNull TextView tvTableTitleLeft, @NonNull TextView tvTo,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.contentHorsv = contentHorsv;
    this.iv = iv;
    this.leftContainerListview = leftContainerListview;
    this.llContainer = llContainer;
    this.llTitle = llTitle;
    this.llTitle1 = llTitle1;
    this.pullRefreshScroll = pullRefreshScroll;
    this.pulltorefreshview = pulltorefreshview;
    this.rightContainerListview = rightContainerListview;
    this.rightTitleContainer = rightTitleContainer;
    this.rv = rv;
    this.titleHorsv = titleHorsv;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvFrom = tvFrom;
    this.tvNode = tvNode;
    this.tvTableTitleLeft = tvTableTitleLeft;
    this.tvTo = tvTo;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ArbitrationActivityWaybillUnsendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, and when attachToParent is true the root is added
   * afterwards with addView. The parent is still handed to the inflater so that the root's layout
   * params are built for that parent.
   */
  @NonNull
  public static ArbitrationActivityWaybillUnsendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // This test is true for any non-null inflater, so inflation goes through
    // XMLParseInstrumentation with the same layout, parent and false flag.
    if (inflater instanceof LayoutInflater) {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.arbitration_activity_waybill_unsend, parent, false);
    } else {
      root = inflater.inflate(R.layout.arbitration_activity_waybill_unsend, parent, false);
    }if (attachToParent) {
      // parent must be non-null here; calling with attachToParent true and a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, including a root inflated elsewhere. The ids are
   * searched in field order, and the first miss ends the search.
   */
  @NonNull
  public static ArbitrationActivityWaybillUnsendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label and the String local declared after the block share the name missingId, which Java
    // allows because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.content_horsv;
      SyncHorizontalScrollView contentHorsv = rootView.findViewById(id);
      if (contentHorsv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.left_container_listview;
      MyListView leftContainerListview = rootView.findViewById(id);
      if (leftContainerListview == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by findViewById. If rootView is not a
      // LinearLayout, this cast throws ClassCastException after the first three lookups and before
      // any later id is checked.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_title1;
      LinearLayout llTitle1 = rootView.findViewById(id);
      if (llTitle1 == null) {
        break missingId;
      }

      id = R.id.pull_refresh_scroll;
      ScrollView pullRefreshScroll = rootView.findViewById(id);
      if (pullRefreshScroll == null) {
        break missingId;
      }

      id = R.id.pulltorefreshview;
      AbPullToRefreshView pulltorefreshview = rootView.findViewById(id);
      if (pulltorefreshview == null) {
        break missingId;
      }

      id = R.id.right_container_listview;
      MyListView rightContainerListview = rootView.findViewById(id);
      if (rightContainerListview == null) {
        break missingId;
      }

      id = R.id.right_title_container;
      LinearLayout rightTitleContainer = rootView.findViewById(id);
      if (rightTitleContainer == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_horsv;
      SyncHorizontalScrollView titleHorsv = rootView.findViewById(id);
      if (titleHorsv == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_node;
      TextView tvNode = rootView.findViewById(id);
      if (tvNode == null) {
        break missingId;
      }

      id = R.id.tv_table_title_left;
      TextView tvTableTitleLeft = rootView.findViewById(id);
      if (tvTableTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = rootView.findViewById(id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups above found a view; the root is cast to
      // LinearLayout again for the rootView field.
      return new ArbitrationActivityWaybillUnsendBinding((LinearLayout) rootView, contentHorsv, iv,
          leftContainerListview, llContainer, llTitle, llTitle1, pullRefreshScroll,
          pulltorefreshview, rightContainerListview, rightTitleContainer, rv, titleHorsv, tvCount,
          tvDate, tvFrom, tvNode, tvTableTitleLeft, tvTo, tvType);
    }
    // id still holds the resource id of the failed lookup, and getResourceName turns it into
    // package:type/entry form. For example, a missing tv_date yields a message ending in a name of
    // the form package:id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
