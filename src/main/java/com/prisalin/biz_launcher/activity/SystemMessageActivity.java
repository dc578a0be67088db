/*
 * Paged list of system messages with pull-to-refresh and load-more. init builds the list with a
 * header, a divider and both listeners, then loads page 1. getData posts a JSON request whose data
 * object holds the user's employee code, pageNum and PAGE_SIZE. The callback reads the shared
 * fields pageNum and isLoadMore to decide whether to replace or append rows. onRefresh resets to
 * page 1, and onLoadMoreRequested moves to the next page.
 */
package com.prisalin.biz_launcher.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.bean.Message;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.home.view.WrapContentLinearLayoutManager;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.List;

/**
 * 系统消息
 */
public class SystemMessageActivity extends com.prisalin.common.BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private BaseQuickAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean isLoadMore;
    /**
     * A page shorter than this tells the adapter there is nothing more to load.
     */
    private final static int PAGE_SIZE = 20;
    private int pageNum = 1;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.biz_launcher_activity_system_message);
        RecyclerView recyclerView = findViewById(R.id.rv);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.common_white).sizeResId(R.dimen.ba_dimen_15).build());
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(UIUtils.getColor(R.color.status_bar_color));
        adapter = new BaseQuickAdapter<Message, BaseViewHolder>(R.layout.biz_launcher_system_message_item) {
            @Override
            protected void convert(BaseViewHolder helper, Message item) {
                helper.setText(R.id.tv_title,item.getTitle());
                helper.setText(R.id.tv_content,item.getMsgInfo());
                helper.setText(R.id.tv_time,item.getDate());
            }
        };

        View headerView = UIUtils.inflate(R.layout.home_rv_header_view);
        // The header is added before the adapter is bound, so it is in place when the list first
        // lays out.
        adapter.addHeaderView(headerView);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(this, recyclerView);
        getData();
    }

    /**
     * 获取消息
     */
    private void getData() {
        // The refresh spinner is shown only for page 1, because later pages use the adapter's
        // footer instead; the call is posted to the view's message queue rather than run at once.
        if (swipeRefreshLayout != null && 1 == pageNum) {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                }
            });
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.busiVolume.msg.list");
        jsonObject.put("version", "V1.0");

        JSONObject json = new JSONObject();
        json.put("userId", SPController.getInstance().getCurrentUser().getEmpCode());
        json.put("pageNum", pageNum);
        json.put("pageSize", PAGE_SIZE);
        jsonObject.put("data", json);

        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // The empty view is set only once a response arrives, so no empty placeholder
                    // shows during the first load.
                    adapter.setEmptyView(R.layout.common_empty_view);

                    JSONObject jsonObject = JSONObject.parseObject(response);
                    String msg = jsonObject.getString("msg");
                    int code = jsonObject.getIntValue("code");
                    if (code == 200) {
                        // The data field is read as a string and parsed again, and its list field
                        // is turned into Message objects.
                        JSONObject data = JSONObject.parseObject(jsonObject.getString("data"));
                        List<Message> list = JSONObject.parseArray(data.getString("list"), Message.class);
                        // A null list leaves both the rows and the load-more state unchanged.
                        if (list != null) {
                            if (isLoadMore) {
                                adapter.addData(list);
                            } else {
                                adapter.setNewData(list);
                            }
                            // With PAGE_SIZE 20, a page of 20 marks this load complete so more can
                            // be requested, while a page of 7 ends paging.
                            if (list.size() < PAGE_SIZE) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    } else {
                        showToastLong(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                adapter.setEmptyView(R.layout.common_empty_view);
                // Undoes the increment from onLoadMoreRequested so a retry asks for the same page:
                // if page 3 fails, pageNum goes back to 2 and the next load-more asks for 3 again.
                if (isLoadMore) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                UIUtils.showToastSafe(errorMsg);
            }
        });
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setStatusBarColor(UIUtils.getColor(R.color.common_white));
        setTopBarColor(UIUtils.getColor(R.color.common_white));
        setTopTitleAndLeft("系统消息");
    }

    @Override
    public void onRefresh() {
        // Clearing isLoadMore makes the response replace the list instead of appending to it.
        isLoadMore = false;
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Both fields are set before getData, because its callback reads them to append the page
        // and to roll back on failure.
        isLoadMore = true;
        pageNum++;
        getData();
    }

}
