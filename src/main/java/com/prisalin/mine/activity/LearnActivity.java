/*
 * Shows a list of learning entries fetched from the server. Tapping one opens the web view route,
 * passing the entry's name as the title and its url. init sets the layout and calls initView.
 * initView sets up the list and adapter, then starts the single getLearns request, whose reply
 * fills the adapter.
 */
package com.prisalin.mine.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.mine.R;
import com.prisalin.mine.bean.Learn;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.List;

/**
 * 我要学习页面
 */
public class LearnActivity extends BaseActivity {
    private RecyclerView rv;
    private BaseQuickAdapter adapter;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.mine_learn_activity);
        initView();
    }

    private void initView() {
        rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The transparent divider serves only as vertical spacing between items.
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.common_transparent).sizeResId(R.dimen.common_dimen_10).build());
        adapter = new BaseQuickAdapter<Learn, BaseViewHolder>(R.layout.mine_layout_learn_item) {
            @Override
            protected void convert(BaseViewHolder helper, Learn item) {
                helper.setText(R.id.tv_name, item.getName());
            }
        };
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Learn learn = (Learn) adapter.getItem(position);
            // The entry's name becomes the page title and its url the page to load.
            ARouter.getInstance().build("/mine/WebViewActivity").withString("title",learn.getName()).withString("url",learn.getUrl()).navigation();
        });
        adapter.bindToRecyclerView(rv);
        getLearns();
    }

    private void getLearns() {
        JSONObject jsonObject = new JSONObject();
        // The envelope carries an empty data object; the action alone selects the list.
        jsonObject.put("action","dzg-app.learn");
        jsonObject.put("version","V1.0");
        JSONObject data = new JSONObject();
        jsonObject.put("data",data);
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                // The empty placeholder is set before parsing on every reply, so a non-200 code or
                // a parse error still leaves the list showing it.
                adapter.setEmptyView(R.layout.common_empty_view);
                try {
                    JSONObject jsonObject = JSONObject.parseObject(response);
                    String msg = jsonObject.getString("msg");
                    int code = jsonObject.getIntValue("code");
                    // Only code 200 fills the list; any other code leaves it empty.
                    if (code == 200) {
                        String jsonArray = jsonObject.getString("data");
                        List<Learn> learns = JSONObject.parseArray(jsonArray, Learn.class);
                        adapter.setNewData(learns);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                // A failed request shows the same empty placeholder as an empty result.
                adapter.setEmptyView(R.layout.common_empty_view);
            }
        });
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopBarColor(UIUtils.getColor(R.color.common_white));
        setTopTitleAndLeft("我要学习");
    }
}
