/*
 * Offers two entries that each open an H5 page in the routed WebViewActivity. onClick reads the
 * current user's token, cp code and network name from SPController and puts them into the page
 * URL's query string. tv1 leads to the policy list page, and any other clicked view leads to the
 * price list page, which also carries the network name. Each click is bracketed by MethodInfo
 * enter and end calls and then reported to SensorsDataAutoTrackHelper.
 */
package com.prisalin.chqapp.activity;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.utils.SPController;

public class PolicyQueryEntryActivity extends BaseActivity implements View.OnClickListener {


    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.biz_launcher_activity_policy_query_entry);
        TextView tv1 = (TextView)findViewById(R.id.tv1);
        TextView tv2 = (TextView)findViewById(R.id.tv2);
        // Both views share this activity as their listener, so onClick tells them apart by view
        // id.
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Opens a timing bracket that onClickEventEnd closes after navigation.
        MethodInfo.onClickEventEnter(v,PolicyQueryEntryActivity.this);
        // getCurrentUser is called three times, so it must return a non-null user, or a
        // NullPointerException is thrown before any navigation.
        String token = SPController.getInstance().getCurrentUser().getToken();
        String orgCode = SPController.getInstance().getCurrentUser().getCpCode();
        String orgName = SPController.getInstance().getCurrentUser().getNetworkName();
        if(v.getId() == R.id.tv1) {
            // orgCode and token are inserted into the query string as they are.
            String url = "https://h5-host.example:33089/weex/bsappjsp-h5/#/pages/list/policyList?orgCode="+orgCode+"&token="+token+"&src=dzg";
            // The route receives the URL, a hex bar colour and a page title as string extras.
            ARouter.getInstance()
                    .build("/chqapp/WebViewActivity")
                    .withString("url", url)
                    .withString("color", "#F3D133")
                    .withString("title", "价格政策流程")
                    .navigation();
        } else {
            // Unlike the tv1 URL, this one also adds orgName.
            String url = "https://h5-host.example:33089/weex/bsappjsp-h5/#/pages/price/price-list/price-list?orgCode="+orgCode+"&orgName="+orgName+"&token="+token+"&src=dzg";
            ARouter.getInstance()
                    .build("/chqapp/WebViewActivity")
                    .withString("url", url)
                    .withString("color", "#F3D133")
                    .withString("title", "现行价格费率查询")
                    .navigation();
        }
        MethodInfo.onClickEventEnd();
        // Reports the click to the analytics helper once the timing bracket has closed.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initActionBar() {
        // Sets up the shared top bar with a fixed title and a close label on the left.
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("政策查询");
        setTopLeftText("关闭");
    }
}
