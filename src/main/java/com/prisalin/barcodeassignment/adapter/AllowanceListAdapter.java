/*
 * Fills each row of the allowance list from an Allowance item. The row shows the seller name, the
 * VIP id, the seller id and the balance in four text views of one row layout. The base adapter
 * class supplies view holder creation and calls convert for each row. This class only chooses the
 * layout and copies the four values into the views.
 */
package com.prisalin.barcodeassignment.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prisalin.barcodeassignment.R;
import com.prisalin.barcodeassignment.base.BaseQuickAdapter;
import com.prisalin.barcodeassignment.bean.Allowance;

public class AllowanceListAdapter extends BaseQuickAdapter<Allowance, RecyclerView.ViewHolder> {

    public AllowanceListAdapter(Context activity) {
        super(activity);
    }


    @Override
    protected int setLayoutRes(int viewType) {
        return R.layout.ba_adapter_allowance_list;
    }

    @Override
    protected void convert(BaseViewHolder helper, Allowance item, final int position) {
        TextView tvCustomName = helper.getView(R.id.tv_custom_name);
        TextView tvVipCustom = helper.getView(R.id.tv_vip_custom);
        TextView tvShopId = helper.getView(R.id.tv_shop_id);
        TextView tvAllowance = helper.getView(R.id.tv_allowance);
        tvCustomName.setText(item.getSellerName());
        tvVipCustom.setText(item.getVipId());
        tvShopId.setText(item.getSellerId());
        tvAllowance.setText(item.getBalance());

    }
}
