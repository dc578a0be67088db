/*
 * Lists waybills awaiting review, fetched page by page with the host BarcodeVerifyActivity's
 * filters, and lets the user approve them one at a time or in batches. The field type switches
 * between review mode (0) and multi-select mode (3). In review mode, tapping a row sends it
 * straight to verify. Multi-select mode is entered from the bottom entry bar; there, taps toggle
 * selection, and a select-all button and a verify button act on the checked rows. selectedCount
 * and clickable track the selection and drive how those buttons look. lazyLoad resets everything
 * to review mode and reloads page 1; it runs on view creation, on unhide, after cancel and after a
 * successful verify.
 */
package com.prisalin.barcodeassignment.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.socks.library.KLog;
import com.prisalin.barcodeassignment.R;
import com.prisalin.barcodeassignment.activity.BarcodeVerifyActivity;
import com.prisalin.barcodeassignment.adapter.VerifyAdapter;
import com.prisalin.barcodeassignment.base.BaseFragment;
import com.prisalin.barcodeassignment.base.BaseReqBean;
import com.prisalin.barcodeassignment.base.BaseResBean;
import com.prisalin.barcodeassignment.bean.Waybill;
import com.prisalin.chqapp.view.MyListView;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 待审核的面单列表，当type==0时 列表点击为审核，当type==3时 列表点击为多选
 */

public class UnverifyFragment extends BaseFragment implements View.OnClickListener, MyListView.OnLoadMoreListener {

    MyListView mListView;
    /**
     * 每页显示面单数量
     */
    private static final int PAGE_SIZE = 50;
    /**
     * 当前页码数
     */
    private int current_page = 1;

    private VerifyAdapter barcodeAdapter;
    TextView tvEmpty;
    private SimpleDateFormat sdf;
    /**
     * 0：审核；3：多选
     */
    public int type = 0;
    // 底部批量审核入口
    public LinearLayout llVerify;

    // 底部全选、审核
    public RelativeLayout rlVerify, rlChoose;
    public TextView tvChoose, tvCancel, tvVerify, tvVerify1;
    /**
     * Number of rows whose selected flag is set. Row taps add or subtract one, select-all sets it
     * to the list size, and lazyLoad or cancel put it back to 0. It is compared with list.size()
     * to pick the all-selected look, and clickable follows it so select-all is blocked while every
     * row is already checked.
     */
    private int selectedCount;
    // 全选按钮是否可点击
    private boolean clickable = true;
    /**
     * The rows' own selected flags in this list hold the multi-select state; the adapter wraps
     * this same object, so changes here plus setNewData show on screen.
     */
    private List<Waybill> list = new ArrayList<>();
    /**
     * 是否已经初始化完视图，懒加载使用的
     */
    private boolean isPrepared;
    private BarcodeVerifyActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = (BarcodeVerifyActivity) getActivity();
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        View view = UIUtils.inflate(R.layout.ba_fragment_unverify);
        mListView = view.findViewById(R.id.barcode_list);
        tvEmpty = view.findViewById(R.id.tv_empty);
        tvVerify = view.findViewById(R.id.tv_verify);
        tvChoose = view.findViewById(R.id.tv_choose);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvVerify1 = view.findViewById(R.id.tv_verify1);

