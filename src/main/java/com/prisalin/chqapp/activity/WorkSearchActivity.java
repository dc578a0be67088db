/*
 * Searches notices by keyword and lists the results. `init` binds the views, creates the `Gson`
 * parser and sets up a list adapter whose rows open a notice detail screen. Tapping the search
 * text calls `searchWork`, which posts one query to the environment's notice endpoint. The
 * response callback parses the result and, on the main thread, replaces the list data and toggles
 * between the list and the empty-state view.
 */
package com.prisalin.chqapp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.prisalin.chqapp.bean.AnnounceListRes;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.DensityUtilsAll;
import com.prisalin.chqapp.utils.KeyBoardUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.List;

public class WorkSearchActivity extends BaseActivity implements View.OnClickListener {


    ImageView ivLeft;
    EditText etSearch;
    TextView tvSearch;
    RecyclerView rvList;
    RelativeLayout rlEmpty;
    private BaseQuickAdapter adapter;
    private Gson gson;
    /**
     * Kept so that the anonymous `Runnable` in `searchWork` can pass this activity to
     * `setCustomDensity`.
     */
    private BaseActivity baseActivity;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.work_activity_work_search);
        ivLeft = findViewById(R.id.iv_left);
        etSearch = findViewById(R.id.et_search);
        tvSearch = findViewById(R.id.tv_search);
        rvList = findViewById(R.id.rv_list);
        rlEmpty = findViewById(R.id.rl_empty);
        gson = new GsonBuilder().disableHtmlEscaping().create();
        baseActivity = this;
        initView();

    }

    private void initView() {
        ivLeft.setOnClickListener(this);
        tvSearch.setOnClickListener(this);

        // Each row shows a notice's title and add time, and tapping the row routes to the detail
        // screen with the notice's id and title.
        adapter = new BaseQuickAdapter<AnnounceListRes.DataBean, BaseViewHolder>(R.layout.work_item_insidework_small) {
            @Override
            protected void convert(BaseViewHolder helper, AnnounceListRes.DataBean item) {
                LinearLayout itemLayout = helper.getView(R.id.ll_item_small);
                TextView work_tittle_small = helper.getView(R.id.tv_work_tittle_small);
                TextView date_small = helper.getView(R.id.tv_date_small);
                View line_dash = helper.getView(R.id.line_dash);
                line_dash.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, WorkSearchActivity.class);
                        // The extras are keyed "news_id" and "tittle", spelled as they are here.
                        ARouter.getInstance().build("/work/InsideWorkDetailActivity").withString("news_id", item.getId()).withString("tittle", item.getTitle()).navigation();
                        MethodInfo.onClickEventEnd();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                work_tittle_small.setText(item.getTitle());
                date_small.setText(item.getAdd_time());
            }
        };
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
    }

    /**
     * Handles both the back icon and the search text; the calls around the branch report the click
     * to the analytics libraries.
     */
    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        if (v.getId() == R.id.iv_left) {
            finish();
        } else if (v.getId() == R.id.tv_search) {
            searchWork();
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * An empty keyword shows a toast and sends no request.
     */
    private void searchWork() {
        String title = etSearch.getText().toString();
        if (TextUtils.isEmpty(title)) {
            UIUtils.showToastSafe("关键字不能为空");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // The endpoint URL travels inside the JSON body under the key "url", and `HttpManager`
        // posts that body.
        String s = ConfigReader.envFlag == ConfigReader.environment.PRO
                ? "https://api.corp.example:31155/dzg-app/dzg/app/notice/app/queryList"
                : "https://api.staging.example:31155/dzg-app/dzg/app/notice/app/queryList";
        jsonObject.put("url", s);
        jsonObject.put("queryChildCategory", 1);
        jsonObject.put("page", 1);
        // Only page 1 with a size of 100 is requested, so at most the first 100 matches are shown
        // and no further pages are fetched.
        jsonObject.put("pageSize", 100);
        jsonObject.put("title", title);
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                AnnounceListRes announceListRes = !(gson instanceof Gson)
                        ? gson.fromJson(response, AnnounceListRes.class)
                        : GsonInstrumentation.fromJson(gson, response, AnnounceListRes.class);
                // When `isSuccess` is false, only a toast is shown and the current list stays as
                // it was.
                if (announceListRes.isSuccess()) {
                    List<AnnounceListRes.DataBean> data = announceListRes.getData();
                    // The adapter and views are updated through `runInMainThread` because UI
                    // changes must happen on the main thread.
                    UIUtils.runInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            DensityUtilsAll.setCustomDensity(baseActivity);
                            adapter.setNewData(data);
                            // An empty result shows `rlEmpty` and hides the list; otherwise the
                            // reverse.
                            rlEmpty.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
                            rvList.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
                        }
                    });
                } else {
                    UIUtils.showToastSafe("获取数据失败");
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                UIUtils.showToastSafe("获取数据失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard that may still be open for the search field.
        KeyBoardUtils.hideKeyboard(etSearch);
    }
}
