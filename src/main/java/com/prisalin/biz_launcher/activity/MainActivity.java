/*
 * Hosts the launcher's three-tab shell. init sets up the status bar and tabs, then wires the tab
 * listener so that each selection swaps the visible fragment and recolours the status bar. It also
 * registers a foreground listener, shows the first tab, runs a version check in production only,
 * and starts the messaging SDK with the current user's data. Every tab change goes through
 * setTabSelection, which creates each fragment once on first use and afterwards only hides and
 * shows fragments inside one transaction. The back button needs two presses within two seconds to
 * exit.
 */
package com.prisalin.biz_launcher.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.socks.library.KLog;
import com.prisalin.biz_launcher.LauncherApplication;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.bean.TagBean;
import com.prisalin.biz_launcher.fragment.HomeFragment;
import com.prisalin.biz_launcher.module.YDWeexPushToNative;
import com.prisalin.common.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.listener.UpdateListener;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.common.utils.YDVersionUpdateManager;
import com.prisalin.configuration.YdConfigManage;
import com.prisalin.mine.fragment.MineFragment;
import com.prisalin.sms_sdk.msg.base.RhApplication;
import com.prisalin.work.fragment.WorkFragment;
import com.prisalin.yd_app_update.http.HttpCallback;
import com.prisalin.ydweex.utils.AppStateTracker;
import com.prisalin.zcache.Zcache;
import com.prisalin.zcache.net.ZcacheNet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends com.prisalin.common.BaseActivity {
    public static final int REFRESH_HOME = 1;
    XTabLayout mTabLayout;
    LinearLayout llStatusBar;

    /**
     * tab_titles and tab_imgs are parallel arrays: index i gives tab i's label and icon, and
     * setTabs reads tab_imgs[i] for each title, so the image array must be at least as long as the
     * title array.
     */
    private String[] tab_titles;
    private int[] tab_imgs;

    /**
     * Each fragment field stays null until its tab is first selected, and setTabSelection uses
     * that null as the signal to create and add it.
     */
    private HomeFragment fragment1;
    private WorkFragment fragment2;
    private MineFragment fragment3;
    /**
     * Holds only fragments already added to the manager, in the order they were first shown rather
     * than in tab order, so hideFragment never hides a fragment the transaction does not know.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Time in ms of the last "press again" back press; starting at 0 makes any first press fall
     * outside the 2000 ms window.
     */
    private long exitTime = 0;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.biz_launcher_activity_main);
        llStatusBar = findViewById(R.id.ll_status_bar);
        mTabLayout = findViewById(R.id.mTabLayout);
        setCustomStatusBar(llStatusBar, UIUtils.getColor(R.color.biz_launcher_status_bar_color));

        tab_titles = new String[]{"首页", "内部事务", "我的"};
        tab_imgs = new int[]{R.drawable.biz_launcher_selector_tab_home, R.drawable.biz_launcher_selector_tab_work, R.drawable.biz_launcher_selector_tab_mine};

        // Tab 0 is added as selected before the listener is attached, so that selection never
        // reaches setTabSelection; this is why setTabSelection(0) is called explicitly below.
        setTabs(tab_titles, tab_imgs);

        mTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                setTabSelection(tab.getPosition());
                // Position 0 uses the launcher status bar colour, 1 uses white and 2 uses f8f8f8;
                // any other position leaves the colour as it was.
                if (tab.getPosition() == 0) {
                    setStatusBarColor(UIUtils.getColor(R.color.biz_launcher_status_bar_color));
                } else if (tab.getPosition() == 1) {
                    setStatusBarColor(UIUtils.getColor(R.color.biz_launcher_white));
                } else if (tab.getPosition() == 2) {
                    setStatusBarColor(UIUtils.getColor(R.color.f8f8f8));
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        initEvent();

        setTabSelection(0);
        // The update check runs only in the PRO environment, and bindCid runs for any reported
        // string other than the "already the latest version" text.
        if (ConfigReader.envFlag == ConfigReader.environment.PRO) {
            YDVersionUpdateManager updateManager = new YDVersionUpdateManager(this);
            updateManager.updateInfo(SPController.getInstance().getCurrentUser().getCpCode(), new UpdateListener() {
                @Override
                public void update(String newVersion) {
                    if (!"当前已经是最新版本".equals(newVersion)) {
                        bindCid();
                    }
                }
            });
        }

        // Starts the messaging SDK with an environment-specific key string, the user's token,
        // employee code, company code and the phone number, which is passed twice.
        RhApplication.init(getApplication(), "dzg", SPController.getInstance().getCurrentUser().getToken(),
                ConfigReader.getConfig("appid"), ConfigReader.envFlag == ConfigReader.environment.PRO ? "U2FsdGVkX18RttNK4a3ZDf03vaPtSog4XvE=" : "GaG6kBHmAOL7yA==",
                ConfigReader.envFlag.toString(), SPController.getInstance().getCurrentUser().getEmpCode(), SPController.getInstance().getCurrentUser().getCpCode(), SPController.getInstance().getCurrentUser().getPhone(),
                SPController.getInstance().getCurrentUser().getPhone());
    }

    /**
     * Posts a request binding the push CID stored under "CID" to the employee code; if no CID is
     * stored an empty string is sent, and both success and failure are ignored.
     */
    private void bindCid() {
        JSONObject requestBody = new JSONObject();
        requestBody.put("action", "bigboss.app.bindcid");
        requestBody.put("version", "V1.0");
        JSONObject data = new JSONObject();
        data.put("userId", SPController.getInstance().getCurrentUser().getEmpCode());
        data.put("cid", SPController.getInstance().getValue("CID", ""));
        requestBody.put("data", data);
        HttpManager.getInstance().postRequest(requestBody, new HttpCallback() {
            @Override
            public void onResponse(String response) {

            }

            @Override
            public void onFailure(String str) {
            }
        });
    }


    private void setTabs(String[] tab_titles, int[] tab_imgs) {
        for (int i = 0; i < tab_titles.length; i++) {
            XTabLayout.Tab tab = mTabLayout.newTab();
            // Inflating with a null parent creates a detached view; the tab layout attaches it
            // when the tab becomes the custom view.
            View inflate = getLayoutInflater().inflate(R.layout.biz_launcher_layout_tab_item, null);
            tab.setCustomView(inflate);
            TextView tv_des = inflate.findViewById(R.id.tv_des);
            tv_des.setText(tab_titles[i]);
            ImageView iv_top = inflate.findViewById(R.id.iv_top);
            iv_top.setImageResource(tab_imgs[i]);
            // Only the first tab is added as selected, so exactly one tab starts out active.
            if (i == 0) {
                mTabLayout.addTab(tab, true);
            } else {
                mTabLayout.addTab(tab, false);
            }
        }
    }

    /**
     * Example: with home shown, selecting 1 hides home, creates the work fragment, adds it and
     * appends it to fragments ([home, work]); selecting 0 again hides both and shows home. A
     * position outside 0–2 commits a transaction that only hides everything.
     */
    public void setTabSelection(int position) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = supportFragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况

        hideFragment(ft);
        switch (position) {
            case 0:
                if (fragment1 == null) {
                    // 为空则创建一个并添加到界面上
                    fragment1 = HomeFragment.newInstance();
                    ft.add(R.id.frameLayout, fragment1);
                    fragments.add(fragment1);
                } else {
                    // 不为空则直接将它显示出来
                    ft.show(fragment1);
                }

                break;
            case 1:
                if (fragment2 == null) {
                    // 为空则创建一个并添加到界面上
                    fragment2 = WorkFragment.newInstance();
                    ft.add(R.id.frameLayout, fragment2);
                    fragments.add(fragment2);
                } else {
                    // 不为空则直接将它显示出来
                    ft.show(fragment2);
                }

                break;
            case 2:
                if (fragment3 == null) {
                    // 为空则创建一个并添加到界面上
                    fragment3 = MineFragment.newInstance();
                    ft.add(R.id.frameLayout, fragment3);
                    fragments.add(fragment3);
                } else {
                    // 不为空则直接将它显示出来
                    ft.show(fragment3);
                }
                break;
        }
        // commitAllowingStateLoss lets a tab switch commit even after the state has been saved, at
        // the cost that the change may not survive a state restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param ft 用于对Fragment执行操作的事务
     */
    private void hideFragment(FragmentTransaction ft) {
        for (Fragment fg : fragments) {
            ft.hide(fg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on the application's main-thread
        // handler; the null check covers a handler that was never set.
        if (LauncherApplication.getMainThreadHandler() != null) {
            LauncherApplication.getMainThreadHandler().removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 is handled: the stored Weex callback is invoked with an empty string
        // whatever resultCode is, and only if one is stored.
        if (requestCode == 1) {
            if (YDWeexPushToNative.callback != null) {
                YDWeexPushToNative.callback.invokeAndKeepAlive("");
            }
        }
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        // Every return to the foreground fetches both the Weex and the H5 remote config again;
        // going to the background does nothing.
        AppStateTracker.track(getApplication(), new AppStateTracker.AppStateChangeListener() {
            @Override
            public void appTurnIntoForeground() {
                //应用进入前台
                // 拉取远程配置
                getWeexConfig();
                getRemoteConfig();
            }

            @Override
            public void appTurnIntoBackGround() {
                //应用进入后台
            }
        });
    }


    /**
     * 获取远程配置
     */
    public void getWeexConfig() {
        // Sends the app version plus a tags map holding the company code; the result URL or error
        // is only logged.
        String version = UIUtils.getVersion();

        Map<String, Object> params = new HashMap<>();
        params.put("version", version);

        Map tags = new HashMap();
        tags.put("companyNo", SPController.getInstance().getCurrentUser().getCpCode());
        params.put("tags", tags);

        Zcache.getInstance().getWeexConfig(params, new ZcacheNet.WeexNetHandlerInterface<String>() {
            @Override
            public void onSuccess(String url) {
                KLog.i("cfg", "拉取weex远程配置成功 : "+url);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                KLog.i("cfg", "拉取weex远程配置失败 :"+errorMsg);
            }
        });
    }


    /**
     * 拉取h5远程配置
     */
    private void getRemoteConfig() {
        // Requests only the h5Config module, tagged with the company code through TagBean; the
        // outcome is only logged.
        List modules = new ArrayList();
        modules.add("h5Config");

        Map params = new HashMap<>();
        params.put("modules",modules);
        params.put("tags", new TagBean(SPController.getInstance().getCurrentUser().getCpCode()));
        YdConfigManage.getInstance().pullConfig(params, new YdConfigManage.OnPullConfigListener() {
            @Override
            public void onSuccess(String result) {
                KLog.i("cfg", "拉取h5远程配置成功 :"+result);
            }

            @Override
            public void onFail(String errorMsg) {
                KLog.i("cfg", "拉取h5远程配置失败 ："+errorMsg);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity receives a new intent, only fragments that have already been created
        // are refreshed: home and work through lazyLoad, mine by calling onResume directly.
        if (fragment1 != null) {
            fragment1.lazyLoad();
        }
        if (fragment2 != null) {
            fragment2.lazyLoad();
        }
        if (fragment3 != null) {
            fragment3.onResume();
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at t=10000 with exitTime 0 gives a difference over 2000, so it
        // shows the toast and stores 10000; a press at 11500 (difference 1500) finishes and ends
        // the process, while one at 12500 would start the window again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            showToast("再按一次退出应用");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }
}
