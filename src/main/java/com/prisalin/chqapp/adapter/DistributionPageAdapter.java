/*
 * Supplies the barcode distribution pages to a ViewPager, one per fixed title. Each fragment is
 * created on first request through BarcodeDistributionFragment.getInstance with its position, and
 * is then cached by position.
 */
package com.prisalin.chqapp.adapter;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prisalin.chqapp.fragment.BarcodeDistributionFragment;

public class DistributionPageAdapter extends FragmentPagerAdapter {

    private SparseArray<Fragment> mList = new SparseArray<>(); //按位置缓存已创建的 Fragment

    /**
     * The array length sets the page count, so adding a title adds a page. getPageTitle indexes
     * this array directly.
     */
    private final String[] mTitle = {"菜鸟", "京东", "拼多多", "抖音", "快手", "白马"};

    public DistributionPageAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = mList.get(position);
        if (fragment == null) {
            fragment = BarcodeDistributionFragment.getInstance(position);
            mList.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mTitle.length;
    }


    /**
     * 设置页面标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle[position];
    }
}
