/*
 * Binds Distribution items to rows that show the seller name, the VIP id and a checkbox that is
 * ticked when status is 1. Tapping a row flips the item's status between 1 and 0 and updates the
 * checkbox at once. The tap also sets dataChecked, so the owner can tell the user changed
 * something. dataChecked stays true until setDataChecked(false) is called.
 */
package com.prisalin.barcodeassignment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bonree.agent.android.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prisalin.barcodeassignment.R;
import com.prisalin.barcodeassignment.base.BaseQuickAdapter;
import com.prisalin.barcodeassignment.bean.Distribution;

public class DistributionListAdapter extends BaseQuickAdapter<Distribution, RecyclerView.ViewHolder> {

    public boolean isDataChecked() {
        return dataChecked;
    }

    public void setDataChecked(boolean dataChecked) {
        this.dataChecked = dataChecked;
    }

    private boolean dataChecked = false;

    public DistributionListAdapter(Context activity) {
        super(activity);
    }


    @Override
    protected int setLayoutRes(int viewType) {
        return R.layout.ba_adapter_distribution_list;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Distribution item, final int position) {
        TextView tvCustomName = helper.getView(R.id.tv_custom_name);
        TextView tvVipCustom = helper.getView(R.id.tv_vip_custom);
        final CheckBox cb_check = helper.getView(R.id.cb_check);
        tvCustomName.setText(item.getSellerName());
        tvVipCustom.setText(item.getVipId());
        // Only status 1 shows as ticked. Any other value, such as 0 or 2, shows unticked.
        cb_check.setChecked(item.getStatus() == 1);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, DistributionListAdapter.class);
                // Status 1 becomes 0, and any other value becomes 1, e.g. 2 goes to 1. The item is
                // changed in place, so the new status survives rebinding.
                if (item.getStatus() == 1) {
                    cb_check.setChecked(false);
                    item.setStatus(0);
                } else {
                    cb_check.setChecked(true);
                    item.setStatus(1);
                }
                // The flag is set on every tap, even when a second tap restores the original
                // status.
                dataChecked = true;
                MethodInfo.onClickEventEnd();
            }
        });

    }
}
