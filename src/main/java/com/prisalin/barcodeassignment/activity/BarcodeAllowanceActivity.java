/*
 * Shows a tabbed set of pages from AllowancePageAdapter, with the tab strip bound to the ViewPager
 * so tabs and pages switch together. The top-right action opens BarcodeDistributionActivity and
 * passes the index of the page on screen. When that screen returns under request code 110, the
 * page at the current index is told to reload. The click handler and the result handler read
 * viewPager and adapter when they run, so initView must have run by then.
 */
package com.prisalin.barcodeassignment.activity;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.prisalin.barcodeassignment.R;
import com.prisalin.barcodeassignment.adapter.AllowancePageAdapter;
import com.prisalin.barcodeassignment.fragment.BarcodeAllowanceFragment;
import com.prisalin.common.BaseActivity;

public class BarcodeAllowanceActivity extends BaseActivity {

    private AllowancePageAdapter adapter;
    XTabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeftAndRight("客户条码余量");
        setTopRightText("配置");
        mTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, BarcodeAllowanceActivity.class);
                Intent intent = new Intent(BarcodeAllowanceActivity.this, BarcodeDistributionActivity.class);
                // The receiving screen gets the index of the tab on screen, starting at 0, under
                // the key "position".
                intent.putExtra("position", viewPager.getCurrentItem());
                // Request code 110 is what onActivityResult matches to know this screen has come
                // back.
                startActivityForResult(intent, 110);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.ba_activity_barcode_allowance);
        initView();
    }

    private void initView() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        adapter = new AllowancePageAdapter(getSupportFragmentManager(), mContext);
        viewPager.setAdapter(adapter);
        // ViewPager treats an offscreen limit below 1 as 1, so the pages on each side of the
        // current one are still kept.
        viewPager.setOffscreenPageLimit(0);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110) {
            // The result code is not checked, so the current page reloads even when the screen is
            // closed without a result. The cast expects the adapter to return a
            // BarcodeAllowanceFragment at every index.
            BarcodeAllowanceFragment fragment = (BarcodeAllowanceFragment) adapter.getItem(viewPager.getCurrentItem());
            fragment.lazyLoad();
        }
    }
}
