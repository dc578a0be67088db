/*
 * Hosts BarcodeDistributionFragment pages in a ViewPager with linked tabs, opening at the
 * "position" Intent extra. prePage tracks the page being left, so setStatus is called on it
 * whenever another page is selected, and on the current page when the activity is destroyed. Both
 * finish and onDestroy set result code 110 for the caller.
 */
package com.prisalin.chqapp.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.adapter.DistributionPageAdapter;
import com.prisalin.chqapp.fragment.BarcodeDistributionFragment;
import com.prisalin.chqapp.utils.UIUtils;

public class BarcodeDistributionActivity extends BaseActivity {
    XTabLayout tabLayout;
    ViewPager viewPager;
    private int prePage = 0;
    private DistributionPageAdapter adapter;

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("余量展示客户配置");
        setTopLeftText("完成");
        setTopLeftTextColor(UIUtils.getColor(R.color.common_gray_2));
        if (mTopLeftImage != null) {
            mTopLeftImage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.ba_activity_barcode_distribution);

        initView();
    }

    private void initView() {
        int position = getIntent().getIntExtra("position", 0);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        adapter = new DistributionPageAdapter(getSupportFragmentManager(), mContext);
        viewPager.setAdapter(adapter);
        // ViewPager raises limits below 1 to 1, so neighbouring pages are still kept.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setCurrentItem(position);
        // prePage is read back from the pager after setCurrentItem so it matches the page actually
        // shown.
        prePage = viewPager.getCurrentItem();
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // prePage still holds the page being left here. For example, moving from page 0 to
                // page 2 calls setStatus on page 0 and then sets prePage to 2.
                BarcodeDistributionFragment fragment = (BarcodeDistributionFragment) adapter.getItem(prePage);
                fragment.setStatus();
                prePage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void finish() {
        // Result 110 is set before finishing so the calling screen receives it.
        setResult(110);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The page still on screen never had a page change, so it gets its setStatus call here.
        BarcodeDistributionFragment fragment = (BarcodeDistributionFragment) adapter.getItem(viewPager.getCurrentItem());
        fragment.setStatus();
        setResult(110);
        super.onDestroy();
    }

}
