/*
 * Shows one page at a time of barcode records awaiting audit, using the filter, sort and type
 * fields that the hosting BmBarcodeVerifyActivity holds. lazyLoad starts a fresh load: it resets
 * to page 1, bumps requestSeq, binds a new adapter over the shared list and calls getBarcode. The
 * list's load-more callback raises the page number and calls getBarcode again. Each request
 * records the sequence number and page it was sent with, so a response that comes back after a
 * newer reload is dropped instead of being mixed into the new rows. Nothing loads until
 * onCreateView has found the views.
 */
package com.prisalin.chqapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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

@SensorsDataFragmentTitle(title = "白马条码审核")
public class BmVerifyFragment extends BaseFragment implements MyListView.OnLoadMoreListener {
    MyListView mListView;
    TextView tvEmpty;
    private BmVerifyAdapter barcodeAdapter;
    /**
     * Sent to the server as "size" and also compared with the length of each returned page: a page
     * with fewer than 50 rows ends load-more.
     */
    private static final int PAGE_SIZE = 50;//每页显示条数
    /**
     * Page numbers start at 1. lazyLoad resets this, loadMore raises it, and a failed load-more
     * lowers it back.
     */
    private int current_page = 1;//当前页
    /**
     * The adapter renders this same list object. It is cleared on a reload and on a successful
     * first page, and later pages are appended to it.
     */
    private List<Bmcode> list = new ArrayList<>();
    /**
     * Set only after the views are found. Until then lazyLoad returns at once, because mListView
     * and tvEmpty would still be null.
     */
    private boolean isPrepared;
    /**
     * Each request captures this value. A callback whose captured value no longer matches belongs
     * to a superseded load and is ignored. Example: page 2 is sent with seq 3, the fragment is
     * shown again so seq becomes 4, and when the page-2 reply arrives, 3 != 4 and it is dropped.
     */
    private int requestSeq;//每次重新加载时递增


