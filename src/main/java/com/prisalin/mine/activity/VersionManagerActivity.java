/*
 * Shows the version introduction list for the app. init builds a Gson instance and binds a
 * VersionListAdapter to the shared dataList. It then runs one request for page 1, tied to the
 * value from UIUtils.getVersion(). The reply is parsed into VersionInfo, and its list items are
 * appended to dataList.
 */
package com.prisalin.mine.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.mine.R;
import com.prisalin.mine.adapter.VersionListAdapter;
import com.prisalin.mine.bean.VersionInfo;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public class VersionManagerActivity extends BaseActivity {

    private VersionListAdapter adapter;
    private RecyclerView rv_list;
    /**
     * This list backs the adapter; initView hands it over before any data arrives, and the reply
     * fills it later.
     */
    private List<VersionInfo.DataBean.ListBean> dataList = new ArrayList<>();
    private Gson gson;

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopBarColor(UIUtils.getColor(R.color.common_white));
        setTopTitleAndLeft("版本介绍");
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.mine_version_manager_activity);
        gson = new GsonBuilder()
                .disableHtmlEscaping()
                .create();
        initView();
        initData();
    }

    private void initView() {
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new VersionListAdapter(mContext);
        adapter.setData(dataList);
        rv_list.setAdapter(adapter);
    }

    private void initData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.sml.getVersion");
        jsonObject.put("version", "V1.0");

        JSONObject data = new JSONObject();
        // vsPage is fixed at 1, so only the first page is loaded.
        data.put("vsCode", UIUtils.getVersion());
        data.put("vsPage", 1);
        jsonObject.put("data", data);
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {

                VersionInfo versionInfo = gson.fromJson(response, VersionInfo.class);
                // A reply without a data object returns quietly, leaving the list empty.
                if (versionInfo == null || versionInfo.getData() == null) {
                    return;
                }
                List<VersionInfo.DataBean.ListBean> data = versionInfo.getData().getList();
                // A null or empty list also leaves the screen unchanged.
                if (data != null && data.size() != 0) {
                    // initData runs once from init, so addAll appends to an empty list; setData
                    // then hands the filled list back to the adapter.
                    dataList.addAll(data);
                    adapter.setData(dataList);
                }
            }

            // Failures are ignored, and the list stays as it was.
            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }
}
