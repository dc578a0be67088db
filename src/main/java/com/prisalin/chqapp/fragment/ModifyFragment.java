/*
 * Shows a paged list of waybills for the barcode edit flow inside BarcodeVerifyActivity, and
 * builds each request from that activity's filter fields. onCreateView marks the fragment prepared
 * and calls lazyLoad, which runs again whenever the fragment is shown. lazyLoad resets to page one
 * with a fresh adapter and calls getBarcode. loadMore advances the page and calls getBarcode, and
 * each reply is appended to the shared list. Each request remembers the adapter it was sent under,
 * so replies that arrive after a reset are dropped.
 */
package com.prisalin.chqapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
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

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

@SensorsDataFragmentTitle(title = "条码修改")
public class ModifyFragment extends BaseFragment implements MyListView.OnLoadMoreListener {

    /**
     * Rows requested per page; a reply shorter than this marks the list as fully loaded.
     */
    private static final int PAGE_SIZE = 50;

    MyListView mListView;
    TextView tvEmpty;

    private BarcodeVerifyActivity activity;

    /**
     * Set only once the views exist; lazyLoad returns early until then because it touches
     * mListView.
     */
    private boolean isPrepared;

    /**
     * 1-based page number sent with the next request; loadMore raises it and a failed later page
     * lowers it again.
     */
    private int current_page = 1;

    /**
     * Backing list shared with the adapter; item clicks index into it by position.
     */
    private List<Waybill> list = new ArrayList<>();
    private VerifyAdapter barcodeAdapter;
    private SimpleDateFormat sdf;

    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a BarcodeVerifyActivity, since getBarcode reads its filter fields and
        // views.
        activity = (BarcodeVerifyActivity) getActivity();
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        View view = UIUtils.inflate(R.layout.ba_fragment_verify);

        mListView = view.findViewById(R.id.barcode_list);
        tvEmpty = view.findViewById(R.id.tv_empty);

        mListView.setOnLoadMoreListener(this);
        // Set before calling lazyLoad so the first load is not skipped.
        isPrepared = true;
        lazyLoad();
        return view;
    }

    public static ModifyFragment newInstance() {
        return new ModifyFragment();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads from page one each time the fragment becomes visible, so filter changes made in
        // the activity take effect.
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

        mListView.setSelection(0);
        mListView.setLoadMoreEnable(true);
        current_page = 1;
        list.clear();
        // A new adapter per reset acts as a generation marker that getBarcode compares against to
        // discard stale replies.
        barcodeAdapter = new VerifyAdapter(activity, list);
        mListView.setAdapter(barcodeAdapter);
        barcodeAdapter.setOnItemClickListener(new VerifyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("waybill", (Serializable) list.get(position));
                bundle.putString("seller_type", activity.seller_type);
                // Opens the modify screen for the tapped row, passing 3 as the request code.
                ARouter.getInstance()
                        .build("/barcodeassignment/BarcodeModifyActivity")
                        .withBundle("bundle", bundle)
                        .navigation(activity, 3);
            }
        });
        getBarcode();
    }

    private void getBarcode() {
        mListView.setVisibility(View.VISIBLE);
        // Clears the completed flag so the list may page again.
        mListView.setLoadCompleted(false);
        tvEmpty.setVisibility(View.GONE);

        BaseReqBean bean = new BaseReqBean();
        // Date fields are widened to whole days, so a start entry of D becomes "D 00:00:00" and an
        // end entry of D becomes "D 23:59:59".
        bean.setMethod("prisalin.txm.elec.self.assign.interface")
                .putBody("assignType", activity.assignType)
                .putBody("auditId", activity.etCustomerNo.getText().toString())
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
        // Time ordering wins; orderByNum is sent only when orderByTime is empty.
        if (!StringUtils.isEmpty(activity.orderByTime)) {
            bean.putBody("orderByTime", activity.orderByTime);
        } else if (!StringUtils.isEmpty(activity.orderByNum)) {
            bean.putBody("orderByNum", activity.orderByNum);
        }
        bean.build();

        final VerifyAdapter requestAdapter = barcodeAdapter;
        HttpManager.getInstance().postRequest(bean, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                KLog.json("zjj", result);
                // If lazyLoad ran again after this request was sent, barcodeAdapter has been
                // replaced, and this reply belongs to an old page sequence.
                if (requestAdapter != barcodeAdapter) {
                    return;
                }
                new BaseResBean(result, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String carData) {
                        List<Waybill> voList = JSONArray.parseArray(carData, Waybill.class);
                        // An empty page shows the empty text only when no rows are loaded;
                        // otherwise it keeps the list and marks loading complete.
                        if (voList == null || voList.size() == 0) {
                            showEmptyView();
                            return;
                        }
                        for (Waybill vo : voList) {
                            // Every row is tagged with type 2 before display.
                            vo.setType(2);
                        }
                        // Page one replaces any existing rows; later pages append to them.
                        if (current_page == 1) {
                            list.clear();
                        }
                        list.addAll(voList);
                        barcodeAdapter.setNewData(list);
                        // A page of 50 rows leaves paging open, while a page of 37 marks the end.
                        mListView.setLoadCompleted(voList.size() < PAGE_SIZE);
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                if (requestAdapter != barcodeAdapter) {
                    return;
                }
                showEmptyView();
                // Stepping back lets the next loadMore retry the same page, so a failed page 3
                // leaves current_page at 2 and the retry requests 3 again.
                if (current_page > 1) {
                    current_page--;
                    mListView.setLoadCompleted(false);
                }
            }
        });
    }

    private void showEmptyView() {
        // Guards against calls before the views are created.
        if (null == tvEmpty || null == mListView) {
            return;
        }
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
        // The page is raised before the request so that getBarcode sends the next page number.
        current_page++;
        getBarcode();
    }
}