    private BmBarcodeVerifyActivity activity;
    private SimpleDateFormat sdf;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment must be hosted by BmBarcodeVerifyActivity, because getBarcode reads every
        // filter from that activity's fields; any other host fails on this cast.
        activity = (BmBarcodeVerifyActivity) getActivity();
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        View view = UIUtils.inflate(R.layout.ba_fragment_verify);
        mListView = view.findViewById(R.id.barcode_list);
        tvEmpty = view.findViewById(R.id.tv_empty);
        mListView.setOnLoadMoreListener(this);
        // isPrepared is set before the first lazyLoad so that this initial call actually loads.
        isPrepared = true;
        lazyLoad();
        return view;
    }

    public static BmVerifyFragment newInstance() {
        return new BmVerifyFragment();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Every time the fragment becomes visible again it reloads from page 1, so filter changes
        // made in the activity take effect.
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
        // Scroll back to the top and re-enable load-more, because a previous load may have marked
        // the list as complete.
        mListView.setSelection(0);
        mListView.setLoadMoreEnable(true);
        current_page = 1;
        requestSeq++;
        list.clear();
        // The new adapter wraps the same list that was just cleared.
        barcodeAdapter = new BmVerifyAdapter(activity, list);
        mListView.setAdapter(barcodeAdapter);
        getBarcode();
    }

    private void getBarcode() {
        mListView.setVisibility(View.VISIBLE);
        // Load-more stays allowed until a short page or an empty result marks the list complete.
        mListView.setLoadCompleted(false);
        tvEmpty.setVisibility(View.GONE);
        BaseReqBean baseReqBean = new BaseReqBean();
        JSONObject orderBy = new JSONObject();
        // Only one sort key is sent. Creation time wins when both are set; with neither set, an
        // empty object is sent.
        if (!StringUtils.isEmpty(activity.orderByTime)) {
            orderBy.put("created_time", activity.orderByTime);
        } else if (!StringUtils.isEmpty(activity.orderByNum)) {
            orderBy.put("waybill_num", activity.orderByNum);
        }

        // Empty text fields are sent as null. A typed day D is widened to "D 00:00:00" for a start
        // and "D 23:59:59" for an end, so the whole day is covered. An empty creation start
        // defaults to midnight today, and an empty creation end falls back to the current time
        // formatted with the activity's simpleDateFormat.
        baseReqBean.setMethod("prisalin.txm.elec.bm.assigned.interface")
                .setSeller(activity.seller_type)
                .putBody("gs", activity.gs)
                .putBody("auditId", StringUtils.isEmpty(activity.etCustomerNo.getText().toString()) ? null : activity.etCustomerNo.getText().toString())
                .putBody("auditTimeFrom", StringUtils.isEmpty(activity.etVerifyStartDate.getText().toString()) ? null : activity.etVerifyStartDate.getText().toString() + " 00:00:00")
                .putBody("auditTimeTo", StringUtils.isEmpty(activity.etVerifyEndDate.getText().toString()) ? null : activity.etVerifyEndDate.getText().toString() + " 23:59:59")
                .putBody("assignType", activity.assignType)
                .putBody("createTimeFrom", StringUtils.isEmpty(activity.etStartDate.getText().toString()) ? activity.sdf.format(new Date()) + " 00:00:00" : activity.etStartDate.getText().toString() + " 00:00:00")
                .putBody("createTimeTo", StringUtils.isEmpty(activity.etEndDate.getText().toString()) ? activity.simpleDateFormat.format(new Date()) : activity.etEndDate.getText().toString() + " 23:59:59")
                .putBody("bm", activity.bm)
                .putBody("pushStatus", activity.sendStatus)
                .putBody("type", "audit")
                .putBody("page", current_page)
                .putBody("orderBy", orderBy)
                .putBody("size", PAGE_SIZE);

        // These capture seq and page at send time, so the callbacks judge staleness against the
        // values of this request rather than the live fields.
        final int seq = requestSeq;
        final int page = current_page;
        HttpManager.getInstance().postRequest(baseReqBean.build(), new HttpCallback() {
            @Override
            public void onResponse(String result) {
                new BaseResBean(result, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String result) {
                        if (seq != requestSeq) {
                            return;
                        }
                        List<Bmcode> codeList = JSONArray.parseArray(result, Bmcode.class);
                        if (codeList != null && codeList.size() != 0) {
                            for (Bmcode code : codeList) {
                                // Every row from this endpoint is tagged with type 1 before it is
                                // shown.
                                code.setType(1);
                            }
                            // A first page replaces what the list holds instead of appending to
                            // it.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(codeList);
                            barcodeAdapter.setNewData(list);
                            // A full page of 50 rows means more may follow; 37 rows, for example,
                            // means this was the last page.
                            boolean loadCompleted = codeList.size() < PAGE_SIZE;
                            mListView.setLoadCompleted(loadCompleted);
                        } else {
                            // An empty result shows the empty view if nothing has loaded yet. On a
                            // later page it only stops load-more.
                            showEmptyView();
                        }
                    }
                });
            }

            @Override
            public void onFailure(String result) {
                // Failure shows a toast and leaves the list as it is. A failed load-more steps the
                // page counter back so the same page is requested again.
                if (seq == requestSeq && page > 1 && current_page == page) {
                    // Only the counter of this same load is stepped back, and only if it has not
                    // moved since. Example: page 3 fails while current_page is 3, so it goes back
                    // to 2 and the next loadMore asks for 3 again.
                    current_page--;
                }
                // The server's message is shown when present; otherwise the fixed failure text is
                // used.
                if (StringUtils.notNull(result))
                    UIUtils.showToastSafe(result);
                else
                    UIUtils.showToastSafe("请求失败");
            }
        });
    }

    private void showEmptyView() {
        // The views may be absent if this is reached before onCreateView has run.
        if (tvEmpty == null || mListView == null) {
            return;
        }
        if (list.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            // Rows are already showing, so an empty later page only marks the list complete.
            mListView.setLoadCompleted(true);
            mListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadMore() {
        // The counter is raised before the fetch; onFailure lowers it again if this page fails.
        current_page++;
        getBarcode();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
