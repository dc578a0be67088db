/*
 * Pager adapter over three HistoryPageFragment tabs, each made in the constructor with its page
 * index. instantiateItem writes back the fragment the FragmentManager really attaches, so after a
 * restore getItem returns the live pages and not the unattached ones made in the constructor.
 */
package com.prisalin.sms_sdk.msg.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prisalin.sms_sdk.msg.fragment.HistoryPageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送记录页卡：0 短信记录、1 语音记录、2 定时短信。
 * 页面在构造时建好，getItem 总是返回同一个实例，页面所在的 Activity 依赖这一点把搜索转给当前页。
 */
public class HistoryPageAdapter extends FragmentPagerAdapter {

    public static final int PAGE_SMS = 0;
    public static final int PAGE_VOICE = 1;
    public static final int PAGE_TIMER = 2;

    private final List<HistoryPageFragment> fragments = new ArrayList<>();

    public HistoryPageAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(HistoryPageFragment.getInstance(PAGE_SMS));
        fragments.add(HistoryPageFragment.getInstance(PAGE_VOICE));
        fragments.add(HistoryPageFragment.getInstance(PAGE_TIMER));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof HistoryPageFragment) {
            // Without this swap, a fragment restored by the FragmentManager would differ from the
            // one getItem returns, and calls made through the list would reach a page that is not
            // on screen.
            fragments.set(position, (HistoryPageFragment) item);
        }
        return item;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
