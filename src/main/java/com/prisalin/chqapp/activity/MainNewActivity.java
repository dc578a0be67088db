/*
 * An alternate home screen with the same four tabs as MainActivity, but a FragmentTabView switches
 * the pages instead of a pager. init binds the layout, sets a white custom status bar and hands
 * the fragments to the tab view. It then adds custom tab views whose selection sets the current
 * tab. Back needs two presses within two seconds.
 */
package com.prisalin.chqapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.databinding.BizLauncherActivityMainNewBinding;
import com.prisalin.chqapp.fragment.HomeFragment;
import com.prisalin.chqapp.fragment.MineFragment;
import com.prisalin.chqapp.fragment.MoreFragment;
import com.prisalin.chqapp.fragment.WorkFragment;
import com.prisalin.chqapp.utils.UIUtils;

/**
 * 备用首页（/chqapp/MainActivityBackup）：底部 tab 切换 FragmentTabView 里的页面（首页、待办、公告、我的）。
 */
public class MainNewActivity extends BaseActivity {

    private BizLauncherActivityMainNewBinding binding;
    private long exitTime = 0;

    @Override
    protected void init() {
        super.init();
        // 和其它页面一样经由 BaseActivity 的外壳布局加载，再绑定其中的视图
        setContentView(R.layout.biz_launcher_activity_main_new);
        // When the shell layout has set mContentView, the page is its first child; otherwise the
        // first child of the window's content view is bound.
        binding = BizLauncherActivityMainNewBinding.bind(mContentView != null
                ? mContentView.getChildAt(0)
                : ((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        setCustomStatusBar(binding.llStatusBar, UIUtils.getColor(R.color.common_white));
        binding.ivHelloBoss.setOnClickListener(v -> ARouter.getInstance().build("/home/HelloBossActivity").navigation());

        String[] titles = {"首页", "待办", "公告", "我的"};
        int[] imgs = {R.drawable.biz_launcher_selector_tab_home, R.drawable.biz_launcher_selector_tab_work,
                R.drawable.biz_launcher_selector_tab_work, R.drawable.biz_launcher_selector_tab_mine};
        Fragment[] fragments = {new HomeFragment(), new MoreFragment(), new WorkFragment(), new MineFragment()};
        // Fragments are in the same order as titles and imgs, so tab position i maps to
        // fragments[i].
        binding.fragmentTabView.setup(getSupportFragmentManager(), fragments);

        XTabLayout tabLayout = binding.tabLayout1;
        for (int i = 0; i < titles.length; i++) {
            View tabView = getLayoutInflater().inflate(R.layout.biz_launcher_layout_tab_item, null);
            ((TextView) tabView.findViewById(R.id.tv_des)).setText(titles[i]);
            ((ImageView) tabView.findViewById(R.id.iv_top)).setImageResource(imgs[i]);
            XTabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(tabView);
            tabLayout.addTab(tab, i == 0);
        }
        // The listener is attached after all tabs are added, so the initial selection of tab 0
        // does not reach it.
        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The tab position is passed straight through as the page index.
                binding.fragmentTabView.setCurrentTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The first press shows the toast and records the time; a second press within 2000 ms
        // finishes the activity.
        if (System.currentTimeMillis() - exitTime > 2000) {
            showToast("再按一次退出应用");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }
}
