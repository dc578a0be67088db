/*
 * Shows a paged list of waybill assignments still awaiting audit (auditStatus 0) and lets the user
 * audit them one at a time or in bulk. lazyLoad resets the selection state, builds a fresh adapter
 * over the shared list and requests page 1. loadMore advances the page and getBarcode appends the
 * reply, with every filter value read from the hosting BarcodeVerifyActivity. Tapping the verify
 * bar switches to selection mode (type 3), where row taps toggle selection and the verify button
 * sends a comma-joined id list. A successful audit resets the activity's filters and reloads from
 * page 1.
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
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.socks.library.KLog;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.activity.BarcodeVerifyActivity;
import com.prisalin.chqapp.adapter.VerifyAdapter;
import com.prisalin.chqapp.base.BaseFragment;
import com.prisalin.chqapp.base.BaseReqBean;
import com.prisalin.chqapp.base.BaseResBean;
import com.prisalin.chqapp.bean.Waybill;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.MyListView;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The click handlers, the adapter's item listener and the network callbacks all read and change
 * the same type, selectedCount, clickable and list fields.
 */
@SensorsDataFragmentTitle(title = "条码未审核")
public class UnverifyFragment extends BaseFragment implements View.OnClickListener, MyListView.OnLoadMoreListener {
    MyListView mListView;
    TextView tvEmpty;
    public TextView tvVerify;
    public TextView tvVerify1;
    public RelativeLayout rlVerify;
    public RelativeLayout rlChoose;
    public TextView tvChoose;
    public TextView tvCancel;
    /**
     * Keeps lazyLoad from doing anything until onCreateView has bound the views it touches.
     */
    private boolean isPrepared;
    public LinearLayout llVerify;
    private BarcodeVerifyActivity activity;
    private SimpleDateFormat sdf;
    /**
     * Sent as the request's page size; a reply shorter than this marks the list fully loaded, e.g.
     * a reply of 37 rows calls setLoadCompleted(true).
     */
    private static final int PAGE_SIZE = 50;
    /**
     * 1-based page number; loadMore raises it before requesting, and a failed request lowers it
     * again so the same page is retried.
     */
    private int current_page = 1;
    /**
     * Stamped onto every Waybill before it reaches the adapter: 0 means a row tap audits that row
     * at once, and 3 means a row tap toggles its selection for a bulk audit.
     */
    public int type = 0; //0 条码未审核
    /**
     * False while every loaded row is selected, which makes the select-all button do nothing.
     */
    private boolean clickable = true;
    /**
     * Number of rows whose isSelected is true, kept in step by row taps and select-all, and
     * compared with list.size() to detect that all rows are selected.
     */
    private int selectedCount;
    /**
     * Each new adapter receives this same instance, which is changed in place and pushed back
     * through setNewData.
     */
    private List<Waybill> list = new ArrayList<>();
    private VerifyAdapter barcodeAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView;
        // The fragment reads filters and user fields from the host, so it must be attached to a
        // BarcodeVerifyActivity or this cast throws.
        activity = (BarcodeVerifyActivity) getActivity();
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        contentView = UIUtils.inflate(R.layout.ba_fragment_unverify);
        mListView = contentView.findViewById(R.id.barcode_list);
        tvEmpty = contentView.findViewById(R.id.tv_empty);
        tvVerify = contentView.findViewById(R.id.tv_verify);
        tvChoose = contentView.findViewById(R.id.tv_choose);
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvVerify1 = contentView.findViewById(R.id.tv_verify1);
        rlVerify = contentView.findViewById(R.id.rl_verify);
        rlChoose = contentView.findViewById(R.id.rl_choose);
        llVerify = contentView.findViewById(R.id.ll_verify);
        // ll_verify enters selection mode, rl_verify submits the selection, tv_choose selects all
        // rows and tv_cancel leaves selection mode.
        contentView.findViewById(R.id.ll_verify).setOnClickListener(this);
        contentView.findViewById(R.id.rl_verify).setOnClickListener(this);
        contentView.findViewById(R.id.tv_choose).setOnClickListener(this);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mListView.setOnLoadMoreListener(this);
        // Set before the first lazyLoad so the initial load runs here.
        isPrepared = true;
        lazyLoad();
        return contentView;
    }

    public static UnverifyFragment newInstance() {
        return new UnverifyFragment();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Every reshow discards the current paging and selection and reloads page 1.
        if (!hidden) {
            lazyLoad();
        }
    }

    @Override
    public void lazyLoad() {
        KLog.i("zjj", "UnverifyFragment lazyLoad");
        if (!isPrepared) {
            return;
        }
        // Back to single-audit mode with nothing selected, matching the icons and button styles
        // restored just below.
        type = 0;
        selectedCount = 0;
        clickable = true;
        Drawable chooseDrawable = UIUtils.getDrawable(R.drawable.ba_choose);
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set first,
        // or the icon would have zero size.
        chooseDrawable.setBounds(0, 0, chooseDrawable.getMinimumWidth(), chooseDrawable.getMinimumHeight());
        tvChoose.setCompoundDrawables(chooseDrawable, null, null, null);
        llVerify.setVisibility(View.VISIBLE);
        tvVerify.setVisibility(View.VISIBLE);
        rlChoose.setVisibility(View.GONE);
        tvVerify1.setTextColor(getResources().getColor(R.color.ba_white));
        tvVerify1.setBackgroundResource(R.drawable.ba_shape_verify_unchoose);
        mListView.setSelection(0);
        mListView.setLoadMoreEnable(true);
        // The list is cleared and wrapped in a new adapter, so rows left from an earlier load
        // can't be shown with the new query.
        current_page = 1;
        list.clear();
        barcodeAdapter = new VerifyAdapter(activity, list);
        mListView.setAdapter(barcodeAdapter);
        barcodeAdapter.setOnItemClickListener(new VerifyAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // In mode 0 a tap sends an audit request for that one row.
                if (type == 0) {
                    verify(list.get(position).getWaybill_assign_id());
                } else if (type == 3) {
                    boolean isSelected = list.get(position).isSelected();
                    list.get(position).setSelected(!isSelected);
                    barcodeAdapter.setNewData(list);
                    // Unselecting a row means not every row is selected, so the select-all icon
                    // goes back to its plain state.
                    if (isSelected) {
                        selectedCount--;
                        Drawable drawable = UIUtils.getDrawable(R.drawable.ba_choose);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvChoose.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        selectedCount++;
                    }
                    // With 3 rows loaded, the third selection makes selectedCount 3: select-all is
                    // disabled, its icon shows pressed and the verify button takes its active
                    // style.
                    if (selectedCount == list.size()) {
                        clickable = false;
                        Drawable drawable = UIUtils.getDrawable(R.drawable.ba_choose_press);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvChoose.setCompoundDrawables(drawable, null, null, null);

                        tvVerify1.setTextColor(getResources().getColor(R.color.ba_title_color));
                        tvVerify1.setBackgroundResource(R.drawable.ba_shape_verify_choose);
                    } else {
                        // With no rows selected the verify button shows its inactive style; with
                        // some but not all selected it stays active and select-all is enabled.
                        if (selectedCount == 0) {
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
            }
        });
        getBarcode();
    }

    /**
     * Builds the query from the activity's filter fields. " 00:00:00" and " 23:59:59" are appended
     * to each date so the range covers whole days. auditStatus 0 asks for unaudited rows.
     */
    private void getBarcode() {
        mListView.setVisibility(View.VISIBLE);
        // Clears the completed flag so load-more can fire again until a short page sets it.
        mListView.setLoadCompleted(false);
        tvEmpty.setVisibility(View.GONE);
        BaseReqBean reqBean = new BaseReqBean();
        reqBean.setMethod("prisalin.txm.elec.self.assign.interface")
                .putBody("assignType", activity.assignType)
                .putBody("auditId", activity.etCustomerNo.getText().toString())
                .putBody("auditStatus", 0)
                .putBody("auditTimeFrom", activity.etVerifyStartDate.getText().toString() + " 00:00:00")
                .putBody("auditTimeTo", activity.etVerifyEndDate.getText().toString() + " 23:59:59")
                .putBody("bm", activity.bm)
                .putBody("createTimeForm", activity.etStartDate.getText().toString() + " 00:00:00")
                .putBody("createTimeTo", activity.etEndDate.getText().toString() + " 23:59:59")
                .putBody("gs", activity.gs)
                .putBody("level", "num")
                .putBody("gs", activity.gs)
                .putBody("page", current_page)
                .putBody("sendStatus", activity.sendStatus)
                .putBody("size", PAGE_SIZE)
                .putBody("type", "edit")
                .putData("seller_type", activity.seller_type)
        ;

        // Only one sort key is sent, and the time order wins when both are set.
        if (!StringUtils.isEmpty(activity.orderByTime)) {
            reqBean.putBody("orderByTime", activity.orderByTime);
        } else if (!StringUtils.isEmpty(activity.orderByNum)) {
            reqBean.putBody("orderByNum", activity.orderByNum);
        }
        reqBean.build();
        KLog.json("zjj", reqBean.toJSONString());
        HttpManager.getInstance().postRequest(reqBean, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                KLog.json("zjj", result);
                new BaseResBean(result, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String data) {
                        List<Waybill> tempList = JSONArray.parseArray(data, Waybill.class);
                        if (tempList != null && tempList.size() != 0) {
                            for (Waybill waybill : tempList) {
                                // Rows take the current mode so they render as plain or selectable
                                // rows.
                                waybill.setType(type);
                            }
                            // Page 1 replaces the list, and later pages append to it.
                            if (current_page == 1) {
                                list.clear();
                            }
                            list.addAll(tempList);
                            barcodeAdapter.setNewData(list);
                            mListView.setLoadCompleted(tempList.size() < PAGE_SIZE);
                        } else {
                            // An empty reply shows the empty text only when nothing is loaded at
                            // all; otherwise earlier pages stay and loading is marked complete.
                            showEmptyView();
                        }
                    }
                });
            }

            @Override
            public void onFailure(String e) {
                showEmptyView();
                // The page is rolled back so the next load-more asks for the same page again.
                if (current_page > 1) {
                    current_page--;
                    mListView.setLoadCompleted(false);
                }
            }
        });
    }

    private void showEmptyView() {
        // Returns early when either view is null.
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
     * auditIds is one id or several ids joined with commas. On success the server message is
     * shown, the activity's filters and group selector are reset, and lazyLoad reloads page 1,
     * which also leaves selection mode. On failure only the error is shown and the list is left as
     * it was.
     */
    private void verify(String auditIds) {
        BaseReqBean reqBean = new BaseReqBean();
        reqBean.setMethod("prisalin.txm.elec.audit.cndzmd.interface")
                .putBody("auditId", auditIds)
                .putBody("gs", activity.gs)
                .putBody("shry", activity.userId)
                .putData("seller_type", activity.seller_type)
                .build();
        KLog.i("zjj", reqBean.toJSONString());
        HttpManager.getInstance().postRequest(reqBean, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                KLog.i("zjj", result);
                new BaseResBean(result, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String msg) {
                        UIUtils.showToastSafe(msg);
                        activity.resetData();
                        activity.resetSelectGroup();
                        lazyLoad();
                    }
                });
            }

            @Override
            public void onFailure(String e) {
                UIUtils.showToastSafe(e);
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
        // Click tracking is bracketed by onClickEventEnter and onClickEventEnd, so the early
        // return below repeats the closing calls.
        MethodInfo.onClickEventEnter(v, UnverifyFragment.class);
        switch (v.getId()) {
            case R.id.ll_verify:
                // Selection mode starts only when rows are loaded. It hides the activity's top
                // controls and turns off load-more so the set of rows stays fixed while choosing.
                if (list.size() != 0) {
                    type = 3;
                    activity.selectGroup.setVisibility(View.GONE);
                    activity.mTopRightText.setVisibility(View.GONE);
                    activity.isShowing = false;
                    tvVerify.setVisibility(View.GONE);
                    rlChoose.setVisibility(View.VISIBLE);
                    for (Waybill waybill : list) {
                        waybill.setType(type);
                    }
                    barcodeAdapter.setNewData(list);
                    mListView.setLoadMoreEnable(false);
                }
                break;
            case R.id.rl_verify:
                // With nothing selected a prompt is shown and no request is sent.
                if (selectedCount == 0) {
                    UIUtils.showToastSafe("请选择要审核的面单");
                    MethodInfo.onClickEventEnd();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Selected ids are joined with a trailing comma that is then cut off, e.g. "A" and
                // "B" become "A,B," and then "A,B".
                StringBuilder auditId = new StringBuilder();
                for (Waybill waybill : list) {
                    if (waybill.isSelected()) {
                        auditId.append(waybill.getWaybill_assign_id()).append(",");
                    }
                }
                if (!StringUtils.isEmpty(auditId.toString())) {
                    String id = auditId.toString().substring(0, auditId.toString().length() - 1);
                    KLog.i("zjj", "auditId=" + id);
                    verify(id);
                }
                break;
            case R.id.tv_choose:
                // Select-all runs only while not every row is already selected. It marks all
                // loaded rows and sets selectedCount to list.size().
                if (!clickable) break;
                clickable = false;
                selectedCount = list.size();
                for (Waybill waybill : list) {
                    waybill.setSelected(true);
                }
                barcodeAdapter.setNewData(list);
                Drawable drawable = UIUtils.getDrawable(R.drawable.ba_choose_press);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvChoose.setCompoundDrawables(drawable, null, null, null);
                tvVerify1.setTextColor(getResources().getColor(R.color.ba_title_color));
                tvVerify1.setBackgroundResource(R.drawable.ba_shape_verify_choose);
                break;
            case R.id.tv_cancel:
                // Cancel restores mode 0, clears the selection count and reloads. The reload
                // rebuilds the list from the server, so no row stays selected.
                selectedCount = 0;
                clickable = true;
                tvVerify.setVisibility(View.VISIBLE);
                rlChoose.setVisibility(View.GONE);
                mListView.setLoadMoreEnable(true);
                mListView.setOnLoadMoreListener(this);
                drawable = UIUtils.getDrawable(R.drawable.ba_choose);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvChoose.setCompoundDrawables(drawable, null, null, null);
                tvVerify1.setTextColor(getResources().getColor(R.color.ba_white));
                tvVerify1.setBackgroundResource(R.drawable.ba_shape_verify_unchoose);
                type = 0;
                activity.resetData();
                activity.resetSelectGroup();
                lazyLoad();
                break;
            default:
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
