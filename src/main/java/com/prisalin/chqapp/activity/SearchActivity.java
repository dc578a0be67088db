/*
 * Runs a search screen with a text field, a scan button and four tabbed pages, where a radio group
 * and a ViewPager keep each other's selection in step. Every text change is copied into code.
 * Pressing the right button calls lazyLoad with the checked radio button's id. For the first tab
 * that opens a web page for the entered number and saves the number; for the other tabs it asks
 * that tab's fragment to load or refresh. The scan button asks for camera permission and then
 * routes to a capture screen.
 */
package com.prisalin.chqapp.activity;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.socks.library.KLog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.fragment.ExpressFragment;
import com.prisalin.chqapp.fragment.NoticeFragment;
import com.prisalin.chqapp.fragment.WebFragment;
import com.prisalin.chqapp.utils.KeyBoardUtils;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    RadioGroup radioGroup;
    ViewPager viewPager;
    public ClearEditText clearEditText;
    LinearLayout llStatusBar;

    private NoticeFragment noticeFragment;
    private ExpressFragment logisticsFragment;
    private WebFragment webFragment1;
    private WebFragment webFragment2;
    /**
     * Latest text from the field, kept current by onPhoneChanged; while it is empty, a first-tab
     * search does nothing.
     */
    private String code = "";
    //需要申请的权限
    private static final String[] needPermissions = {
            Manifest.permission.CAMERA
    };

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.biz_launcher_activity_search);
        llStatusBar = findViewById(R.id.ll_status_bar);
        setCustomStatusBar(llStatusBar, UIUtils.getColor(R.color.common_white));

        clearEditText = findViewById(R.id.clearEditText);
        // Keeps code in step with every edit so lazyLoad can read it without querying the view;
        // touches are ignored.
        clearEditText.setOnMobileEditChange(new ClearEditText.OnMobileEditChange() {
            @Override
            public void onTouched() {

            }

            @Override
            public void onPhoneChanged(String string) {
                code = string;
            }
        });
        LinearLayout left = findViewById(R.id.left);
        left.setOnClickListener(this);
        LinearLayout llScan = findViewById(R.id.ll_scan);
        llScan.setOnClickListener(this);
        LinearLayout right = findViewById(R.id.right);
        right.setOnClickListener(this);
        radioGroup = findViewById(R.id.radio_group);
        viewPager = findViewById(R.id.view_pager);
        // The adapter must be in place before the page listeners and setCurrentItem below are
        // attached.
        setupViewPager(viewPager);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps rb1..rb4 to pages 0..3, which matches the order setupViewPager adds the
                // fragments; any other id moves no page but is still tracked.
                if (checkedId == R.id.rb1) {
                    viewPager.setCurrentItem(0);
                } else if (checkedId == R.id.rb2) {
                    viewPager.setCurrentItem(1);
                } else if (checkedId == R.id.rb3) {
                    viewPager.setCurrentItem(2);
                } else if (checkedId == R.id.rb4) {
                    viewPager.setCurrentItem(3);
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Hides the keyboard as soon as any swipe starts, so the field loses its keyboard
                // when the user changes tabs by gesture.
                if (clearEditText != null) {
                    KeyBoardUtils.hideKeyboard(clearEditText);
                }
            }

            @Override
            public void onPageSelected(int position) {
                KLog.i("SearchActivity", "onPageSelected=" + position);
                // Uses the page index as a child index, so the group's direct children must be the
                // four radio buttons in page order; checking one fires onCheckedChanged, which
                // sets the same page again.
                RadioButton rb = (RadioButton) radioGroup.getChildAt(position);
                rb.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * After the activity is recreated, the fragment manager may already hold the four pages, so
     * existing ones are reused by tag and only missing ones are created; this keeps the fields
     * pointing at the fragments actually shown.
     */
    private void setupViewPager(ViewPager viewPager) {
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        Fragment page = findPage(viewPager, 0);
        logisticsFragment = page instanceof ExpressFragment ? (ExpressFragment) page : ExpressFragment.newInstance();
        page = findPage(viewPager, 1);
        noticeFragment = page instanceof NoticeFragment ? (NoticeFragment) page : NoticeFragment.newInstance();
        page = findPage(viewPager, 2);
        webFragment1 = page instanceof WebFragment ? (WebFragment) page : WebFragment.newInstance();
        page = findPage(viewPager, 3);
        webFragment2 = page instanceof WebFragment ? (WebFragment) page : WebFragment.newInstance();

        // The two web pages share one class and are told apart only by these indices, 2 and 3.
        webFragment1.setPosition(2);
        webFragment2.setPosition(3);

        // The order of these calls fixes each fragment's page index, which the radio mapping and
        // findPage both rely on.
        adapter.addFragment(logisticsFragment);
        adapter.addFragment(noticeFragment);
        adapter.addFragment(webFragment1);
        adapter.addFragment(webFragment2);
        viewPager.setAdapter(adapter);
    }

    private Fragment findPage(ViewPager viewPager, int position) {
        // Builds the tag FragmentPagerAdapter gives each page, container id plus item id (the
        // position by default): for example, pager id 7 and position 2 give
        // "android:switcher:7:2". Returns null when no such fragment exists.
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + position);
    }

    @Override
    public void onScanPressed() {
        super.onScanPressed();
        // On grant, opens the capture screen with scanType 0. On denial, only a permanent denial
        // shows a toast listing the permissions and opens the app's permission settings; an
        // ordinary denial does nothing.
        AndPermission.with(mContext)
                .permission(needPermissions)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ARouter.getInstance().build("/chqapp/CaptureActivity").withInt("scanType", 0).navigation();
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                            // 用户拒绝权限，并选择了拒绝后不再提示。
                            UIUtils.showToastSafeLong("请授予以下的权限：\n" + Permission.transformText(mContext, permissions));
                            // 跳转到设置页手动开启权限
                            AndPermission.permissionSetting(mContext).execute();
                        }
                    }
                })
                .start();
    }

    /**
     * Fragment list adapter; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is
     * resumed, while the others stay at most started.
     */
    public static class MyPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragment = new ArrayList<>();

        public MyPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        public void addFragment(Fragment fragment) {
            mFragment.add(fragment);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragment.get(position);
        }

        @Override
        public int getCount() {
            return mFragment.size();
        }

        /**
         * Leaving this empty and not calling super keeps off-screen pages attached, so all four
         * fragments keep their views and state.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不销毁页面，保留已创建的Fragment
        }
    }

    //懒加载
    private void lazyLoad(int position) {
        // Receives a radio button id, not a page index, because onClick passes
        // getCheckedRadioButtonId().
        if (position == R.id.rb1) {
            if (!StringUtils.isEmpty(code)) {
                logisticsFragment.lazyLoad();
                // A code starting with "9", such as "9123", opens the large-package page titled
                // 大包查询; any other code opens the tracking index page titled 快递查询. Either way the
                // code is appended as shipId.
                if (code.startsWith("9")) {
                    String httpUrl = "http://express-test.example:35529/online/dzg_h5/express.html#/logistics/bigbag?shipId=" + code;
                    String httpsUrl = "https://express.example:9527/online/dzg_h5/express.html#/logistics/bigbag?shipId=" + code;
                    String url = httpUrl;
                    // Only the PRO environment uses the https address; every other environment
                    // uses the test http address.
                    if (ConfigReader.envFlag == ConfigReader.environment.PRO) {
                        url = httpsUrl;
                    }
                    ARouter.getInstance().build("/chqapp/WebViewTitleActivity").withString("url", url).withString("title", "大包查询").navigation();
                } else {
                    String httpUrl = "http://express-test.example:35529/online/dzg_h5/express.html#/logistics/index?shipId=" + code;
                    String httpsUrl = "https://express.example:9527/online/dzg_h5/express.html#/logistics/index?shipId=" + code;
                    String url = httpUrl;
                    if (ConfigReader.envFlag == ConfigReader.environment.PRO) {
                        url = httpsUrl;
                    }
                    ARouter.getInstance().build("/chqapp/WebViewTitleActivity").withString("url", url).withString("title", "快递查询").navigation();
                }
                // Stores the code only after a non-empty first-tab search.
                SPController.getInstance().putSearchCode(code);
            }
        } else if (position == R.id.rb2) {
            noticeFragment.lazyLoad();
        } else if (position == R.id.rb3) {
            // The web tabs read the field directly rather than code, so they refresh even when the
            // text is empty.
            webFragment1.refreshData(clearEditText.getText().toString());
        } else if (position == R.id.rb4) {
            webFragment2.refreshData(clearEditText.getText().toString());
        }
    }

    @Override
    public void onClick(View view) {
        // The monitoring enter and end calls bracket all of the click handling; click tracking
        // runs afterwards.
        MethodInfo.onClickEventEnter(view, this);
        if (view.getId() == R.id.left) {
            if (clearEditText != null) {
                KeyBoardUtils.hideKeyboard(clearEditText);
            }
            finish();
        } else if (view.getId() == R.id.ll_scan) {
            onScanPressed();
        } else if (view.getId() == R.id.right) {
            // Runs the search for the checked tab first, then hides the keyboard.
            lazyLoad(radioGroup.getCheckedRadioButtonId());
            if (clearEditText != null) {
                KeyBoardUtils.hideKeyboard(clearEditText);
            }
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
