/*
 * Makes subclass activities use the shared top bar layout and paint the status bar and top bar in
 * one colour, after the parent's own action bar setup.
 */
package com.prisalin.barcodeassignment.base;

import com.prisalin.barcodeassignment.R;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.utils.UIUtils;

public abstract class BaBaseActivity extends BaseActivity {

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setStatusBarColor(UIUtils.getColor(R.color.common_status_bar_color), false);
        setActionBar(R.layout.common_top_bar);
        setTopBarColor(UIUtils.getColor(R.color.common_status_bar_color));
    }
}
