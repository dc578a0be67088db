/*
 * Pager adapter with one InsideWorkListFragment per category. Page count and tab titles come from
 * the work_cat_name array, and the page index is passed to each fragment, which uses it to pick
 * its category id.
 */
package com.prisalin.work.adapter;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prisalin.work.R;
import com.prisalin.work.fragment.InsideWorkListFragment;

import java.util.Arrays;
import java.util.List;

public class WorkListPageAdapter extends FragmentPagerAdapter {

    private final List<String> mTitle;
    private SparseArray<Fragment> mList = new SparseArray<>();

    public WorkListPageAdapter(FragmentManager manager, Context context) {
        super(manager);
        mTitle = Arrays.asList(context.getResources().getStringArray(R.array.work_cat_name));
    }

    @Override
    public Fragment getItem(int position) {
        // Fragments are cached by position, so repeated calls for the same page return the same
        // instance instead of building a new one.
        Fragment fragment = mList.get(position);
        if (fragment == null) {
            fragment = InsideWorkListFragment.getInstance(position);
            mList.put(position,fragment);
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
