/*
 * Lists shops for one platform with paging and keyword search, and can send the status of every
 * listed row back to the server. The first page is loaded by lazyLoad or by the search button, and
 * later pages by the load-more gesture, because pull-to-refresh is switched off. Each first-page
 * request increments requestSeq and records its keyword in lastKeyword. Replies from a replaced
 * search are then dropped, and later pages keep the active keyword. dataList is shared with the
 * adapter and is cleared only when a current first-page reply arrives, while setStatus does
 * nothing until onCreateView has built the adapter.
 */
package com.prisalin.barcodeassignment.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.prisalin.barcodeassignment.R;
import com.prisalin.barcodeassignment.adapter.DistributionListAdapter;
import com.prisalin.barcodeassignment.base.BaseFragment;
import com.prisalin.barcodeassignment.base.BaseReqBean;
import com.prisalin.barcodeassignment.base.RecyclerViewEmptySupport;
import com.prisalin.barcodeassignment.bean.Distribution;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public class BarcodeDistributionFragment extends BaseFragment  {
    private static final int PAGE_SIZE = 50;
    private String gs;
    private int current_page = 1;
    /**
     * Counts first-page requests; each callback compares its captured copy with this to see
     * whether a newer search has started since.
     */
    private int requestSeq;
    /**
     * Keyword of the most recent first-page request, kept so load-more fetches further pages of
     * the same search.
     */
    private String lastKeyword = "";
    private int position;
    private Context context;
    private EditText et_search;
    private TextView tv_search;
    private DistributionListAdapter adapter;
    private boolean isPrepared;
    private String [] tags={"cn","jd","pdd","bm"};

    private List<Distribution>dataList =new ArrayList<>();

    SmartRefreshLayout refView;
    RecyclerViewEmptySupport rlvAll;
    TextView tvEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = UIUtils.inflate(R.layout.ba_fragment_distribution);
        gs = SPController.getInstance().getCurrentUser().getCpCode();
        context = getActivity();
        position = getArguments().getInt("position");

        tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        et_search = (EditText) view.findViewById(R.id.et_search);
        tv_search = (TextView) view.findViewById(R.id.tv_search);
        rlvAll = (RecyclerViewEmptySupport) view.findViewById(R.id.rlv_all);
        refView = (SmartRefreshLayout)view.findViewById(R.id.ref_view);
        rlvAll.setEmptyView(tvEmpty);
        rlvAll.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DistributionListAdapter(context);
        adapter.setData(dataList);
        rlvAll.setAdapter(adapter);
        isPrepared = true;
        // Pull refresh is disabled, so the pull gesture does not reach onRefresh below; first
        // pages come from lazyLoad and the search button.
        refView.setEnableRefresh(false);
        refView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                current_page++;
                // Later pages are requested with the keyword of the last first-page request.
                doRefreshAndeLoadData(lastKeyword);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                current_page = 1;
                refView.setEnableLoadMore(true);
                doRefreshAndeLoadData("");
            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, BarcodeDistributionFragment.class);
                // The text is trimmed, so a box holding only spaces searches with an empty
                // keyword, the same as lazyLoad.
                String search = et_search.getText().toString().trim();
                // a new search starts from the first page
                current_page = 1;
                doRefreshAndeLoadData(search);
                MethodInfo.onClickEventEnd();
            }
        });
        lazyLoad();
        return view;
    }

    private void doRefreshAndeLoadData(String keyword) {
        // Only first pages start a new generation; load-more keeps the current seq so its reply
        // counts as part of the same search.
        if (current_page == 1) {
            requestSeq++;
            lastKeyword = keyword;
        }
        // Captured now because current_page and requestSeq may change before the reply arrives.
        final int page = current_page;
        final int seq = requestSeq;
        BaseReqBean bean = new BaseReqBean("bigboss.waybill.query");
        bean.setMethod("waybill.txm.shopkeeper.list")
                .setPlatform(tags[position])
                .putBody("branchCode", gs)
                .putBody("pageNum", current_page)
                .putBody("pageSize", PAGE_SIZE)
                .putBody("keyword",keyword);
        HttpManager.getInstance().postRequest(bean.build(), new HttpCallback() {
            @Override
            public void onResponse(String response) {
                // Example: search A is sent with seq 1 and search B with seq 2; A's reply then
                // carries seq 1 while requestSeq is 2, so it is ignored and B's rows are not mixed
                // with A's.
                if (seq != requestSeq) {
                    // a newer first-page request has replaced this one
                    if (page > 1) {
                        refView.finishLoadMore();
                    }
                    return;
                }
                // page of 1 means replace the rows, and any other value means append.
                if (page==1){
                    dataList.clear();
                    refView.finishRefresh();
                }else{
                    refView.finishLoadMore();
                }
                JSONObject obj = JSONObject.parseObject(response);
                String data = obj.getString("data");
                // A reply without data adds nothing; on a first page that leaves the list empty.
                if (data != null) {
                    JSONObject object = JSONObject.parseObject(data);
                    List<Distribution>list = JSONObject.parseArray(object.getString("list"), Distribution.class);
                    dataList.addAll(list);
                }
                adapter.setData(dataList);
            }

            @Override
            public void onFailure(String error) {
                refView.finishRefresh();
                if (page > 1) {
                    refView.finishLoadMore();
                    // The page is rolled back only if no new search has reset current_page: if
                    // page 2 fails after a search set current_page to 1, lowering it would leave
                    // 0.
                    if (seq == requestSeq) {
                        current_page--;
                    }
                }
                if (StringUtils.notNull(error)) {
                    UIUtils.showToastSafe(error);
                } else {
                    UIUtils.showToastSafe("请求失败");
                }
            }
        });
    }

    /**
     * Sends sellerId, vipId and status for every row the adapter holds, as one list with the
     * branch code; code "200" passes false to setDataChecked, and any other code shows the
     * server's msg.
     */
    public void setStatus() {
        //未加载view 不加载数据
        if (adapter == null) {
            return;
        }
        List <Distribution> dataChecked = adapter.getData();
        List <JSONObject> list = new ArrayList <>();
        List<String>vipId = new ArrayList <>();
        for (Distribution bean : dataChecked) {
            JSONObject object = new JSONObject();
            object.put("sellerId", bean.getSellerId());
            object.put("vipId", bean.getVipId());
            object.put("status", bean.getStatus());
            list.add(object);
        }
        BaseReqBean bean = new BaseReqBean("bigboss.waybill.query");
        bean.setMethod("waybill.txm.shopkeeper.modify2")
                .setPlatform(tags[position])
                .putBody("list", list)
                .putBody("branchCode", gs);
        HttpManager.getInstance().postRequest(bean.build(), new HttpCallback() {
            @Override
            public void onResponse(String response) {
                JSONObject obj = JSONObject.parseObject(response);
                String code = obj.getString("code");
                String msg = obj.getString("msg");
                // fastjson's getString turns a numeric code into text, so both 200 and "200" match
                // here.
                if (TextUtils.equals(code,"200")) {
                    adapter.setDataChecked(false);
                }else{
                    UIUtils.showToastSafe(msg);
                }
            }

            @Override
            public void onFailure(String error) {
                if (StringUtils.notNull(error)) {
                    UIUtils.showToastSafe(error);
                } else {
                    UIUtils.showToastSafe("请求失败");
                }
            }
        });
    }

    @Override
    public void lazyLoad() {
        //未加载view 不加载数据
        if (!isPrepared) {
            return;
        }
        // Fetches the first page again with an empty keyword.
        current_page = 1;
        // Going through page 1 also increments requestSeq, so a search reply still in flight is
        // dropped. lastKeyword becomes empty while the search box keeps its text.
        doRefreshAndeLoadData("");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the list reloads without the search keyword.
        if (!hidden) {
            lazyLoad();
        }
    }

    /**
     * Stores the platform index read in onCreateView; tags has four entries, so only 0 to 3 work.
     */
    public static Fragment getInstance(int position) {
        Fragment f = new BarcodeDistributionFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        f.setArguments(b);
        return f;
    }

}
