/*
 * Lists barcodes in pages of 50 from the same query as the modify tab and lets the user audit
 * them. The field type holds the mode. In mode 0, tapping a row audits that one item at once.
 * ll_verify switches to mode 3, where taps toggle selection, tv_choose selects all rows, and
 * rl_verify sends every selected id in one audit call. selectedCount, clickable, the tvChoose icon
 * and the tvVerify1 colours have to stay in step through item taps, select-all and cancel. A
 * successful audit or a cancel resets the activity filters and calls lazyLoad, which returns to
 * mode 0 and reloads page 1.
 */
package com.prisalin.chqapp.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.socks.library.KLog;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.activity.BmBarcodeVerifyActivity;
import com.prisalin.chqapp.adapter.BmVerifyAdapter;
import com.prisalin.chqapp.base.BaseFragment;
import com.prisalin.chqapp.base.BaseReqBean;
import com.prisalin.chqapp.base.BaseResBean;
import com.prisalin.chqapp.bean.Bmcode;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.MyListView;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * BA 待审核Fragment
 */
@SensorsDataFragmentTitle(title = "白马条码未审核")
public class BmUnverifyFragment extends BaseFragment implements View.OnClickListener, MyListView.OnLoadMoreListener {

    /**
     * Used both as the request size and in the last-page test of the success handler.
     */
    private static final int PAGE_SIZE = 50;
    MyListView mListView;
    TextView tvEmpty;
    public TextView tvVerify, tvVerify1;
    public TextView tvChoose, tvCancel;
    public RelativeLayout rlVerify, rlChoose;
    public LinearLayout llVerify;
    private int current_page = 1;
    /**
     * 0 means a tap audits the row; 3 means batch selection. The value is also written into every
     * Bmcode loaded or shown.
     */
    public int type = 0;
    /**
     * True while select-all may still run. It turns false once every row is selected, and
     * tv_choose then does nothing until a deselect or a cancel sets it back.
     */
    private boolean clickable = true;
    /**
     * Count of rows marked selected. It is compared with list.size() to pick the select-all icon
     * and whether the audit button is highlighted.
     */
    private int selectedCount;
    private List<Bmcode> list = new ArrayList<>();
    private BmVerifyAdapter barcodeAdapter;
    private BmBarcodeVerifyActivity activity;
    private boolean isPrepared;
    private SimpleDateFormat sdf;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws ClassCastException under any other host; filters, user id and the activity's
        // top-bar views are all read from it.
        activity = (BmBarcodeVerifyActivity) getActivity();
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        View view = UIUtils.inflate(R.layout.ba_fragment_unverify);
        mListView = (MyListView) view.findViewById(R.id.barcode_list);
        tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        tvVerify = (TextView) view.findViewById(R.id.tv_verify);
        tvChoose = (TextView) view.findViewById(R.id.tv_choose);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvVerify1 = (TextView) view.findViewById(R.id.tv_verify1);
        rlVerify = (RelativeLayout) view.findViewById(R.id.rl_verify);
        rlChoose = (RelativeLayout) view.findViewById(R.id.rl_choose);
        llVerify = (LinearLayout) view.findViewById(R.id.ll_verify);
        // All four click targets are routed to onClick and told apart by view id.
        llVerify.setOnClickListener(this);
        rlVerify.setOnClickListener(this);
        tvChoose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        mListView.setOnLoadMoreListener(this);
        isPrepared = true;
        lazyLoad();
        return view;
    }

    public static BmUnverifyFragment newInstance() {
        return new BmUnverifyFragment();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyLoad();
        }
    }

    //懒加载
    @Override
    public void lazyLoad() {
        KLog.i("zjj", "UnverifyFragment lazyLoad");
        if (!isPrepared) {
            return;
        }
        // From here to setCompoundDrawables, the code restores mode 0: count cleared, choose bar
        // hidden, audit button unhighlighted and select-all icon unpressed.
        type = 0;
        selectedCount = 0;
        llVerify.setVisibility(View.VISIBLE);
        tvVerify.setVisibility(View.VISIBLE);
        rlChoose.setVisibility(View.GONE);
        tvVerify1.setTextColor(getResources().getColor(R.color.ba_white));
        tvVerify1.setBackgroundResource(R.drawable.ba_shape_verify_unchoose);
        clickable = true;
        Drawable chooseDrawable = UIUtils.getDrawable(R.drawable.ba_choose);
        // setCompoundDrawables draws nothing without bounds, so each drawable gets its minimum
        // size as bounds first.
        chooseDrawable.setBounds(0, 0, chooseDrawable.getMinimumWidth(), chooseDrawable.getMinimumHeight());
        tvChoose.setCompoundDrawables(chooseDrawable, null, null, null);
        mListView.setSelection(0);
        mListView.setLoadMoreEnable(true);
        current_page = 1;
        list.clear();
        barcodeAdapter = new BmVerifyAdapter(activity, list);
        mListView.setAdapter(barcodeAdapter);
        barcodeAdapter.setOnItemClickListener(new BmVerifyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // In mode 0 a tap audits only that row's waybill_assign_id.
                if (type == 0) {
                    verify(list.get(position).getWaybill_assign_id());
                } else if (type == 3) {
                    // In mode 3 a tap flips the row. Deselecting any row also puts the select-all
                    // icon back to unpressed.
                    boolean selected = list.get(position).isSelected();
                    list.get(position).setSelected(!selected);
                    barcodeAdapter.setNewData(list);
                    if (selected) {
                        selectedCount--;
                        Drawable drawable = UIUtils.getDrawable(R.drawable.ba_choose);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvChoose.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        selectedCount++;
                    }
                    // Example with 3 rows: the third selection makes selectedCount 3, equal to the
                    // size, so select-all shows pressed and is disabled. Deselecting one gives 2,
                    // the last branch, which re-enables select-all and keeps the audit button
                    // highlighted. Only reaching 0 unhighlights it.
                    if (selectedCount == list.size()) {
                        clickable = false;
                        Drawable drawable = UIUtils.getDrawable(R.drawable.ba_choose_press);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvChoose.setCompoundDrawables(drawable, null, null, null);
                        tvVerify1.setTextColor(getResources().getColor(R.color.ba_title_color));
                        tvVerify1.setBackgroundResource(R.drawable.ba_shape_verify_choose);
                    } else if (selectedCount == 0) {
                        clickable = true;
                        tvVerify1.setTextColor(getResources().getColor(R.color.ba_white));
                        tvVerify1.setBackgroundResource(R.drawable.ba_shape_verify_unchoose);
                    } else {
                        clickable = true;
                        tvVerify1.setTextColor(getResources().getColor(R.color.ba_title_color));
                        tvVerify1.setBackgroundResource(R.drawable.ba_shape_verify_choose);
                    }
                }
            }
        });
        getBarcode();
    }

    private void getBarcode() {
        mListView.setVisibility(View.VISIBLE);
        mListView.setLoadCompleted(false);
        tvEmpty.setVisibility(View.GONE);
        JSONObject object = new JSONObject();
        // Only one sort key is sent, with created_time taking priority over waybill_num.
        if (!StringUtils.isEmpty(activity.orderByTime)) {
            object.put("created_time", activity.orderByTime);
        } else if (!StringUtils.isEmpty(activity.orderByNum)) {
            object.put("waybill_num", activity.orderByNum);
        }
        BaseReqBean baseReqBean = new BaseReqBean();
        baseReqBean.setMethod("prisalin.txm.elec.bm.assigned.interface")
                .setSeller(activity.seller_type)
                .putBody("gs", activity.gs)
                .putBody("assignType", activity.assignType)
                .putBody("createTimeFrom", StringUtils.isEmpty(activity.etStartDate.getText().toString()) ?
                        (activity.sdf.format(new Date()) + " 00:00:00") : (activity.etStartDate.getText().toString() + " 00:00:00"))
                .putBody("createTimeTo", StringUtils.isEmpty(activity.etEndDate.getText().toString()) ?
                        (activity.simpleDateFormat.format(new Date())) : (activity.etEndDate.getText().toString() + " 23:59:59"))
                .putBody("bm", activity.bm)
                .putBody("type", "edit")
                .putBody("page", current_page)
                .putBody("orderBy", object)
                .putBody("size", PAGE_SIZE);
        HttpManager.getInstance().postRequest(baseReqBean.build(), new HttpCallback() {
            @Override
            public void onResponse(String response) {

                new BaseResBean(response, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String data) {
                        List<Bmcode> bmcodes = JSONArray.parseArray(data, Bmcode.class);
                        if (bmcodes == null || bmcodes.size() == 0) {
                            showEmptyView();
                        } else {
                            for (Bmcode bmcode : bmcodes) {
                                // Items take whatever mode is current when the response arrives.
                                bmcode.setType(type);
                            }
                            // Page 1 clears the list again so rows added after lazyLoad's clear
                            // are not kept.
                            if (current_page == 1) {
                                list.clear();
                            }
                            list.addAll(bmcodes);
                            barcodeAdapter.setNewData(list);
                            // A page shorter than 50 marks loading completed; a full page keeps
                            // the next page reachable.
                            mListView.setLoadCompleted(bmcodes.size() < PAGE_SIZE);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String errorCode) {
                // Rolls back any page above 1, without checking which request failed. Example: a
                // failed page 3 returns the index to 2, so the next loadMore asks for page 3
                // again.
                if (current_page > 1) {
                    current_page--;
                }
                if (StringUtils.notNull(errorCode)) {
                    UIUtils.showToastSafe(errorCode);
                } else {
                    UIUtils.showToastSafe("请求失败");
                }
            }
        });
    }

    /**
     * Reached on an empty response. The empty text shows only when nothing is loaded; otherwise
     * the rows stay and loading is marked completed.
     */
    private void showEmptyView() {
        if (tvEmpty == null || mListView == null) return;
        if (list.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            mListView.setLoadCompleted(true);
            mListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * auditId is either one waybill_assign_id or several joined by commas. On success, the
     * activity filters are reset and the list reloads from page 1, which also leaves batch mode. A
     * failure shows a toast.
     */
    private void verify(String auditId) {
        BaseReqBean baseReqBean = new BaseReqBean();
        // shry sends the activity's userId together with the ids being audited.
        baseReqBean.setMethod("prisalin.txm.elec.audit.bm.interface").setSeller(activity.seller_type)
                .putBody("gs", activity.gs).putBody("shry", activity.userId).putBody("auditId", auditId);
        HttpManager.getInstance().postRequest(baseReqBean.build(), new HttpCallback() {
            @Override
            public void onResponse(String response) {

                new BaseResBean(response, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String data) {

                        // The filters are reset before lazyLoad, so the reload queries with the
                        // reset values.
                        activity.resetData();
                        activity.resetSelectGroup();
                        lazyLoad();
                    }
                });
            }

            @Override
            public void onFailure(String errorCode) {
                if (StringUtils.notNull(errorCode)) {
                    UIUtils.showToastSafe(errorCode);
                } else {
                    UIUtils.showToastSafe("请求失败");
                }
            }
        });
    }

    @Override
    public void loadMore() {
        current_page++;
        getBarcode();
    }

    @Override
    public void onClick(View v) {
        // Opens the monitoring bracket that onClickEventEnd closes after the branches.
        MethodInfo.onClickEventEnter(v, BmUnverifyFragment.class);
        int id = v.getId();
        if (id == R.id.ll_verify) {
            // Batch mode needs at least one row. It hides the activity's group selector and
            // top-right text, clears isShowing and shows the choose bar.
            if (list.size() != 0) {
                type = 3;
                activity.selectGroup.setVisibility(View.GONE);
                activity.mTopRightText.setVisibility(View.GONE);
                activity.isShowing = false;
                tvVerify.setVisibility(View.GONE);
                rlChoose.setVisibility(View.VISIBLE);
                for (Bmcode bm : list) {
                    bm.setType(3);
                }
                barcodeAdapter.setNewData(list);
                // Paging is off while selecting, so the list cannot grow between selections while
                // selectedCount is checked against list.size().
                mListView.setLoadMoreEnable(false);
            }
        } else if (id == R.id.rl_verify) {
            if (selectedCount == 0) {
                UIUtils.showToastSafe("请选择要审核的面单");
            } else {
                // Example: selected ids A and C build "A,C,". The substring drops the trailing
                // comma, so "A,C" is sent.
                StringBuilder auditId = new StringBuilder();
                for (Bmcode bm : list) {
                    if (bm.isSelected()) {
                        auditId.append(bm.getWaybill_assign_id());
                        auditId.append(",");
                    }
                }
                // The guard skips the call if the loop found no selected row even though
                // selectedCount is nonzero.
                if (!StringUtils.isEmpty(auditId.toString())) {
                    String audit = auditId.toString().substring(0, auditId.toString().length() - 1);
                    KLog.i("zjj", "auditId=" + audit);
                    verify(audit);
                }
            }
        } else if (id == R.id.tv_choose) {
            if (clickable) {
                clickable = false;
                // Select-all sets the count straight to the list size and marks every row,
                // matching the state the item handler gives when the last row is picked.
                selectedCount = list.size();
                for (Bmcode bm : list) {
                    bm.setSelected(true);
                }
                barcodeAdapter.setNewData(list);
                Drawable drawable = UIUtils.getDrawable(R.drawable.ba_choose_press);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvChoose.setCompoundDrawables(drawable, null, null, null);
                tvVerify1.setTextColor(getResources().getColor(R.color.ba_title_color));
                tvVerify1.setBackgroundResource(R.drawable.ba_shape_verify_choose);
            }
        } else if (id == R.id.tv_cancel) {
            // Cancel restores mode 0 and the load-more listener, resets the activity filters, then
            // reloads page 1. lazyLoad repeats most of these view resets.
            selectedCount = 0;
            clickable = true;
            tvVerify.setVisibility(View.VISIBLE);
            rlChoose.setVisibility(View.GONE);
            mListView.setLoadMoreEnable(true);
            mListView.setOnLoadMoreListener(this);
            Drawable drawable = UIUtils.getDrawable(R.drawable.ba_choose);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvChoose.setCompoundDrawables(drawable, null, null, null);
            tvVerify1.setTextColor(getResources().getColor(R.color.ba_white));
            tvVerify1.setBackgroundResource(R.drawable.ba_shape_verify_unchoose);
            type = 0;
            activity.resetData();
            activity.resetSelectGroup();
            lazyLoad();
        }
        MethodInfo.onClickEventEnd();
        // Reports the click to the analytics library after the handler has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
