/*
 * Binds each Allowance record into a list row showing its seller name, VIP id, seller id and
 * balance, and makes the row's distribute area open a titled web page through ARouter. The page
 * URL carries the type given at construction plus the row's seller name, VIP id and balance. The
 * environment flag picks the release or pre-release host. The page is started with request code
 * 120, so the hosting activity can receive its result.
 */
package com.prisalin.chqapp.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.activity.BarcodeAllowanceActivity;
import com.prisalin.chqapp.bean.Allowance;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.fragment.BarcodeAllowanceFragment;

public class AllowanceListAdapter extends BaseQuickAdapter<Allowance, BaseViewHolder> {
    private BarcodeAllowanceActivity context;
    private BarcodeAllowanceFragment fragment;
    /**
     * Sent as the type_code query value without encoding, unlike the item fields.
     */
    private String type;

    public AllowanceListAdapter(Context context, String type) {
        super(R.layout.ba_adapter_allowance_list);
        // The cast means the adapter must be built with a BarcodeAllowanceActivity; any other
        // Context throws ClassCastException here.
        this.context = (BarcodeAllowanceActivity) context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Allowance item) {
        TextView tv_custom_name = (TextView) helper.getView(R.id.tv_custom_name);
        TextView tv_vip_custom = (TextView) helper.getView(R.id.tv_vip_custom);
        TextView tv_shop_id = (TextView) helper.getView(R.id.tv_shop_id);
        TextView tv_allowance = (TextView) helper.getView(R.id.tv_allowance);
        tv_custom_name.setText(item.getSellerName());
        tv_vip_custom.setText(item.getVipId());
        tv_shop_id.setText(item.getSellerId());
        tv_allowance.setText(item.getBalance());
        // A new listener is set on every bind, so a recycled row's click always uses the item
        // bound to it last.
        helper.getView(R.id.ll_distribute).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, AllowanceListAdapter.class);
                // Only the three item fields pass through Uri.encode; type is appended as is, so
                // any reserved character in it would alter the query.
                String preReleaseUrl = "http://prerelease-host.example:35529/online/dzg_h5/finance.html#/barcode/assign?type_code=" + type + "&vipName=" + Uri.encode(item.getSellerName()) + "&vipId=" + Uri.encode(item.getVipId())+ "&balance=" + Uri.encode(item.getBalance());
                String releaseUrl = "https://release-host.example:9527/online/dzg_h5/finance.html#/barcode/assign?type_code=" + type + "&vipName=" + Uri.encode(item.getSellerName()) + "&vipId=" + Uri.encode(item.getVipId())+ "&balance=" + Uri.encode(item.getBalance());
                // Production builds open the release page, all others the pre-release one
                String url = ConfigReader.envFlag == ConfigReader.environment.PRO ? releaseUrl : preReleaseUrl;
                ARouter.getInstance()
                        .build("/chqapp/WebViewTitleActivity")
                        .withString("url", url)
                        .withString("title", "通用面单分配")
                        .navigation(context,120);
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
