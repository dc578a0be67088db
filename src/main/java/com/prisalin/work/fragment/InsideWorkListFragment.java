/*
 * Shows one category's announcements as a lazily loaded, paged feed. The first two items of page 1
 * fill two large cards in a horizontal strip, and the remaining items go into a RecyclerView
 * inside a refresh/load-more layout. lazyInit builds Gson, binds the views and requests page 1;
 * pull-to-refresh resets to page 1 and load-more advances mPage, and both go through refreshData.
 * Responses are parsed from JSON and applied on the main thread, where mPage decides whether the
 * list is cleared or appended. Tapping a card or a row opens the detail route with the item's id,
 * title and date.
 */
package com.prisalin.work.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.prisalin.common.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.work.R;
import com.prisalin.work.adapter.WorkListItemAdapter;
import com.prisalin.work.base.HttpAction;
import com.prisalin.work.base.LazyFragment;
import com.prisalin.work.bean.AnnounceListReq;
import com.prisalin.work.bean.AnnounceListRes;
import com.prisalin.work.view.RecyclerViewEmptySupport;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InsideWorkListFragment extends LazyFragment implements View.OnClickListener {

    private View view;
    TextView tvWorkTittleBig1;
    TextView tvDateBig1;
    CardView cvCard1;
    TextView tvWorkTittleBig2;
    TextView tvDateBig2;
    CardView cvCard2;
    HorizontalScrollView svItemBig;
    TextView tvEmpty;
    RecyclerViewEmptySupport rlvAll;
    SmartRefreshLayout refView;
    /**
     * Page number sent as pageNO. A value of 1 means a fresh load; when a later page fails it is
     * rolled back by one, so the next load-more asks for the same page again.
     */
    private int mPage = 1;
    private final int PAGE_SIZE = 20;// 每页加载的数量
    private WorkListItemAdapter adapter;
    /**
     * Tab index from the arguments that selects this fragment's category in work_cat_id, so that
     * array needs an entry for every pager position.
     */
    private int position;
    private Gson gson;
    private Context context;
    /**
     * Holds only the most recent page returned. The top cards keep their page-1 items as view tags.
     */
    private List<AnnounceListRes.DataBean> dataBeans;
    /**
     * All rows shown in the list across the loaded pages, except the two items shown on the cards;
     * the adapter keeps its own copy, which setData fills.
     */
    private List<AnnounceListRes.DataBean> dataList = new ArrayList<>();
    private List<String> catIdList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.work_fragment_insidework_list,null);
        context = getActivity();
        // Arguments are only set by getInstance, so the fragment must be created through it.
        position = getArguments().getInt("position");
        catIdList = Arrays.asList(context.getResources().getStringArray(R.array.work_cat_id));
        return view;
    }

    @Override
    public void lazyInit() {
        // refreshData uses Gson for both the request and the response, so it is built before the
        // first request. HTML escaping is off, so characters such as < > & are written literally
        // instead of as unicode escapes.
        gson = new GsonBuilder()
                .disableHtmlEscaping()
                .create();
        initView(view);
        refreshData();
    }

    private void initView(View view) {
        tvWorkTittleBig1 = (TextView) view.findViewById(R.id.tv_work_tittle_big1);
        tvDateBig1 = (TextView) view.findViewById(R.id.tv_date_big1);
        cvCard1 = (CardView) view.findViewById(R.id.cv_card1);

        tvWorkTittleBig2 = (TextView) view.findViewById(R.id.tv_work_tittle_big2);
        tvDateBig2 = (TextView) view.findViewById(R.id.tv_date_big2);
        cvCard2 = (CardView) view.findViewById(R.id.cv_card2);

        svItemBig = (HorizontalScrollView) view.findViewById(R.id.sv_item_big);
        tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        rlvAll = (RecyclerViewEmptySupport) view.findViewById(R.id.rlv_all);
        refView = (SmartRefreshLayout) view.findViewById(R.id.ref_view);


        cvCard1.setOnClickListener(this);
        cvCard2.setOnClickListener(this);

        rlvAll.setEmptyView(tvEmpty);
        rlvAll.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new WorkListItemAdapter(context);
        // Starts empty; rows arrive with the first response.
        adapter.setData(dataList);

        rlvAll.setAdapter(adapter);

        refView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the response handler sees the new
                // page number.
                mPage ++;
                doRefreshAndeLoadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                // A short page may have turned load-more off earlier; a refresh turns it back on.
                refView.setEnableLoadMore(true);
                doRefreshAndeLoadData();
            }
        });
    }

    private void doRefreshAndeLoadData() {
        refreshData();
    }

    private void refreshData() {
        AnnounceListReq req = new AnnounceListReq();
        req.setAppid(ConfigReader.getConfig("appid"));
        req.setVersion("V1.0");
        req.setOption(false);
        req.setReq_time(System.currentTimeMillis());
        req.setAction(HttpAction.GET_ANNOUNCE_LIST);

        AnnounceListReq.DataBean dataBean = new AnnounceListReq.DataBean();
        dataBean.setCat_id(catIdList.get(position));
        dataBean.setEmp_id(SPController.getInstance().getCurrentUser().getEmpCode());
        dataBean.setPageNO(mPage);
        dataBean.setPageSize(PAGE_SIZE);
        dataBean.setTitle("");

        req.setData(dataBean);
        String request = gson.toJson(req);
        // View updates on the success path are posted through runInMainThread instead of running
        // directly in the callback.
        HttpManager.getInstance().postJson(request, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                AnnounceListRes resObj = gson.fromJson(response, AnnounceListRes.class);
                if (resObj.isSuccess()){
                    dataBeans = resObj.getData();
                    if (dataBeans != null){
                        UIUtils.runInMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // Page 1 replaces the list and ends the pull-to-refresh animation;
                                // other pages append to it and end the load-more animation.
                                if (mPage == 1){
                                    dataList.clear();
                                    refView.finishRefresh();
                                }else {
                                    refView.finishLoadMore();
                                }
                                if (mPage == 1){
                                    // For example, page 1 with 20 items shows both cards and puts
                                    // items 2 to 19 (18 rows) in the list; with one item only card
                                    // 1 is shown and the list gets nothing; with no items the
                                    // whole strip is hidden.
                                    svItemBig.setVisibility(dataBeans.size()==0 ? View.GONE : View.VISIBLE);
                                    if (dataBeans.size()>0){
                                        AnnounceListRes.DataBean item = dataBeans.get(0);
                                        tvWorkTittleBig1.setText(item.getTitle());
                                        tvDateBig1.setText(item.getAdd_time());
                                        cvCard1.setTag(item);
                                    }
                                    if (dataBeans.size()>1){
                                        AnnounceListRes.DataBean item2 = dataBeans.get(1);
                                        tvWorkTittleBig2.setText(item2.getTitle());
                                        tvDateBig2.setText(item2.getAdd_time());
                                        cvCard2.setTag(item2);
                                        cvCard2.setVisibility(View.VISIBLE);
                                    }else {
                                        cvCard2.setVisibility(View.GONE);
                                    }
                                }

                                // 第一页的前两条已在顶部卡片中展示
                                for (int i = mPage==1 ? 2 : 0; i < dataBeans.size(); i++) {
                                    // Each added row calls setData, which clears the adapter's
                                    // list, copies all of dataList in again and notifies the
                                    // RecyclerView.
                                    dataList.add(dataBeans.get(i));
                                    adapter.setData(dataList);
                                }
                                // A page shorter than PAGE_SIZE is taken as the last one: 7 items
                                // out of 20 turns load-more off until the next refresh.
                                if (dataBeans.size() < PAGE_SIZE){
                                    refView.setEnableLoadMore(false);
                                }

                            }
                        });
                    }
                }else {
                    UIUtils.showToastSafe("获取数据失败");
                    UIUtils.runInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // Same rollback as onFailure: page 1 hides the card strip, and later
                            // pages undo the mPage increment, so a failed page 3 returns mPage to
                            // 2.
                            if (mPage == 1){
                                refView.finishRefresh();
                                svItemBig.setVisibility(View.GONE);
                            }else {
                                mPage --;
                                refView.finishLoadMore();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Handled the same way as a non-success response.
                if (mPage == 1){
                    refView.finishRefresh();
                    svItemBig.setVisibility(View.GONE);
                }else {
                    mPage --;
                    refView.finishLoadMore();
                }
                UIUtils.showToastSafe("获取数据失败");

            }
        });

    }

    /**
     * Factory used by WorkListPageAdapter; onCreateView reads back the position stored here.
     */
    public static Fragment getInstance(int position) {
        InsideWorkListFragment insideWorkListFragment = new InsideWorkListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position",position);
        insideWorkListFragment.setArguments(bundle);
        return insideWorkListFragment;
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, InsideWorkListFragment.class);
        int id = v.getId();
        if (id == R.id.cv_card1) {
            // Both cards read the page-1 item stored in their tag.
            onItemclick((AnnounceListRes.DataBean) v.getTag());
        } else if (id == R.id.cv_card2) {
            onItemclick((AnnounceListRes.DataBean) v.getTag());
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * Uses the same route and extra keys as the list rows in WorkListItemAdapter, so the detail
     * screen gets the same fields from either entry point.
     */
    private void onItemclick(AnnounceListRes.DataBean dataBeans) {
        ARouter.getInstance().
                build("/work/InsideWorkDetailActivity")
                .withString("news_id",dataBeans.getNews_id())
                .withString("tittle",dataBeans.getTitle())
                .withString("add_time",dataBeans.getAdd_time())
                .navigation();
    }
}
