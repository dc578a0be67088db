/*
 * Hosts a two-page ViewPager, with traffic first and service quality second, and keeps it in sync
 * with a two-button RadioGroup. init fills the public gs and isManager fields from the current
 * user before setting up the pager, so the fragments can read them from the activity. Swiping
 * checks the matching radio button, and checking a button moves the pager. The two listeners
 * trigger each other, but re-checking a checked button or selecting the current page fires no
 * further callback, so the loop stops after one round.
 */
package com.prisalin.home.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.databinding.HomeActivityCockpitBinding;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.home.R;
import com.prisalin.home.fragment.ServiceFragment;
import com.prisalin.home.fragment.TrafficFragment;

import java.util.List;

/**
 * 思维数据平台控制台（网点驾驶舱）：业务量（TrafficFragment）与服务质量（ServiceFragment）两页。
 * 子页面从这里读取当前网点 gs、是否站长 isManager 与饼图颜色 colors。
 */
public class CockpitActivity extends BaseActivity {

    /** 当前网点编码 */
    public String gs;
    /** 是否是站长  1:否  2:是 */
    public String isManager;
    /** 饼图按扇区序号取色 */
    public List<Integer> colors = BranchCockpitActivity.PIE_COLORS;

    private HomeActivityCockpitBinding binding;

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("网点驾驶舱");
    }

    @Override
    protected void init() {
        super.init();
        binding = HomeActivityCockpitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        gs = SPController.getInstance().getCurrentUser().getCpCode();
        isManager = SPController.getInstance().getCurrentUser().getLb();
        // 第一页业务量，第二页服务质量；FragmentPagerAdapter 自己保留已建的页面
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives ServiceFragment; getCount of 2 keeps positions
                // to 0 and 1.
                return position == 0 ? TrafficFragment.newInstance() : ServiceFragment.newInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                (position == 0 ? binding.rb1 : binding.rb2).setChecked(true);
            }
        });
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) ->
                binding.viewPager.setCurrentItem(checkedId == R.id.rb1 ? 0 : 1));
        // Checking rb1 runs the group listener, which asks for page 0; the pager is already on
        // page 0, so nothing moves.
        binding.rb1.setChecked(true);
    }
}
