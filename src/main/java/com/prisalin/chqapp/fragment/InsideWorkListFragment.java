/*
 * Loads a paged list of announcements for one category and shows it as two large cards plus a
 * scrolling list below them. The category comes from the position argument, which indexes the
 * work_cat_id array. lazyInit binds the views and requests page 1. Pull-to-refresh resets mPage to
 * 1, load-more advances it, and both go through refreshData, whose callback renders the page on
 * the main thread. The first two items of page 1 fill the cards and every other item goes into
 * dataList for the adapter. Tapping a card or a row opens the detail route with the item's id and
 * title.
 */
package com.prisalin.chqapp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.base.LazyFragment;
import com.prisalin.chqapp.bean.AnnounceListRes;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.DensityUtilsAll;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.RecyclerViewEmptySupport;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SensorsDataFragmentTitle(title = "公告")
public class InsideWorkListFragment extends LazyFragment implements View.OnClickListener {

    private View view;
    private Context context;
    /**
     * One-based page number. It is raised before a load-more request and lowered again when that
     * request fails, so the next attempt asks for the same page.
     */
    private int mPage = 1;
    /**
     * A page shorter than this is taken as the last page and turns load-more off.
     */
    private final int PAGE_SIZE = 20;
    private BaseQuickAdapter adapter;
    private Fragment fragment;
    /**
     * Items collected across pages for the list adapter, leaving out the two page-1 items shown on
     * the cards.
     */
    private List<AnnounceListRes.DataBean> dataList = new ArrayList<>();
    /**
     * Holds the most recently received page and is replaced on every successful response. The card
     * clicks read the items stored as tags on the cards.
     */
    private List<AnnounceListRes.DataBean> dataBeans;
    private Gson gson;
    private int position;
    /**
     * Category ids read from resources, indexed by the fragment's position.
     */
    private List<String> catIdList = new ArrayList<>();
    TextView tvWorkTittleBig1;
    TextView tvDateBig1;
    TextView tvWorkTittleBig2;
    TextView tvDateBig2;
    SmartRefreshLayout refView;
    RecyclerViewEmptySupport rlvAll;
    TextView tvEmpty;
    HorizontalScrollView svItemBig;
    CardView cvCard1;
    CardView cvCard2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment = this;
        view = inflater.inflate(R.layout.work_fragment_insidework_list, null);
        context = getActivity();
        // The arguments bundle must carry position, which getInstance supplies.
        position = getArguments().getInt("position");
        // Arrays.asList returns a fixed-size list, which is only read here by index.
        catIdList = Arrays.asList(context.getResources().getStringArray(R.array.work_cat_id));
        return view;
    }

    @Override
    public void lazyInit() {
        gson = new GsonBuilder().disableHtmlEscaping().create();

        initView(view);
        refreshData();
    }

    private void initView(View view) {
        tvWorkTittleBig1 = view.findViewById(R.id.tv_work_tittle_big1);
        tvDateBig1 = view.findViewById(R.id.tv_date_big1);
        cvCard1 = view.findViewById(R.id.cv_card1);
        tvWorkTittleBig2 = view.findViewById(R.id.tv_work_tittle_big2);
        tvDateBig2 = view.findViewById(R.id.tv_date_big2);
        cvCard2 = view.findViewById(R.id.cv_card2);
        svItemBig = view.findViewById(R.id.sv_item_big);
        tvEmpty = view.findViewById(R.id.tv_empty);
        rlvAll = view.findViewById(R.id.rlv_all);
        refView = view.findViewById(R.id.ref_view);

        cvCard1.setOnClickListener(this);
        cvCard2.setOnClickListener(this);

        // The empty view stands in whenever the adapter holds no rows.
        rlvAll.setEmptyView(tvEmpty);
        rlvAll.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<AnnounceListRes.DataBean, BaseViewHolder>(R.layout.work_item_insidework_small) {
            @Override
            protected void convert(BaseViewHolder helper, AnnounceListRes.DataBean item) {
                LinearLayout lLItemSmall = helper.getView(R.id.ll_item_small);
                TextView tvWorkTittleSmall = helper.getView(R.id.tv_work_tittle_small);
                TextView tvDateSmall = helper.getView(R.id.tv_date_small);
                View lineDash = helper.getView(R.id.line_dash);
                // Uses a software layer so the dashed divider draws as dashes, since dashed
                // strokes can render solid under hardware acceleration.
                lineDash.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                // The listener is set again on each bind so that a recycled row opens the item it
                // currently shows.
                lLItemSmall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance()
                                .build("/work/InsideWorkDetailActivity")
                                .withString("news_id", item.getId())
                                .withString("tittle", item.getTitle())
                                .navigation();
                    }
                });
                tvWorkTittleSmall.setText(item.getTitle());
                tvDateSmall.setText(item.getAdd_time());
            }
        };
        rlvAll.setAdapter(adapter);
        refView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before requesting it; refreshData's failure paths undo this.
                mPage++;
                doRefreshAndeLoadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                // Load-more is turned back on because a short last page turned it off.
                refView.setEnableLoadMore(true);
                doRefreshAndeLoadData();
            }
        });
    }

    /**
     * 刷新和加载更多数据
     */
    private void doRefreshAndeLoadData() {
        refreshData();
    }

    private void refreshData() {
        JSONObject jsonObject = new JSONObject();
        // The target address goes inside the request body under the url key, with production or
        // test chosen by ConfigReader.envFlag.
        jsonObject.put("url", ConfigReader.envFlag == ConfigReader.environment.PRO ? "https://api-prod.example:31155/dzg-app/dzg/app/notice/app/queryList" : "https://api-test.example:31155/dzg-app/dzg/app/notice/app/queryList");//请求url
        jsonObject.put("queryChildCategory", 1);
        jsonObject.put("category", catIdList.get(position));
        jsonObject.put("page", mPage);
        jsonObject.put("pageSize", PAGE_SIZE);
        jsonObject.put("title", "");
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String resStr) {
                // The body is parsed in the callback. The success branch then posts its view
                // updates through UIUtils.runInMainThread.
                AnnounceListRes yDResponseStr = gson.fromJson(resStr, AnnounceListRes.class);
                if (yDResponseStr.isSuccess()) {
                    // Replaces the previous page's items, so only this page is used below.
                    dataBeans = yDResponseStr.getData();
                    if (dataBeans != null) {
                        UIUtils.runInMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // Page 1 clears the collected items and ends the refresh
                                // animation; later pages end the load-more animation.
                                if (mPage == 1) { //第一次加载，清除之前的数据
                                    dataList.clear();
                                    adapter.setNewData(dataList);
                                    refView.finishRefresh();
                                } else {
                                    refView.finishLoadMore();
                                }
                                if (mPage == 1) { //第一次加载
                                    // The card strip is hidden when page 1 comes back empty.
                                    svItemBig.setVisibility(dataBeans.size() == 0 ? View.GONE : View.VISIBLE);
                                    if (dataBeans.size() > 0) {
                                        AnnounceListRes.DataBean bean = dataBeans.get(0);
                                        tvWorkTittleBig1.setText(bean.getTitle());
                                        tvDateBig1.setText(bean.getAdd_time());
                                        // The clicked item is stored as the card's tag, which
                                        // onClick reads.
                                        cvCard1.setTag(bean);
                                    }
                                    // The second card is shown only when page 1 holds at least two
                                    // items.
                                    if (dataBeans.size() > 1) {
                                        AnnounceListRes.DataBean bean = dataBeans.get(1);
                                        tvWorkTittleBig2.setText(bean.getTitle());
                                        tvDateBig2.setText(bean.getAdd_time());
                                        cvCard2.setTag(bean);
                                        cvCard2.setVisibility(View.VISIBLE);
                                    } else {
                                        cvCard2.setVisibility(View.GONE);
                                    }
                                }

                                // Page 1 starts at index 2 because items 0 and 1 went to the
                                // cards. For example, a full page 1 of 20 adds 18 rows and a page
                                // 2 of 20 appends all 20. If page 1 holds fewer than three items,
                                // no rows are added.
                                for (int i = mPage == 1 ? 2 : 0; i < dataBeans.size(); i++) {
                                    dataList.add(dataBeans.get(i));
                                    DensityUtilsAll.setCustomDensity(fragment);
                                    adapter.setNewData(dataList);
                                }
                                // For example, 12 items is fewer than 20, so load-more stays off
                                // until the next pull-to-refresh turns it back on.
                                if (dataBeans.size() < PAGE_SIZE) {
                                    refView.setEnableLoadMore(false);
                                }
                            }
                        });
                    }
                } else {
                    UIUtils.showToastSafe("获取数据失败");
                    svItemBig.setVisibility(View.GONE);
                    if (mPage == 1) {
                        refView.finishRefresh();
                    } else {
                        // Steps back the page that load-more advanced, so a retry requests it
                        // again.
                        mPage--;
                        refView.finishLoadMore();
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                if (mPage == 1) {
                    refView.finishRefresh();
                    svItemBig.setVisibility(View.GONE);
                } else {
                    mPage--;
                    refView.finishLoadMore();
                }
                UIUtils.showToastSafe("获取数据失败");
            }
        });
    }

    /**
     * Stores the tab position in the arguments, which onCreateView reads to pick the category.
     */
    public static Fragment getInstance(int position) {
        InsideWorkListFragment workSegmentsFragment = new InsideWorkListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        workSegmentsFragment.setArguments(bundle);
        return workSegmentsFragment;
    }

    @Override
    public void onClick(View view) {
        // Both cards share this handler, and each passes the item stored in its own tag.
        int id = view.getId();
        if (id == R.id.cv_card1) {
            onItemclick((AnnounceListRes.DataBean) view.getTag());
        } else if (id == R.id.cv_card2) {
            onItemclick((AnnounceListRes.DataBean) view.getTag());
        }
    }

    /**
     * 跳转详情
     */
    private void onItemclick(AnnounceListRes.DataBean bean) {
        // Same route and extras as a list row tap, so cards and rows open the same detail screen.
        ARouter.getInstance()
                .build("/work/InsideWorkDetailActivity")
                .withString("news_id", bean.getId())
                .withString("tittle", bean.getTitle())
                .navigation();
    }
}
