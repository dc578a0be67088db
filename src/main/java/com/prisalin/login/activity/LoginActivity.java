/*
 * Hosts the login screen's two fragments in one container and switches between them by hiding
 * every tracked fragment, then showing or adding the chosen one. Index 0 is PhoneFragment and
 * index 1 is UserFragment. init opens index 0, and from index 1 the back key returns there. The
 * public loadingView is driven by the fragments during their requests.
 */
package com.prisalin.login.activity;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prisalin.common.BaseActivity;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.login.R;
import com.prisalin.login.fragment.PhoneFragment;
import com.prisalin.login.fragment.UserFragment;
import com.prisalin.chqapp.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    private PhoneFragment phoneFragment;
    private UserFragment userFragment;
    private Fragment currentFragment;
    /**
     * Public because PhoneFragment shows, labels and dismisses it around its network calls.
     */
    public LoadingView loadingView;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void init() {
        super.init();

        setContentView(R.layout.login_activity_login);
        loadingView = findViewById(R.id.loadingView);

        setCustomStatusBar((LinearLayout) findViewById(R.id.ll_status_bar), UIUtils.getColor(R.color.login_white));

        setTabSelection(0);
    }

    //选择切换
    public void setTabSelection(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Fragments the manager already holds, such as after the system recreates the activity,
        // are adopted into the fields first. The switch below then shows them instead of adding a
        // second copy. A field that is already set is skipped, so fragments never lists one twice.
        for (Fragment fragment : fm.getFragments()) {
            if (phoneFragment == null && fragment instanceof PhoneFragment) {
                phoneFragment = (PhoneFragment) fragment;
                fragments.add(fragment);
            } else if (userFragment == null && fragment instanceof UserFragment) {
                userFragment = (UserFragment) fragment;
                fragments.add(fragment);
            }
        }
        // For an index other than 0 or 1, every tracked fragment stays hidden and currentFragment
        // keeps its old value.
        hideFragment(transaction);
        switch (index) {
            case 0:
                if (phoneFragment == null) {
                    phoneFragment = PhoneFragment.newInstance();
                    transaction.add(R.id.frameLayout, phoneFragment);
                    fragments.add(phoneFragment);
                } else {
                    transaction.show(phoneFragment);
                }
                currentFragment = phoneFragment;
                break;
            case 1:
                if (userFragment == null) {
                    userFragment = UserFragment.newInstance();
                    transaction.add(R.id.frameLayout, userFragment);
                    fragments.add(userFragment);
                } else {
                    transaction.show(userFragment);
                }
                currentFragment = userFragment;
                break;
            default:
                break;
        }
        // Lets the switch commit even after state has been saved, though such a change can be lost
        // when the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    //隐藏
    private void hideFragment(FragmentTransaction transaction) {
        for (Fragment fragment : fragments) {
            transaction.hide(fragment);
        }
    }

    @Override
    public void onBackPressed() {
        // On the phone tab, UIUtils.finishAll replaces the default back handling.
        if (currentFragment == phoneFragment) {
            UIUtils.finishAll();
        } else {
            setTabSelection(0);
        }
    }
}
