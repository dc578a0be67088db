/*
 * Shows a paged, read-only list of already audited waybill assignments (auditStatus 1), using the
 * same filters from the hosting BarcodeVerifyActivity. lazyLoad resets to page 1 with a fresh
 * adapter each time the fragment is created or shown again, and loadMore fetches the following
 * pages. Each request keeps the adapter that was current when it was sent. Its reply is dropped if
 * lazyLoad has since replaced that adapter, so an older load cannot mix its rows into a newer one.
 */
package com.prisalin.chqapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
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

@SensorsDataFragmentTitle(title = "条码审核")
public class VerifyFragment extends BaseFragment implements MyListView.OnLoadMoreListener {

    MyListView mListView;
    TextView tvEmpty;
    private boolean isPrepared;
    private BarcodeVerifyActivity activity;
    private SimpleDateFormat sdf;
    private static final int PAGE_SIZE = 50;
    private int current_page = 1;
    private List<Waybill> list = new ArrayList<>();
    private VerifyAdapter barcodeAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView;
        activity = (BarcodeVerifyActivity) getActivity();
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        contentView = UIUtils.inflate(R.layout.ba_fragment_verify);
        mListView = contentView.findViewById(R.id.barcode_list);
        mListView.setOnLoadMoreListener(this);
        // Set before the first lazyLoad so the initial load runs from here.
        isPrepared = true;
        mListView = contentView.findViewById(R.id.barcode_list);
        tvEmpty = contentView.findViewById(R.id.tv_empty);
        lazyLoad();
        return contentView;
    }

    public static VerifyFragment newInstance() {
        return new VerifyFragment();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Every reshow reloads from page 1.
        if (!hidden) {
            lazyLoad();
        }
    }

    @Override
    public void lazyLoad() {
        KLog.i("zjj", "VerifyFragment lazyLoad");
        if (!isPrepared) {
            return;
        }
        mListView.setSelection(0);
        mListView.setLoadMoreEnable(true);
        current_page = 1;
        list.clear();
        // Each load gets a new adapter, and getBarcode uses that adapter's identity to tell
        // current replies from stale ones.
        barcodeAdapter = new VerifyAdapter(activity, list);
        mListView.setAdapter(barcodeAdapter);
        getBarcode();
    }

    private void getBarcode() {
        mListView.setVisibility(View.VISIBLE);
        mListView.setLoadCompleted(false);
        tvEmpty.setVisibility(View.GONE);
        BaseReqBean reqBean = new BaseReqBean();
        // auditStatus 1 asks for audited rows; the other filters match the unaudited list's query.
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

        if (!StringUtils.isEmpty(activity.orderByTime)) {
            reqBean.putBody("orderByTime", activity.orderByTime);
        } else if (!StringUtils.isEmpty(activity.orderByNum)) {
            reqBean.putBody("orderByNum", activity.orderByNum);
        }
        reqBean.build();
        // Captured so the callbacks can tell whether a lazyLoad has happened since this request
        // was sent.
        final VerifyAdapter requestAdapter = barcodeAdapter;
        HttpManager.getInstance().postRequest(reqBean, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                KLog.json("zjj", result);
                // A reply for an adapter that has been replaced is ignored.
                if (requestAdapter != barcodeAdapter) {
                    return;
                }
                new BaseResBean(result, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String data) {
                        List<Waybill> tempList = JSONArray.parseArray(data, Waybill.class);
                        if (tempList != null && tempList.size() != 0) {
                            for (Waybill waybill : tempList) {
                                // Rows here always carry type 1, unlike the unaudited list's 0 or
                                // 3.
                                waybill.setType(1);
                            }
                            // Page 1 replaces the list (a second load's reply comes in too), later
                            // pages append.
                            if (current_page == 1) {
                                list.clear();
                            }
                            list.addAll(tempList);
                            barcodeAdapter.setNewData(list);
                            // A reply shorter than PAGE_SIZE, such as 12 rows, ends load-more.
                            mListView.setLoadCompleted(tempList.size() < PAGE_SIZE);
                        } else {
                            // An empty page keeps earlier rows and only shows the empty text when
                            // nothing is loaded.
                            showEmptyView();
                        }
                    }
                });
            }

            @Override
            public void onFailure(String e) {
                // A stale failure is ignored too, so it cannot lower the page number of a newer
                // load.
                if (requestAdapter != barcodeAdapter) {
                    return;
                }
                showEmptyView();
                // Rolling the page back lets the next load-more retry the page that failed.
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

    @Override
    public void loadMore() {
        // Advances the page before requesting; getBarcode appends the result unless the page is 1.
        current_page++;
        getBarcode();
    }
}
