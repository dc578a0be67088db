/*
 * Shows the advance-payment screen with five tabs, each backed by its own AdvancePayFragment in
 * one container and created only when its tab is first chosen. init builds the views and tabs and
 * registers a tab listener that routes to setTabSelection. It then selects the starting tab given
 * by position. setTabSelection hides every fragment created so far, then adds or shows the one for
 * the index and records bizyType and currentFragment. The recharge row opens another route, and
 * onRestart asks the current fragment to reload.
 */
package com.prisalin.advancepay.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.prisalin.advancepay.R;
import com.prisalin.advancepay.fragment.AdvancePayFragment;
import com.prisalin.advancepay.fragment.BaseFragment;
import com.prisalin.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : （客户门户）我的预付款
 */
public class AdvancePayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds each fragment in creation order so hideFragment can hide all of them; a fragment is
     * added to it once, on the first visit to its tab.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private AdvancePayFragment fragment1, fragment2, fragment3, fragment4, fragment5;
    private BaseFragment currentFragment;
    public ProgressBar progressBar;
    LinearLayout ll_chongzhi;
    XTabLayout tabLayout;
    /**
     * Business-type code of the selected tab: 1, 5, 8, 6 or 7 for tabs 0 to 4. It starts at 1, the
     * value for tab 0.
     */
    public int bizyType = 1;
    /**
     * Starting tab index, which stays 0 unless it is assigned from the "position" Intent extra;
     * values outside 0 to 4 select no fragment.
     */
    int position;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.advancepay_activity_advance_pay);
        tabLayout = (XTabLayout) findViewById(R.id.xTablayout);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        ll_chongzhi = (LinearLayout) findViewById(R.id.ll_chongzhi);
        ll_chongzhi.setOnClickListener(this);
        tabLayout.addTab(tabLayout.newTab().setText("普通"));
        tabLayout.addTab(tabLayout.newTab().setText("代收"));
        tabLayout.addTab(tabLayout.newTab().setText("实业"));
        tabLayout.addTab(tabLayout.newTab().setText("东普"));
        tabLayout.addTab(tabLayout.newTab().setText("项计"));
        //增加页面Tab切换监听
        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {//选中Tab
                //选中了tab的逻辑
                setTabSelection(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                //未选中Tab
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
                //再次选中Tab
            }
        });

        // The null check covers an index with no tab. setTabSelection is then also called
        // directly, so the starting fragment is shown even if select() raises no onTabSelected
        // event; a repeated call only hides and re-shows the fragment already created.
        XTabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
        setTabSelection(position);
    }


    /**
     * Example: index 3 sets bizyType to 6. On the first visit it creates fragment4 and adds it to
     * frameLayout and to the list; later visits just show it. An index outside 0 to 4 hides
     * everything and leaves currentFragment unchanged.
     */
    public void setTabSelection(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding is queued before the add or show in the same transaction, so only the chosen
        // fragment ends up visible.
        hideFragment(transaction);
        if (index == 0) {
            bizyType = 1;
            if (fragment1 == null) {
                fragment1 = AdvancePayFragment.newInstance();
                transaction.add(R.id.frameLayout, fragment1);
                fragments.add(fragment1);
            } else {
                transaction.show(fragment1);
            }
            currentFragment = fragment1;
        } else if (index == 1) {
            bizyType = 5;
            if (fragment2 == null) {
                fragment2 = AdvancePayFragment.newInstance();
                transaction.add(R.id.frameLayout, fragment2);
                fragments.add(fragment2);
            } else {
                transaction.show(fragment2);
            }
            currentFragment = fragment2;
        } else if (index == 2) {
            bizyType = 8;
            if (fragment3 == null) {
                fragment3 = AdvancePayFragment.newInstance();
                transaction.add(R.id.frameLayout, fragment3);
                fragments.add(fragment3);
            } else {
                transaction.show(fragment3);
            }
            currentFragment = fragment3;
        } else if (index == 3) {
            bizyType = 6;
            if (fragment4 == null) {
                fragment4 = AdvancePayFragment.newInstance();
                transaction.add(R.id.frameLayout, fragment4);
                fragments.add(fragment4);
            } else {
                transaction.show(fragment4);
            }
            currentFragment = fragment4;
        } else if (index == 4) {
            bizyType = 7;
            if (fragment5 == null) {
                fragment5 = AdvancePayFragment.newInstance();
                transaction.add(R.id.frameLayout, fragment5);
                fragments.add(fragment5);
            } else {
                transaction.show(fragment5);
            }
            currentFragment = fragment5;
        }
        // Commits even after the activity state has been saved, accepting that this change can be
        // lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }


    private void hideFragment(FragmentTransaction transaction) {
        for (Fragment fragment : fragments) {
            transaction.hide(fragment);
        }
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("预付款");
    }

    @Override
    public void onClick(View v) {
        // The enter and end calls bracket all click handling, so new click branches belong between
        // them.
        MethodInfo.onClickEventEnter(v, AdvancePayActivity.class);
        if (v.getId() == R.id.ll_chongzhi) {
            ARouter.getInstance().build("/advancepay/RechargeActivity").navigation();
        }
        MethodInfo.onClickEventEnd();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Relies on setTabSelection having set currentFragment, which happens in init when
        // position is 0 to 4; it reloads the visible fragment's data when the user returns.
        currentFragment.lazyLoad();
    }
}
