/*
 * Fills a list row for each Bluetooth device entry with the device's name and a description of its
 * current status, using item_printer_list as the row layout. Inflation and holder reuse are left
 * to BaseListViewAdapter.
 */
package com.prisalin.chqapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisalin.chqapp.R;
import com.prisalin.print.manager.BluetoothManager;

public class PrinterListAdapter extends BaseListViewAdapter<BluetoothManager.DeviceInfo> {


    public PrinterListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_printer_list;
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent, ViewHolder holder) {
        // Views are looked up through the holder passed in alongside the recycled convertView,
        // rather than by searching the row directly.
        TextView nameTxt = holder.findView(convertView, R.id.tv_name);
        TextView stateTxt = holder.findView(convertView, R.id.tv_status);

        BluetoothManager.DeviceInfo item = getItem(position);
        nameTxt.setText(item.getDevice().getName());
        stateTxt.setText(item.getStatus().getDes());
        return convertView;
    }
}
