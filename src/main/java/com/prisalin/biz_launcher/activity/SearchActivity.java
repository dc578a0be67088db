/*
 * Search screen built from a text field, a four-button radio group and a four-page ViewPager. The
 * field's text is copied into code on every change. The radio group and the pager drive each
 * other, so the radio children must be in the same order as the pages. The scan button asks for
 * camera permission before opening the capture screen, and the search button sends the current
 * input to whichever page is checked. setupViewPager creates or recovers the four fragments and
 * installs the adapter before init attaches the listeners and selects page 0.
 */
package com.prisalin.biz_launcher.activity;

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
import com.bonree.agent.android.engine.external.MethodInfo;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.fragment.ExpressFragment;
import com.prisalin.biz_launcher.fragment.NoticeFragment;
import com.prisalin.biz_launcher.fragment.WebFragment;
import com.prisalin.common.utils.KeyBoardUtils;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.common.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 查单位置
 */
public class SearchActivity extends com.prisalin.common.BaseActivity implements View.OnClickListener {

    LinearLayout llStatusBar;
    public ClearEditText clearEditText;
    RadioGroup radioGroup;
    ViewPager viewPager;
    private ExpressFragment logisticsFragment;
    private NoticeFragment noticeFragment;
    private WebFragment webFragment1;
    private WebFragment webFragment2;
    /**
     * Latest text reported by ClearEditText's onPhoneChanged; it starts empty, so the rb1 search
     * branch does nothing until the user has typed.
     */
    private String code = "";
    private static final String[] needPermissions = new String[]{"android.permission.CAMERA"};

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.biz_launcher_activity_search);
        llStatusBar = findViewById(R.id.ll_status_bar);
        setCustomStatusBar(llStatusBar, UIUtils.getColor(R.color.common_white));
        clearEditText = findViewById(R.id.clearEditText);
        clearEditText.setOnMobileEditChange(new ClearEditText.OnMobileEditChange() {
            @Override
            public void onTouched() {

            }

            @Override
            public void onPhoneChanged(String phone) {
                // Keeps code in step with the field, because lazyLoad reads this copy rather than
                // the field for the first page.
                code = phone;
            }
        });
        findViewById(R.id.left).setOnClickListener(this);
        findViewById(R.id.ll_scan).setOnClickListener(this);
        findViewById(R.id.right).setOnClickListener(this);
        radioGroup = findViewById(R.id.radio_group);
        viewPager = findViewById(R.id.view_pager);
        // Must run before setCurrentItem(0) below, because that is where the adapter gets
        // installed.
        setupViewPager(viewPager);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each radio id to a page index, so rb1 to rb4 must stay in the same order as
                // the fragments added in setupViewPager.
                if (checkedId == R.id.rb1) {
                    viewPager.setCurrentItem(0);
                } else if (checkedId == R.id.rb2) {
                    viewPager.setCurrentItem(1);
                } else if (checkedId == R.id.rb3) {
                    viewPager.setCurrentItem(2);
                } else if (checkedId == R.id.rb4) {
                    viewPager.setCurrentItem(3);
                }
            }
        });

        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Hides the keyboard as soon as any swipe starts, not only when the swipe ends on
                // a new page.
                if (null != clearEditText) {
                    KeyBoardUtils.hideKeyboard(clearEditText);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Uses the page index as a child index of the radio group, so the group must hold
                // exactly the four RadioButtons in order; checking one fires onCheckedChanged,
                // which asks for the page the pager already shows.
                KLog.i("zjj", "onPageSelected=" + position);
                ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupViewPager(ViewPager viewPager) {
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());

        // After recreation the pager reuses the fragments restored by the fragment manager.
        Fragment page = findPage(viewPager, 0);
        // If the fragment found under the tag is not of the expected type, or nothing is found
        // (first launch returns null), a new instance is created instead.
        logisticsFragment = page instanceof ExpressFragment ? (ExpressFragment) page : ExpressFragment.newInstance();
        page = findPage(viewPager, 1);
        noticeFragment = page instanceof NoticeFragment ? (NoticeFragment) page : NoticeFragment.newInstance();
        page = findPage(viewPager, 2);
        webFragment1 = page instanceof WebFragment ? (WebFragment) page : WebFragment.newInstance();
        page = findPage(viewPager, 3);
        webFragment2 = page instanceof WebFragment ? (WebFragment) page : WebFragment.newInstance();

        // Both web pages share one class, so each is told its own index.
        webFragment1.setPosition(2);
        webFragment2.setPosition(3);
        // The order of these calls sets each fragment's page index and must match the rb1 to rb4
        // mapping.
        adapter.addFragment(logisticsFragment);
        adapter.addFragment(noticeFragment);
        adapter.addFragment(webFragment1);
        adapter.addFragment(webFragment2);

        viewPager.setAdapter(adapter);
    }

    /**
     * Rebuilds the tag FragmentPagerAdapter gives a page, which is based on the item id (by
     * default the position); for position 2 this is "android:switcher:" plus the pager id plus
     * ":2".
     */
    private Fragment findPage(ViewPager viewPager, int position) {
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + position);
    }

    @Override
    public void onScanPressed() {
        super.onScanPressed();
        // Navigation happens only when the camera permission is granted; otherwise the user is
        // sent a prompt to enable it in settings.
        new RxPermissions(this)
                .request(needPermissions)
                .subscribe(granted -> {
                    if (granted) {
                        ARouter.getInstance()
                                .build("/express/CaptureActivity")
                                .withInt("scanType", 0)
                                .navigation();
                    } else {
                        // At least one permission is denied
                        UIUtils.requestPermissionSet(mContext, "抱歉，拒绝权限将无法使用扫描功能，请到设置中开启相机权限");
                    }
                });


    }

    private void lazyLoad(int checkedId) {
        if (checkedId == R.id.rb1) {
            if (!StringUtils.isEmpty(code)) {
                SPController.getInstance().putSearchCode(code);

                // Removes any earlier copy of the code from the page's history, then caps it: with
                // 10 entries, index 9 is dropped and the new code goes to index 0, leaving 10. If
                // codes is null, the history is skipped, but the page still reloads and the query
                // screen still opens.
                SPController.getInstance().removeRepeatCode(code, logisticsFragment.codes);
                if (logisticsFragment.codes != null) {
                    if (logisticsFragment.codes.size() >= 10) {
                        logisticsFragment.codes.remove(9);
                    }
                    logisticsFragment.codes.add(0, code);
                }
                logisticsFragment.lazyLoad();
                ARouter.getInstance()
                        .build("/express/OrderQueryActivity")
                        .withString("code", code)
                        .navigation();
            }
        } else if (checkedId == R.id.rb2) {
            noticeFragment.lazyLoad();
        } else if (checkedId == R.id.rb3) {
            // The web pages get the field's current text directly, not the code copy.
            webFragment1.refreshData(clearEditText.getText().toString());
        } else if (checkedId == R.id.rb4) {
            webFragment2.refreshData(clearEditText.getText().toString());
        }
    }

    @Override
    public void onClick(View v) {
        // Each click is bracketed by MethodInfo enter and end calls, so every branch must fall
        // through to the end call.
        MethodInfo.onClickEventEnter(v, SearchActivity.class);
        if (v.getId() == R.id.left) {
            finish();
        } else if (v.getId() == R.id.ll_scan) {
            onScanPressed();
        } else if (v.getId() == R.id.right) {
            // Searches on whichever page is checked; if no button is checked, the id is -1 and
            // lazyLoad matches no branch.
            lazyLoad(radioGroup.getCheckedRadioButtonId());

            if (null != clearEditText) {
                KeyBoardUtils.hideKeyboard(clearEditText);
            }
        }
        MethodInfo.onClickEventEnd();
    }

    public static class MyPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragment = new ArrayList<>();

        public MyPagerAdapter(FragmentManager fm) {
            // With this behaviour only the page on screen reaches the resumed state; neighbouring
            // pages stay started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        public void addFragment(Fragment fragment) {
            mFragment.add(fragment);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances set up in setupViewPager; the base adapter asks for these only
            // when no fragment with the page's tag already exists.
            return mFragment.get(position);
        }

        @Override
        public int getCount() {
            return mFragment.size();
        }

        /**
         * Because super is not called, the pager never detaches a page's fragment, so the
         * activity's four fragment fields keep pointing at attached instances.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Fragments are kept alive; nothing is destroyed here
        }
    }

}
