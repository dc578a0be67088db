/*
 * Entry screen with two text items; each opens a web page in WebViewActivity with a yellow bar
 * colour, passing the org code, the token and src=dzg, and the price page also passes the org
 * name.
 */
package com.prisalin.biz_launcher.activity;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.prisalin.biz_launcher.R;
import com.prisalin.common.utils.SPController;

public class PolicyQueryEntryActivity extends com.prisalin.common.BaseActivity implements View.OnClickListener {

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.biz_launcher_activity_policy_query_entry);

        TextView tvPolicy = findViewById(R.id.tv1);
        TextView tvPrice = findViewById(R.id.tv2);

        tvPolicy.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, PolicyQueryEntryActivity.class);

        // Any view other than tv1 opens the price page. The value sent as orgCode comes from
        // getCpCode.
        String url = "";
        String token = SPController.getInstance().getCurrentUser().getToken();
        String empCode = SPController.getInstance().getCurrentUser().getCpCode();
        String orgName = SPController.getInstance().getCurrentUser().getNetworkName();
        if (v.getId() == R.id.tv1) {
            url = "http://h5.portal.example:17121/bsappjsp-h5-new/index.html#/pages/list/policyList?orgCode=" + empCode + "&token=" + token + "&src=dzg";
        } else {
            url = "http://h5.portal.example:17121/bsappjsp-h5-new/index.html#/pages/price/price-list/price-list?orgCode=" + empCode + "&orgName=" + orgName + "&token=" + token + "&src=dzg";
        }

        // Passes the built URL and the bar colour as string extras to the web view route.
        ARouter.getInstance().build("/biz_launcher/WebViewActivity").withString("url", url).withString("color", "#F3D133").navigation();
        MethodInfo.onClickEventEnd();
    }

    /**
     * Uses the shared top bar layout with the title "政策查询" and the default left button.
     */
    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("政策查询");
    }
}
