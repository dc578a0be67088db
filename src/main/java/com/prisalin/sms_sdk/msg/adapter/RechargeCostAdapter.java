/*
 * Two-tab pager holding one recharge-history page and one deduction-history page, both created
 * with the adapter.
 */
package com.prisalin.sms_sdk.msg.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prisalin.sms_sdk.msg.fragment.CostHistoryFragment;
import com.prisalin.sms_sdk.msg.fragment.RechargeHistoryFragment;

/**
 * 充值/扣费记录页卡：0 充值记录、1 扣费记录。getItem 总是返回构造时建好的同一个页面。
 */
public class RechargeCostAdapter extends FragmentPagerAdapter {

    private final RechargeHistoryFragment rechargeFragment = new RechargeHistoryFragment();
    private final CostHistoryFragment costFragment = new CostHistoryFragment();

    public RechargeCostAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 returns the deduction page; getCount of 2 keeps the pager to
        // positions 0 and 1.
        return position == 0 ? rechargeFragment : costFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