        rlVerify = view.findViewById(R.id.rl_verify);
        rlChoose = view.findViewById(R.id.rl_choose);
        llVerify = view.findViewById(R.id.ll_verify);
        // The four bottom-bar views all route to onClick, which tells them apart by view id.
        view.findViewById(R.id.ll_verify).setOnClickListener(this);
        view.findViewById(R.id.rl_verify).setOnClickListener(this);
        view.findViewById(R.id.tv_choose).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);

        mListView.setOnLoadMoreListener(this);
        // lazyLoad does nothing until this is true, because it touches the views bound just above.
        isPrepared = true;
        lazyLoad();
        return view;
    }



    public static UnverifyFragment newInstance() {
        UnverifyFragment unverifyFragment = new UnverifyFragment();
        return unverifyFragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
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
        // Every reload returns to review mode. The count and select-all flag are cleared, the
        // select-all icon shows unpressed, the entry bar is shown and the choose bar hidden, and
        // the batch verify button gets its white unchosen style.
        type = 0;
        selectedCount = 0;
        clickable = true;
        Drawable chooseDrawable = UIUtils.getDrawable(R.drawable.ba_choose);
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set to its
        // minimum size first; otherwise the icon would not show.
        chooseDrawable.setBounds(0, 0, chooseDrawable.getMinimumWidth(), chooseDrawable.getMinimumHeight());
        tvChoose.setCompoundDrawables(chooseDrawable, null, null, null);
        llVerify.setVisibility(View.VISIBLE);
        tvVerify.setVisibility(View.VISIBLE);
        rlChoose.setVisibility(View.GONE);
        tvVerify1.setTextColor(getResources().getColor(R.color.ba_white));
        tvVerify1.setBackgroundResource(R.drawable.ba_shape_verify_unchoose);

        mListView.setSelection(0);
        mListView.setLoadMoreEnable(true);
        current_page = 1;
        list.clear();
        barcodeAdapter = new VerifyAdapter(activity, list);
        mListView.setAdapter(barcodeAdapter);
        barcodeAdapter
                .setOnItemClickListener(new VerifyAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(int position) {
                        // In review mode a tap verifies that single row at once. In multi-select
                        // mode the tap flips the row's selected flag and adjusts the count.
                        if (type == 0) {
                            verify(list.get(position).getWaybill_assign_id());
                        } else if (type == 3) {
                            boolean selected = list.get(position).isSelected();
                            list.get(position).setSelected(!selected);
                            barcodeAdapter.setNewData(list);
                            // Unselecting any row means not all rows are selected, so the
                            // select-all icon goes back to unpressed.
                            if (selected) {
                                selectedCount--;
                                Drawable rightDrawable = UIUtils.getDrawable(R.drawable.ba_choose);
                                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                                tvChoose.setCompoundDrawables(rightDrawable, null, null, null);
                            } else {
                                selectedCount++;
                            }
                            // The three branches set the buttons from the new count. With 3 rows,
                            // selecting the third makes the count 3, which shows all-selected and
                            // blocks select-all. Unselecting back to 0 restores the white unchosen
                            // verify style. Any count in between uses the chosen style and lets
                            // select-all run again.
                            if (selectedCount == list.size()) {
                                clickable = false;
                                //全选
                                Drawable rightDrawable = UIUtils.getDrawable(R.drawable.ba_choose_press);
                                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                                tvChoose.setCompoundDrawables(rightDrawable, null, null, null);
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
        // 获取面单列表
        getBarcode();

    }

    /**
     * 分页获取面单列表
     */
    private void getBarcode() {
        mListView.setVisibility(View.VISIBLE);
        mListView.setLoadCompleted(false);
        tvEmpty.setVisibility(View.GONE);

        BaseReqBean baseReqBean = new BaseReqBean();
        // Same query shape as the modification list. Dates get 00:00:00 or 23:59:59 appended so
        // ranges cover whole days, and rows come 50 per page.
        baseReqBean.setMethod("prisalin.txm.elec.self.assign.interface")
                .putBody("assignType", activity.assignType)
                .putBody("auditId", activity.etCustomerNo.getText().toString())//客户编码
                .putBody("auditStatus", 0)//审核状态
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
                .putData("seller_type", activity.seller_type);

        // Only one sort key is sent: orderByTime when it is non-empty, otherwise orderByNum when
        // that is non-empty.
        if (!StringUtils.isEmpty(activity.orderByTime)) {
            baseReqBean.putBody("orderByTime", activity.orderByTime);
        } else if (!StringUtils.isEmpty(activity.orderByNum)) {
            baseReqBean.putBody("orderByNum", activity.orderByNum);
        }

        baseReqBean.build();
        KLog.json("zjj", baseReqBean.toJSONString());
        HttpManager.getInstance().postRequest(baseReqBean, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                KLog.json("zjj", response);
                new BaseResBean(response, new BaseResBean.OnRes() {

                    @Override
                    public void onSuccess(String resultData) {
                        List<Waybill> waybillList = JSONArray.parseArray(resultData, Waybill.class);
                        if (waybillList == null || waybillList.size() == 0) {
                            showEmptyView();
                            return;
                        }
                        for (Waybill waybill : waybillList) {
                            // New rows take the current mode, so they render and react like the
                            // rows already shown.
                            waybill.setType(type);
                        }
                        // A first-page reply replaces whatever the list holds rather than
                        // appending to it.
                        if (current_page == 1) {
                            list.clear();
                        }
                        list.addAll(waybillList);
                        barcodeAdapter.setNewData(list);
                        // A page shorter than 50 ends paging. A full page keeps load-more open,
                        // and an empty next page then lets showEmptyView close it.
                        mListView.setLoadCompleted(waybillList.size() < PAGE_SIZE);
                    }
                });
            }

            @Override
            public void onFailure(String reason) {
                showEmptyView();
                // Stepping back and reopening load-more makes the next loadMore request the failed
                // page again: a failed page 3 leaves current_page at 2, and the retry asks for 3.
                if (current_page > 1) {
                    current_page--;
                    mListView.setLoadCompleted(false);
                }
            }
        });
    }

    /**
     * 如果没有数据显示空视图
     */
    private void showEmptyView() {
        if (tvEmpty == null || mListView == null) {
            return;
        }
        // With rows already loaded, an empty or failed later page keeps the list and only ends
        // paging; the empty text appears only when nothing has loaded.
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
     * 审核面单
     *
     * @param auditIds 面单分配id，多个时以逗号分隔
     */
    private void verify(String auditIds) {
        BaseReqBean baseReqBean = new BaseReqBean();
        // Sends one id or a comma-joined string of ids, together with the activity's gs, and its
        // userId as shry.
        baseReqBean.setMethod("prisalin.txm.elec.audit.cndzmd.interface")
                .putBody("auditId", auditIds)
                .putBody("gs", activity.gs)
                .putBody("shry", activity.userId)
                .putData("seller_type", activity.seller_type)
                .build();
        KLog.i("zjj", baseReqBean.toJSONString());
        HttpManager.getInstance().postRequest(baseReqBean, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                KLog.i("zjj", response);
                new BaseResBean(response, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String resultData) {
                        // On success the server's message is shown, the activity's resetData and
                        // resetSelectGroup run, and lazyLoad reloads page 1 in review mode, so any
                        // selection is dropped.
                        UIUtils.showToastSafe(resultData);
                        activity.resetData();
                        activity.resetSelectGroup();
                        lazyLoad();
                    }
                });
            }

            @Override
            public void onFailure(String reason) {
                UIUtils.showToastSafe(reason);
            }
        });
    }

    @Override
    public void loadMore() {
        // The page is raised before the request so getBarcode sends the next page number;
        // onFailure lowers it again.
        current_page++;
        getBarcode();
    }

    @Override
    public void onClick(View v) {
        // Each exit path calls onClickEventEnd to pair with this enter call, so early returns must
        // keep doing so.
        MethodInfo.onClickEventEnter(v, UnverifyFragment.class);
        int id = v.getId();
        if (id == R.id.ll_verify) {
            // Multi-select needs at least one row, so with an empty list the tap is ignored.
            if (list.size() == 0) {
                MethodInfo.onClickEventEnd();
                return;
            }
            // Entering multi-select hides the activity's select group and top-right text and sets
            // isShowing to false. It also retags every row with type 3 and turns load-more off, so
            // no page is appended while selecting; cancel or lazyLoad turns it back on.
            type = 3;
            activity.selectGroup.setVisibility(View.GONE);
            activity.mTopRightText.setVisibility(View.GONE);
            activity.isShowing = false;

            tvVerify.setVisibility(View.GONE);
            rlChoose.setVisibility(View.VISIBLE);
            for (Waybill waybill : list) {
                waybill.setType(3);
            }
            barcodeAdapter.setNewData(list);
            mListView
                    .setLoadMoreEnable(false);
        } else if (id == R.id.rl_verify) {
            // 审批
            if (selectedCount == 0) {
                UIUtils.showToastSafe("请选择要审核的面单");
                MethodInfo.onClickEventEnd();
                return;
            }
            // Ids of checked rows are joined, each followed by a comma, and the last comma is cut
            // off: ids 11 and 12 give "11,12," and then "11,12".
            StringBuilder stringBuilder = new StringBuilder();
            for (Waybill waybill : list) {
                if (waybill.isSelected()) {
                    stringBuilder.append(waybill.getWaybill_assign_id());
                    stringBuilder.append(",");
                }
            }
            // The emptiness check keeps substring from being called with an end of -1 when no row
            // is actually flagged.
            if (!StringUtils.isEmpty(stringBuilder.toString())) {
                String auditIds = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                KLog.i("zjj", "auditId=" + auditIds);
                verify(auditIds);
            }
        } else if (id == R.id.tv_cancel) {
            // Cancel clears the selection state and bottom bar, restores paging and review mode,
            // and lazyLoad then refetches page 1, so rows come back unselected.
            selectedCount = 0;
            clickable = true;
            tvVerify.setVisibility(View.VISIBLE);
            rlChoose.setVisibility(View.GONE);
            mListView.setLoadMoreEnable(true);
            mListView
                    .setOnLoadMoreListener(this);
            Drawable rightDrawable1 = UIUtils.getDrawable(R.drawable.ba_choose);
            rightDrawable1.setBounds(0, 0, rightDrawable1.getMinimumWidth(), rightDrawable1.getMinimumHeight());
            tvChoose.setCompoundDrawables(rightDrawable1, null, null, null);
            tvVerify1.setTextColor(getResources().getColor(R.color.ba_white));
            tvVerify1.setBackgroundResource(R.drawable.ba_shape_verify_unchoose);
            type = 0;
            activity.resetData();
            activity.resetSelectGroup();
            lazyLoad();
        } else if (id == R.id.tv_choose) {
            // Select-all runs only while clickable. It marks every row, sets the count to the list
            // size, then blocks itself until a row is unselected or the mode is reset.
            if (clickable) {
                clickable = false;
                //全选
                selectedCount = list.size();
                for (Waybill waybill : list) {
                    waybill.setSelected(true);
                }
                barcodeAdapter.setNewData(list);
                Drawable rightDrawable = UIUtils.getDrawable(R.drawable.ba_choose_press);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tvChoose.setCompoundDrawables(rightDrawable, null, null, null);
                tvVerify1.setTextColor(getResources().getColor(R.color.ba_title_color));
                tvVerify1.setBackgroundResource(R.drawable.ba_shape_verify_choose);
            }
        }
        MethodInfo.onClickEventEnd();
    }
}
