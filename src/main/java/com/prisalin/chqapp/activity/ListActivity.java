/*
 * Lists five push-status choices and returns the tapped one to the caller as the activity result,
 * then closes.
 */
package com.prisalin.chqapp.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;

import java.util.Arrays;
import java.util.List;

/**
 * Description: 推送页面
 */
public class ListActivity extends BaseActivity {

    /**
     * Order matters: an entry's position is returned as sendStatus, so 全部 is 0 and 推送失败 is 4.
     */
    private final List<String> orderTypes = Arrays.asList(
            "全部",
            "未推送",
            "不推送",
            "推送成功",
            "推送失败"
    );
    RecyclerView recyclerView;
    private BaseQuickAdapter typeAdapter;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.ba_activity_list);
        recyclerView = (RecyclerView) findViewById(R.id.rv_type_list);

        // initView needs recyclerView, so it runs after the view lookup.
        initView();
    }

    protected void initView() {
        // 初始化列表适配器
        typeAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.ba_layout_site_item, orderTypes) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String type) {
                baseViewHolder.setText(R.id.tv_site, type);
            }

        };
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Tapping 推送成功 returns sendType 推送成功 and sendStatus 3 with RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("sendType", orderTypes.get(i));
                intent.putExtra("sendStatus", i);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(ListActivity.this));
        recyclerView.setAdapter(typeAdapter);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("推送");
        setTopLeftText("关闭");
    }
}
