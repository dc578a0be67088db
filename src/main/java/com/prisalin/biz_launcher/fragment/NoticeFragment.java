/*
 * Shows announcements from a backend list action as a paged list with load-more, and opens a
 * detail screen when one is tapped. lazyLoad resets to the first page, and getData posts the
 * request. The response callback replaces or appends rows depending on isLoadMore and updates the
 * load-more state, while onLoadMoreRequested advances pageNO and fetches again. The first
 * successful response sets hasLoaded; after that, requests filter by the title typed in the host
 * SearchActivity, and resuming no longer reloads.
 */
package com.prisalin.biz_launcher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.activity.SearchActivity;
import com.prisalin.biz_launcher.bean.Notice;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.List;

/**
 * 通知公告查询
 */
public class NoticeFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener{
    RecyclerView rv;

    /**
     * False until a response with code 200 arrives; it gates the automatic load in onResume and
     * whether the search text is sent.
     */
    private boolean hasLoaded;

    private SearchActivity activity;

    private BaseQuickAdapter adapter;
    /**
     * Set before each request and read when its response arrives: true appends the page, false
     * replaces the list.
     */
    private boolean isLoadMore;
    private static final int PAGE_SIZE = 20;
    /**
     * One-based page number, raised before a load-more request and lowered again if that request
     * fails.
     */
    private int pageNO = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a SearchActivity; its search field and toast helper are used later.
        activity = (SearchActivity) getActivity();
        View view = inflater.inflate(R.layout.biz_launcher_fragment_express, container, false);
        rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BaseQuickAdapter<Notice, BaseViewHolder>(R.layout.biz_launcher_notice_item) {
            @Override
            protected void convert(BaseViewHolder holder, final Notice notice) {
                LinearLayout ll_item = holder.getView(com.prisalin.work.R.id.ll_item_small);
                TextView tv_work_tittle_small = holder.getView(com.prisalin.work.R.id.tv_work_tittle_small);
                TextView tv_date_small = holder.getView(com.prisalin.work.R.id.tv_date_small);
                View line = holder.getView(com.prisalin.work.R.id.line_dash);
                // Draws the dashed divider in a software layer, because dashed strokes are often
                // drawn solid under hardware acceleration.
                line.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                // The row click and the adapter item click both open the same detail route with
                // the same three extras.
                ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, NoticeFragment.class);
                        //站内公告节点跳转
                        ARouter.getInstance().build("/work/InsideWorkDetailActivity")
                                .withString("news_id", notice.getNews_id())
                                .withString("tittle", notice.getTitle())
                                .withString("add_time", notice.getAdd_time())
                                .navigation();
                        MethodInfo.onClickEventEnd();
                    }
                });
                tv_work_tittle_small.setText(notice.getTitle());
                tv_date_small.setText(notice.getAdd_time());
            }
        };
        adapter.bindToRecyclerView(rv);
        // Scrolling to the end calls onLoadMoreRequested on this fragment.
        adapter.setOnLoadMoreListener(this, rv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //站内公告节点跳转
                Notice notice = (Notice) adapter.getItem(position);
                ARouter.getInstance().build("/work/InsideWorkDetailActivity")
                        .withString("news_id", notice.getNews_id())
                        .withString("tittle", notice.getTitle())
                        .withString("add_time", notice.getAdd_time())
                        .navigation();
            }
        });
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Loads only until a request succeeds; a failed first load is retried on the next resume.
        if(!hasLoaded) {
            lazyLoad();
        }
    }
    public void lazyLoad() {
        pageNO = 1;
        isLoadMore = false;
        getData();
    }

    private void getData() {

        //员工其他后台接口
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.message.getAnnounceList");
        jsonObject.put("version","V1.0");
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("cat_id", 0);
        jsonBody.put("emp_id", SPController.getInstance().getCurrentUser().getEmpCode());
        // The title filter is empty before the first success and afterwards holds the current
        // search box text.
        jsonBody.put("title", hasLoaded ? activity.clearEditText.getText().toString() : "");
        jsonBody.put("pageNO", pageNO);
        jsonBody.put("pageSize", PAGE_SIZE);
        jsonObject.put("data", jsonBody);

        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    // The empty view is set only after a reply arrives, so it does not show while
                    // the first page is pending.
                    adapter.setEmptyView(R.layout.biz_launcher_empty_view);
                    JSONObject responseObject = JSONObject.parseObject(response);
                    String msg = responseObject.getString("msg");
                    int code = responseObject.getIntValue("code");
                    if (code == 200) {
                        hasLoaded = true;
                        List<Notice> notices = JSONObject.parseArray(responseObject.getString("data"), Notice.class);
                        if (notices != null) {
                            if (isLoadMore) {
                                adapter.addData(notices);
                            } else {
                                adapter.setNewData(notices);
                            }
                            // A short page ends paging. With PAGE_SIZE 20, a page of 7 calls
                            // loadMoreEnd, while a full page of 20 calls loadMoreComplete and
                            // allows one more request, which ends paging if it brings fewer rows.
                            if (notices.size() < PAGE_SIZE) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    } else {
                        // A failed load-more steps pageNO back so the retry asks for the same
                        // page: at page 3 it returns to 2, and the next request raises it to 3
                        // again.
                        if (isLoadMore) {
                            pageNO--;
                            adapter.loadMoreFail();
                        }
                        // Non-200 replies show the server's msg; on a first-page request the
                        // current rows are left unchanged.
                        activity.showToastLong(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String e) {
                adapter.setEmptyView(R.layout.biz_launcher_empty_view);
                if (isLoadMore) {
                    pageNO--;
                    adapter.loadMoreFail();
                }
                UIUtils.showToastSafe(e);
            }
        });
    }

    public static NoticeFragment newInstance() {
        NoticeFragment fragment = new NoticeFragment();
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // Sets append mode and the next page number before getData reads them.
        isLoadMore = true;
        pageNO++;
        getData();
    }
}
