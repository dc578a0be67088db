/*
 * Shows a fixed list of push states and returns the tapped one to the screen that opened it. Each
 * row displays one label. A tap puts the label under sendType and its list position under
 * sendStatus in the result Intent, sets RESULT_OK and finishes. Only a tap sets a result.
 */
package com.prisalin.chqapp.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;

import java.util.Arrays;
import java.util.List;

@Route(path = "/barcodeassignment/BmSendListActivity")
public class BmListActivity extends BaseActivity {

    /**
     * Order matters: the index is sent as sendStatus, so 全部 is 0 and 推送失败 is 4, and inserting or
     * reordering labels changes those codes.
     */
    private final List<String> orderTypes = Arrays.asList("全部", "不推送", "待推送", "推送成功", "推送失败");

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
                // position is the row index, which equals the label's index in orderTypes because
                // the adapter shows that list unfiltered.
                intent.putExtra("sendStatus", position);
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
        setTopLeftText("关闭");
    }
}
