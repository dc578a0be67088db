/*
 * Adapts a list of Bmcode records for a ListView with four row kinds, chosen by each record's
 * getType value. Types 0, 1 and 2 share one layout. Type 0 shows a "审核" action, type 2 a "修改"
 * action, and type 1 shows operator and audit-time details. Type 3 uses a checkbox layout. getView
 * inflates a row once per recycled view and keeps its views in a holder stored as the view's tag.
 * On later binds it reads the holder back and fills it with the current record. Taps on the action
 * text (types 0 and 2) or on the whole row (type 3) are reported to the listener by position. The
 * listener must be set before such a row is tapped, because it is called without a null check.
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
import com.prisalin.barcodeassignment.bean.Bmcode;
import com.prisalin.common.utils.UIUtils;

import java.util.List;

public class BmVerifyAdapter extends BaseAdapter {
    /**
     * Read directly by getCount, getItem and getView. setNewData replaces the reference instead of
     * copying the items.
     */
    private List<Bmcode> list;
    private LayoutInflater inflater;
    /**
     * These constants must equal the values Bmcode.getType returns, and they must stay below
     * getViewTypeCount.
     */
    private final int TYPE0 = 0;
    private final int TYPE1 = 1;
    private final int TYPE2 = 2;
    private final int TYPE3 = 3;

    public BmVerifyAdapter(Context activity, List<Bmcode> list) {
        inflater = LayoutInflater.from(activity);
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;


    /**
     * 设置新数据
     *
     * @param newData 新数据
     */
    public void setNewData(List<Bmcode> newData) {
        // notifyDataSetChanged makes the ListView ask for count and views again, so the new list
        // is drawn right away.
        list = newData;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // ListView requires this value to lie in 0 to getViewTypeCount minus 1, so getType must
        // return 0, 1, 2 or 3.
        return list.get(position).getType();
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so ids are not stable across data changes.
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Four row kinds, matching TYPE0 to TYPE3. Adding a type needs this count raised too.
        return 4;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder1 viewHolder1 = null;
        ViewHolder2 viewHolder2 = null;
        final Bmcode bmcode = list.get(position);
        int itemViewType = getItemViewType(position);
        // With no recycled view, the layout for this row kind is inflated and its views are looked
        // up once into a holder kept as the tag.
        if (convertView == null) {
            if (itemViewType == TYPE0 || itemViewType == TYPE1 || itemViewType == TYPE2) {
                convertView = inflater.inflate(R.layout.ba_layout_verify_item, null, false);
                viewHolder1 = new ViewHolder1();
                viewHolder1.tv_dot_code = convertView.findViewById(R.id.tv_dot_code);
                viewHolder1.tv_count = convertView.findViewById(R.id.tv_count);
                viewHolder1.tv_time = convertView.findViewById(R.id.tv_time);
                viewHolder1.tv_name = convertView.findViewById(R.id.tv_name);
                viewHolder1.tv_verify_time = convertView.findViewById(R.id.tv_verify_time);
                viewHolder1.tv_verify = convertView.findViewById(R.id.tv_verify);
                viewHolder1.iv_verify = convertView.findViewById(R.id.iv_verify);
                viewHolder1.ll_verify = convertView.findViewById(R.id.ll_verify);
                viewHolder1.line = convertView.findViewById(R.id.line);
                convertView.setTag(viewHolder1);
            } else if (itemViewType == TYPE3) {
                convertView = inflater.inflate(R.layout.ba_layout_verify_item_choose, null, false);
                viewHolder2 = new ViewHolder2();
                viewHolder2.cb = convertView.findViewById(R.id.cb);
                viewHolder2.tv_dot_code = convertView.findViewById(R.id.tv_dot_code);
                viewHolder2.tv_count = convertView.findViewById(R.id.tv_count);
                viewHolder2.tv_time = convertView.findViewById(R.id.tv_time);
                convertView.setTag(viewHolder2);
            }
        } else {
            // ListView only hands back a recycled view of the same view type, so the tag is the
            // holder class this branch expects.
            if (itemViewType == TYPE0 || itemViewType == TYPE1 || itemViewType == TYPE2) {
                viewHolder1 = (ViewHolder1) convertView.getTag();
            } else if (itemViewType == TYPE3) {
                viewHolder2 = (ViewHolder2) convertView.getTag();
            }
        }

        switch (itemViewType) {
            case TYPE0:
                // Type 0: the audit details and their icon are hidden, and the action text is
                // shown with the "审核" label and icon.
                viewHolder1.ll_verify.setVisibility(View.GONE);
                viewHolder1.iv_verify.setVisibility(View.GONE);
                viewHolder1.tv_verify.setVisibility(View.VISIBLE);
                viewHolder1.tv_dot_code.setText("分给：" + bmcode.getAssign_name() + "(" + bmcode.getAssign_code() + ")");
                viewHolder1.tv_count.setText(bmcode.getWaybill_num());
                viewHolder1.tv_time.setText(bmcode.getCreated_time());
                viewHolder1.tv_verify.setText("审核");
                Drawable drawable = UIUtils.getDrawable(R.drawable.ba_shenhe);
                // setCompoundDrawables draws nothing without bounds, so the drawable is sized to
                // its minimum width and height first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder1.tv_verify.setCompoundDrawables(drawable, null, null, null);
                // The click listener is set again on every bind, so a recycled view reports the
                // current position and not the one it was created for.
                viewHolder1.tv_verify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The handler is wrapped in enter and end calls to MethodInfo around the
                        // real callback.
                        MethodInfo.onClickEventEnter(v, BmVerifyAdapter.class);
                        onItemClickListener.onItemClick(position);
                        MethodInfo.onClickEventEnd();
                    }
                });
                break;
            case TYPE1:
                // Type 1: the action text is hidden, the audit block and icon are shown with the
                // operator name and audit time, and the separator line is hidden.
                viewHolder1.ll_verify.setVisibility(View.VISIBLE);
                viewHolder1.iv_verify.setVisibility(View.VISIBLE);
                viewHolder1.tv_verify.setVisibility(View.GONE);
                viewHolder1.tv_dot_code.setText("分给：" + bmcode.getAssign_name() + "(" + bmcode.getAssign_code() + ")");
                viewHolder1.tv_count.setText(bmcode.getWaybill_num());
                viewHolder1.tv_time.setText(bmcode.getCreated_time());
                viewHolder1.tv_name.setText(bmcode.getOperator_name());
                viewHolder1.tv_verify_time.setText(bmcode.getAudit_time());
                viewHolder1.line.setVisibility(View.GONE);
                break;
            case TYPE2:
                // Type 2 is laid out like type 0, but the action reads "修改" with its own icon.
                viewHolder1.ll_verify.setVisibility(View.GONE);
                viewHolder1.iv_verify.setVisibility(View.GONE);
                viewHolder1.tv_verify.setVisibility(View.VISIBLE);
                viewHolder1.tv_dot_code.setText("分给：" + bmcode.getAssign_name() + "(" + bmcode.getAssign_code() + ")");
                viewHolder1.tv_count.setText(bmcode.getWaybill_num());
                viewHolder1.tv_time.setText(bmcode.getCreated_time());
                viewHolder1.tv_verify.setText("修改");
                Drawable drawable1 = UIUtils.getDrawable(R.drawable.ba_xiugai);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                viewHolder1.tv_verify.setCompoundDrawables(drawable1, null, null, null);
                viewHolder1.tv_verify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, BmVerifyAdapter.class);
                        onItemClickListener.onItemClick(position);
                        MethodInfo.onClickEventEnd();
                    }
                });
                break;
            case TYPE3:
                // The checkbox only mirrors isSelected. The adapter never changes the selection
                // itself, so a tap shows up only after the data is rebound, e.g. via setNewData.
                viewHolder2.cb.setChecked(bmcode.isSelected());
                viewHolder2.tv_dot_code.setText("分给：" + bmcode.getAssign_name() + "(" + bmcode.getAssign_code() + ")");
                viewHolder2.tv_count.setText(bmcode.getWaybill_num());
                viewHolder2.tv_time.setText(bmcode.getCreated_time());
                // For type 3 the whole row is the click target, not a single view inside it.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, BmVerifyAdapter.class);
                        onItemClickListener.onItemClick(position);
                        MethodInfo.onClickEventEnd();
                    }
                });
                break;
            default:
                break;
        }

        return convertView;
    }

    /**
     * Views of ba_layout_verify_item, used for types 0, 1 and 2.
     */
    static class ViewHolder1 {
        private TextView tv_dot_code;
        private TextView tv_count;
        private TextView tv_time;
        private TextView tv_name;
        private TextView tv_verify_time;
        private TextView tv_verify;
        private ImageView iv_verify;
        private LinearLayout ll_verify;
        private View line;
    }

    /**
     * Views of the checkbox layout ba_layout_verify_item_choose, used for type 3.
     */
    static class ViewHolder2 {
        private TextView tv_dot_code;
        private TextView tv_count;
        private TextView tv_time;
        private CheckBox cb;
    }

    /**
     * Receives the adapter position of the tapped row, which is also its index in the current
     * list.
     */
    public interface OnItemClickListener {
        /**
         * item点击回调
         *
         * @param position 位置
         */
        void onItemClick(int position);
    }
}
