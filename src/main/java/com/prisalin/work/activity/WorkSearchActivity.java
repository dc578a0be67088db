/*
 * Announcement search screen. The keyword from the text field is sent as a JSON request for the
 * first page of up to 50 announcements, with the keyword as the title filter. Results fill a
 * RecyclerView, or an empty-state layout when there are none. init binds the views and builds the
 * Gson instance before initView wires the click handlers and the adapter. onClick sends the back
 * icon to finish and the search button to searchWork. The list is updated through
 * UIUtils.runInMainThread, and errors raise a toast.
 */
package com.prisalin.work.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bonree.agent.android.engine.external.MethodInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prisalin.common.BaseActivity;
import com.prisalin.common.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.work.R;
import com.prisalin.work.adapter.WorkListItemAdapter;
import com.prisalin.work.bean.AnnounceListReq;
import com.prisalin.work.bean.AnnounceListRes;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.List;

/**
 * description:搜索页面
 */
public class WorkSearchActivity extends BaseActivity implements View.OnClickListener {

    ImageView ivLeft;
    EditText etSearch;
    TextView tvSearch;
    RecyclerView rvList;
    RelativeLayout rlEmpty;
    private WorkListItemAdapter adapter;
    /**
     * Built in init and used both to serialize the request and to parse the response.
     */
    private Gson gson;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.work_activity_work_search);

        ivLeft = (ImageView) findViewById(R.id.iv_left);
        etSearch = (EditText) findViewById(R.id.et_search);
        tvSearch = (TextView) findViewById(R.id.tv_search);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        rlEmpty = (RelativeLayout) findViewById(R.id.rl_empty);

        gson = new GsonBuilder().disableHtmlEscaping().create();

        initView();
    }

    private void initView() {
        ivLeft.setOnClickListener(this);
        tvSearch.setOnClickListener(this);

        adapter = new WorkListItemAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // The instrumentation enter and end calls bracket the handling of every click.
        MethodInfo.onClickEventEnter(view, WorkSearchActivity.class);
        if (view.getId() == R.id.iv_left) {
            finish();
        } else if (view.getId() == R.id.tv_search) {
            searchWork();
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * 根据关键字查询公告列表
     */
    private void searchWork() {
        String keyword = etSearch.getText().toString();
        // Only an empty field is rejected; whitespace-only input is still sent as the keyword.
        if(TextUtils.isEmpty(keyword)){
            UIUtils.showToastSafe("关键字不能为空");
            return;
        }

        AnnounceListReq req = new AnnounceListReq();
        req.setAppid(ConfigReader.getConfig("appid"));
        req.setVersion("V1.0");
        req.setOption(false);
        // Request time is the current epoch milliseconds.
        req.setReq_time(System.currentTimeMillis());
        req.setAction("bigboss.message.getAnnounceList");

        AnnounceListReq.DataBean dataBean = new AnnounceListReq.DataBean();
        dataBean.setEmp_id(SPController.getInstance().getCurrentUser().getEmpCode());
        // Only page 1, with at most 50 results, is fetched; no later pages are requested.
        dataBean.setPageNO(1);
        dataBean.setPageSize(50);
        dataBean.setTitle(keyword);
        req.setData(dataBean);

        HttpManager.getInstance().postJson(gson.toJson(req), new HttpCallback() {
            @Override
            public void onResponse(String response) {
                // isSuccess picks between showing the list and the failure toast; transport errors
                // reach onFailure with the same toast.
                AnnounceListRes res = gson.fromJson(response, AnnounceListRes.class);
                if (res.isSuccess()) {
                    List dataBeans = res.getData();
                    UIUtils.runInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // The adapter gets the new list first, then the two views flip on the
                            // list size: zero shows rlEmpty and hides rvList, and any other size
                            // does the reverse.
                            adapter.setData(dataBeans);
                            //控制列表或空白显示
                            rlEmpty.setVisibility(dataBeans.size() == 0 ? View.VISIBLE : View.GONE);
                            rvList.setVisibility(dataBeans.size() == 0 ? View.GONE : View.VISIBLE);
                        }
                    });
                } else {
                    UIUtils.showToastSafe("获取数据失败");
                }
            }

            @Override
            public void onFailure(String msg) {
                UIUtils.showToastSafe("获取数据失败");
            }

        });
    }

}
