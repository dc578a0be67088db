/*
 * Backs a four-tab pager. The page count and the titles come from mTitle. Each page is a
 * BarcodeDistributionFragment made for its tab index, and it is created at most once per index for
 * this adapter.
 */
package com.prisalin.barcodeassignment.adapter;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prisalin.barcodeassignment.fragment.BarcodeDistributionFragment;

public class DistributionPageAdapter extends FragmentPagerAdapter {

    /**
     * Caches fragments by position, so repeated getItem calls for the same index return the same
     * instance.
     */
    private SparseArray<Fragment> mList = new SparseArray<>();

    private final String[] mTitle = {"菜鸟", "京东", "拼多多", "白马"};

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

    @Override
    public CharSequence getPageTitle(int position) {
        // position must be between 0 and 3, or the array lookup throws.
        return mTitle[position];
    }


}
