/*
 * Shows assigned waybill codes for editing, using filters, dates and sort order read from the
 * hosting BmBarcodeVerifyActivity. onCreateView casts the host to that type, so the fragment needs
 * that activity. lazyLoad resets to page 1, builds a fresh adapter around the shared list and
 * fetches. loadMore, called by MyListView, raises current_page and appends the next page. Tapping
 * a row opens the modify screen with that row under request code 3, and a page shorter than
 * PAGE_SIZE marks the list complete.
 */
package com.prisalin.barcodeassignment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.prisalin.barcodeassignment.R;
import com.prisalin.barcodeassignment.activity.BmBarcodeVerifyActivity;
import com.prisalin.barcodeassignment.adapter.BmVerifyAdapter;
import com.prisalin.barcodeassignment.base.BaseFragment;
import com.prisalin.barcodeassignment.base.BaseReqBean;
import com.prisalin.barcodeassignment.base.BaseResBean;
import com.prisalin.barcodeassignment.bean.Bmcode;
import com.prisalin.chqapp.view.MyListView;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BmModifyFragment extends BaseFragment implements MyListView.OnLoadMoreListener {
    private static final int PAGE_SIZE = 50;
    private BmBarcodeVerifyActivity activity;
    private boolean isPrepared;
    private int current_page = 1;
    private SimpleDateFormat sdf;
    private BmVerifyAdapter barcodeAdapter;
    private List<Bmcode> list = new ArrayList <>();
    MyListView mListView;
    TextView tvEmpty;

    public static BmModifyFragment newInstance() {
        return new BmModifyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = (BmBarcodeVerifyActivity) getActivity();
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        View view = UIUtils.inflate(R.layout.ba_fragment_verify);
        mListView = view.findViewById(R.id.barcode_list);
        tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        mListView.setOnLoadMoreListener(this);
        isPrepared = true;
        lazyLoad();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {//如果Fragment处于显示状态
            lazyLoad();
        }
    }

    @Override
    public void lazyLoad() {
        KLog.i("zjj", "ModifyFragment lazyLoad");
        //未加载view 和不可见状态不加载任何数据
        if (!isPrepared) {
            return;
        }
        // Each reload starts from scratch: the list scrolls to the top, load-more is turned back
        // on and the rows are emptied before a new adapter is attached.
        mListView.setSelection(0);
        mListView.setLoadMoreEnable(true);
        current_page = 1;
        list.clear();
        // The adapter gets the same list that getBarcode appends to, so the click handler below
        // can index list by the clicked position.
        barcodeAdapter = new BmVerifyAdapter(activity, list);
        mListView.setAdapter(barcodeAdapter);
        barcodeAdapter.setOnItemClickListener(new BmVerifyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ARouter.getInstance().build("/barcodeassignment/BmBarcodeModifyActivity")
                        .withSerializable("waybill", (Serializable) list.get(position))
                        .withSerializable("bmcodeType", activity.bmcodeType)
                        .navigation(getActivity(), 3);
            }
        });
        getBarcode();
    }

    /***
     * 获取已分配的电子面单
     */
    private void getBarcode() {
        mListView.setVisibility(View.VISIBLE);
        mListView.setLoadCompleted(false);
        tvEmpty.setVisibility(View.GONE);
        BaseReqBean bean = new BaseReqBean();
        JSONObject orderBy = new JSONObject();
        // Creation-time order wins when both are set; with neither set, an empty orderBy object is
        // sent.
        if (!StringUtils.isEmpty(activity.orderByTime)) {
            orderBy.put("created_time", activity.orderByTime);
        } else if (!StringUtils.isEmpty(activity.orderByNum)) {
            orderBy.put("waybill_num", activity.orderByNum);
        }
        bean.setMethod("prisalin.txm.elec.bm.assigned.interface")
                .setSeller(activity.seller_type)
                .putBody("gs", activity.gs)
                .putBody("assignType", activity.assignType)
                .putBody("createTimeFrom", StringUtils.isEmpty(activity.etStartDate.getText().toString()) ? activity.sdf.format(new Date()) + " 00:00:00" : activity.etStartDate.getText().toString() + " 00:00:00")
                .putBody("createTimeTo", StringUtils.isEmpty(activity.etEndDate.getText().toString()) ? activity.simpleDateFormat.format(new Date()) : activity.etEndDate.getText().toString() + " 23:59:59")
                .putBody("bm", activity.bm)
                .putBody("type", "edit")
                .putBody("page", current_page)
                .putBody("size", PAGE_SIZE)
                .putBody("orderBy", orderBy);
        // Captured so the failure path can tell whether current_page still refers to this request.
        final int requestPage = current_page;
        HttpManager.getInstance().postRequest(bean.build(), new HttpCallback() {
            @Override
            public void onResponse(String response) {
                new BaseResBean(response, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String data) {
                        List <Bmcode> adds = JSONArray.parseArray(data, Bmcode.class);
                        if (adds != null && adds.size() != 0) {
                            for(Bmcode bmcode:adds){
                                // Every row from this query is tagged type 2 before the adapter
                                // sees it.
                                bmcode.setType(2);
                            }
                            list.addAll(adds);
                            barcodeAdapter.setNewData(list);
                            // Example: with PAGE_SIZE 50, a page of 50 rows leaves load-more open,
                            // while a page of 37 marks the list complete.
                            mListView.setLoadCompleted(adds.size() >= PAGE_SIZE ? false : true);
                        } else {
                            // An empty or missing page ends here, and showEmptyView decides
                            // between the empty text and closing load-more.
                            showEmptyView();
                        }
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                // A failed later page rolls current_page back so the next loadMore asks for it
                // again; if lazyLoad has reset to page 1 meanwhile, the check leaves that reset
                // alone.
                if (requestPage > 1 && current_page == requestPage) {
                    current_page--;
                }
                if (StringUtils.notNull(error)) {
                    UIUtils.showToastSafe(error);
                } else {
                    UIUtils.showToastSafe("请求失败");
                }
            }
        });
    }

    private void showEmptyView() {
        if (tvEmpty == null || mListView == null) {
            return;
        }
        // Example: an empty page 1 shows the empty text, while an empty page 3 after 100 rows
        // keeps the list visible and stops further loads.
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
        // Raised before fetching because getBarcode reads current_page when it builds the request,
        // and a failure rolls it back.
        current_page++;
        getBarcode();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
