/*
 * Shows a fixed list of five push-status labels and, on a tap, returns the label as "sendType" and
 * its index as "sendStatus" with RESULT_OK, then closes.
 */
package com.prisalin.barcodeassignment.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prisalin.barcodeassignment.R;
import com.prisalin.barcodeassignment.base.BaBaseActivity;

import java.util.Arrays;
import java.util.List;

public class ListActivity extends BaBaseActivity {

    /**
     * The index in this list is the status value returned, so 全部 is 0 and 推送失败 is 4; reordering
     * changes what callers receive.
     */
    private final List<String> orderTypes = Arrays.asList("全部", "未推送", "不推送", "推送成功", "推送失败");
    private BaseQuickAdapter typeAdapter;
    RecyclerView recyclerView;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.ba_activity_list);
        recyclerView = (RecyclerView) findViewById(R.id.rv_type_list);
        initView();
    }

    protected void initView() {
        // The adapter is built directly on the fixed list, so no request or empty state is
        // involved.
        typeAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.ba_layout_site_item, orderTypes) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_site, item);
            }
        };
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("sendType",orderTypes.get(position));
                // `position` indexes `orderTypes` directly; the list has no header or filter that
                // could shift it.
                intent.putExtra("sendStatus",position);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(typeAdapter);
    }
    @Override
    protected void initActionBar() {
        super.initActionBar();
        setTopTitleAndLeft("推送");
    }
}
