/*
 * Supplies six pager pages, one BarcodeAllowanceFragment per title in mTitle, creating each
 * fragment on first request and reusing it afterwards from a cache keyed by position.
 */
package com.prisalin.chqapp.adapter;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prisalin.chqapp.fragment.BarcodeAllowanceFragment;

public class AllowancePageAdapter extends FragmentPagerAdapter {
    /**
     * Fragments stay cached for the adapter's lifetime.
     */
    private SparseArray<Fragment> mList = new SparseArray<>();
    private final String[] mTitle = new String[]{"菜鸟", "京东", "拼多多", "抖音", "快手", "白马"};

    public AllowancePageAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = mList.get(position);
        if (fragment == null) {
            // The page position is passed to getInstance, so position 2 gets getInstance(2) under
            // the third title.
            fragment = BarcodeAllowanceFragment.getInstance(position);
            mList.put(position,fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // getPageTitle indexes the same array, so positions 0 to 5 are the valid range.
        return mTitle.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle[position];
    }
}
