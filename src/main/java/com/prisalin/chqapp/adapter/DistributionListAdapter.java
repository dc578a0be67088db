/*
 * Lists distribution entries, each with a seller name, a VIP id and a checkbox showing whether its
 * status is 1. Tapping a row flips the status between 1 and 0 directly on the Distribution object
 * and sets dataChecked. Callers can read isDataChecked to learn whether any row was toggled, and
 * clear the flag through setDataChecked.
 */
package com.prisalin.chqapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.bean.Distribution;

public class DistributionListAdapter extends BaseQuickAdapter<Distribution, BaseViewHolder> {

    //是否更改过数据
    private boolean dataChecked = false;


    public DistributionListAdapter(Context context) {
        super(R.layout.ba_adapter_distribution_list);
    }


    public boolean isDataChecked() {
        return dataChecked;
    }

    public void setDataChecked(boolean dataChecked) {
        this.dataChecked = dataChecked;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Distribution item) {
        TextView tvCustomName = helper.getView(R.id.tv_custom_name);
        TextView tvVipCustom = helper.getView(R.id.tv_vip_custom);
        CheckBox cb_check = helper.getView(R.id.cb_check);
        tvCustomName.setText(item.getSellerName());
        tvVipCustom.setText(item.getVipId());
        // Any status other than 1 shows as unchecked, and tapping such an item sets it to 1.
        cb_check.setChecked(item.getStatus() == 1);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DistributionListAdapter.class);
                if (item.getStatus() == 1) {
                    cb_check.setChecked(false);
                    item.setStatus(0);
                } else {
                    cb_check.setChecked(true);
                    item.setStatus(1);
                }
                dataChecked = true;
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

}
