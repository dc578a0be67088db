/*
 * Binds the mine_fragment layout, rooted at a ScrollView, to 22 typed child references: two
 * ConstraintLayouts, five ImageViews, one RecyclerView and fourteen TextViews. The inflate
 * overloads inflate the layout and hand the root to bind. bind looks up each id in a fixed order
 * and either returns a fully populated instance or throws on the first missing view. The fields
 * are final and only hold references; nothing here sets text, images or listeners on those views.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

/**
 * mine_fragment.xml的javabean
 */
public final class MineFragmentBinding implements ViewBinding {
  /**
   * Reached only through getRoot, and it is the same object that was passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clPost;

  @NonNull
  public final ConstraintLayout clStarScore;

  @NonNull
  public final ImageView ivStarScore;

  @NonNull
  public final ImageView ivStoreBg;

  @NonNull
  public final RecyclerView rvTabs;

  @NonNull
  public final TextView tvBzhxx;

  @NonNull
  public final TextView tvDebugTool;

  /**
   * Declared as an ImageView despite the tv prefix, as are tvPost and tvSetting, so in this class
   * a tv or iv prefix does not tell the view type.
   */
  @NonNull
  public final ImageView tvHeader;

  @NonNull
  public final TextView tvJrwm;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoScore;

  @NonNull
  public final TextView tvOrgNm;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final ImageView tvPost;

  @NonNull
  public final TextView tvQhwd;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvScoreJump;

  @NonNull
  public final ImageView tvSetting;

  @NonNull
  public final TextView tvStarScore;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWgz;

  /**
   * Only bind calls this, and only after every lookup succeeded, so all 22 fields are non-null for
   * the life of the instance.
   */
  private MineFragmentBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout clPost,
      @NonNull ConstraintLayout clStarScore, @NonNull ImageView ivStarScore,
      @NonNull ImageView ivStoreBg, @NonNull RecyclerView rvTabs, @NonNull TextView tvBzhxx,
      @NonNull TextView tvDebugTool, @NonNull ImageView tvHeader, @NonNull TextView tvJrwm,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvNoScore,
      @NonNull TextView tvOrgNm, @NonNull TextView tvPhone, @NonNull ImageView tvPost,
      @NonNull TextView tvQhwd, @NonNull TextView tvRole, @NonNull TextView tvScoreJump,
      @NonNull ImageView tvSetting, @NonNull TextView tvStarScore, @NonNull TextView tvVersion,
      @NonNull TextView tvWgz) {
    this.rootView = rootView;
    this.clPost = clPost;
    this.clStarScore = clStarScore;
    this.ivStarScore = ivStarScore;
    this.ivStoreBg = ivStoreBg;
    this.rvTabs = rvTabs;
    this.tvBzhxx = tvBzhxx;
    this.tvDebugTool = tvDebugTool;
    this.tvHeader = tvHeader;
    this.tvJrwm = tvJrwm;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvNoScore = tvNoScore;
    this.tvOrgNm = tvOrgNm;
    this.tvPhone = tvPhone;
    this.tvPost = tvPost;
    this.tvQhwd = tvQhwd;
    this.tvRole = tvRole;
    this.tvScoreJump = tvScoreJump;
    this.tvSetting = tvSetting;
    this.tvStarScore = tvStarScore;
    this.tvVersion = tvVersion;
    this.tvWgz = tvWgz;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always satisfies this instanceof check, so the XMLParseInstrumentation
    // branch is the one taken. Attaching is requested as false in both branches.
    if (!(inflater instanceof LayoutInflater))
      root = inflater.inflate(R.layout.mine_fragment, parent, false);
    else
      root = XMLParseInstrumentation.inflate(inflater, R.layout.mine_fragment, parent, false);

    // A true attachToParent requires a non-null parent; the root is added through addView after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block works as follows: any failed lookup breaks out past the constructor call
    // to the throw below, with id still holding the id just searched. Lookups run from cl_post to
    // tv_wgz, so when several views are missing only the earliest in this order is reported.
    missingId: {
      id = R.id.cl_post;
      ConstraintLayout clPost = rootView.findViewById(id);
      if (clPost == null) {
        break missingId;
      }

      id = R.id.cl_star_score;
      ConstraintLayout clStarScore = rootView.findViewById(id);
      if (clStarScore == null) {
        break missingId;
      }

      id = R.id.iv_star_score;
      ImageView ivStarScore = rootView.findViewById(id);
      if (ivStarScore == null) {
        break missingId;
      }

      id = R.id.iv_store_bg;
      ImageView ivStoreBg = rootView.findViewById(id);
      if (ivStoreBg == null) {
        break missingId;
      }

      id = R.id.rv_tabs;
      RecyclerView rvTabs = rootView.findViewById(id);
      if (rvTabs == null) {
        break missingId;
      }

      id = R.id.tv_bzhxx;
      TextView tvBzhxx = rootView.findViewById(id);
      if (tvBzhxx == null) {
        break missingId;
      }

      id = R.id.tv_debug_tool;
      TextView tvDebugTool = rootView.findViewById(id);
      if (tvDebugTool == null) {
        break missingId;
      }

      // The generic findViewById result is cast to the local's type on assignment. A tv_header
      // view that is not an ImageView therefore throws ClassCastException here instead of taking
      // the null path.
      id = R.id.tv_header;
      ImageView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_jrwm;
      TextView tvJrwm = rootView.findViewById(id);
      if (tvJrwm == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_score;
      TextView tvNoScore = rootView.findViewById(id);
      if (tvNoScore == null) {
        break missingId;
      }

      id = R.id.tv_orgNm;
      TextView tvOrgNm = rootView.findViewById(id);
      if (tvOrgNm == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_post;
      ImageView tvPost = rootView.findViewById(id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_qhwd;
      TextView tvQhwd = rootView.findViewById(id);
      if (tvQhwd == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_score_jump;
      TextView tvScoreJump = rootView.findViewById(id);
      if (tvScoreJump == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      ImageView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_star_score;
      TextView tvStarScore = rootView.findViewById(id);
      if (tvStarScore == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_wgz;
      TextView tvWgz = rootView.findViewById(id);
      if (tvWgz == null) {
        break missingId;
      }

      // The root must itself be a ScrollView, or this cast fails even after all 22 lookups have
      // succeeded.
      return new MineFragmentBinding((ScrollView) rootView, clPost, clStarScore, ivStarScore,
          ivStoreBg, rvTabs, tvBzhxx, tvDebugTool, tvHeader, tvJrwm, tvMobile, tvName, tvNoScore,
          tvOrgNm, tvPhone, tvPost, tvQhwd, tvRole, tvScoreJump, tvSetting, tvStarScore, tvVersion,
          tvWgz);
    }
    // Turns the numeric id left by the break into its full resource name so the message identifies
    // the missing entry. The method throws NullPointerException instead of returning a partly
    // bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
