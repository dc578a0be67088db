/*
 * Lists barcodes for the modify tab in pages of 50. It reads every query filter (company, seller,
 * assign type, date range, sort key) from the host BmBarcodeVerifyActivity, so it only works
 * inside that activity. Each time the view is built or the fragment is shown again, lazyLoad
 * discards the old list and adapter and requests page 1. Reaching the end of the list calls
 * loadMore, which raises current_page and appends the next page to the same list. Tapping a row
 * opens the modify screen with that item and the activity's bmcodeType.
 */
package com.prisalin.chqapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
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

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SensorsDataFragmentTitle(title = "白马条码修改")
public class BmModifyFragment extends BaseFragment implements MyListView.OnLoadMoreListener {

    /**
     * Sent as the request size. The success handler tests against the same number, 50, to detect
     * the last page.
     */
    private static final int PAGE_SIZE = 50;

    MyListView mListView;
    TextView tvEmpty;
    /**
     * One-based index of the page being requested. lazyLoad resets it to 1, loadMore raises it,
     * and a failed later page lowers it again.
     */
    private int current_page = 1;
    /**
     * The same list object stays with the adapter across pages, and item clicks index into it by
     * position.
     */
    private List<Bmcode> list = new ArrayList<>();
    private BmVerifyAdapter barcodeAdapter;
    private BmBarcodeVerifyActivity activity;
    /**
     * Stays false until the views below exist; lazyLoad returns early before then because it
     * touches mListView.
     */
    private boolean isPrepared;
    private SimpleDateFormat sdf;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws ClassCastException under any other host; the request is built straight from this
        // activity's public fields.
        activity = (BmBarcodeVerifyActivity) getActivity();
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        View view = UIUtils.inflate(R.layout.ba_fragment_verify);
        mListView = (MyListView) view.findViewById(R.id.barcode_list);
        tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        mListView.setOnLoadMoreListener(this);
        isPrepared = true;
        lazyLoad();
        return view;
    }

    public static BmModifyFragment newInstance() {
        return new BmModifyFragment();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-querying on each reveal picks up whatever filter values the activity holds at that
        // moment.
        if (!hidden) {
            lazyLoad();
        }
    }

    //懒加载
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
        // A fresh adapter over the cleared list; later pages are appended to list and pushed with
        // setNewData.
        barcodeAdapter = new BmVerifyAdapter(activity, list);
        mListView.setAdapter(barcodeAdapter);

        barcodeAdapter.setOnItemClickListener(new BmVerifyAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // With an activity and request code, the result of the modify screen goes back to
                // the host activity under code 3.
                ARouter.getInstance().build("/barcodeassignment/BmBarcodeModifyActivity")
                        .withSerializable("waybill", (Serializable) list.get(position))
                        .withSerializable("bmcodeType", activity.bmcodeType)
                        .navigation(getActivity(), 3);
            }
        });
        getBarcode();
    }

    private void getBarcode() {
        mListView.setVisibility(View.VISIBLE);
        mListView.setLoadCompleted(false);
        tvEmpty.setVisibility(View.GONE);
        BaseReqBean baseReqBean = new BaseReqBean();
        JSONObject object = new JSONObject();
        // Only one sort key is sent: created_time wins over waybill_num, and with both empty the
        // orderBy object goes out empty.
        if (!StringUtils.isEmpty(activity.orderByTime)) {
            object.put("created_time", activity.orderByTime);
        } else if (!StringUtils.isEmpty(activity.orderByNum)) {
            object.put("waybill_num", activity.orderByNum);
        }
        // A start text S becomes "S 00:00:00", and an end text E becomes "E 23:59:59" so the whole
        // end day is included. An empty start gives today from activity.sdf plus " 00:00:00". An
        // empty end gives activity.simpleDateFormat applied to the current time, with no suffix.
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
                .putBody("size", PAGE_SIZE)
                .putBody("orderBy", object);
        // Captured so the failure handler rolls back current_page only if no later request has
        // changed it since.
        final int requestPage = current_page;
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
                                bmcode.setType(2);
                            }
                            // Clearing again on page 1 drops anything added after lazyLoad cleared
                            // the list, such as a response to an earlier page-1 request.
                            if (current_page == 1) {
                                list.clear();
                            }
                            list.addAll(bmcodes);
                            barcodeAdapter.setNewData(list);
                            // A full page of 50 leaves loading open for the next page; a shorter
                            // one, say 12 items, marks loading completed.
                            mListView.setLoadCompleted(bmcodes.size() < 50);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String errorCode) {
                // Example: loadMore raised the page to 3 and that request fails, so the page drops
                // back to 2 and the next loadMore asks for page 3 again. A page-1 failure leaves
                // the page at 1.
                if (requestPage > 1 && current_page == requestPage) {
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
     * Reached on an empty response. With nothing loaded it swaps in the empty text. Otherwise a
     * later page came back empty, so the rows stay and loading is marked completed.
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

    @Override
    public void loadMore() {
        current_page++;
        getBarcode();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
