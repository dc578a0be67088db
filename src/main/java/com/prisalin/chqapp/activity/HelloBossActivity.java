/*
 * Hosts a single HelloBossFragment in fl_container, added under the tag "helloBossFragment" when
 * init runs.
 */
package com.prisalin.chqapp.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.fragment.HelloBossFragment;

public class HelloBossActivity extends BaseActivity {
    private HelloBossFragment helloBossFragment;
    private FragmentManager fragmentManager;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_hello_boss);
        helloBossFragment = HelloBossFragment.getInstance();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.add(R.id.fl_container, helloBossFragment, "helloBossFragment");
        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost that the add may be lost if the activity is later restored.
        beginTransaction.commitAllowingStateLoss();
    }
}
