/*
 * Shows a waybill-control header for the host OrderCtrlActivity and pages between three
 * OrderCtrlDetailFragment instances in a ViewPager that is kept in step with a RadioGroup. The
 * company name is shown, and the gap hidden, only when the manager flag is "2" and there is no
 * branch. Checking a radio button records the current page, passes the page its index, switches
 * the pager and calls that page's lazyLoad. Swiping checks the matching radio button, which runs
 * the same path, and the pager adapter draws its pages from the outer fragments list.
 */
package com.prisalin.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prisalin.express.fragment.BaseFragment;
import com.prisalin.home.R;
import com.prisalin.home.activity.OrderCtrlActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：运单管控Fragment
 */
public class OrderCtrlFragment extends BaseFragment {
    View gap;
    TextView tvCompany;
    TextView tvTotal;
    TextView tvTip;
    RadioGroup radioGroup;
    ViewPager viewPager;

    private boolean isPrepared;
    /**
     * Shared with MyPagerAdapter, which reads pages from it by index, so list order is page order.
     */
    private List<BaseFragment> fragments= new ArrayList<>();
    /**
     * The page the user is on; it is set to the first page at start and updated by the radio
     * listener.
     */
    public OrderCtrlDetailFragment currentFragment;
    public OrderCtrlDetailFragment wtCtrlFragment;
    public OrderCtrlDetailFragment allCtrlFragment;
    public OrderCtrlDetailFragment signCtrlFragment;

    private OrderCtrlActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (OrderCtrlActivity) getActivity();

        View view  = LayoutInflater.from(getActivity()).inflate(R.layout.home_fragment_order_ctrl, null);
        gap = view.findViewById(R.id.gap);
        tvCompany = view.findViewById(R.id.tv_company);
        tvTotal = view.findViewById(R.id.tv_total);
        tvTip = view.findViewById(R.id.tv_tip);
        radioGroup = view.findViewById(R.id.radio_group);
        viewPager = view.findViewById(R.id.viewPager);

        if ("2".equals(activity.isManager) && !activity.hasBranch) {
            gap.setVisibility(View.GONE);
            tvCompany.setVisibility(View.VISIBLE);
            tvCompany.setText(activity.companyName + "(" + activity.companyNo + ")");
        } else {
            gap.setVisibility(View.VISIBLE);
            tvCompany.setVisibility(View.GONE);
        }

        // The tip mentions the main office plus branches only for a manager flag of "2" with
        // branches.
        if ("2".equals(activity.isManager) && activity.hasBranch) {
            tvTip.setText("总运单量(本部+分部)");
        } else {
            tvTip.setText("总运单量");
        }

        setupViewPager(viewPager);

        // This runs before the radio listener is attached, so no page lazyLoad is triggered here.
        viewPager.setCurrentItem(0);
        currentFragment = wtCtrlFragment;
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb1, rb2 and rb3 map to pages 0, 1 and 2. The same index is passed to the page
                // through setTag before its lazyLoad runs.
                if (checkedId == R.id.rb1) {
                    currentFragment = wtCtrlFragment;
                    wtCtrlFragment.setTag(0);
                    viewPager.setCurrentItem(0);
                    wtCtrlFragment.lazyLoad();
                } else if (checkedId == R.id.rb2) {
                    currentFragment = allCtrlFragment;
                    allCtrlFragment.setTag(1);
                    viewPager.setCurrentItem(1);
                    allCtrlFragment.lazyLoad();
                } else if (checkedId == R.id.rb3) {
                    currentFragment = signCtrlFragment;
                    signCtrlFragment.setTag(2);
                    viewPager.setCurrentItem(2);
                    signCtrlFragment.lazyLoad();
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Assumes the radio group's children line up with the pages by index. Checking the
                // child fires the listener above, so a swipe also loads that page.
                radioGroup.check(radioGroup.getChildAt(position).getId());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        isPrepared = true;
        lazyLoad();
        return view;
    }

    /**
     * Creates the three pages in a fixed order (wt, all, sign); the radio mapping and the swipe
     * sync both depend on this order.
     */
    private void setupViewPager(ViewPager viewPager) {
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());

        wtCtrlFragment = OrderCtrlDetailFragment.newInstance();
        allCtrlFragment = OrderCtrlDetailFragment.newInstance();
        signCtrlFragment = OrderCtrlDetailFragment.newInstance();

        adapter.addFragment(wtCtrlFragment);
        adapter.addFragment(allCtrlFragment);
        adapter.addFragment(signCtrlFragment);
        viewPager.setAdapter(adapter);
    }

    public static OrderCtrlFragment newInstance() {
        OrderCtrlFragment fragment = new OrderCtrlFragment();
        return fragment;
    }

    /**
     * Left empty; loading is done by the page fragments, through the radio listener.
     */
    @Override
    public void lazyLoad() {

    }

    /**
     * A pager adapter backed by the outer fragments list, with one page per added fragment.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        //适配器回调此方法，以确定哪一个片段应在指定位置显示。
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        //返回项目总数
        @Override
        public int getCount() {
            return fragments.size();
        }

        //空实现，避免项目滑动时被移除
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        /**
         * Appends to the shared list, so the call order sets the page positions.
         */
        public void addFragment(BaseFragment fragment) {
            fragments.add(fragment);
        }
    }
}
