/*
 * Pager of MsgReplyListFragment pages, one for each entry in titles and each made with its index,
 * so titles fixes both the page count and the tab labels. instantiateItem keeps the array in step
 * with the fragments the FragmentManager actually attaches.
 */
package com.prisalin.sms_sdk.msg.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prisalin.sms_sdk.msg.fragment.MsgReplyListFragment;

/**
 * 回复列表页卡：0 未读回复、1 全部回复。getItem 总是返回构造时建好的同一个页面。
 */
public class ReplyPageAdapter extends FragmentPagerAdapter {

    private final String[] titles = {"未读", "全部"};
    /**
     * Sized from titles, so adding a title adds a page.
     */
    private final MsgReplyListFragment[] fragments = new MsgReplyListFragment[titles.length];

    public ReplyPageAdapter(FragmentManager fm) {
        super(fm);
        for (int i = 0; i < titles.length; i++) {
            fragments[i] = MsgReplyListFragment.getInstance(i);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof MsgReplyListFragment) {
            // Keeps the array pointing at the attached fragment, for example the restored one
            // after a configuration change, so getItem returns the page that is on screen.
            fragments[position] = (MsgReplyListFragment) item;
        }
        return item;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
