/*
 * Shows a paged list of audited waybills inside BarcodeVerifyActivity. Each request reads its
 * filters straight from that activity's fields: the dates, customer number, assignType, bm, gs,
 * sendStatus and sort order. lazyLoad resets to page 1 and binds a fresh adapter, and loadMore
 * moves to the next page; both then call getBarcode, which posts the request and appends the
 * results to the shared list. A sequence counter, bumped on each reset, lets callbacks from an
 * earlier query be dropped. lazyLoad does nothing until onCreateView has found the views.
 */
package com.prisalin.barcodeassignment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class VerifyFragment extends BaseFragment implements MyListView.OnLoadMoreListener {

    MyListView mListView;
    TextView tvEmpty;

    /**
     * Set in onCreateView once the list view exists; lazyLoad returns early until then because it
     * touches mListView.
     */
    private boolean isPrepared;
    private BarcodeVerifyActivity activity;
    private VerifyAdapter barcodeAdapter;
    private List<Waybill> list = new ArrayList<>();
    /**
     * The 1-based page sent as "page". loadMore raises it, and a failed later page lowers it
     * again.
     */
    private int current_page = 1;
    /**
     * Raised on every reset. Each request captures the value, and a response whose captured value
     * differs is ignored, so pages from an old filter never land in the new list.
     */
    private int requestSeq;
    private SimpleDateFormat sdf;
    private static final int PAGE_SIZE = 50;


    public static VerifyFragment newInstance() {
        return new VerifyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BarcodeVerifyActivity) getActivity();
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        View view = UIUtils.inflate(R.layout.ba_fragment_verify);
        mListView = (MyListView) view.findViewById(R.id.barcode_list);
        mListView.setOnLoadMoreListener(this);
        isPrepared = true;
        tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        // tvEmpty must already be found here, because getBarcode hides it.
        lazyLoad();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads from page 1 whenever the fragment is shown again, so it picks up any filters
        // changed in the activity.
        if (!hidden) {
            lazyLoad();
        }
    }

    @Override
    public void lazyLoad() {
        KLog.i("zjj", "VerifyFragment lazyLoad");
        if (!isPrepared) return;
        mListView.setSelection(0);
        mListView.setLoadMoreEnable(true);
        current_page = 1;
        // Invalidates any request still in flight before the list is cleared.
        requestSeq++;
        list.clear();
        barcodeAdapter = new VerifyAdapter(activity, list);
        mListView.setAdapter(barcodeAdapter);
        getBarcode();
    }

    private void getBarcode() {
        mListView.setVisibility(View.VISIBLE);
        // Re-enables paging; the response then decides whether more pages remain.
        mListView.setLoadCompleted(false);
        tvEmpty.setVisibility(View.GONE);
        BaseReqBean reqBean = new BaseReqBean();
        // Each date field value D is sent as "D 00:00:00" for a from-bound and "D 23:59:59" for a
        // to-bound, so the range covers both end days in full.
        reqBean.setMethod("prisalin.txm.elec.self.assign.interface")
                .putBody("assignType", activity.assignType)
                .putBody("auditId", activity.etCustomerNo.getText().toString())
                .putBody("auditStatus", 1)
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
                .putBody("type", "audit")
                .putData("seller_type", activity.seller_type);
        // orderByTime wins; orderByNum is sent only when orderByTime is empty, so at most one sort
        // key goes out.
        if (!StringUtils.isEmpty(activity.orderByTime)) {
            reqBean.putBody("orderByTime", activity.orderByTime);
        } else if (!StringUtils.isEmpty(activity.orderByNum)) {
            reqBean.putBody("orderByNum", activity.orderByNum);
        }
        reqBean.build();
        // Captured so the callback can compare it with requestSeq when the response arrives.
        final int seq = requestSeq;
        HttpManager.getInstance().postRequest(reqBean, new HttpCallback() {
            @Override
            public void onResponse(String jsonStr) {
                KLog.json("zjj", jsonStr);
                if (seq != requestSeq) return;
                new BaseResBean(jsonStr, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String content) {
                        List<Waybill> data = JSONArray.parseArray(content, Waybill.class);
                        // An empty page shows the placeholder if nothing is loaded yet; otherwise
                        // it only marks paging complete.
                        if (data == null || data.size() == 0) {
                            showEmptyView();
                            return;
                        }
                        for (Waybill waybill : data) {
                            waybill.setType(1);
                        }
                        list.addAll(data);
                        barcodeAdapter.setNewData(list);
                        // A short page is taken as the last one. For example, 37 rows (fewer than
                        // 50) ends paging, while exactly 50 keeps load-more on even if the next
                        // page is empty.
                        mListView.setLoadCompleted(data.size() < PAGE_SIZE);
                    }
                });
            }

            @Override
            public void onFailure(String e) {
                if (seq != requestSeq) return;
                showEmptyView();
                // Steps the page back so the next loadMore retries it. This must follow
                // showEmptyView, which marks paging complete when rows exist;
                // setLoadCompleted(false) undoes that.
                if (current_page > 1) {
                    current_page--;
                    mListView.setLoadCompleted(false);
                }
            }
        });
    }

    private void showEmptyView() {
        // Returns quietly if the views were never found.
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

    @Override
    public void loadMore() {
        current_page++;
        getBarcode();
    }
}
