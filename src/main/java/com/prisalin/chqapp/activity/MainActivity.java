/*
 * Builds the home screen from a bottom tab bar and a pager. It picks one of two tab/pager pairs
 * from the current user's lb value and hides the other pair. setTabs fills the chosen pair: the
 * pager gets a fragment adapter, each tab gets an inflated custom view, and selecting a tab moves
 * the pager. init also starts RhApplication with the current user's token, codes and phone, so a
 * current user must be stored before this screen opens. Back needs two presses within two seconds,
 * and activity results are passed on to the fragments.
 */
package com.prisalin.chqapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.fragment.HomeFragment;
import com.prisalin.chqapp.fragment.MineFragment;
import com.prisalin.chqapp.fragment.MoreFragment;
import com.prisalin.chqapp.fragment.WorkFragment;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.view.NoSlidingViewPager;
import com.prisalin.sms_sdk.msg.base.RhApplication;

/**
 * 首页：底部 tab + 不可滑动的 ViewPager。lb 为 "7" 的账号用第二组 tab（tabLayout2/viewPager2），
 * 其他账号用第一组（tabLayout1/viewPager1）；H5 的 tabSelect 和隐藏 tab 栏经由这些公开字段。
 */
@Route(path = "/chqapp/Home")
public class MainActivity extends BaseActivity {
    public XTabLayout tabLayout1;
    public XTabLayout tabLayout2;
    public NoSlidingViewPager viewPager1;
    public NoSlidingViewPager viewPager2;
    public LinearLayout llTabbar;
    private long exitTime = 0;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.biz_launcher_activity_main);
        llTabbar = findViewById(R.id.ll_tabbar);
        tabLayout1 = findViewById(R.id.tabLayout1);
        tabLayout2 = findViewById(R.id.tabLayout2);
        viewPager1 = findViewById(R.id.viewPager1);
        viewPager2 = findViewById(R.id.viewPager2);
        findViewById(R.id.iv_hello_boss).setOnClickListener(v -> ARouter.getInstance().build("/home/HelloBossActivity").navigation());

        // Example: lb "7" gives the two-tab set on tabLayout2/viewPager2; any other value,
        // including null, gives the four-tab set on the first pair.
        boolean grid = "7".equals(SPController.getInstance().getCurrentUser().getLb());
        if (grid) {
            setTabs(tabLayout2, viewPager2, new String[]{"首页", "我的"},
                    new int[]{R.drawable.biz_launcher_selector_tab_home, R.drawable.biz_launcher_selector_tab_mine},
                    new Fragment[]{new HomeFragment(), new MineFragment()});
        } else {
            setTabs(tabLayout1, viewPager1, new String[]{"首页", "待办", "公告", "我的"},
                    new int[]{R.drawable.biz_launcher_selector_tab_home, R.drawable.biz_launcher_selector_tab_work,
                            R.drawable.biz_launcher_selector_tab_work, R.drawable.biz_launcher_selector_tab_mine},
                    new Fragment[]{new HomeFragment(), new MoreFragment(), new WorkFragment(), new MineFragment()});
        }
        (grid ? tabLayout1 : tabLayout2).setVisibility(View.GONE);
        (grid ? viewPager1 : viewPager2).setVisibility(View.GONE);

        // The key argument is one of two fixed strings picked by ConfigReader.envFlag, and the
        // environment name is passed as text. The phone is passed as both of the last two
        // arguments.
        RhApplication.init(getApplication(), "dzg", SPController.getInstance().getCurrentUser().getToken(),
                ConfigReader.getConfig("appid"), ConfigReader.envFlag == ConfigReader.environment.PRO ? "U2FsdGVkX18RttNK4a3ZDf03vaPtSog4XvE=" : "GaG6kBHmAOL7yA==",
                ConfigReader.envFlag.toString(), SPController.getInstance().getCurrentUser().getEmpCode(), SPController.getInstance().getCurrentUser().getCpCode(), SPController.getInstance().getCurrentUser().getPhone(),
                SPController.getInstance().getCurrentUser().getPhone());
    }

    private void setTabs(XTabLayout tabLayout, NoSlidingViewPager viewPager, String[] titles, int[] imgs, Fragment[] fragments) {
        // The offscreen limit equals the page count, so pages stay created once built. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the shown page is resumed.
        viewPager.setOffscreenPageLimit(fragments.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // titles, imgs and fragments are indexed together and must have equal lengths; tab
                // i shows fragments[i].
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        for (int i = 0; i < titles.length; i++) {
            View tabView = getLayoutInflater().inflate(R.layout.biz_launcher_layout_tab_item, null);
            ((TextView) tabView.findViewById(R.id.tv_des)).setText(titles[i]);
            ((ImageView) tabView.findViewById(R.id.iv_top)).setImageResource(imgs[i]);
            XTabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(tabView);
            // Passing i == 0 selects the first tab as it is added.
            tabLayout.addTab(tab, i == 0);
        }
        // Only tab-to-pager is wired: a tab selection sets the pager's current item, and nothing
        // here moves the tabs from the pager.
        tabLayout.addOnTabSelectedListener(new XTabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    public void onBackPressed() {
        // exitTime starts at 0, so the first press always shows the toast. Example: a second press
        // 1500 ms later finishes; one 2500 ms later shows the toast again and restarts the window.
        if (System.currentTimeMillis() - exitTime > 2000) {
            showToast("再按一次退出应用");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    /** A tab page's module (scan, album, camera) starts its screen from this activity: the pages take the result. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each fragment in the manager receives every result, so a fragment has to check
        // requestCode itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
