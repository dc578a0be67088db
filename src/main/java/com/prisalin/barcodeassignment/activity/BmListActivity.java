/*
 * Shows a fixed list of four push-status labels. When one is tapped, it returns that label and a
 * status code to the calling page, then closes.
 */
package com.prisalin.barcodeassignment.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prisalin.barcodeassignment.R;
import com.prisalin.common.BaseActivity;

import java.util.Arrays;
import java.util.List;

/**
 * 推送下拉列表
 */
public class BmListActivity extends BaseActivity {
    /**
     * Order matters, because each label's index plus one is sent as its status code. 不推送 (no push)
     * becomes "1" and 推送失败 (push failed) becomes "4".
     */
    private final List<String> orderTypes = Arrays.asList("不推送", "待推送", "推送成功", "推送失败");

    RecyclerView recyclerView;
    private BaseQuickAdapter typeAdapter;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.ba_activity_list);
        initView();
    }

    protected void initView() {
        recyclerView = findViewById(R.id.rv_type_list);
        typeAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_site_item, orderTypes) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_site, item);
            }
        };

        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("sendType", orderTypes.get(position));
                // sendStatus is sent as a string, not an int. Tapping 推送成功 at position 2 sends "3"
                // together with sendType 推送成功.
                intent.putExtra("sendStatus", String.valueOf((position + 1)));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(typeAdapter);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("推送");
    }
}
