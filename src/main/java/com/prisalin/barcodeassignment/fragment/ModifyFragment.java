/*
 * Shows a paged list of waybills from the remote "prisalin.txm.elec.self.assign.interface" method,
 * filtered by values held in public fields of the host BarcodeVerifyActivity. onCreateView binds
 * the views and calls lazyLoad, which runs again whenever the fragment is unhidden. Each run
 * resets paging to page 1, clears the shared list and installs a fresh VerifyAdapter over it.
 * getBarcode then appends each returned page to that list, and loadMore advances the page when the
 * list view asks for more. Tapping a row opens the modify screen for that waybill for a result.
 */
package com.prisalin.barcodeassignment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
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

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 待修改的面单列表
 */

public class ModifyFragment extends BaseFragment implements MyListView.OnLoadMoreListener {

    MyListView mListView;
    /**
     * 每页显示面单数量
     */
    private static final int PAGE_SIZE = 50;
    /**
     * 当前页码数
     */
    private int current_page = 1;

    /**
     * Replaced on every lazyLoad; getBarcode compares against it to drop replies meant for an
     * earlier adapter.
     */
    private VerifyAdapter barcodeAdapter;
    TextView tvEmpty;
    private SimpleDateFormat sdf;

    // 面单集合
    private List<Waybill> list = new ArrayList<>();
    /**
     * 是否已经初始化完视图，懒加载使用的
     */
    private boolean isPrepared;
    /**
     * Cast from getActivity() in onCreateView. Its public fields supply the filter values, sort
     * keys and seller type for every request.
     */
    private BarcodeVerifyActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = (BarcodeVerifyActivity) getActivity();
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        View view = UIUtils.inflate(R.layout.ba_fragment_verify);
        mListView = view.findViewById(R.id.barcode_list);
        tvEmpty = view.findViewById(R.id.tv_empty);
        mListView.setOnLoadMoreListener(this);
        // lazyLoad does nothing until this is true, because it touches mListView and tvEmpty,
        // which exist only after inflation.
        isPrepared = true;
        lazyLoad();
        return view;
    }



    public static ModifyFragment newInstance() {
        ModifyFragment modifyFragment = new ModifyFragment();
        return modifyFragment;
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
        KLog.i("zjj", "ModifyFragment lazyLoad");
        if (!isPrepared) {
            return;
        }
        // Scroll to the top and reopen paging before the list is emptied, so each reload starts
        // from page 1 with load-more allowed.
        mListView.setSelection(0);
        mListView.setLoadMoreEnable(true);
        current_page = 1;
        list.clear();
        // A new adapter per reload makes any reply still in flight from the previous load fail the
        // identity check in getBarcode.
        barcodeAdapter = new VerifyAdapter(activity, list);
        mListView.setAdapter(barcodeAdapter);
        barcodeAdapter
                .setOnItemClickListener(new VerifyAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(int position) {
                        Bundle bundle = new Bundle();
                        Waybill waybill = list.get(position);
                        bundle.putSerializable("waybill", (Serializable) waybill);
                        bundle.putString("seller_type", activity.seller_type);

                        // The waybill and seller type travel inside a nested Bundle under the key
                        // "bundle". Request code 3 returns the modify screen's result to the host
                        // activity.
                        ARouter.getInstance().build("/barcodeassignment/BarcodeModifyActivity")
                                .withBundle("bundle", bundle)
                                .navigation(activity, 3);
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
        // Date fields get a start or end time appended so each range covers whole days: a start
        // date becomes that date at 00:00:00 and an end date that date at 23:59:59.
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

        // Only one sort key is sent. orderByTime wins whenever it is non-empty, and orderByNum is
        // used only otherwise.
        if (!StringUtils.isEmpty(activity.orderByTime)) {
            baseReqBean.putBody("orderByTime", activity.orderByTime);
        } else if (!StringUtils.isEmpty(activity.orderByNum)) {
            baseReqBean.putBody("orderByNum", activity.orderByNum);
        }

        baseReqBean.build();

        // Captured so the callback can tell whether lazyLoad has since replaced the adapter; if
        // so, the reply belongs to a discarded list and is ignored.
        final VerifyAdapter requestAdapter = barcodeAdapter;
        HttpManager.getInstance().postRequest(baseReqBean, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                KLog.json("zjj", response);
                if (requestAdapter != barcodeAdapter) {
                    return;
                }
                new BaseResBean(response, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String resultData) {
                        List<Waybill> waybillList = JSONArray.parseArray(resultData, Waybill.class);
                        if (waybillList == null || waybillList.size() == 0) {
                            showEmptyView();
                            return;
                        }
                        for (Waybill waybill : waybillList) {
                            waybill.setType(2);
                        }
                        list.addAll(waybillList);
                        barcodeAdapter.setNewData(list);
                        // A short page ends paging: 37 rows is below 50, so no more requests
                        // follow. Exactly 50 rows keeps load-more open, and if the next page is
                        // then empty, showEmptyView closes it.
                        mListView.setLoadCompleted(waybillList.size() < PAGE_SIZE);
                    }
                });
            }

            @Override
            public void onFailure(String reason) {
                if (requestAdapter != barcodeAdapter) {
                    return;
                }
                showEmptyView();
                // showEmptyView may have just marked paging complete. Stepping the page back and
                // reopening load-more lets the next loadMore retry: a failed page 3 leaves
                // current_page at 2, and the retry asks for 3 again.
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
        // With rows already shown, an empty or failed later page keeps the list visible and only
        // ends paging instead of swapping in the empty text.
        if (list.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            mListView.setLoadCompleted(true);
            mListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadMore() {
        // The page is raised before the request so getBarcode sends the next page number;
        // onFailure lowers it again.
        current_page++;
        getBarcode();
    }

}
