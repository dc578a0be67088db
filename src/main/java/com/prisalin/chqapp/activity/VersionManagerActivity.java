/*
 * Shows a list of app versions, each a card whose message text can be expanded or collapsed,
 * loaded once when the screen opens. init creates a Gson instance and builds the adapter, then
 * sends one request carrying the installed version and page 1. The response is parsed into
 * VersionInfo and its list handed to the adapter. Each card's expanded state lives on its
 * ListBean, so rows rebuilt while scrolling come back as the user left them.
 */
package com.prisalin.chqapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.bean.VersionInfo;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public class VersionManagerActivity extends BaseActivity {

    private RecyclerView rv_list;
    private BaseQuickAdapter adapter;
    /**
     * Holds the rows received so far and is passed to setNewData after each non-empty response.
     */
    private List<VersionInfo.DataBean.ListBean> dataList = new ArrayList<>();
    private com.google.gson.Gson gson;

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopBarColor(UIUtils.getColor(R.color.common_white));
        setTopTitleAndLeft("版本介绍");
        setTopLeftText("关闭");
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.mine_version_manager_activity);
        // A Gson instance with HTML escaping turned off; it is used only to parse the version
        // response in initData.
        gson = new GsonBuilder().disableHtmlEscaping().create();
        // The adapter must exist before initData, whose callback calls setNewData on it.
        initView();
        initData();
    }

    private void initView() {
        rv_list = findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseQuickAdapter<VersionInfo.DataBean.ListBean, BaseViewHolder>(R.layout.mine_version_list_adapter) {
            @Override
            protected void convert(BaseViewHolder helper, VersionInfo.DataBean.ListBean data) {
                CardView cardView = (CardView) helper.getView(R.id.ll_card);
                TextView versionView = (TextView) helper.getView(R.id.tv_version);
                TextView dateView = (TextView) helper.getView(R.id.tv_date);
                ImageView iv_arrow = (ImageView) helper.getView(R.id.iv_arrow);
                TextView tv_message = (TextView) helper.getView(R.id.tv_message);
                // The row is drawn from the bean's flag, not from the view's old state, because a
                // recycled view may have shown another row.
                boolean isOpen = data.isOpen();
                tv_message.setVisibility(isOpen ? View.VISIBLE : View.GONE);
                iv_arrow.setImageResource(isOpen ? R.mipmap.mine_arrow_bottom : R.mipmap.mine_arrow_right);
                //点击事件
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, VersionManagerActivity.class);
                        // The views are switched from the current flag first and the flag is
                        // flipped after, so the bean always matches what the card shows.
                        if (data.isOpen()) {
                            tv_message.setVisibility(View.GONE);
                            iv_arrow.setImageResource(R.mipmap.mine_arrow_right);
                        } else {
                            tv_message.setVisibility(View.VISIBLE);
                            iv_arrow.setImageResource(R.mipmap.mine_arrow_bottom);
                        }
                        data.setOpen(!data.isOpen());
                        MethodInfo.onClickEventEnd();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                versionView.setText(data.getVsCode());
                dateView.setText(data.getVsDate());
                tv_message.setText(data.getVsIfmt());
            }
        };
        rv_list.setAdapter(adapter);
    }

    private void initData() {
        JSONObject jsonParams = new JSONObject();
        String url = ConfigReader.envFlag == ConfigReader.environment.PRO ? "https://api.example:31155/dzg-bsapp/bigBoss/sml/appVersion/getMaxVersion" : "https://api-test.example:31155/dzg-bsapp/bigBoss/sml/appVersion/getMaxVersion";
        jsonParams.put("url", url);
        JSONObject data = new JSONObject();
        // Sends the installed version from UIUtils.getVersion and page 1, nested under "data"; no
        // later page is ever requested.
        data.put("vsCode", UIUtils.getVersion());
        data.put("vsPage", 1);
        jsonParams.put("data", data);
        HttpManager.getInstance().postRequest(jsonParams, new HttpCallback() {
            @Override
            public void onResponse(String result) {

                // Parsed through the instrumentation wrapper with the Gson built in init.
                VersionInfo versionInfo = GsonInstrumentation.fromJson(gson, result, VersionInfo.class);
                // A null result or a missing data object returns here, leaving the list as it was.
                if (versionInfo == null || versionInfo.getData() == null) {
                    return;
                }
                List<VersionInfo.DataBean.ListBean> list = versionInfo.getData().getList();
                // A null or empty list leaves the adapter untouched.
                if (list != null && list.size() != 0) {
                    dataList.addAll(list);
                    adapter.setNewData(dataList);
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }
}
