/*
 * Shows per-customer barcode allowance pages as tabs over a ViewPager and lets the user open a
 * distribution settings screen for the visible tab. The top-right button passes the current page
 * index to that screen and starts it with request code 110. When a result for that request comes
 * back, the fragment at the current index reloads through lazyLoad. initView must run from init
 * after setContentView, because the tab layout and pager are looked up in that layout.
 */
package com.prisalin.chqapp.activity;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.adapter.AllowancePageAdapter;
import com.prisalin.chqapp.fragment.BarcodeAllowanceFragment;

public class BarcodeAllowanceActivity extends BaseActivity {

    XTabLayout tabLayout;
    ViewPager viewPager;

    private AllowancePageAdapter adapter;

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeftAndRight("客户条码余量");
        setTopRightText("配置");
        setTopLeftText("关闭");
        mTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, BarcodeAllowanceActivity.class);
                Intent intent = new Intent(BarcodeAllowanceActivity.this, BarcodeDistributionActivity.class);
                // The settings screen receives the visible tab index under "position".
                intent.putExtra("position", viewPager.getCurrentItem());
                startActivityForResult(intent, 110);
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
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
        viewPager.setOffscreenPageLimit(0);
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter has to be
        // set on the pager first.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so the current page reloads whenever the settings screen
        // returns, whether or not anything was saved.
        if (requestCode == 110) {
            //刷新当前页面
            BarcodeAllowanceFragment fragment = (BarcodeAllowanceFragment) adapter.getItem(viewPager.getCurrentItem());
            fragment.lazyLoad();
        } else if (requestCode == 120) {
            BarcodeAllowanceFragment fragment = (BarcodeAllowanceFragment) adapter.getItem(viewPager.getCurrentItem());
            fragment.lazyLoad();
        }
    }
}
