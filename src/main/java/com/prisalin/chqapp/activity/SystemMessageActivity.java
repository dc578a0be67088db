/*
 * Shows the system message list with pull-to-refresh and paged loading, plus an unread count in
 * the top bar. init builds the list, then sends the count request and the first-page request.
 * onRefresh resets the paging state and repeats both requests, while onLoadMoreRequested keeps the
 * cursor and asks for the next page. Paging uses a cursor: each page's smallest message id is kept
 * in lastMinId and sent with the next list request. Marking a message read posts its id and, on
 * success, runs a full refresh, so the list and count are reloaded rather than edited locally.
 */
package com.prisalin.chqapp.activity;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.bean.Message;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.WrapContentLinearLayoutManager;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 功能描述：系统消息
 */
public class SystemMessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private BaseQuickAdapter adapter;
    private static final int PAGE_SIZE = 20;
    /**
     * Starts at 1, is reset by onRefresh and goes up with each load-more. getMsgList reads it only
     * to decide whether to show the refresh spinner; the request itself carries lastMinId, not
     * this number.
     */
    private int pageNum = 1;
    /**
     * Paging cursor: the smallest id from the last non-empty page received. It is null until a
     * page arrives and again after each refresh.
     */
    private Integer lastMinId;
    /**
     * True while the list request being sent is a load-more. getMsgList copies it at send time, so
     * the callback appends or replaces according to how its own request started.
     */
    private boolean isLoadMore;
    /**
     * Goes up by one for each list request. Each callback compares its own number with it and
     * drops the response if a newer request has been sent. Example: a load-more goes out as 3,
     * then the user pulls to refresh and sends 4. When response 3 arrives, 3 != 4 and it is
     * ignored, so an old page cannot be appended to the fresh list.
     */
    private int listRequestSeq;


    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.biz_launcher_activity_system_message);

        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);

        rv.setLayoutManager(new WrapContentLinearLayoutManager(this));
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.arbitration_f8f8f8)
                .sizeResId(R.dimen.dimen_15)
                .build());

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(UIUtils.getColor(R.color.biz_launcher_status_bar_color));

        // A status of "0" is drawn as unread: the action label in blue with the dot visible. Any
        // other status shows the read label in grey and hides the dot. Tapping the label posts
        // that message's id through read, whatever its status.
        adapter = new BaseQuickAdapter<Message, BaseViewHolder>(R.layout.biz_launcher_system_message_item) {
            @Override
            protected void convert(BaseViewHolder holder, final Message item) {
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_content, item.getContent());
                holder.setText(R.id.tv_time, item.getGmtCreate());
                holder.setText(R.id.tv_status, "0".equals(item.getStatus()) ? "标为已读" : "已读");
                holder.setTextColor(R.id.tv_status, Color.parseColor("0".equals(item.getStatus()) ? "#3E5CD8" : "#999999"));
                holder.setVisible(R.id.dot, "0".equals(item.getStatus()));
                holder.getView(R.id.tv_status).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, SystemMessageActivity.class);
                        read(item.getId());
                        MethodInfo.onClickEventEnd();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        };
        View headerView = UIUtils.inflate(R.layout.home_rv_header_view);
        adapter.addHeaderView(headerView);
        adapter.bindToRecyclerView(rv);
        adapter.setOnLoadMoreListener(this, rv);

        // The first load runs with the field defaults: page 1, no cursor and isLoadMore false. So
        // the spinner is shown and the adapter data is replaced.
        getMsgCount();
        getMsgList();
    }

    /**
     * 获取消息数量
     */
    private void getMsgCount() {
        JSONObject jsonParams = new JSONObject();
        // Picks the production or test address from ConfigReader.envFlag. The address travels
        // under the "url" key of the params object handed to HttpManager.
        String url = ConfigReader.envFlag == ConfigReader.environment.PRO ? "https://api.example:31155/dzg-app/dzg/app/msg/count" : "https://api-test.example:31155/dzg-app/dzg/app/msg/count";
        jsonParams.put("url", url);
        HttpManager.getInstance().postRequest(jsonParams, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(result);
                String msg = jsonObject.getString("msg");
                int code = jsonObject.getIntValue("code");
                // Only code 200 changes the label, showing "data" as text in place of the "(0)"
                // set in initActionBar. Any other code, or a failed request, leaves the label as
                // it was.
                if (code == 200) {
                    String data = jsonObject.getString("data");
                    setTopRightText("一键已读(" + data + ")");
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * 获取消息列表
     */
    private void getMsgList() {
        // Only the first page shows the swipe spinner. The call is posted to the view's message
        // queue rather than made directly, so it runs after the current main-thread work,
        // including the first call from init.
        if (swipeRefreshLayout != null && pageNum == 1) {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                }
            });
        }

        JSONObject jsonParams = new JSONObject();
        String url = ConfigReader.envFlag == ConfigReader.environment.PRO ? "https://api.example:31155/dzg-app/dzg/app/msg/list" : "https://api-test.example:31155/dzg-app/dzg/app/msg/list";
        jsonParams.put("url", url);
        // Null on the first page and after a refresh; otherwise the smallest id of the last page.
        // Example: a first page with ids 60 down to 41 makes the next request send lastMinId 41.
        jsonParams.put("lastMinId", lastMinId);
        jsonParams.put("pageSize", PAGE_SIZE);
        // Both values are captured now because the fields can change before the response arrives.
        final int seq = ++listRequestSeq;
        final boolean loadMore = isLoadMore;
        HttpManager.getInstance().postRequest(jsonParams, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                if (seq != listRequestSeq) {
                    return;
                }
                try {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // The empty view is set only once a response comes back, so no empty
                    // placeholder appears while the first load is pending.
                    adapter.setEmptyView(R.layout.common_empty_view);
                    JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(result);
                    String msg = jsonObject.getString("msg");
                    int code = jsonObject.getIntValue("code");
                    if (code == 200) {
                        List<Message> msgList = com.alibaba.fastjson.JSONObject.parseArray(jsonObject.getString("data"), Message.class);
                        if (msgList != null) {
                            List<Integer> ids = new ArrayList<>();
                            for (Message msgEntity : msgList) {
                                ids.add(msgEntity.getId());
                            }
                            // An empty page leaves the cursor unchanged.
                            if (!ids.isEmpty()) {
                                lastMinId = Collections.min(ids);
                            }

                            if (loadMore) {
                                adapter.addData(msgList);
                            } else {
                                adapter.setNewData(msgList);
                            }

                            // A short page marks the end. With PAGE_SIZE 20, a page of 12 calls
                            // loadMoreEnd and stops further load-more. Exactly 20 calls
                            // loadMoreComplete and allows another request, which may come back
                            // empty and end the list there.
                            if (msgList.size() < PAGE_SIZE) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }

                        } else {
                            // A missing "data" array is treated as the end of the list.
                            adapter.loadMoreEnd();
                        }
                    } else {
                        // On a refresh the existing rows stay and only the toast shows.
                        // loadMoreFail is used only for load-more requests, to mark the footer as
                        // failed.
                        showToastLong(msg);
                        if (loadMore) {
                            adapter.loadMoreFail();
                        }
                    }
                } catch (Exception e) {
                    // Parse errors land here and are only printed; on a refresh the list stays as
                    // it was.
                    e.printStackTrace();
                    if (loadMore) {
                        adapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // The same guard and cleanup as a response: stale failures are dropped, the
                // spinner stops, and the error text is shown through UIUtils.
                if (seq != listRequestSeq) {
                    return;
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                adapter.setEmptyView(R.layout.common_empty_view);
                UIUtils.showToastSafe(errorMsg);
                if (loadMore) {
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * 标记已读
     */
    private void read(Integer id) {
        JSONObject jsonParams = new JSONObject();
        String url = ConfigReader.envFlag == ConfigReader.environment.PRO ? "https://api.example:31155/dzg-app/dzg/app/msg/read" : "https://api-test.example:31155/dzg-app/dzg/app/msg/read";
        jsonParams.put("url", url);
        jsonParams.put("id", id);
        HttpManager.getInstance().postRequest(jsonParams, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(result);
                String msg = jsonObject.getString("msg");
                int code = jsonObject.getIntValue("code");
                if (code == 200) {
                    // Success reloads the count and the first page through onRefresh instead of
                    // changing the row in place. This also replaces any pages loaded beyond the
                    // first.
                    onRefresh();
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeftAndRight("系统消息");
        setTopRightText("一键已读(0)");
    }

    @Override
    public void onRightPressed() {
        super.onRightPressed();
        // The top-right action calls read with a null id, and on success the same refresh follows.
        read(null);
    }

    @Override
    public void onRefresh() {
        // Clears the paging state so the next list request goes out without a cursor and replaces
        // the adapter data.
        isLoadMore = false;
        pageNum = 1;
        lastMinId = null;
        getMsgCount();
        getMsgList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Keeps lastMinId so the request continues after the last page. A pageNum above 1 keeps
        // the spinner hidden.
        isLoadMore = true;
        ++pageNum;
        getMsgList();
    }
}
