/*
 * Supplies one InsideWorkListFragment per title in the work_cat_name string array, so both the
 * page count and the page titles come from that array. Each fragment is built on the first request
 * for its position and cached in a SparseArray. Later getItem calls for the same position return
 * that same instance.
 */
package com.prisalin.chqapp.adapter;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prisalin.chqapp.R;
import com.prisalin.chqapp.fragment.InsideWorkListFragment;

import java.util.Arrays;
import java.util.List;

public class WorkListPageAdapter extends FragmentPagerAdapter {
    private final List<String> mTitle;
    /**
     * Position-to-fragment cache, filled lazily by getItem.
     */
    private SparseArray<Fragment> mList = new SparseArray<>();

    public WorkListPageAdapter(FragmentManager fm, Context context) {
        super(fm);
        mTitle = Arrays.asList(context.getResources().getStringArray(R.array.work_cat_name));
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = mList.get(position);
        if (fragment == null) {
            fragment = InsideWorkListFragment.getInstance(position);
            mList.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mTitle.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position);
    }
}
