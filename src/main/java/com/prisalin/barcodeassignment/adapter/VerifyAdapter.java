/*
 * Binds a list of Waybill records to list rows of four kinds, chosen by each record's getType
 * value. Types 0, 1 and 2 share one layout whose child views are cached in ViewHolder1. They
 * differ only in which views are visible and what the action label says. Type 3 uses a checkbox
 * layout cached in ViewHolder2. Because getViewTypeCount reports four types, the framework
 * recycles a row only into the same type, which is what lets getView cast the stored tag back to
 * the matching holder. Taps are reported by position through the single OnItemClickListener, which
 * must be set before rows are tapped.
 */
package com.prisalin.barcodeassignment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bonree.agent.android.engine.external.MethodInfo;
import com.prisalin.barcodeassignment.R;
import com.prisalin.barcodeassignment.bean.Waybill;
import com.prisalin.common.utils.UIUtils;

import java.util.List;

public class VerifyAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Held by reference, not copied: setNewData swaps it, and every count, item and type lookup
     * reads it directly.
     */
    private List<Waybill> list;
    /**
     * Receives the adapter position of the tapped row. For types 0 and 2 the action label triggers
     * it; for type 3 the whole row does.
     */
    public static interface OnItemClickListener {
        public void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Compared against Waybill.getType in getView: 0 awaiting review, 1 already reviewed, 2
     * editable, 3 selectable with a checkbox.
     */
    private final int TYPE0 = 0;
    private final int TYPE1 = 1;
    private final int TYPE2 = 2;
    private final int TYPE3 = 3;

    public VerifyAdapter(Context context, List<Waybill> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * 设置新的数据
     */
    public void setNewData(List<Waybill> list) {
        // The caller keeps ownership of the new list, so later edits to it show only after another
        // notifyDataSetChanged.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Must fall in 0..3 because getViewTypeCount returns 4. The framework uses this value to
        // give getView only a recycled row of the same type.
        return list.get(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot, not a particular waybill, once
        // setNewData replaces the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder1 holder = null;
        ViewHolder2 holder2 = null;
        Waybill item = list.get(position);
        int type = getItemViewType(position);
        // A new row is inflated with a null parent, so the root's layout_ attributes are not
        // applied. Child lookups are done once and stored on the view tag.
        if (convertView == null) {
            if (type == TYPE0 || type == TYPE1 || type == TYPE2) {
                convertView = inflater.inflate(R.layout.ba_layout_verify_item, null, false);
                holder = new ViewHolder1();
                holder.tv_dot_code = convertView.findViewById(R.id.tv_dot_code);
                holder.tv_count = convertView.findViewById(R.id.tv_count);
                holder.tv_time = convertView.findViewById(R.id.tv_time);
                holder.tv_name = convertView.findViewById(R.id.tv_name);
                holder.tv_verify_time = convertView.findViewById(R.id.tv_verify_time);
                holder.tv_verify = convertView.findViewById(R.id.tv_verify);
                holder.iv_verify = convertView.findViewById(R.id.iv_verify);
                holder.ll_verify = convertView.findViewById(R.id.ll_verify);
                holder.line = convertView.findViewById(R.id.line);
                convertView.setTag(holder);
            } else if (type == TYPE3) {
                convertView = inflater.inflate(R.layout.ba_layout_verify_item_choose, null, false);
                holder2 = new ViewHolder2();
                holder2.cb = convertView.findViewById(R.id.cb);
                holder2.tv_dot_code = convertView.findViewById(R.id.tv_dot_code);
                holder2.tv_count = convertView.findViewById(R.id.tv_count);
                holder2.tv_time = convertView.findViewById(R.id.tv_time);
                convertView.setTag(holder2);
            }
        } else {
            // Recycled row: its tag holds the holder built for this same type, since recycling is
            // per view type.
            if (type == TYPE0 || type == TYPE1 || type == TYPE2) {
                holder = (ViewHolder1) convertView.getTag();
            } else if (type == TYPE3) {
                holder2 = (ViewHolder2) convertView.getTag();
            }
        }

        switch (type) {
            case TYPE0://审核
                holder.ll_verify.setVisibility(View.GONE);
                holder.iv_verify.setVisibility(View.GONE);
                holder.tv_verify.setVisibility(View.VISIBLE);
                // With branch name "North" and assign code "A01" this reads 分给：North(A01), that is
                // "assigned to" followed by the branch and its code in brackets.
                holder.tv_dot_code.setText("分给：" + item.getBranch_name() + "(" + item.getAssign_code() + ")");
                holder.tv_count.setText(item.getWaybill_num());
                holder.tv_time.setText(item.getCreate_time());
                holder.tv_verify.setText("审核");
                // setCompoundDrawables needs explicit bounds; using the minimum width and height
                // draws the icon at its natural size left of the label.
                Drawable drawable0 = UIUtils.getDrawable(R.drawable.ba_shenhe);
                drawable0.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0.getMinimumHeight());
                holder.tv_verify.setCompoundDrawables(drawable0, null, null, null);
                // A new listener is attached on every bind, so the captured position always
                // matches the record now shown in a recycled row.
                holder.tv_verify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MethodInfo.onClickEventEnter(view, VerifyAdapter.class);
                        onItemClickListener.onItemClick(position);
                        MethodInfo.onClickEventEnd();
                    }
                });
                break;
            // Reviewed rows show the reviewer's name and the review time in place of an action
            // label, and get no click listener.
            case TYPE1://已审核
                holder.ll_verify.setVisibility(View.VISIBLE);
                holder.iv_verify.setVisibility(View.VISIBLE);
                holder.tv_verify.setVisibility(View.GONE);
                holder.tv_dot_code.setText("分给：" + item.getBranch_name() + "(" + item.getAssign_code() + ")");
                holder.tv_count.setText(item.getWaybill_num());
                holder.tv_time.setText(item.getCreate_time());
                holder.tv_name.setText(item.getAudit_operate_name());
                holder.tv_verify_time.setText(item.getAudit_time());
                holder.line.setVisibility(View.GONE);
                break;
            case TYPE2://修改
                holder.ll_verify.setVisibility(View.GONE);
                holder.iv_verify.setVisibility(View.GONE);
                holder.tv_verify.setVisibility(View.VISIBLE);
                holder.tv_dot_code.setText("分给：" + item.getBranch_name() + "(" + item.getAssign_code() + ")");
                holder.tv_count.setText(item.getWaybill_num());
                holder.tv_time.setText(item.getCreate_time());
                holder.tv_verify.setText("修改");
                Drawable drawable = UIUtils.getDrawable(R.drawable.ba_xiugai);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tv_verify.setCompoundDrawables(drawable, null, null, null);
                holder.tv_verify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MethodInfo.onClickEventEnter(view, VerifyAdapter.class);
                        onItemClickListener.onItemClick(position);
                        MethodInfo.onClickEventEnd();
                    }
                });
                break;
            case TYPE3:
                // The checked state is restored from the record on each bind; otherwise a recycled
                // row would keep the previous record's check.
                holder2.cb.setChecked(item.isSelected());

                holder2.tv_dot_code.setText("分给：" + item.getBranch_name() + "(" + item.getAssign_code() + ")");
                holder2.tv_count.setText(item.getWaybill_num());
                holder2.tv_time.setText(item.getCreate_time());
                // For this type the whole row is the click target rather than a single label.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MethodInfo.onClickEventEnter(view, VerifyAdapter.class);
                        onItemClickListener.onItemClick(position);
                        MethodInfo.onClickEventEnd();
                    }
                });
                break;
        }

        return convertView;
    }

    /**
     * Cached views of the shared layout for types 0 to 2. line is hidden for reviewed rows.
     */
    static class ViewHolder1 {
        private TextView tv_dot_code, tv_count, tv_time, tv_name, tv_verify_time, tv_verify;
        private LinearLayout ll_verify;
        private ImageView iv_verify;
        private View line;
    }

    /**
     * Cached views of the checkbox layout used by type 3.
     */
    static class ViewHolder2 {
        private CheckBox cb;
        private TextView tv_dot_code, tv_count, tv_time;
    }
}
